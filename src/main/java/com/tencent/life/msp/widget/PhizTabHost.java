/*
 * Adds no behaviour to FragmentTabHost; both constructors only pass their arguments on.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 表情面板的TabHost，每个Tab是一个Fragment（QQ表情、符号、动画）
 */
public class PhizTabHost extends FragmentTabHost {

	public PhizTabHost(Context context) {
		super(context);
	}

	public PhizTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
