/*
 * Provides one process-wide RequestManager bound to WelifeRequestService, created lazily with
 * double-checked locking. The volatile field publishes the finished instance to other threads, and
 * any context passed after the first call is ignored.
 */
package com.tencent.life.msp.net.request;

import android.content.Context;

import com.tencent.life.msp.net.service.WelifeRequestService;

public class WelifeRequestManager extends RequestManager {

	private static final Object LOCK = new Object();
	private static volatile WelifeRequestManager instance;

	private WelifeRequestManager(Context context) {
		super(context, WelifeRequestService.class);		
	}

	public static WelifeRequestManager getInstance(Context context) {
		if (instance == null)
			synchronized(LOCK) {
				if (instance == null)
					instance = new WelifeRequestManager(context);
			}
		return instance;
	}

}
