/*
 * Holds the shared behaviour of the base activity, which forwards its feature, request and
 * lifecycle calls here. It drives the progress crossfade and routes title bar clicks either to the
 * activity or to the fragment in the content container. It checks for app updates at creation and
 * wraps a request queue that every request callback removes the request from. Connection errors
 * replace any dialog tagged "network" with a retry dialog or a network settings dialog, depending
 * on connectivity. The destroyed flag set by onDestory answers hasDestroyed, which the error
 * handlers reach back through the activity.
 */
package com.tencent.life.msp.core.activities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.core.fragment.BaseFragmentFeature;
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

public class BaseActivityDelegate implements BaseActivityFeature, ActivityLifecycleCallbacks, RequestQueue {

    protected BaseFragmentActivity activity;

    private Crossfader crossfader;

    private boolean destroyed;

    /**
     * Set to a fresh RequestQueueImpl in the constructor; every request method of this class
     * forwards to it.
     */
    @Inject
    private RequestQueue requestQueue;

    public BaseActivityDelegate(BaseFragmentActivity activity) {
        this.activity = activity;
        crossfader = new Crossfader(this);
        requestQueue = new RequestQueueImpl();
    }

    @Override
    public void setShowProgress(boolean showProgress) {
        crossfader.setShowProgress(showProgress);
    }

    @Override
    public void setShowProgress(final View shown, final View hidden) {
        crossfader.setShowProgress(shown, hidden);
    }

    @Override
    public View getContentView() {
        return activity.getContentView();
    }

    @Override
    public View getProgressView() {
        return activity.getProgressView();
    }

    @Override
    public void onTitleButtonClick(View view) {
        // The left button closes the activity. For the right button, the fragment in
        // R.id.content_id must exist and implement BaseFragmentFeature, otherwise the lookup or
        // the cast throws.
        switch (view.getId()) {
        case R.id.titlebar_left:
            activity.finish();
            break;

        case R.id.titlebar_right:
            BaseFragmentFeature fragment = (BaseFragmentFeature) activity.getSupportFragmentManager().findFragmentById(
                    R.id.content_id);
            fragment.onTitleButtonClick(view);
            break;

        default:
            break;
        }
    }

    @Override
    public void updateTitleBar(TitleBar titleBar) {
        activity.updateTitleBar(titleBar);
    }

    @Override
    public String getTitleText() {
        // String.valueOf turns a null title into the text "null" instead of throwing.
        return String.valueOf(activity.getTitleText());
    }

    /**
     * Prompts only when the config helper reports an update that is not yet checked. A forced
     * update opens the forced dialog with the update URL, a normal update opens the regular
     * dialog, and with neither flag set nothing is shown.
     */
    public void checkUpdate() {
        if (!WelifeApplication.getInstance().getConfigHelper().hasChecked()
                && (WelifeApplication.getInstance().getConfigHelper().hasUpdate())) {
            if (WelifeApplication.getInstance().getConfigHelper().isForceUpdate()) {
                DialogUtils.showForceUpgradeDialog(activity, WelifeApplication.getInstance().getConfigHelper()
                        .getUpdateUrl());
            } else if (WelifeApplication.getInstance().getConfigHelper().isNormalUpdate()) {
                DialogUtils.showUpgradeDialog(activity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity calls this after super.onCreate, so R.id.titlebar is already in the layout
        // when the TitleBar is built and passed to the activity's updateTitleBar hook.
        updateTitleBar(getTitleBar());

        checkUpdate();
    }

    @Override
    public void onStart() {
    }
    
    @Override
    public void onStop() {
    }

    @Override
    public void onDestory() {
        destroyed = true;
    }
    
    @Override
    public void onPause() {
        
    }

    @Override
    public void onResume() {
    }

    @Override
    public TitleBar getTitleBar() {
        return findTitleBar();
    }

    private TitleBar findTitleBar() {
        // Each call wraps the view in a new TitleBar instead of reusing one.
        return new TitleBar((ViewGroup) activity.findViewById(R.id.titlebar), this);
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
    public void suspend(RequestManager.RequestListener listener) {
        requestQueue.suspend(listener);
    }

    @Override
    public void rouse(RequestManager.RequestListener listener) {
        requestQueue.rouse(listener);
    }

    @Override
    public void onRequestFinished(RequestWrapper request, Bundle resultData) {
        // Every result and error callback first drops the request from the queue, so a finished
        // request is no longer reported by containsRequest.
        removeRequest(request);
    }

    @Override
    public void onRequestConnectionError(final RequestWrapper request, int statusCode) {
        // Any failure while dismissing or showing dialogs is logged and not thrown back to the
        // caller of the callback.
        try {
            removeRequest(request);
            if (!activity.hasDestroyed()) {
                // Both dialogs share this tag, so a network dialog that is still showing is
                // dismissed before the new one appears.
                String tag = "network";
                DialogFragment old = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
                if (null != old && null != old.getDialog() && old.getDialog().isShowing()) {
                    old.dismiss();
                }
                if (MSUtils.isActiveNetworkAvailable()) {
                    new NetWorkErrorDialog().setRetryFeature(new NetWorkErrorDialog.RetryFeature() {

                        @Override
                        public void retry() {
                            // Retry puts the same request straight back into the queue that it was
                            // just removed from.
                            requestQueue.addRequest(request);

                        }
                    }).show(activity.getSupportFragmentManager(), tag);
                } else {
                    new NetWorkSettingDialog().show(activity.getSupportFragmentManager(), tag);
                }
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
        removeRequest(request);

        // The toast text comes from key_error_message. When key_force_udpate is present, its list
        // must hold at least one entry, and the first entry is passed as the URL to the forced
        // upgrade dialog.
        if (!activity.hasDestroyed()) {
            Toast.makeText(activity, resultData.getString("key_error_message"), Toast.LENGTH_LONG).show();
            if (resultData.containsKey("key_force_udpate")) {
                ArrayList<String> updateInfor = resultData.getStringArrayList("key_force_udpate");
                DialogUtils.showForceUpgradeDialog(activity, updateInfor.get(0));
            }

            Ln.e(resultData.getString("key_error_message"));
        }
    }

    public BaseFragmentActivity getActivity() {
        return activity;
    }

    @Override
    public boolean hasDestroyed() {
        return destroyed;
    }

}
