/*
 * Hosts MessageDetailFragment and passes every touch event to it before normal dispatch. The
 * fragment is kept in a field so dispatchTouchEvent can reach it. On first launch the field holds
 * the newly made fragment; after restore from saved state it holds the one found in the content
 * container.
 */
package com.tencent.life.msp.activities;

import android.os.Bundle;
import android.view.MotionEvent;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.MessageDetailFragment;

public class MessageDetailActivity extends SingleFragmentActivity {

	private MessageDetailFragment messageDetailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A screen made again from saved state gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			messageDetailFragment = new MessageDetailFragment();
			messageDetailFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.content_id, messageDetailFragment).commit();
		} else {
			messageDetailFragment = (MessageDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_id);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The fragment sees each event first, but the method returns super's result, so the
		// fragment's handling cannot stop normal dispatch.
		messageDetailFragment.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
