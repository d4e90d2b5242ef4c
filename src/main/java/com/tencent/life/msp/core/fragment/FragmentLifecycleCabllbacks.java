/*
 * Adds the fragment-only lifecycle stages to the activity callbacks: attach, view creation,
 * activity creation, view destruction, detach and state saving. This lets a delegate receive each
 * stage forwarded from its fragment.
 */
package com.tencent.life.msp.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.life.msp.core.activities.ActivityLifecycleCallbacks;

public interface FragmentLifecycleCabllbacks extends ActivityLifecycleCallbacks {

	void onAttach(Activity activity);

	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	void onViewCreated(View view, Bundle savedInstanceState);

	void onActivityCreated(Bundle savedInstanceState);

	void onDestroyView();

	void onDetach();

	void onSaveInstanceState(Bundle outState);
}
