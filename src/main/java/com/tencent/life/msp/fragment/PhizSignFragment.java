/*
 * Builds the sign panel: six grid pages inside a ViewFlow with a circle page indicator. It uses
 * the same layout and grid setup as the QQ emoticon panel, but each page's PhizGirdAdapter is
 * given no data here. A once-only pre-draw listener shows the first page after layout. Item clicks
 * are only logged.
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
public class PhizSignFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ViewTreeObserver.OnPreDrawListener {


    public static final int TAB_PHIZ = 0;
    public static final int TAB_SIGN = 1;
    public static final int TAB_CARTOON = 2;
    private ViewTreeObserver vto;
    private ViewFlow viewFlow;
    @InjectView(R.id.viewflowindic)
    private CircleFlowIndicator circleFlowIndic;
    private List<View> list;

    /**
     * Given to the circle indicator. Its handleMessage has an empty body, so the indicator's
     * messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phiz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFlow = (ViewFlow) content;
        // Sets the side buffer to 5, while the QQ panel uses 6.
        viewFlow.setmSideBuffer(5);
        setTabView(TAB_PHIZ);

        // 布局完成后再设置当前页
        vto = viewFlow.getViewTreeObserver();
        // The first page can only be set once the ViewFlow has been laid out, so it is deferred to
        // onPreDraw.
        vto.addOnPreDrawListener(this);
    }

    private void setListView(int count) {
        list = new ArrayList<View>();
        List<String> listStr = new ArrayList<String>();
        for (int i = 0; i < 27; i++) {
            listStr.add("a");
        }
        // Each of the count pages gets its own inflated grid and adapter, all sharing this
        // fragment as their click listener.
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.girdview_phiz, null);
            GridView gridView = (GridView) view.findViewById(R.id.gird_phiz);

            PhizGirdAdapter phizGirdAdapter = new PhizGirdAdapter(getActivity());
            gridView.setGravity(Gravity.CENTER);
            gridView.setPadding(getResources().getDimensionPixelOffset(
                    R.dimen.viewflow_padding_left), getResources()
                    .getDimensionPixelOffset(R.dimen.viewflow_padding_top),
                    getResources().getDimensionPixelOffset(
                            R.dimen.viewflow_padding_right), getResources()
                    .getDimensionPixelOffset(
                            R.dimen.viewflow_padding_bottom));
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
        circleFlowIndic.setHandler(mHandler);
        viewFlow.setFlowIndicator(circleFlowIndic);
        // With a single page the indicator would have nothing to switch between, so it is hidden.
        if (list != null && list.size() == 1) {
            circleFlowIndic.setVisibility(View.GONE);
        }
        viewFlow.setVisibility(View.VISIBLE);
    }

    private void setTabView(int curTabId) {
        // The page count is fixed at 6, and curTabId does not affect it.
        int viewCount = 6;
        setListView(viewCount);
        setViewFlowAdapter();
    }

    @Override
    public boolean onPreDraw() {
        // Always starts at index 0, because this panel takes no "PageNum" argument. Removing the
        // listener keeps the jump to one pre-draw pass.
        viewFlow.setCurrentIndex(TAB_PHIZ);
        viewFlow.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Ln.e("ViewFlowAdapter onItemClick");
    }

}
