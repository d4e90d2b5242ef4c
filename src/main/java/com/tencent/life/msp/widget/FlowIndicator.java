package com.tencent.life.msp.widget;

/**
 * A simple interface for ViewFlow indicators.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Set ViewFlow to indicate.
	 * 
	 * @param view
	 *            ViewFlow
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * The scrolled method.
	 * 
	 * @param h
	 *            the scrolled h
	 * @param v
	 *            the scrolled v
	 * @param oldh
	 *            the oldh
	 * @param oldv
	 *            the oldv
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);

}
