/*
 * A RoboGuice dialog fragment that passes its shared fragment behaviour, namely lifecycle hooks,
 * progress display, title bar, request tracking and request callbacks, to a BaseFragmentDelegate.
 * The delegate is created in onAttach, so these calls are valid only once the fragment is
 * attached. Each lifecycle hook runs the superclass first and then the delegate. The content and
 * spinner views come from optional injected ids, so a layout without them leaves the fields null,
 * and getContentView and getProgressView then return null.
 */
package com.tencent.life.msp.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.BaseActivityFeature;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.widget.TitleBar;

import javax.annotation.Nullable;

import roboguice.fragment.RoboDialogFragment;
import roboguice.inject.InjectView;

/**
 * Injected dialog fragment whose feature calls are answered by a BaseFragmentDelegate, built once the
 * fragment is attached.
 */
public class BaseDialogFragment extends RoboDialogFragment implements BaseFragmentFeature {

	@Nullable
	@InjectView(R.id.content_id)
	protected View content;

	@Nullable
	@InjectView(R.id.loading_spinner)
	protected ProgressBar loadingSpinner;

	private BaseFragmentDelegate delegate;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A new delegate on each attach, built around this fragment.
		delegate = new BaseFragmentDelegate(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// After super, so the views injected there are set before the delegate handles the view.
		delegate.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		delegate.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		delegate.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		delegate.onSaveInstanceState(outState);
	}

	@Override
	public View getContentView() {
		return content;
	}

	@Override
	public View getProgressView() {
		return loadingSpinner;
	}

	@Override
	public void setShowProgress(boolean showProgress) {
		// The delegate decides how the content and progress views are swapped.
		delegate.setShowProgress(showProgress);
	}

	@Override
	public void setShowProgress(View shown, View hidden) {
		delegate.setShowProgress(shown, hidden);
	}

	@Override
	public void onTitleButtonClick(View view) {
		delegate.onTitleButtonClick(view);
	}

	/**
	 * Left empty and not passed to the delegate, so this dialog changes nothing on the title bar.
	 */
	@Override
	public void updateTitleBar(TitleBar titleBar) {
	}

	@Override
	public String getTitleText() {
		return delegate.getTitleText();
	}

	@Override
	public TitleBar getTitleBar() {
		return delegate.getTitleBar();
	}

	@Override
	public boolean hasDestroyed() {
		return delegate.hasDestroyed();
	}

	@Override
	public BaseActivityFeature getActivityFeature() {
		return delegate.getActivityFeature();
	}

	@Override
	public Bundle getBundle() {
		return delegate.getBundle();
	}

	@Override
	public void addRequest(RequestWrapper request) {
		delegate.addRequest(request);
	}

	@Override
	public void removeRequest(RequestWrapper request) {
		delegate.removeRequest(request);
	}

	@Override
	public boolean containsRequest(RequestWrapper request) {
		return delegate.containsRequest(request);
	}

	@Override
	public void suspend(RequestManager.RequestListener listener) {
		delegate.suspend(listener);
	}

	@Override
	public void rouse(RequestManager.RequestListener listener) {
		delegate.rouse(listener);
	}

	/**
	 * Request results and errors go to the delegate unchanged.
	 */
	@Override
	public void onRequestFinished(RequestWrapper request, Bundle resultData) {
		delegate.onRequestFinished(request, resultData);
	}

	@Override
	public void onRequestConnectionError(RequestWrapper request, int statusCode) {
		delegate.onRequestConnectionError(request, statusCode);
	}

	@Override
	public void onRequestDataError(RequestWrapper request) {
		delegate.onRequestDataError(request);
	}

	@Override
	public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
		delegate.onRequestCustomError(request, resultData);
	}
}
