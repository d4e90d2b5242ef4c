/*
 * Title-less host that shows one of two dialogs, chosen by the "key_from" extra. FROM_ACCOUNT
 * shows a non-cancelable LogoutDialog with the passed error message and "action" flag.
 * FROM_NETWORK shows a NetWorkSettingDialog with a fixed title and text saying the network is
 * disconnected. Any other value shows no dialog, and when the LogoutDialog reports a click the
 * activity finishes.
 */
package com.tencent.life.msp.activities;

import android.os.Bundle;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.SingleFragmentActivity;
import com.tencent.life.msp.fragment.NetWorkSettingDialog;
import com.tencent.life.msp.widget.LogoutDialog;

public class DialogActivity extends SingleFragmentActivity implements
		LogoutDialog.Callback {

	public static final String FROM_ACCOUNT = "account";
	public static final String FROM_NETWORK = "network";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleBar().setShow(false);
		String from = getIntent().getStringExtra("key_from");
		// Reads true when the extra is absent.
		boolean action = getIntent().getBooleanExtra("action", true);

		if (FROM_ACCOUNT.equals(from)) {
			String msg = getIntent().getStringExtra("key_error_message");
			LogoutDialog logoutDialog = new LogoutDialog(this,
					R.style.logoutDialog);
			// Can't be dismissed with back, so the activity closes only through the dialog's
			// callback to onClick.
			logoutDialog.setCancelable(false);
			logoutDialog.setViewData(msg, this);
			logoutDialog.setAction(action);
			logoutDialog.show();
		} else if (FROM_NETWORK.equals(from)) {
			Bundle bundle = new Bundle();
			bundle.putString("key_title", "网络问题");
			bundle.putString("key_content", "当前网络已断开");
			NetWorkSettingDialog netWorkSettingDialog = new NetWorkSettingDialog();
			netWorkSettingDialog.setArguments(bundle);
			netWorkSettingDialog.show(getSupportFragmentManager(),
					FROM_NETWORK);
		}
	}

	/**
	 * Called by LogoutDialog through its Callback; the network dialog does not come through here.
	 */
	@Override
	public void onClick() {
		finish();
	}
}
