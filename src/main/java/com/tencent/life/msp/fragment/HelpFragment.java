/*
 * Static help page: it inflates fragment_help and, once the view exists, sets the shared title
 * bar's background and help title. onCreateView calls onCreate with the saved state before
 * inflating. No requests or saved values are handled.
 */
package com.tencent.life.msp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.widget.TitleBar;

public class HelpFragment extends BaseFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateTitleBar(getTitleBar());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		onCreate(savedInstanceState);
		return inflater.inflate(R.layout.fragment_help, container, false);
	}
	
	@Override
	public void updateTitleBar(TitleBar titleBar) {
		titleBar.setBgId(R.drawable.msg_title_bg).setTitleString(R.string.help).commit();
	}
}
