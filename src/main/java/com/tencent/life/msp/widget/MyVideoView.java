/*
 * Measures to the pixel size given to setSize instead of VideoView's own measurement. A pending
 * requestLayout applies each new size on the next pass.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 按setSize给定的尺寸测量的VideoView（不按视频宽高比缩小）
 */
public class MyVideoView extends VideoView {

	private int mWidth;
	private int mHeight;

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置View的宽高（像素），父布局给的空间更小时取父布局的限制
	 */
	public void setSize(int width, int height) {
		mWidth = width;
		mHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// If either size is zero or less, as it is before setSize runs, VideoView measures itself,
		// so setSize(0, 0) brings back its usual sizing.
		if (mWidth > 0 && mHeight > 0) {
			setMeasuredDimension(resolveSize(mWidth, widthMeasureSpec),
					resolveSize(mHeight, heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
