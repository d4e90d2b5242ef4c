/*
 * Keeps only a window of adapter views as children, one view width apart, and changes pages by
 * scrolling itself sideways. mLoadedViews holds the window in adapter order starting at
 * mFirstLoadedIndex. fillBuffer rebuilds it around mCurrentAdapterIndex, reuses views still inside
 * it and scrolls to the current page. A drag scrolls within the window. On release, snapToScreen
 * starts the Scroller, and when the Scroller finishes, computeScroll makes the target the current
 * page, refills the window and tells the indicator, which also receives every scroll.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.tencent.life.msp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的View：每页是适配器的一个View，左右滑动切换，
 * 当前页两侧各保留sidebuffer页已加载的View。
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * 页面切换后回调，position为当前页在适配器中的位置
	 */
	public interface ViewSwitchListener {
		public void onSwitched(View view, int position);
	}

	/**
	 * This is in dip per second and is turned into pixels in the constructor. A release faster
	 * than this moves one page in the direction of the fling.
	 */
	private static final int SNAP_VELOCITY_DIP = 600;
	/**
	 * mNextScreen holds this when no snap is pending; computeScroll acts only on other values.
	 */
	private static final int INVALID_SCREEN = -1;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	private Adapter mAdapter;
	private int mSideBuffer = 2;
	private final List<View> mLoadedViews = new ArrayList<View>();
	/** Adapter position of mLoadedViews.get(0). */
	private int mFirstLoadedIndex;
	/**
	 * The adapter position of the page shown. fillBuffer centres the window on it.
	 */
	private int mCurrentAdapterIndex;
	/** Index of the current page in mLoadedViews; the scroll is this times the width at rest. */
	private int mCurrentBufferIndex;
	private int mNextScreen = INVALID_SCREEN;
	private FlowIndicator mIndicator;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mTouchState = TOUCH_STATE_REST;
	private float mLastMotionX;
	private float mLastMotionY;
	private int mTouchSlop;
	private int mMaximumVelocity;
	private int mSnapVelocity;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		mSideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, mSideBuffer);
		a.recycle();

		mScroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
		// At a density of 2 the threshold is 1200 px per second.
		mSnapVelocity = (int) (SNAP_VELOCITY_DIP * getResources().getDisplayMetrics().density);
	}

	/**
	 * 设置当前页两侧各保留的已加载页数
	 */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
		// Without an adapter the value is only stored, and the next fillBuffer uses it.
		if (mAdapter != null) {
			fillBuffer();
		}
	}

	/**
	 * 设置指示器，页面切换和滚动时通知它
	 */
	public void setFlowIndicator(FlowIndicator flowIndicator) {
		mIndicator = flowIndicator;
		// The indicator reads the current index and adapter from this view straight away, so the
		// argument must not be null.
		mIndicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	/**
	 * 设置适配器，显示第一页
	 */
	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		// Every old child is dropped and any snap is stopped before fillBuffer runs, so fillBuffer
		// asks the new adapter for every page of the window.
		removeAllViewsInLayout();
		mLoadedViews.clear();
		mFirstLoadedIndex = 0;
		mCurrentAdapterIndex = 0;
		mScroller.forceFinished(true);
		mNextScreen = INVALID_SCREEN;
		fillBuffer();
	}

	@Override
	public View getSelectedView() {
		// Returns null while the window is empty, as it is with no adapter or an empty one.
		return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		setCurrentIndex(position);
	}

	public int getCurrentIndex() {
		return mCurrentAdapterIndex;
	}

	/**
	 * 直接显示第index页（不滚动动画），并通知指示器
	 */
	public void setCurrentIndex(int index) {
		// A position outside the adapter is ignored.
		if (mAdapter == null || index < 0 || index >= mAdapter.getCount()) {
			return;
		}
		// Clearing the pending snap stops computeScroll from later switching to a target from
		// before this jump.
		mScroller.forceFinished(true);
		mNextScreen = INVALID_SCREEN;
		mCurrentAdapterIndex = index;
		fillBuffer();
		notifySwitched();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxHeight = 0;
		// Every loaded page is measured at exactly this view's width. Each page's height comes
		// from its layout params within the height spec, and this view takes the tallest page.
		for (View child : mLoadedViews) {
			child.measure(childWidthSpec,
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutPages();
		if (changed) {
			// A new width moves the left edge of every page, so the scroll is reset to where the
			// current page now sits.
			scrollTo(mCurrentBufferIndex * getWidth(), 0);
		}
	}

	// Pages sit side by side, one width apart, in adapter order.
	private void layoutPages() {
		int left = 0;
		for (View child : mLoadedViews) {
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			// Steps by this view's width, not the child's, so a narrow page still leaves its full
			// slot.
			left += getWidth();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mIndicator != null) {
			// The indicator gets the scroll over all pages, not only the loaded ones.
			int offset = mFirstLoadedIndex * getWidth();
			mIndicator.onScrolled(l + offset, t, oldl + offset, oldt);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		trackVelocity(ev);

		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			// A touch during a snap catches the page.
			mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once this starts a drag, the method returns true and the children lose the rest of
			// the gesture. A tap or a mostly vertical move stays with them.
			startDragIfHorizontal(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			recycleVelocityTracker();
			break;
		default:
			break;
		}
		return mTouchState == TOUCH_STATE_SCROLLING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackVelocity(ev);

		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A finger that lands during a snap stops it where it is. The pending target is
			// dropped so the page is not switched afterwards.
			if (!mScroller.isFinished()) {
				mScroller.forceFinished(true);
				mNextScreen = INVALID_SCREEN;
			}
			mLastMotionX = x;
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mTouchState != TOUCH_STATE_SCROLLING) {
				startDragIfHorizontal(x, y);
			}
			if (mTouchState == TOUCH_STATE_SCROLLING) {
				int deltaX = (int) (mLastMotionX - x);
				// Moves by the whole-pixel delta only, so the fraction lost in the cast carries
				// into the next move. From 100 to 97.6 the delta is 2, and 98 becomes the new
				// base.
				mLastMotionX -= deltaX;
				int maxScroll = Math.max(0, (mLoadedViews.size() - 1) * getWidth());
				// The scroll is clamped to the loaded pages; with one page or none the limit is 0.
				scrollTo(Math.max(0, Math.min(getScrollX() + deltaX, maxScroll)), 0);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mTouchState == TOUCH_STATE_SCROLLING && getWidth() > 0) {
				// The velocity is in pixels per second, capped at the system's maximum fling
				// speed.
				mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
				int velocityX = (int) mVelocityTracker.getXVelocity();
				int width = getWidth();
				if (velocityX > mSnapVelocity) {
					// Fling right: the page left of the finger's position.
					snapToScreen(getScrollX() / width);
				} else if (velocityX < -mSnapVelocity) {
					// Rounds up to the page right of the scroll. With width 480 and scroll 500, a
					// right fling gives page 1, a left fling page 2, and a slow release page 1 via
					// snapToDestination.
					snapToScreen((getScrollX() + width - 1) / width);
				} else {
					snapToDestination();
				}
			} else {
				// A release without a drag still snaps, so a page left partly scrolled settles.
				snapToDestination();
			}
			mTouchState = TOUCH_STATE_REST;
			recycleVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			snapToDestination();
			mTouchState = TOUCH_STATE_REST;
			recycleVelocityTracker();
			break;
		default:
			break;
		}
		return true;
	}

	private void startDragIfHorizontal(float x, float y) {
		float xDiff = Math.abs(x - mLastMotionX);
		float yDiff = Math.abs(y - mLastMotionY);
		// The move must pass the touch slop and be more horizontal than vertical.
		if (xDiff > mTouchSlop && xDiff > yDiff) {
			mTouchState = TOUCH_STATE_SCROLLING;
			// Taking x as the new base stops the slop distance from showing up as a jump.
			mLastMotionX = x;
		}
	}

	private void recycleVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width > 0) {
			// Adding half a width rounds to the nearest page. With zero width no snap starts.
			snapToScreen((getScrollX() + width / 2) / width);
		}
	}

	private void snapToScreen(int whichScreen) {
		// Clamped to the window; an empty window gives 0.
		mNextScreen = Math.max(0, Math.min(whichScreen, mLoadedViews.size() - 1));
		int delta = mNextScreen * getWidth() - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// postInvalidate brings computeScroll back each frame until the Scroller stops.
			postInvalidate();
		} else if (mNextScreen != INVALID_SCREEN) {
			int screen = mNextScreen;
			// Cleared first so the switch happens once per snap.
			mNextScreen = INVALID_SCREEN;
			// Landing back on the current page changes nothing. The bound check covers a window
			// that shrank during the snap.
			if (screen != mCurrentBufferIndex && screen < mLoadedViews.size()) {
				// Turns the window index back into an adapter position.
				mCurrentAdapterIndex = mFirstLoadedIndex + screen;
				fillBuffer();
				notifySwitched();
			}
		}
	}

	/**
	 * Loads the pages within mSideBuffer of mCurrentAdapterIndex, keeps those already loaded,
	 * removes the rest, and scrolls to the current page.
	 */
	private void fillBuffer() {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		int first = Math.max(0, mCurrentAdapterIndex - mSideBuffer);
		// Example: 10 pages, current 1, side buffer 2 give first 0 and last 3, so four views with
		// the current one at index 1. An empty adapter gives last -1 and no views.
		int last = Math.min(count - 1, mCurrentAdapterIndex + mSideBuffer);
		View[] views = new View[Math.max(0, last - first + 1)];
		for (int i = 0; i < mLoadedViews.size(); i++) {
			int position = mFirstLoadedIndex + i;
			if (position >= first && position <= last) {
				// A loaded page is kept by its adapter position, so its slot in the new window may
				// differ.
				views[position - first] = mLoadedViews.get(i);
			} else {
				removeViewInLayout(mLoadedViews.get(i));
			}
		}
		mLoadedViews.clear();
		for (int i = 0; i < views.length; i++) {
			if (views[i] == null) {
				views[i] = obtainView(first + i);
			}
			mLoadedViews.add(views[i]);
		}
		mFirstLoadedIndex = first;
		// Stays at 0 when the window is empty.
		mCurrentBufferIndex = Math.max(0, mCurrentAdapterIndex - first);

		layoutPages();
		requestLayout();
		// Puts the current page on screen at once. If the offset changes, the indicator hears of
		// it through onScrollChanged.
		scrollTo(mCurrentBufferIndex * getWidth(), 0);
		invalidate();
	}

	private View obtainView(int position) {
		// No convert view is passed, so the adapter supplies a fresh view for each new page.
		View child = mAdapter.getView(position, null, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = generateDefaultLayoutParams();
		}
		// Adding in layout defers the layout pass to the requestLayout in fillBuffer.
		addViewInLayout(child, -1, params, true);
		return child;
	}

	private void notifySwitched() {
		if (mIndicator != null) {
			// Passes the adapter position, not the window index.
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}

}
