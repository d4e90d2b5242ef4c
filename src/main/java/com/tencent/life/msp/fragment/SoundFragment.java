/*
 * Sound and notification settings kept in the default SharedPreferences: two toggles store
 * key_play_beep and key_vibrate, and both default to true. Switching either one on gives immediate
 * feedback: a ring preview built from the stored key_ring_num, or a short vibration. The
 * ring_select row opens SoundSelectActivity, and SoundSelectFragment writes key_ring_num to the
 * same preferences.
 */
package com.tencent.life.msp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.tencent.life.msp.R;
import com.tencent.life.msp.activities.SoundSelectActivity;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.util.VibrationsManager;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

/**
 * 声音和通知设置界面
 */

public class SoundFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{

    @InjectView(R.id.ring_switch_btn)
    private ToggleButton ringBtn;

    @InjectView(R.id.shake_switch_btn)
    private ToggleButton shakeBtn;

    @InjectView(R.id.ring_select)
    private View selectView;

    private SharedPreferences prefs;

    /**
     * Values read from preferences when the view is created; later toggle changes go straight to
     * prefs, not to these fields.
     */
    private boolean ring;

    private boolean shake;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sound, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        ring = prefs.getBoolean("key_play_beep", true);
        shake = prefs.getBoolean("key_vibrate", true);
        // Initial states are applied before the listeners are attached, so opening the screen
        // neither rewrites prefs nor plays the ring or vibrates.
        ringBtn.setChecked(ring);
        shakeBtn.setChecked(shake);

        ringBtn.setOnCheckedChangeListener(this);
        shakeBtn.setOnCheckedChangeListener(this);

        selectView.setOnClickListener(this);
    }

    @Override
    public void updateTitleBar(final TitleBar titleBar) {
        titleBar.setBgId(R.drawable.msg_title_bg)
                .setTitleString(R.string.sound)
                .commit();

    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ring_switch_btn:
                // commit writes synchronously, so any later read of key_play_beep sees the new
                // value.
                prefs.edit().putBoolean("key_play_beep", isChecked).commit();
                if(isChecked){
                    // Ring 0 is used when none has been stored, the same default
                    // SoundSelectFragment uses.
                    MediaPlayer mediaPlayer = VibrationsManager.buildMediaPlayer(getActivity(),
                            prefs.getInt("key_ring_num", 0));
                    mediaPlayer.start();
                }
                break;
            case R.id.shake_switch_btn:
                prefs.edit().putBoolean("key_vibrate", isChecked).commit();
                if(isChecked){
                    Vibrator vibrator =(Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrates for 300 ms as a preview of the setting just turned on.
                    vibrator.vibrate(300);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(final View v) {
        // Only the ring_select row is registered with this listener, so any click opens the ring
        // chooser.
        Intent intent = new Intent(getActivity(), SoundSelectActivity.class);
        startActivity(intent);
    }
}
