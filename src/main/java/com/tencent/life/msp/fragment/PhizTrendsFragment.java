/*
 * Shows a horizontally paged ViewFlow whose pages are inflated grid layouts, each backed by its
 * own PhizGirdAdapter and sending item clicks back to this fragment. onViewCreated builds the
 * pages and the adapter through setTabView. It then registers a one-shot pre-draw listener that
 * moves the flow to page 0 before the first frame is drawn. The page list is kept in a field so
 * that setViewFlowAdapter can hand it to the ViewFlowAdapter right after setListView fills it.
 */
package com.tencent.life.msp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.adapter.PhizGirdAdapter;
import com.tencent.life.msp.adapter.ViewFlowAdapter;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.widget.CircleFlowIndicator;
import com.tencent.life.msp.widget.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

@SuppressLint("HandlerLeak")
public class PhizTrendsFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, ViewTreeObserver.OnPreDrawListener {

    public static final int TAB_PHIZ = 0;
    public static final int TAB_SIGN = 1;
    public static final int TAB_CARTOON = 2;

    private ViewFlow viewFlow;

    @InjectView(R.id.viewflowindic)
    private CircleFlowIndicator circleFlowIndic;

    /**
     * Pages built by setListView; replaced with a new list on every call and read by
     * setViewFlowAdapter.
     */
    private List<View> list;

    private ViewTreeObserver vto;

    /**
     * Passed to the flow indicator; it ignores every message.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phiz, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the inherited content view, so the cast throws if that view is not a ViewFlow.
        viewFlow = (ViewFlow)content;
        viewFlow.setmSideBuffer(8);
        // Pages and adapter must exist before the pre-draw listener fires, since onPreDraw sets
        // the current index on this adapter's flow.
        setTabView(TAB_PHIZ);
        vto = viewFlow.getViewTreeObserver();
        vto.addOnPreDrawListener(this);

    }

    /**
     * Inflates count pages, each a GridView stretched to fill its columns, centered and padded by
     * the viewflow_padding_* dimensions; with count 9 the flow gets 9 pages.
     */
    private void setListView(final int count) {
        list = new ArrayList<View>();
        View view;
        GridView gridView;
        List<String> listStr;
        PhizGirdAdapter phizGirdAdapter;
        listStr = new ArrayList<String>();
        for (int i = 0; i < 27; i++) {
            listStr.add("a");
        }
        for (int i = 0; i < count; i++) {
            // Inflated with a null parent because the ViewFlow adapter, not this method, places
            // the page.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.girdview_phiz, null);
            gridView = (GridView)view.findViewById(R.id.gird_phiz);
            phizGirdAdapter = new PhizGirdAdapter(getActivity());
            gridView.setGravity(Gravity.CENTER);
            gridView.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.viewflow_padding_left),
                    getResources().getDimensionPixelOffset(R.dimen.viewflow_padding_top),
                    getResources().getDimensionPixelOffset(R.dimen.viewflow_padding_right),
                    getResources().getDimensionPixelOffset(R.dimen.viewflow_padding_bottom));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setAdapter(phizGirdAdapter);
            gridView.setOnItemClickListener(this);
            list.add(view);
        }
    }

    private void setViewFlowAdapter() {
        ViewFlowAdapter viewFlowAdapter = new ViewFlowAdapter(getActivity());
        viewFlowAdapter.setData(list);
        viewFlow.setAdapter(viewFlowAdapter);
        // The handler is set on the indicator before the indicator is attached to the flow.
        circleFlowIndic.setHandler(mHandler);
        viewFlow.setFlowIndicator(circleFlowIndic);
        // A single page needs no indicator, so it is hidden; nothing here shows it again.
        if (list != null && list.size() == 1) {
            circleFlowIndic.setVisibility(View.GONE);
        }
        viewFlow.setVisibility(View.VISIBLE);
    }

    private void setTabView(final int type) {
        // The page count is fixed at 9 whatever type is passed.
        int count = 9;
        setListView(count);
        setViewFlowAdapter();
    }

    @Override
    public boolean onPreDraw() {
        viewFlow.setCurrentIndex(0);
        viewFlow.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        Ln.e("ViewFlowAdapter onItemClick");
    }
}
