/*
 * Welcome screen that picks the next activity and then finishes its own activity. The target is
 * MainActivity when logged in, ChangeCountActivity when a login Wx id is stored, and LoginActivity
 * otherwise. On a back action the choice is made at once. Otherwise it waits 2000 ms, and
 * logged-in users also get an update check.
 */
package com.tencent.life.msp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.ChangeCountActivity;
import com.tencent.life.msp.activities.LoginActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.net.pb.ConfigCheckupdateRequest;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.util.WelifeConstants;

public class WelcomeFragment extends BaseFragment {

	private Context mContext;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// mContext is set here and read later by enterApp, so the delayed route depends on this
		// assignment having run.
		mContext = getActivity();
		if (WelifeApplication.getInstance().getBackAction()) {
			Intent intent;
			if (WelifeApplication.getInstance().getAccountHelper().getLoginStatus()) {
				intent = new Intent(mContext, MainActivity.class);
			} else {
				if (!TextUtils.isEmpty(WelifeApplication.getInstance().getLoginWxId())) {
					intent = new Intent(mContext, ChangeCountActivity.class);
				} else {
					intent = new Intent(mContext, LoginActivity.class);
				}
			}
			startActivity(intent);
			getActivity().finish();
		} else {
			// The delayed run does nothing once the fragment has left its activity within those
			// 2000 ms (back pressed, or the screen made again, which routes by itself).
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (isAdded()) {
						enterApp();
					}
				}
			}, 2000);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_welcome, container, false);
	}
	
	public void checkVersion() {
		// Clearing hasChecked marks the update check as pending again. The request is sent only
		// while no update has been recorded, so once ConfigHelper holds hasUpdate true, further
		// calls skip it. The reply goes to this fragment as listener.
		WelifeApplication.getInstance().getConfigHelper().setHasChecked(false);
		if (!WelifeApplication.getInstance().getConfigHelper().hasUpdate()) {
			ConfigCheckupdateRequest.Config_CheckUpdate_Request.Builder builder = ConfigCheckupdateRequest.Config_CheckUpdate_Request.newBuilder();
			builder.setClientVer(String.valueOf(WelifeConstants.APP_VERSION_CODE));
			RequestWrapper wrapper = new RequestWrapper(R.id.s_config_checkupdate);
			wrapper.addRequest(builder.build(), this);
			addRequest(wrapper);
		}
	}
	
	private void enterApp() {
		Intent intent;
		if (WelifeApplication.getInstance().getAccountHelper().getLoginStatus()) {
			// Only logged-in users trigger the update check, and it is queued before the activity
			// switches and finishes.
			checkVersion();
			intent = new Intent(mContext, MainActivity.class);
		} else {
			if (!TextUtils.isEmpty(WelifeApplication.getInstance().getLoginWxId())) {
				intent = new Intent(mContext, ChangeCountActivity.class);
			} else {
				intent = new Intent(mContext, LoginActivity.class);
			}
		}
		getActivity().startActivity(intent);
		getActivity().finish();
	}
}
