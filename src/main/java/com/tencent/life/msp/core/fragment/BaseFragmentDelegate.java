/*
 * Implements the fragment feature and lifecycle interfaces on behalf of one fragment: view lookups
 * go to the wrapped fragment, title and progress calls go to the hosting activity, and request
 * work goes to a private RequestQueue. The queue is roused in onStart and suspended in onStop,
 * with this object as the listener. Each of the four request callbacks removes its request from
 * the queue. The result Bundle is saved under "key_result" and read back in onViewCreated, so
 * values put there outlive recreation. Connection errors open a network dialog; custom errors show
 * a toast and, when the reply asks for it, a forced-upgrade dialog.
 */
package com.tencent.life.msp.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.inject.Inject;
import com.tencent.life.msp.core.activities.BaseActivityFeature;
import com.tencent.life.msp.fragment.NetWorkErrorDialog;
import com.tencent.life.msp.fragment.NetWorkSettingDialog;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestQueue;
import com.tencent.life.msp.net.request.RequestQueueImpl;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.util.Crossfader;
import com.tencent.life.msp.util.DialogUtils;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.widget.TitleBar;

import java.util.ArrayList;

import roboguice.util.Ln;

public class BaseFragmentDelegate implements BaseFragmentFeature, FragmentLifecycleCabllbacks {
	private Fragment fragment;
	private FragmentActivity activity;
	/**
	 * Holds results for the fragment. onViewCreated replaces it only when saved state exists and
	 * substitutes an empty Bundle for a missing entry, so no path shown here leaves it null.
	 */
	Bundle bundle = new Bundle();
	private Crossfader crossfader;
	
	@Inject
	private RequestQueue requestQueue;
	
	/**
	 * The hosting activity is read once here and reused by the title, progress, toast and dialog
	 * code. The queue gets a RequestQueueImpl so it is set before any lifecycle or request call.
	 */
	public BaseFragmentDelegate(Fragment fragment) {
		super();
		this.fragment = fragment;
		this.activity = fragment.getActivity();
		this.crossfader = new Crossfader(this);
		this.requestQueue = new RequestQueueImpl(); 
	}

	@Override
	public View getContentView() {
		// Both view getters cast the wrapped fragment to BaseFragmentFeature, so a fragment that
		// does not implement it fails with ClassCastException.
		return ((BaseFragmentFeature)fragment).getContentView();
	}
	
	@Override
	public View getProgressView() {
		return ((BaseFragmentFeature)fragment).getProgressView();
	}

	@Override
	public void onAttach(Activity activity) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (getContentView() != null) {
			getContentView().setVisibility(View.GONE);
		}
		
		if (savedInstanceState != null) {
			bundle = savedInstanceState.getBundle("key_result");
			bundle = bundle == null ? new Bundle() : bundle;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
		requestQueue.rouse(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
		requestQueue.suspend(this);
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onDestory() {
	}

	@Override
	public void onDetach() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (bundle != null) {
			outState.putBundle("key_result", bundle);
		}
	}

	@Override
	public void suspend(RequestManager.RequestListener listener) {
	}

	@Override
	public void rouse(RequestManager.RequestListener listener) {
	}

	@Override
	public void addRequest(RequestWrapper request) {
		requestQueue.addRequest(request);
	}

	@Override
	public void removeRequest(RequestWrapper request) {
		requestQueue.removeRequest(request);
	}

	@Override
	public boolean containsRequest(RequestWrapper request) {
		return requestQueue.containsRequest(request);
	}
	
	@Override
	public void onRequestFinished(RequestWrapper request, Bundle resultData) {
		// Completion, data error and custom error only drop the request here. A subclass override
		// that skips the super call must remove the request itself, or containsRequest keeps
		// returning true for it.
		removeRequest(request);
	}

	@Override
	public void onRequestConnectionError(final RequestWrapper request, int statusCode) {
		// Every failure while showing the dialog, including a missing activity or a dialog lost
		// after state save, is caught and logged so an error callback never crashes.
		try {
			removeRequest(request);
			final String tag = "network";
			// Both dialogs use the tag "network", so a later error finds a still-showing dialog
			// from an earlier error and dismisses it first.
			DialogFragment old = (DialogFragment) activity.getSupportFragmentManager()
					.findFragmentByTag(tag);
			if (old != null && old.getDialog() != null && old.getDialog().isShowing()) {
				old.dismiss();
			}
			if (MSUtils.isActiveNetworkAvailable()) {
				// Example: a timeout while online shows this dialog; tapping retry puts the same
				// wrapper back into the queue, so containsRequest is true again when its new reply
				// arrives. When offline, the settings dialog offers no retry.
				new NetWorkErrorDialog().setRetryFeature(new NetWorkErrorDialog.RetryFeature() {
					@Override
					public void retry() {
						requestQueue.addRequest(request);
					}
				}).show(activity.getSupportFragmentManager(), tag);
			} else {
				new NetWorkSettingDialog().show(activity.getSupportFragmentManager(), tag);
			}
		} catch (Throwable e) {
			Ln.e(e);
		}
	}

	@Override
	public void onRequestDataError(RequestWrapper request) {
		removeRequest(request);
	}
	
	@Override
	public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
		Toast.makeText(activity, resultData.getString("key_error_message"), Toast.LENGTH_LONG).show();
		if (resultData.containsKey("key_force_udpate")) {
			ArrayList<String> updateInfor = resultData.getStringArrayList("key_force_udpate");
			// Only the first string of the "key_force_udpate" list reaches the upgrade dialog; the
			// toast is shown first in either case.
			DialogUtils.showForceUpgradeDialog(activity, updateInfor.get(0));
		}
		removeRequest(request);
	}
	
	@Override
	public Bundle getBundle() {
		return bundle;
	}
	
	@Override
	public void setShowProgress(boolean show) {
		((BaseActivityFeature)activity).setShowProgress(show);
		this.crossfader.setShowProgress(show);
	}
	
	@Override
	public void setShowProgress(View showView, View hideView) {
		((BaseActivityFeature)activity).setShowProgress(showView, hideView);
		this.crossfader.setShowProgress(showView, hideView);
	}
	
	@Override
	public void onTitleButtonClick(View clickedButton) {
	}
	
	@Override
	public String getTitleText() {
		return ((BaseActivityFeature) activity).getTitleText();
	}
	
	@Override
	public TitleBar getTitleBar() {
		return ((BaseActivityFeature) activity).getTitleBar();
	}
	
	@Override
	public void updateTitleBar(TitleBar titleBar) {
	}
	
	@Override
	public boolean hasDestroyed() {
		return getActivityFeature().hasDestroyed();
	}
	
	@Override
	public BaseActivityFeature getActivityFeature() {
		return (BaseActivityFeature) activity;
	}
}
