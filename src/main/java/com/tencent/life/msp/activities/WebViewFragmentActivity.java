/*
 * Gives SingleFragmentActivity a new WebViewFragment whose arguments are this activity's intent
 * extras, with the tag "webview".
 */
package com.tencent.life.msp.activities;

import android.support.v4.app.Fragment;

import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.WebViewFragment;

public class WebViewFragmentActivity extends SingleFragmentActivity {

	@Override
	protected Fragment getFragment() {
		Fragment f = new WebViewFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}

	@Override
	protected String getTag() {
		return "webview";
	}
}
