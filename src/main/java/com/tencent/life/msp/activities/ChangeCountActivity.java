/*
 * Hosts ChangeCountFragment with the intent extras as arguments. The right title-bar button opens
 * LoginActivity and closes this screen, and other buttons fall back to the base handling.
 */
package com.tencent.life.msp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.ChangeCountFragment;

public class ChangeCountActivity extends SingleFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			ChangeCountFragment changeCountFragment = new ChangeCountFragment();
			changeCountFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.content_id, changeCountFragment).commit();
		}
	}
	
	@Override
	public void onTitleButtonClick(View clickedButton) {
		switch (clickedButton.getId()) {
		case R.id.titlebar_right:
			Intent intent = new Intent(this, LoginActivity.class);
			// LoginActivity reads this class back from "key_from", so its back action can reopen
			// this screen.
			intent.putExtra("key_from", getClass());
			startActivity(intent);
			// Closed here, so coming back works only because LoginActivity starts this screen
			// again from that key_from value.
			finish();
			break;
		default:
			super.onTitleButtonClick(clickedButton);
		}
	}
}
