/*
 * Hosts LoginFragment and decides what going back does. Releasing the back key and pressing the
 * left title button both go through shouldGoBack. That method reopens ChangeCountActivity with a
 * slide animation when login was opened from there, and otherwise just finishes.
 */
package com.tencent.life.msp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.LoginFragment;

public class LoginActivity extends SingleFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			LoginFragment loginFragment = new LoginFragment();
			loginFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, loginFragment).commit();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// For the back key this returns shouldGoBack's result: true in the ChangeCountActivity
		// case, false after a plain finish.
		return KeyEvent.KEYCODE_BACK == keyCode ? shouldGoBack() : super.onKeyUp(keyCode, event);
	}

	@Override
	public void onTitleButtonClick(View clickedButton) {
		switch (clickedButton.getId()) {
		case R.id.titlebar_left:
			shouldGoBack();
			break;
		default:
			super.onTitleButtonClick(clickedButton);
		}
	}

	private boolean shouldGoBack() {

		// Null when the extra is missing; ChangeCountActivity.class.equals(null) is false, so that
		// case only finishes.
		Class<?> cls = (Class<?>)getIntent().getSerializableExtra("key_from");
		if (ChangeCountActivity.class.equals(cls)) {
			startActivity(new Intent(this, ChangeCountActivity.class));
			// Called right after startActivity so the slide animation applies to that transition.
			overridePendingTransition(R.anim.all_slide_left_in, R.anim.all_slide_right_out);
			finish();
			return true;
		}
		finish();
		return false;
	}
}
