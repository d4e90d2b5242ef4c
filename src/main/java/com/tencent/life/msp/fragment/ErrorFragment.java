/*
 * Dialog fragment that shows one error text. The message is read from the "key_error_message"
 * argument in onCreate and placed in the error_msg view once the view exists. Arguments must be
 * set before creation; a missing key gives null, which a TextView shows as empty.
 */
package com.tencent.life.msp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.BaseDialogFragment;

import roboguice.inject.InjectView;

public class ErrorFragment extends BaseDialogFragment {
	
	@InjectView(R.id.error_msg)
	private TextView errorText;
	
	private String errorMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorMsg = getArguments().getString("key_error_message");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		errorText.setText(errorMsg);
		
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_error, container, false);
	}
}
