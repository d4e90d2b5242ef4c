package com.tencent.life.msp.net.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.tencent.life.msp.net.service.MultiThreadedIntentService;
import com.tencent.life.msp.net.service.RequestService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Starts the request service for each request and hands its result to the request's listeners on
 * the main thread. A listener removed in the meantime is not called; with the memory cache
 * enabled, the last result of a request is kept for callListenerWithCachedData.
 */
public class RequestManager {

	public static interface RequestListener {
		void onRequestFinished(RequestWrapper request, Bundle resultData);

		void onRequestConnectionError(RequestWrapper request, int statusCode);

		void onRequestDataError(RequestWrapper request);

		void onRequestCustomError(RequestWrapper request, Bundle resultData);
	}

	private final Context mContext;
	private final Class<? extends RequestService> mServiceClass;
	/**
	 * Keyed by the request, so RequestWrapper equality decides which calls share one service run.
	 * An entry stays until its result is delivered, and that entry is what marks a request in
	 * progress.
	 */
	private final Map<RequestWrapper, Set<RequestListener>> mListeners = new HashMap<RequestWrapper, Set<RequestListener>>();
	/**
	 * Holds the last successful result per request, and only for requests with the memory cache
	 * enabled. Nothing here ever clears it.
	 */
	private final Map<RequestWrapper, Bundle> mMemoryCache = new HashMap<RequestWrapper, Bundle>();

	protected RequestManager(Context context, Class<? extends RequestService> serviceClass) {
		// The application context when there is one, so a long-lived manager does not hold on to
		// an activity.
		mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
		mServiceClass = serviceClass;
	}

	/**
	 * An equal request already in progress is not sent again; its listeners are added to the
	 * running one.
	 */
	public void execute(RequestWrapper request) {
		// This is read before addRequestListener, because that call creates the entry and would
		// make every request look in progress.
		boolean inProgress = isRequestInProgress(request);
		addRequestListener(request);
		if (inProgress) {
			return;
		}
		Intent intent = new Intent(mContext, mServiceClass);
		intent.putExtra(MultiThreadedIntentService.INTENT_EXTRA_REQUEST, request);
		// The receiver holds this request, so the result goes to whoever is listening to it when
		// the result arrives.
		intent.putExtra(MultiThreadedIntentService.INTENT_EXTRA_RECEIVER, new RequestReceiver(request));
		mContext.startService(intent);
	}

	public boolean isRequestInProgress(RequestWrapper request) {
		return mListeners.containsKey(request);
	}

	/**
	 * Attaches the listeners held by the request to its running call.
	 */
	public void addRequestListener(RequestWrapper request) {
		Set<RequestListener> listeners = mListeners.get(request);
		if (listeners == null) {
			listeners = new HashSet<RequestListener>();
			mListeners.put(request, listeners);
		}
		for (RequestListener listener : request.getAllRequestListener()) {
			if (listener != null) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * The request keeps running. An empty listener set still counts as in progress until the
	 * result comes.
	 */
	public void removeRequestListener(RequestListener listener) {
		for (Set<RequestListener> listeners : mListeners.values()) {
			listeners.remove(listener);
		}
	}

	public void callListenerWithCachedData(RequestListener listener, RequestWrapper request) {
		Bundle data = mMemoryCache.get(request);
		if (listener != null && data != null) {
			listener.onRequestFinished(request, data);
		}
	}

	private class RequestReceiver extends ResultReceiver {
		private final RequestWrapper mRequest;
		private final Handler mHandler = new Handler(Looper.getMainLooper());

		RequestReceiver(RequestWrapper request) {
			// With no handler, onReceiveResult runs on the sending thread. mHandler then moves
			// delivery to the main thread.
			super(null);
			mRequest = request;
		}

		/**
		 * The service answers from its worker thread; the listeners hear it on the main thread.
		 */
		@Override
		protected void onReceiveResult(final int resultCode, final Bundle resultData) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					deliver(resultCode, resultData);
				}
			});
		}

		private void deliver(int resultCode, Bundle resultData) {
			// Removed before the listeners are called, so an equal request executed from inside a
			// listener starts a new run.
			Set<RequestListener> listeners = mListeners.remove(mRequest);
			// The result is cached even when no listener is left.
			if (resultCode == RequestService.SUCCESS_CODE && mRequest.isMemoryCacheEnabled()) {
				mMemoryCache.put(mRequest, resultData);
			}
			if (listeners == null) {
				return;
			}
			for (RequestListener listener : listeners) {
				if (resultCode == RequestService.SUCCESS_CODE) {
					listener.onRequestFinished(mRequest, resultData);
					continue;
				}
				// A missing error key reads as 0 and so falls to the custom error.
				switch (resultData.getInt("com.tencent.welife.extra.error")) {
				case 1:
					listener.onRequestConnectionError(mRequest,
							resultData.getInt("com.tencent.welife.extra.connectionErrorStatusCode"));
					break;
				case 2:
					listener.onRequestDataError(mRequest);
					break;
				default:
					listener.onRequestCustomError(mRequest, resultData);
					break;
				}
			}
		}
	}
}
