/*
 * Supplies SettingsFragment as the single fragment SingleFragmentActivity hosts, building a new
 * instance on each getFragment call.
 */
package com.tencent.life.msp.activities;

import android.support.v4.app.Fragment;

import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.SettingsFragment;

/**
 * Hosts SettingsFragment.
 */
public class SettingsActivity extends SingleFragmentActivity {

	@Override
	protected Fragment getFragment() {
		return new SettingsFragment();
	}
}
