/*
 * Passes each size change to at most one listener, with only the new and old heights; widths are
 * not passed on.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 尺寸变化时（如软键盘弹出/收起）通知监听者的RelativeLayout
 */
public class ResizeLayout extends RelativeLayout {

	public interface OnResizeListener {
		public void OnResize(int h, int oldh);
	}

	private OnResizeListener mListener;

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(OnResizeListener listener) {
		mListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, the change is dropped. On the first layout oldh is 0.
		if (mListener != null) {
			mListener.OnResize(h, oldh);
		}
	}

}
