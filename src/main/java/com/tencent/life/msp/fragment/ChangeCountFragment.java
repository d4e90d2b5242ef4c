/*
 * Re-login screen for the account already stored in the application. The user field is prefilled
 * with that id and locked, so only the password is typed. A tap hides the keyboard, creates a
 * progress dialog and sends a login request; each result callback closes that dialog. A successful
 * result records the account id and login state, starts the message service with interval_20s, and
 * replaces this activity with the main screen; a failed one shows a centred toast. On view
 * creation, a pending forced-offline flag is cleared and reported once through the dialog
 * activity.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.life.msp.Preferences;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.net.pb.MessageLoginRequest;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.util.DialogUtils;
import com.tencent.life.msp.util.WelifeUtils;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

public class ChangeCountFragment extends BaseFragment implements View.OnClickListener {

	@InjectView(R.id.edit_user)
	private EditText editUser;
	@InjectView(R.id.edit_password)
	private EditText editPassword;
	@InjectView(R.id.login)
	private Button login;
	@InjectView(R.id.linear_count)
	private LinearLayout countLayout;
	@InjectView(R.id.login_text)
	private TextView loginText;
	
	private String accoundId;
	private ProgressDialog dialog;
	
	public ChangeCountFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_login, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Drops the background of the shared fragment_login layout, which LoginFragment also
		// inflates but leaves as is.
		countLayout.setBackgroundDrawable(null);
		loginText.setText(getString(R.string.login_user_sign));
		editUser.setText(WelifeApplication.getInstance().getLoginWxId());
		editUser.setEnabled(false);
		setShowProgress(false);
		login.setOnClickListener(this);
		editPassword.setText("");
		editPassword.requestFocus();
		updateTitleBar(getTitleBar());
		// The flag is cleared before the dialog starts, so the notice is raised once per setting
		// of the flag even if the view is built again. The running check stops a second dialog
		// activity from stacking on the first.
		if (Preferences.getSharedPreferences().getBoolean("key_forced_offline", false)) {
			Preferences.getSharedPreferences().edit().putBoolean("key_forced_offline", false).commit();
			if (!WelifeUtils.isDialogActivityRunning(getActivity())) {
				String errorMsg = Preferences.getSharedPreferences().getString("key_error_message", "");
				Intent intent = new Intent(getActivity(), DialogActivity.class);
				intent.putExtra("key_from", DialogActivity.FROM_ACCOUNT);
				intent.putExtra("action", false);
				// NO_HISTORY keeps the dialog activity out of the back stack once the user leaves
				// it. A missing stored message falls back to the empty string.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("key_error_message", errorMsg);
				startActivity(intent);
			}
		}
	}
	
	@Override
	public void updateTitleBar(TitleBar titleBar) {
		titleBar.build(R.id.titlebar_left).setType(TitleBar.ButtonType.TYPE_NONE);
		titleBar.build(R.id.titlebar_right).setType(TitleBar.ButtonType.TYPE_COMMON_TEXT)
				.setText(R.string.change_count)
				.setBgDrawable(R.drawable.setting_bg);
		titleBar.commit();
		// After commit, the right button's parent is set to wrap its content so the text label
		// fits. The padding values are raw pixels, not density-scaled.
		LinearLayout layout = (LinearLayout) titleBar.getRightButton().getParent();
		ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layout.setLayoutParams(layoutParams);
		titleBar.getRightButton().setPadding(5,0,5,0); 
	}
	
	private void sendRequest() {
		RequestWrapper request = new RequestWrapper(R.id.s_Message_Login);
		MessageLoginRequest.Message_Login_Request.Builder builder = MessageLoginRequest.Message_Login_Request.newBuilder();
		builder.setAccount(editUser.getText().toString());
		builder.setPassWord(editPassword.getText().toString());
		// The id is captured at send time, so what is stored on success is the account actually
		// sent.
		accoundId = editUser.getText().toString();
		request.addRequest(builder.build(), this);
		addRequest(request);
	}
	
	@Override
	public void onRequestFinished(RequestWrapper request, Bundle resultData) {
		// The dialog closes on any reply. The rest runs only while the request is still queued, so
		// a reply for an already removed request does nothing more. A destroyed activity then
		// stops the flow before the UI or bundle is touched.
		dialog.dismiss();
		if (containsRequest(request)) {
			removeRequest(request);
			if (getActivityFeature().hasDestroyed()) {
				return;
			}
			getBundle().putAll(resultData);
			// The reply is merged into the result bundle before the status is read; a missing
			// "login_status" reads as false and takes the error branch.
			boolean status = resultData.getBoolean("login_status");
			if (status) {
				WelifeApplication.getInstance().getAccountHelper().setAcountId(accoundId);
				WelifeApplication.getInstance().getAccountHelper().setLoginStatus(true);
				MessageService.onActionStart(WelifeApplication.getInstance(), MessageService.interval_20s);
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);
				// Finishing this activity after starting MainActivity means Back does not return
				// to the login form.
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
		// The base handling runs first, then the progress dialog from the last tap is closed; the
		// data and custom error callbacks below keep the same order.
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
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(editPassword.getApplicationWindowToken() , 0);
		}
		// Each tap creates a new dialog and overwrites the field, so the callbacks close only the
		// newest one.
		dialog = DialogUtils.newProgressDialog(getActivity(), getResources().getString(R.string.login_dialog));
		sendRequest();
	}
}
