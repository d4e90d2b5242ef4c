/*
 * Main screen with two tabs, conversations and records, each backed by a list fragment inside a
 * FragmentTabHost. On every resume it checks a "key_forced_offline" flag in the shared preferences
 * and, if set, opens DialogActivity with the stored error message unless that dialog is already
 * running. New intents carry a "flag" extra: FLAG_LOGIN_OUT swaps to ChangeCountActivity, and
 * FLAG_NEW_MSG broadcasts the new-message action and stops the beep. Choosing the conversation tab
 * also stops the beep and starts MessageService with the zero interval.
 */
package com.tencent.life.msp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.tencent.life.msp.Preferences;
import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.BaseFragmentActivity;
import com.tencent.life.msp.fragment.MessageConversationListFragment;
import com.tencent.life.msp.fragment.MessageRecordListFragment;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.util.WelifeUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener {

	/**
	 * Values of the "flag" extra read in onNewIntent; a missing extra reads as -1, which matches
	 * neither.
	 */
	public static final int FLAG_LOGIN_OUT = 0;
	public static final int FLAG_NEW_MSG = 1;
	public static final int TAB_DEFUALT = -1;
	public static final int TAB_MSG = 2;

	@InjectView(R.id.tabhost)
	private FragmentTabHost mTabHost;

	/**
	 * Tab tags in display order; onTabChanged compares against index 0 to detect the conversation
	 * tab.
	 */
	private final String[] mTag = { "tab_conversation", "tab_record",};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setViewData();
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences sp = Preferences.getSharedPreferences();
		boolean forcedOffline = sp.getBoolean("key_forced_offline", false);
		if (forcedOffline) {
			// The flag is cleared with commit before the dialog starts, so later resumes do not
			// show it again for the same event.
			sp.edit().putBoolean("key_forced_offline", false).commit();
			if (!WelifeUtils.isDialogActivityRunning(this)) {
				String errorMsg = sp.getString("key_error_message", "");
				Intent intent = new Intent(this, DialogActivity.class);
				intent.putExtra("key_from", DialogActivity.FROM_ACCOUNT);
				// NEW_TASK lets the dialog start as its own task, and NO_HISTORY drops it from the
				// back stack once the user leaves it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("key_error_message", errorMsg);
				startActivity(intent);
			}
		}
	}

	@SuppressLint("NewApi")
	private void setViewData() {

		// setup must come before addTab; it binds the tab fragments to the content_id container.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.content_id);

		mTabHost.addTab(mTabHost.newTabSpec(mTag[0]).setIndicator(getConversationIndicatorView()), MessageConversationListFragment.class, null);

		mTabHost.addTab(mTabHost.newTabSpec(mTag[1]).setIndicator(getRecordIndicatorView()), MessageRecordListFragment.class, null);

		// The divider calls used in the first branch exist only from ICE_CREAM_SANDWICH on, so
		// older versions clear the divider drawable instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
			mTabHost.getTabWidget().setDividerPadding(0);
		} else {
			mTabHost.getTabWidget().setDividerDrawable(null);
		}

		mTabHost.setOnTabChangedListener(this);

	}

	private View getConversationIndicatorView() {
		return getLayoutInflater().inflate(R.layout.tab_indicator_conversation, null);
	}

	private View getRecordIndicatorView() {
		return getLayoutInflater().inflate(R.layout.tab_indicator_record, null);
	}

	@Override
	public void onTitleButtonClick(View clickedButton) {
		switch (clickedButton.getId()) {
		case R.id.titlebar_right:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		default:
			super.onTitleButtonClick(clickedButton);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		int flag = intent.getIntExtra("flag", -1);
		if (flag == FLAG_LOGIN_OUT) {
			startActivity(new Intent(this, ChangeCountActivity.class));
			finish();
		} else if (flag == FLAG_NEW_MSG) {
			sendBroadcast(new Intent("action_has_new_message"), com.tencent.life.msp.Manifest.permission.BROADCAST);

			MessageService.onActionStopBeepSound(this);
		}
		// The base call comes after the flag handling and does not replace the intent that
		// getIntent returns.
		super.onNewIntent(intent);
	}

	@Override
	public void onTabChanged(String tabId) {
		if (mTag[0].equals(tabId)) {
			MessageService.onActionStopBeepSound(this);
			MessageService.onActionStart(this, MessageService.interval_0min);
		}
	}
}
