/*
 * Shows BigImageFragment full screen: it hides the title bar, sets the content container's margins
 * to zero, then gives the fragment the intent extras as its arguments.
 */
package com.tencent.life.msp.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.BigImageFragment;

public class BigImageActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleBar().setShow(false);
		// The container's layout params must be RelativeLayout params, or this cast throws
		// ClassCastException.
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)findViewById(R.id.content_id).getLayoutParams();
		layoutParam.setMargins(0, 0, 0, 0);

		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			BigImageFragment bigImageFragment = new BigImageFragment();
			bigImageFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, bigImageFragment).commit();
		}
	}
}
