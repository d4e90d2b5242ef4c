/*
 * Adds a pull-down header to a ListView that stretches with the finger and can start a load.
 * onInterceptTouchEvent records where each drag begins and stops any running animation,
 * dispatchTouchEvent resizes the header while the top of the list is shown, and onTouchEvent on
 * release either starts loading or lets the header settle. Settling runs in the handler, which
 * reposts itself to shrink the header through setHeaderHeight, and setHeaderHeight keeps mArrowUp,
 * the flag that decides what a release does.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.tencent.life.msp.R;

/**
 * 上拉加载更多ListView
 * 
 */
public class ReverseLoadingListView extends ListView {
	
	/**
	 * 当上拉或下拉时使用的高度静态变量
	 */
	private static final int REFRESH =  0;
	
	/**
	 * 用于使header出现/消失的静态变量
	 */
	private static final int NORMAL =  1;
	
	/**
	 * 用于控制上拉或下拉时header位置的handler
	 */
	private final Handler mHandler = new Handler() {
		// arg1 holds the current height. While it is at or above the target, it is applied and a
		// new message is posted at once, either a tenth of the remaining gap lower or one lower
		// once the gap is under ten. With a target of 124, 200 goes to 193, then 187, and so on
		// down to 124. The next value, 123, fails the check, so the chain ends on the target.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int targetHeight = 0;
			switch(msg.what) {
			case REFRESH:
				targetHeight = mHeaderHeight;
				break;
			case NORMAL:
				targetHeight = 0;
				break;
			}
			if (msg.arg1 >= targetHeight) {
				setHeaderHeight(msg.arg1);
				int remaining = msg.arg1 - targetHeight;
				int step = remaining/10;
				if (step == 0) {
					mHandler.sendMessage(mHandler.obtainMessage(msg.what, msg.arg1 - 1, 0));  
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(msg.what, msg.arg1 - step, 0));
				}
			}
		}
	};
	
	private View mHeaderContainer = null;
	private View mHeaderView = null;
	private ProgressBar mProgress = null;
	/**
	 * Y of the down that began the drag, while mHistoricalY is the Y of the previous move and
	 * gives the direction of each new move.
	 */
	private float mY = 0;
	private float mHistoricalY = 0;
	/**
	 * Header height when the drag began; each new height adds half the finger's travel to it.
	 */
	private int mInitialHeight = 0;
	private boolean mDownSentToList = false;
	/**
	 * True while the header is taller than full height, so a release then starts loading.
	 */
	private boolean mArrowUp = false;
	
	/**
	 * 判断当前上拉加载更多是否正在加载中
	 */
	private boolean mIsRefreshing = false;
	
	/**
	 * header高度
	 */
	private int mHeaderHeight = 0;
	
	private OnRefreshListener mListener = null;
	private OnSizeChangedListener mOnSizeChangedListener;
	
	public ReverseLoadingListView(Context context) {
		super(context);
		init();
	}

	public ReverseLoadingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ReverseLoadingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public void setOnRefreshListener(OnRefreshListener l) {
		mListener = l;
	}
	
	/**
	 * 通知当前拉动操作完成
	 */
	public void completeRefreshing() {
		// The collapse runs later on the handler, after mIsRefreshing is cleared, so
		// setHeaderHeight sees heights under full and resets mArrowUp.
		mProgress.setVisibility(View.INVISIBLE);
		mHandler.sendMessage(mHandler.obtainMessage(NORMAL, mHeaderHeight, 0));
		mIsRefreshing = false;
		invalidateViews();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The new drag then starts from whatever height the header has now.
				mHandler.removeMessages(REFRESH);
				mHandler.removeMessages(NORMAL);
				mY = mHistoricalY = ev.getY();
				if (mHeaderContainer.getLayoutParams() != null)
					mInitialHeight = mHeaderContainer.getLayoutParams().height;
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// When not loading, a header past full height starts a load and shrinks back to full
			// height. Otherwise it collapses to zero, but only if the first child's top is at 0.
			// Example: dragged 300 px from a collapsed header, it is 150 px; with a full height of
			// 124 that starts a load and shrinks 150 to 124.
			if (!mIsRefreshing) {
				if (mArrowUp) {
					startRefreshing();
					mHandler.sendMessage(mHandler.obtainMessage(REFRESH, (int)(ev.getY() - mY)/2 + mInitialHeight, 0));
				} else {
					View v = getChildAt(0);
					if (v.getTop() == 0) {
						mHandler.sendMessage(mHandler.obtainMessage(NORMAL, (int)(ev.getY() - mY)/2 + mInitialHeight, 0));
					}
				}
			} else {
				// While loading, releasing always settles back to the full header height rather
				// than hiding it; a header pushed below that height starts from it.
				mHandler.sendMessage(mHandler.obtainMessage(REFRESH, Math.max((int)(ev.getY() - mY)/2 + mInitialHeight, mHeaderHeight), 0));
			}
			mDownSentToList = false;
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (getFirstVisiblePosition() == 0) {
				float direction = ev.getY() - mHistoricalY;//得到手势的方向
				Log.d("dispatchTouchEvent direction:", direction+"");
				
				// Half the distance from the down plus the starting height, floored at 0; for
				// example, 40 px up from 124 gives 104.
				int height = (int)(ev.getY()-mY)/2 + mInitialHeight;
				if (height < 0) height = 0;
				
				float distance = Math.abs(mY - ev.getY());
				ViewConfiguration vc = ViewConfiguration.get(getContext());
				Log.d("dispatchTouchEvent", (distance > vc.getScaledTouchSlop())+"");
				// Moves within the touch slop of the down position leave the header alone.
				if (distance > vc.getScaledTouchSlop()) {//判断滑动的距离是否过小
					if (direction > 0) {//下拉
						if (getChildAt(0) != null && getChildAt(0).getTop() == 0) {
							setHeaderHeight(height);
						
							// The move becomes a cancel so the list does not scroll while the
							// header stretches.
							ev.setAction(MotionEvent.ACTION_CANCEL);
							mDownSentToList = false;
						}
					} else if (direction < 0) {//上拉
						if (getChildAt(0).getTop() == 0) {	
							setHeaderHeight(height);
							
							if (getChildAt(1) != null && getChildAt(1).getTop() <= 1) {
								if (mDownSentToList == false && (getChildAt(1) != null && getChildAt(1).getTop() <= 1)) {
									// Once the header has collapsed and the second child sits at
									// the top, the move is turned into a down one time (mDownSentToList) so
									// the list starts normal scrolling from here.
									ev.setAction(MotionEvent.ACTION_DOWN);
									mDownSentToList = true;
								}
							}		
						}
					}
				}
				mHistoricalY = ev.getY();
            }
		}

		boolean ret = false;
		try {
			ret = super.dispatchTouchEvent(ev);
		} catch(Exception ex) {
			Log.e("dispatchTouchEvent", "touch event dropped", ex);
		}
		return ret;
	}
	
	@Override
    public boolean performItemClick(View v, int position, long id) {
		// Position 0 is the header row, so its clicks are consumed. Other positions reach the
		// click handling one lower, counted without the header.
		if (position == 0) {
			return true;
		}
		return super.performItemClick(v, position-1, id);
	}

	private void init() {
		mHeaderContainer = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.refreshable_list_header, null);
		mHeaderView = mHeaderContainer.findViewById(R.id.refreshable_list_header);
		mProgress = (ProgressBar) mHeaderContainer.findViewById(R.id.refreshable_list_progress);
		addHeaderView(mHeaderContainer);
		// Full header height in pixels is 62 dp times the display density, so 124 at density 2;
		// the header then starts collapsed.
		mHeaderHeight = (int)(HEADER_HEIGHT_DP*getContext().getResources().getDisplayMetrics().density);
		setHeaderHeight(0);
	}
	
	/**
	 * header的高度
	 */
	private static final int HEADER_HEIGHT_DP = 62;
	

	private void setHeaderHeight(int height) {
		if (height <= 1) {
			mHeaderView.setVisibility(View.GONE);
		} else {
			mHeaderView.setVisibility(View.VISIBLE);
		}
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams)mHeaderContainer.getLayoutParams();
		if (lp == null) {
			lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lp.height = height;
		mHeaderContainer.setLayoutParams(lp);
		LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams)mHeaderView.getLayoutParams();
		if (tlp == null) {
			tlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);			
		}
		// The top margin slides the inner view. At height 0 it sits a full height above the
		// container's top, at full height it is flush, and taller pulls push it down.
		tlp.topMargin = height - mHeaderHeight;
		mHeaderView.setLayoutParams(tlp);
		
		// mArrowUp stays fixed while loading. Otherwise it turns on above full height and off
		// below it, and exactly full height leaves it unchanged.
		if (!mIsRefreshing) {
			if (height > mHeaderHeight && !mArrowUp) {
				mArrowUp = true;
			} else if (height < mHeaderHeight && mArrowUp) {
				mArrowUp = false;			
			}
		}					
	}
	
	/**
	 * 开始加载更多动作
	 */
	private void startRefreshing() {
		mProgress.setVisibility(View.VISIBLE);
		mIsRefreshing = true;
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mOnSizeChangedListener != null) {
			mOnSizeChangedListener.onSizeChanged();
		}
	}
	
	public interface OnSizeChangedListener
	{
		public void onSizeChanged();
	}
	
	public void setOnSizeChangedListener(OnSizeChangedListener l) {
		mOnSizeChangedListener = l;
	}
	
	public static interface OnRefreshListener {
		public void onRefresh();
	}
}
