package com.tencent.life.msp.activities;

import android.os.Bundle;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.VideoPlayFragment;

/**
 * Hosts VideoPlayFragment, passing it this activity's intent extras unchanged.
 */
public class VideoPlayActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
			videoPlayFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, videoPlayFragment).commit();
		}
	}

}
