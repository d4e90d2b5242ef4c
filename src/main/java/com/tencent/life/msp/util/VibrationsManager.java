/*
 * Plays a notification sound, vibrates, or both, according to the default shared preferences.
 * updatePrefs reads the sound and vibration switches and, when sound is on, builds a prepared
 * player once. playBeepSoundAndVibrate uses that player and the vibrator, while stopBeepSound
 * stops the player and marks it so the next play prepares it again.
 */
package com.tencent.life.msp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.tencent.life.msp.R;

import java.io.IOException;

import roboguice.util.Ln;

public final class VibrationsManager {

    private static final float BEEP_VOLUME = 1.00f;
    private static final long VIBRATE_DURATION = 300L;

    private MediaPlayer mMediaPlayer;
    private boolean mPlayBeep;
    private boolean mVibrate;
    /**
     * Set by stopBeepSound: a stopped player must be prepared again before it starts.
     */
    private boolean mStopped;
    private final Context mContext;

    /**
     * Static, so every instance shares the preferences last loaded by any of them.
     */
    private static SharedPreferences prefs;

    public VibrationsManager(Context context) {
        mContext = context;
        mMediaPlayer = null;
        updatePrefs();
    }

    public void updatePrefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        mPlayBeep = shouldBeep(prefs, mContext);
        mVibrate = prefs.getBoolean("key_vibrate", true);
        // The player is built only once, so a later change of key_ring_num doesn't replace an
        // existing player. Turning sound off keeps the player, and only mPlayBeep stops its use.
        if (mPlayBeep && mMediaPlayer == null) {
            int ringNum = prefs.getInt("key_ring_num", 0);
            mMediaPlayer = buildMediaPlayer(mContext, ringNum);
        }

    }

    public void stopBeepSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mStopped = true;
        }
    }

    public void playBeepSoundAndVibrate() {
        if (mPlayBeep && mMediaPlayer != null) {
            try {
                // A stopped MediaPlayer can't start until it is prepared again, so prepare runs
                // once after stopBeepSound. An IOException from it is logged and skips playback.
                if (mStopped) {
                    mMediaPlayer.prepare();
                    mStopped = false;
                }
                mMediaPlayer.start();
            } catch (IOException e) {
                Ln.e(e);
            }
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mContext
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    // 查询声音设置和情景模式
    private static boolean shouldBeep(SharedPreferences prefs, Context context) {
        // Sound plays only when the preference allows it and the ringer is in normal mode; silent
        // and vibrate modes turn it off.
        boolean shouldPlayBeep = prefs.getBoolean("key_play_beep", true);
        if (shouldPlayBeep) {
            AudioManager audioService = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                shouldPlayBeep = false;
            }
        }
        return shouldPlayBeep;
    }

    public static MediaPlayer buildMediaPlayer(Context context, int ringNum) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Ln.d("onCompletion=========================");
                try {
                    // Rewinding on completion lets the next start replay the sound from the
                    // beginning.
                    mediaPlayer.seekTo(0);
                } catch (IllegalStateException e) {
                    Ln.e(e);
                }
            }
        });

        // 按设置选择铃声资源
        int soundID = R.raw.global;
        // Ring number 0 selects R.raw.system, 1 selects R.raw.shake, and any other value keeps
        // R.raw.global.
        switch (ringNum) {
            case 0:
                soundID = R.raw.system;
                break;
            case 1:
                soundID = R.raw.shake;
                break;
        }

        AssetFileDescriptor file = context.getResources().openRawResourceFd(
                soundID);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // A null player is returned when the resource can't be loaded or prepared, and
            // playBeepSoundAndVibrate then skips the sound.
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

}
