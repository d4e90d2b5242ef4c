package com.tencent.life.msp.activities;

import android.os.Bundle;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.WelcomeFragment;

import roboguice.inject.ContentView;
import roboguice.util.Ln;

/**
 * Uses its own layout, which must still contain content_id for the fragment.
 */
@ContentView(R.layout.activity_welcome)
public class WelcomeActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// a level above Log.ASSERT silences all logging
		Ln.getConfig().setLoggingLevel(8);

		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			WelcomeFragment welcomeFragment = new WelcomeFragment();
			// The fragment gets the saved state as arguments, which is null on this first launch,
			// not the intent extras.
			welcomeFragment.setArguments(savedInstanceState);

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, welcomeFragment).commit();
		}
	}
}
