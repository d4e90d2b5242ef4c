/*
 * Login form where the user types an account and password. A tap hides the keyboard, creates a
 * progress dialog and queues a login request with this fragment as listener. On success, the
 * account id and login state are stored, the message service is started, and the main screen
 * replaces this activity. A failed status shows a centred toast, and each error callback closes
 * the dialog after the base handling. The title bar's left button is hidden unless the screen was
 * opened from ChangeCountActivity.
 */
package com.tencent.life.msp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.ChangeCountActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.net.pb.MessageLoginRequest;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.util.DialogUtils;
import com.tencent.life.msp.util.WelifeUtils;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

	@InjectView(R.id.edit_user)
	private EditText editUser;
	@InjectView(R.id.edit_password)
	private EditText editPassword;
	@InjectView(R.id.login)
	private Button login;
	
	private String accoundId;
	private InputMethodManager imm;
	private ProgressDialog dialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WelifeUtils.shortcutDialog(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ADJUST_RESIZE shrinks the activity's window when the keyboard opens, so the form can
		// stay visible above it.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return inflater.inflate(R.layout.fragment_login, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// imm is assigned before the click listener is set, and onClick uses it without a null
		// check, so this order must stay.
		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		editUser.requestFocus();
		// Puts the cursor after any text already in the account field.
		editUser.setSelection(editUser.getText().length());
		login.setOnClickListener(this);
		updateTitleBar(getTitleBar());
	}
	
	@Override
	public void updateTitleBar(TitleBar titleBar) {
		// Null arguments, or any "key_from" other than ChangeCountActivity, hide the left button.
		// When opened from ChangeCountActivity, the title bar is left untouched and commit is not
		// called.
		if(getArguments() == null || !ChangeCountActivity.class.equals(getArguments().getSerializable("key_from"))) {
			titleBar.build(R.id.titlebar_left).setType(TitleBar.ButtonType.TYPE_NONE);
			titleBar.commit();
		}
	}
	
	private void sendRequest() {
		RequestWrapper request = new RequestWrapper(R.id.s_Message_Login);
		MessageLoginRequest.Message_Login_Request.Builder builder = MessageLoginRequest.Message_Login_Request.newBuilder();
		builder.setAccount(editUser.getText().toString());
		builder.setPassWord(editPassword.getText().toString());
		// The account is captured at send time, so the id stored on success matches the one sent
		// even if the field is edited while waiting.
		accoundId = editUser.getText().toString();
		request.addRequest(builder.build(), this);
		addRequest(request);
	}
	
	@Override
	public void onRequestFinished(RequestWrapper request, Bundle resultData) {
		// The dialog closes on every reply; the account is stored only if the request is still
		// queued and the activity is alive. A missing "login_status" counts as a failure.
		dialog.dismiss();
		if (containsRequest(request)) {
			removeRequest(request);
			if (getActivityFeature().hasDestroyed()) {
				return;
			}
			getBundle().putAll(resultData);
			boolean status = resultData.getBoolean("login_status");
			if (status) {
				WelifeApplication.getInstance().getAccountHelper().setAcountId(accoundId);
				WelifeApplication.getInstance().getAccountHelper().setLoginStatus(true);
				MessageService.onActionStart(WelifeApplication.getInstance(), MessageService.interval_20s);
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);
				getActivity().finish();
			} else {
				Toast toast = Toast.makeText(getActivity(), "账号或密码错误，请重新输入", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
		}
	}
	
	@Override
	public void onRequestConnectionError(RequestWrapper request, int statusCode) {
		super.onRequestConnectionError(request, statusCode);
		dialog.dismiss();
	}
	
	@Override
	public void onRequestDataError(RequestWrapper request) {
		super.onRequestDataError(request);
		dialog.dismiss();
	}
	
	@Override
	public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
		super.onRequestCustomError(request, resultData);
		dialog.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// The keyboard is hidden only when the input method reports itself active. A new dialog
		// replaces the field on each tap, so callbacks close only the latest one.
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(editPassword.getApplicationWindowToken() , 0);
		}
		dialog = DialogUtils.newProgressDialog(getActivity(), getResources().getString(R.string.login_dialog));
		sendRequest();
	}
}
