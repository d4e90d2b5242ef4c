/*
 * Ring chooser with three rows, each paired with a CheckBox, that act as one radio group held in
 * ringNum (0, 1 or 2). The stored key_ring_num from the default preferences decides which box
 * starts checked. Each row tap checks its own box, unchecks the other two and plays that ring
 * through VibrationsManager. The choice is written back only in onPause, so SoundFragment sees it
 * after this screen is left.
 */
package com.tencent.life.msp.fragment;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.util.VibrationsManager;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

/**
 * 声音选择界面
 */

public class SoundSelectFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ring_part1)
    private View rp1;

    @InjectView(R.id.ring_part2)
    private View rp2;

    @InjectView(R.id.ring_part3)
    private View rp3;

    @InjectView(R.id.ring_c1)
    private CheckBox c1;

    @InjectView(R.id.ring_c2)
    private CheckBox c2;

    @InjectView(R.id.ring_c3)
    private CheckBox c3;

    private SharedPreferences prefs;

    /**
     * Index of the selected ring, 0 to 2; follows whichever of c1, c2 and c3 is checked.
     */
    private int ringNum = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sound_select, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        ringNum = prefs.getInt("key_ring_num", 0);
        // A stored value outside 0 to 2 leaves every box unchecked, and ringNum keeps that value
        // until a row is tapped.
        switch (ringNum) {
            case 0:
                c1.setChecked(true);
                break;
            case 1:
                c2.setChecked(true);
                break;
            case 2:
                c3.setChecked(true);
                break;
            default:
                break;
        }
        // 播放音乐
        rp1.setOnClickListener(this);
        rp2.setOnClickListener(this);
        rp3.setOnClickListener(this);

    }

    @Override
    public void updateTitleBar(final TitleBar titleBar) {
        titleBar.setBgId(R.drawable.msg_title_bg).setTitleString(R.string.ring_select).commit();

    }

    @Override
    public void onClick(final View v) {
        // Exclusivity is kept by hand: tapping ring_part2, for example, checks c2, clears c1 and
        // c3 and sets ringNum to 1.
        switch (v.getId()) {
            case R.id.ring_part1:
                c1.setChecked(true);
                c2.setChecked(false);
                c3.setChecked(false);
                ringNum = 0;
                break;
            case R.id.ring_part2:
                c2.setChecked(true);
                c1.setChecked(false);
                c3.setChecked(false);
                ringNum = 1;
                break;
            case R.id.ring_part3:
                c3.setChecked(true);
                c1.setChecked(false);
                c2.setChecked(false);
                ringNum = 2;
                break;
            default:
                break;
        }
        // Plays a preview on every click, including unknown ids, using the current ringNum.
        MediaPlayer mediaPlayer = VibrationsManager.buildMediaPlayer(getActivity(), ringNum);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves even when nothing was tapped, writing back the loaded value; commit finishes
        // synchronously before the screen goes away.
        prefs.edit().putInt("key_ring_num", ringNum).commit();
    }
}
