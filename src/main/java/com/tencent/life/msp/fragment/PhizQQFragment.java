/*
 * Builds the pages of the QQ emoticon panel: 125 emoticon indexes are split into grid pages of 26
 * items, which a ViewFlow shows with a circle page indicator. Clicks on a grid are reported as
 * Messages to the handler set through setHandler. A once-only pre-draw listener jumps to the page
 * given in the "PageNum" argument after layout. onPause sends the current page back so the owner
 * can restore it later.
 */
package com.tencent.life.msp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.life.msp.util.WelifeConstants;
import com.tencent.life.msp.widget.CircleFlowIndicator;
import com.tencent.life.msp.widget.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

@SuppressLint("HandlerLeak")
public class PhizQQFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		ViewTreeObserver.OnPreDrawListener {
	@InjectView(R.id.viewflowindic)
	private CircleFlowIndicator circleFlowIndic;
	private ViewFlow viewFlow;
	private List<View> list;
	public static final int TAB_PHIZ = 0;
	public static final int TAB_SIGN = 1;
	public static final int TAB_CARTOON = 2;
	public static final int QQ_NUM = 104;
	public static final int SMILEY_NUM = 125;
	private ViewTreeObserver vto;
	/**
	 * This field receives every outgoing Message. It starts as a plain Handler until setHandler
	 * replaces it.
	 */
	private Handler messageHandler = new Handler();

	/**
	 * Given to the circle indicator. Its handleMessage has an empty body, so anything the
	 * indicator sends is ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Returns the handler it was given, which is now the target for clicks and page reports.
	 */
	public Handler setHandler(Handler handler) {
		return messageHandler = handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_phiz, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewFlow = (ViewFlow) content;
		// Sets the ViewFlow side buffer to 6, one more than the 5 used by the sign panel.
		viewFlow.setmSideBuffer(6);
		setTabView(TAB_PHIZ);

		// 布局完成后再设置当前页
		vto = viewFlow.getViewTreeObserver();
		// The page index can only be applied once the ViewFlow has been laid out, so it is
		// deferred to onPreDraw.
		vto.addOnPreDrawListener(this);
	}

	private void setListView(int count) {
		list = new ArrayList<View>();
		List<Integer> pageItems = new ArrayList<Integer>();
		for (int i = 0; i < SMILEY_NUM; i++) {
			pageItems.add(i);
			// A page is flushed at every 26th item (QQ_NUM / 4) and at the last index. With 125
			// items that gives pages ending at 25, 51, 77 and 103, plus a final page of 21 items
			// (104 to 124), so 5 pages in total.
			if (pageItems.size() % (QQ_NUM / 4) == 0 || i == SMILEY_NUM - 1) {
				View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.girdview_phiz, null);
				GridView gridView = (GridView) view.findViewById(R.id.gird_phiz);

				PhizGirdAdapter phizGirdAdapter = new PhizGirdAdapter(
						getActivity());
				phizGirdAdapter.setData(pageItems);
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

				// The next page is collected in the same list object once it has been cleared.
				pageItems.clear();
			}
		}

	}

	private void setViewFlowAdapter() {
		ViewFlowAdapter viewFlowAdapter = new ViewFlowAdapter(getActivity());
		viewFlowAdapter.setData(list);
		viewFlow.setAdapter(viewFlowAdapter);
		circleFlowIndic.setHandler(mHandler);
		viewFlow.setFlowIndicator(circleFlowIndic);
		// With only one page there is nothing to swipe between, so the indicator is hidden.
		if (list != null && list.size() == 1) {
			circleFlowIndic.setVisibility(View.GONE);
		}
		viewFlow.setVisibility(View.VISIBLE);
	}

	private void setTabView(int curTabId) {
		int viewCount = TAB_CARTOON + 1;
		setListView(viewCount);
		setViewFlowAdapter();
	}

	@Override
	public boolean onPreDraw() {
		// Returns to the page saved in the "PageNum" argument.
		viewFlow.setCurrentIndex(getArguments().getInt("PageNum", 0));
		// Removing the listener makes the page jump run once. Returning true lets the current draw
		// go ahead.
		viewFlow.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 26 lies one past the 26 items of a full page. Clicking it sends an empty
		// Message with what 0 instead of an emoticon code.
		if (position == QQ_NUM / 4) {
			messageHandler.sendEmptyMessage(0);
		} else if (position <= ((PhizGirdAdapter) parent.getAdapter())
				.getDateSize() - 1) {
			Message msg = new Message();
			Bundle bundle = new Bundle();

			// Indexes below 104 are looked up in PHIZ_CODE, and the others in COM_UNI, offset by
			// 104. For example, index 110 uses COM_UNI[6]. The code is sent as "phiz_code" with
			// what 1.
			if (((Integer) parent.getAdapter().getItem(position)) < QQ_NUM) {
				bundle.putString("phiz_code", WelifeConstants.PHIZ_CODE[((Integer) parent
						.getAdapter().getItem(position))]);
			} else {
				bundle.putString("phiz_code", WelifeConstants.COM_UNI[((Integer) parent
						.getAdapter().getItem(position)
						- QQ_NUM)]);
			}

			msg.setData(bundle);
			msg.what = 1;
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Sends the current page as "PageNum" with what 2, so the owner can restore it. Without
	 * setHandler (in the tabbed panel) the messages go to a handler that ignores them.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("PageNum", viewFlow.getCurrentIndex());
		msg.setData(bundle);
		msg.what = 2;
		messageHandler.sendMessage(msg);
	}

}
