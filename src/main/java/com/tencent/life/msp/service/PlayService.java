/*
 * Plays one audio item at a time, selected by a position number sent in start intents along with a
 * local path or a URL. A worker thread per command either toggles play and pause when the same
 * position arrives again, or resets the player and loads the new source. Callbacks, unbind and the
 * worker all synchronize on the service to share playPos, isPrepareing and the player. A bound
 * client gets the instance through MyBinder and registers a PlayListener, which hears onFinish on
 * completion or error and onReset when a load is cancelled or fails.
 */
package com.tencent.life.msp.service;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.tencent.life.msp.WelifeApplication;

import roboguice.service.RoboService;
import roboguice.util.Ln;

public class PlayService extends RoboService implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public interface PlayListener {
        void onFinish();

        void onReset();
    }

    /**
     * Intent extra keys read by PlayThread.
     */
    public static final String PATH = "path";

    public static final String POSITION = "positon";

    public static final String URL = "url";

    private PlayListener mPlayListener;

    private volatile MediaPlayer mPlayer;

    /**
     * Position currently loaded or loading, where -1 means none.
     */
    private int playPos = -1;

    private MyBinder mBinder = new MyBinder();

    /**
     * True from just before prepareAsync until onPrepared or an error.
     */
    private volatile boolean isPrepareing = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public synchronized boolean onUnbind(Intent intent) {
        // The player is created only in onCreate, so once it is released here it stays null for
        // this instance.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder {

        public PlayService getService() {
            return PlayService.this;
        }
    }

    public void setPlayFinishListener(PlayListener listener) {
        this.mPlayListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnPreparedListener(this);
    }

    @Override
    public synchronized void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    public boolean isPlaying() throws IllegalStateException {
        // Returns false once the player has been released.
        return mPlayer == null ? false : mPlayer.isPlaying();
    }

    public boolean isPrepareing() {
        return this.isPrepareing;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Each command runs on its own thread, so setDataSource stays off the main thread; the
        // service lock handles one command at a time.
        new PlayThread(intent).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Resets the player, so the next start command sets the source again, and reports
        // completion; returning true marks the error as handled, so onCompletion is not also called.
        mp.reset();
        isPrepareing = false;
        playPos = -1;
        if (mPlayListener != null) {
            mPlayListener.onFinish();
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mPlayListener != null) {
            mPlayListener.onFinish();
        }
        // Rewinds but keeps playPos, so sending the same position again starts from the beginning.
        mp.seekTo(0);
    }

    @Override
    public synchronized void onPrepared(MediaPlayer mp) {
        isPrepareing = false;
        mp.start();
    }

    class PlayThread extends Thread {
        private Intent intent;

        public PlayThread(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void run() {
            int position = intent.getIntExtra(POSITION, -1);
            String url = intent.getStringExtra(URL);
            String path = intent.getStringExtra(PATH);

            // The file is still downloading, so play from the URL rather than the partial local
            // file.
            if (WelifeApplication.getInstance().isDownloading(url)) {
                path = url;
            }

            // One start command at a time, and none while the player's callbacks or unbind run.
            synchronized (PlayService.this) {
                // The same position again cancels a load still in progress, forgets the position
                // when the player has been released, or toggles playback. For example, sending
                // position 3 three times loads it, pauses it, then resumes it.
                if (playPos == position) {
                    if (isPrepareing) {
                        playPos = -1;
                        if (mPlayer != null) {
                            mPlayer.reset();
                        }
                        mPlayListener.onReset();
                    } else if (mPlayer == null) {
                        playPos = -1;
                    } else {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        } else {
                            mPlayer.start();
                        }
                    }
                } else {
                    // A new position resets whatever was loaded before and starts an asynchronous
                    // load; onPrepared starts playback.
                    playPos = position;
                    if (mPlayer != null) {
                        mPlayer.reset();
                    }
                    try {
                        // Set before prepareAsync and cleared in onPrepared; if setDataSource
                        // throws, it is cleared and the listener told, as for a cancel.
                        isPrepareing = true;
                        mPlayer.setDataSource(path);
                        mPlayer.prepareAsync();
                    } catch (Exception e) {
                        Ln.e(e);
                        isPrepareing = false;
                        playPos = -1;
                        if (mPlayListener != null) {
                            mPlayListener.onReset();
                        }
                    }
                }
            }
        }
    }
}
