package com.tencent.life.msp.net.request;

/**
 * Requests sent on behalf of a page; suspend detaches a listener while the page is stopped and
 * rouse attaches it again.
 */
public interface RequestQueue {

	void addRequest(RequestWrapper request);

	void removeRequest(RequestWrapper request);

	boolean containsRequest(RequestWrapper request);

	/**
	 * Pairs with rouse. Both take the same listener instance.
	 */
	void suspend(RequestManager.RequestListener listener);

	void rouse(RequestManager.RequestListener listener);
}
