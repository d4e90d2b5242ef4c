package com.tencent.life.msp.core.cache;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads through the given LoadFeature on a worker thread and keeps the last result, which is
 * delivered again when the loader restarts.
 */
public class CacheLoader<T> extends AsyncTaskLoader<T> {

	public interface LoadFeature<T> {
		T load();
	}

	private final LoadFeature<T> feature;
	private T data;

	public CacheLoader(Context context, LoadFeature<T> feature) {
		super(context);
		this.feature = feature;
	}

	@Override
	public T loadInBackground() {
		return feature.load();
	}

	@Override
	public void deliverResult(T data) {
		// Kept before delivery so a restart can hand it back without loading again.
		this.data = data;
		super.deliverResult(data);
	}

	@Override
	protected void onStartLoading() {
		// forceLoad is never called here, so with no cached result no load starts from this
		// method.
		if (data != null) {
			deliverResult(data);
		}
	}
}
