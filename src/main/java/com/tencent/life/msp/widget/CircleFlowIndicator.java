/*
 * Draws one outlined circle per adapter item of the attached ViewFlow, plus one filled circle laid
 * over them. The flow pushes its state in: setViewFlow sets the starting page, onSwitched sets the
 * new page and passes it to an optional Handler, and onScrolled sets the scroll offset across all
 * pages. onMeasure and onDraw use the same circle pitch, so the measured width fits the drawn row.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.life.msp.R;

/**
 * ViewFlow的圆点指示器：每页一个空心圆，当前页为实心圆，随滑动移动
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	private static final int DEFAULT_COLOR = 0xFF808080;
	private static final float DEFAULT_RADIUS_DIP = 4;

	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius;
	private ViewFlow mViewFlow;
	private Handler mHandler;
	private int mCurrentPosition;
	/** Scroll over all pages and the page width, from onScrolled; 0 width until a scroll comes. */
	private int mCurrentScroll;
	private int mFlowWidth;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(a.getColor(R.styleable.CircleFlowIndicator_fillColor, DEFAULT_COLOR));
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setColor(a.getColor(R.styleable.CircleFlowIndicator_strokeColor, DEFAULT_COLOR));
		mRadius = a.getDimension(R.styleable.CircleFlowIndicator_radius,
				DEFAULT_RADIUS_DIP * getResources().getDisplayMetrics().density);
		a.recycle();
	}

	/**
	 * 页面切换时，handler收到what为新页位置的消息
	 */
	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		mViewFlow = view;
		mCurrentPosition = view.getCurrentIndex();
		// A zero width makes onDraw use the page index until the new flow reports a scroll.
		mFlowWidth = 0;
		// The circle count may differ for the new flow, and the measured width depends on it.
		requestLayout();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		mCurrentPosition = position;
		invalidate();
		if (mHandler != null) {
			// The position travels as the message's what, with no other data.
			mHandler.sendEmptyMessage(position);
		}
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		mCurrentScroll = h;
		// The width is read on every scroll, so a resized flow still gives the right fraction.
		mFlowWidth = mViewFlow.getWidth();
		invalidate();
	}

	private int getCount() {
		if (mViewFlow == null || mViewFlow.getAdapter() == null) {
			// With no flow or adapter the count is 0, so onDraw draws nothing and onMeasure
			// returns padding plus 2 pixels.
			return 0;
		}
		return mViewFlow.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a 4 px radius, three pages and no padding, the width is 3×8 + 2×4 + 2 = 34 and the
		// height is 8 + 2 = 10; resolveSize then limits both to the parent's spec.
		int count = getCount();
		// Circles are 2r wide with r between them; one extra pixel each side for the stroke.
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
				+ count * 2 * mRadius + Math.max(0, count - 1) * mRadius + 2);
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		// A pitch of three radii is one diameter plus a gap of one radius, the same as onMeasure.
		float spacing = 3 * mRadius;
		int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// The row is centred in the view.
		float firstX = getPaddingLeft() + (innerWidth - (count - 1) * spacing) / 2;
		float cy = getPaddingTop() + innerHeight / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(firstX + i * spacing, cy, mRadius, mPaintStroke);
		}
		// Example: with a page width of 480 and a total scroll of 720, position is 1.5, so the
		// filled circle sits halfway between the second and third outlines.
		float position = mFlowWidth > 0 ? (float) mCurrentScroll / mFlowWidth : mCurrentPosition;
		canvas.drawCircle(firstX + position * spacing, cy, mRadius, mPaintFill);
	}

}
