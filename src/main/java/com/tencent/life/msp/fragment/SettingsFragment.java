/*
 * Settings screen with three entries: the template row opens TemplateActivity, the sound row opens
 * SoundActivity, and the logout button shows a LogoutDialog. onViewCreated routes all three clicks
 * to onClick, which dispatches on the view id, and it also styles the title bar.
 */
package com.tencent.life.msp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.life.msp.R;
import com.tencent.life.msp.activities.SoundActivity;
import com.tencent.life.msp.activities.TemplateActivity;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.widget.LogoutDialog;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

/**
 * 设置界面
 */

public class SettingsFragment extends BaseFragment implements View.OnClickListener{

    @InjectView(R.id.logout)
    private Button logoutBtn;

    @InjectView(R.id.template)
    private View templateView;

    @InjectView(R.id.sound_s)
    private View soundView;

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoutBtn.setOnClickListener(this);
        templateView.setOnClickListener(this);
        soundView.setOnClickListener(this);
        // Styles the bar supplied by BaseFragment with the message-title background and the
        // settings title.
        updateTitleBar(getTitleBar());
    }

    @Override
    public void updateTitleBar(final TitleBar titleBar) {
        titleBar.setBgId(R.drawable.msg_title_bg)
                .setTitleString(R.string.setting)
                .commit();
    }

    @Override
    public void onClick(final View v) {
        // Ids other than the three registered views fall to default and do nothing.
        switch (v.getId()) {
            case R.id.template:
                startActivity(new Intent(getActivity(), TemplateActivity.class));
                break;
            case R.id.sound_s:
                startActivity(new Intent(getActivity(), SoundActivity.class));
                break;
            case R.id.logout:
                alertLogoutWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 退出窗口
     */
    private void alertLogoutWindow() {
        // A new dialog with the logoutDialog style is created on each tap, so a repeated tap shows
        // another one.
        new LogoutDialog(getActivity(), R.style.logoutDialog).show();
    }
}
