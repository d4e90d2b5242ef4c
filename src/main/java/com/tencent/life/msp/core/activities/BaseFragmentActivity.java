/*
 * Base fragment activity that injects optional content and progress views and hands almost all
 * behaviour to a BaseActivityDelegate built in onCreate. Each lifecycle override calls the
 * framework first and the delegate after; pause and resume also report to the Umeng analytics
 * agent. Feature, request-queue and request-callback methods forward straight to the delegate, so
 * none of them may run before onCreate has created it.
 */
package com.tencent.life.msp.core.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

import javax.annotation.Nullable;

import roboguice.activity.RoboFragmentActivity;
import roboguice.inject.InjectView;

@SuppressLint("Registered")
public class BaseFragmentActivity extends RoboFragmentActivity implements BaseActivityFeature, View.OnClickListener {

    /**
     * Marked nullable, so a layout without these ids leaves the fields null and getContentView or
     * getProgressView returns null.
     */
    @Nullable
    @InjectView(R.id.content_id)
    protected View content;

    @Nullable
    @InjectView(R.id.loading_spinner)
    protected ProgressBar loadingSpinner;
    
    private BaseActivityDelegate delegate = null;
    
    /**
     * Captured once by a field initializer when the activity object is constructed, before
     * onCreate runs.
     */
    protected FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so that the RoboGuice content view and injected views exist
        // when the delegate builds the title bar and checks for updates.
        delegate = new BaseActivityDelegate(this);
        delegate.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the delegate destroyed after framework teardown; hasDestroyed reads this flag, and
        // the delegate's error handlers use it to skip dialogs and toasts.
        delegate.onDestory();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Sets the application's back-action flag on a back key release if it is not already set;
        // nothing here clears it.
        if (KeyEvent.KEYCODE_BACK == keyCode && !WelifeApplication.getInstance().getBackAction()) {
            WelifeApplication.getInstance().setBackAction(true);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setShowProgress(boolean showProgress) {
        delegate.setShowProgress(showProgress);
    }

    @Override
    public void setShowProgress(View shown, View hidden) {
        delegate.setShowProgress(shown, hidden);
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
    public void onTitleButtonClick(View view) {
        delegate.onTitleButtonClick(view);
    }

    /**
     * Empty hook that the delegate calls from onCreate with a fresh TitleBar; subclasses override
     * it to configure the bar.
     */
    @Override
    public void updateTitleBar(TitleBar titleBar) {
    }

    @Override
    public String getTitleText() {
        return getTitle().toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
        // The analytics agent is notified after the delegate on pause and, below, on resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    public TitleBar getTitleBar() {
        return delegate.getTitleBar();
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

    @Override
    public boolean hasDestroyed() {
        return delegate.hasDestroyed();
    }

}
