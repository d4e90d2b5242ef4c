package com.tencent.life.msp.activities;

import android.os.Bundle;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.SoundSelectFragment;

/**
 * Hosts SoundSelectFragment, passing it this activity's intent extras unchanged.
 */
public class SoundSelectActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			SoundSelectFragment fragment = new SoundSelectFragment();
			fragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, fragment).commit();
		}
	}
}
