/*
 * Plays a message's video from a local cache and downloads it first when needed. onViewCreated
 * loads the thumbnail, sizes the video view to the screen, and builds a cache file in the /video
 * directory named from the sender nickname and the message's created value. An existing file goes
 * straight to the video view. Otherwise DownloadTask fetches message.url while showing progress,
 * then sets the path on success or shows a toast on failure. After the video is prepared or
 * finishes, the thumbnail and play button show again, and taps on them drive start, resume and
 * pause.
 */
package com.tencent.life.msp.fragment;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.life.msp.R;
import com.tencent.life.msp.cache.image.ImageCacheWorker;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.widget.MyVideoView;
import com.tencent.life.msp.widget.TitleBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class VideoPlayFragment extends BaseFragment implements View.OnClickListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    @InjectView(R.id.video_play)
    private MyVideoView mVideoView;

    @InjectView(R.id.video_image)
    private ImageView mVideoImage;

    @InjectView(R.id.video_mask)
    private ImageView mMaskView;

    @InjectView(R.id.video_btn)
    private ImageView mPlayBtn;

    @InjectView(R.id.loading_view)
    private View mLoadingView;

    @InjectView(R.id.progress)
    private ProgressBar mProgressBar;

    @InjectView(R.id.progress_value)
    private TextView mProgressValueView;

    @InjectExtra("message")
    private Message message;

    @InjectExtra("key_nickname")
    private String nickname;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_play, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleBar(getTitleBar());

        new ImageCacheWorker(getActivity(), "/msg_images", message.imageWidth, message.imageWidth)
                .loadImageAsync(message.thumbUrl, mVideoImage);

        mPlayBtn.setOnClickListener(this);
        mMaskView.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mVideoView.setSize(dm.widthPixels, dm.heightPixels);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        File dir = MSUtils.getCacheDir("/video");
        // Example: nickname "tom" and created 12345 give tom_12345; the same pair always maps to
        // the same file, so a later visit finds it cached.
        String fileName = toFileName(nickname + "_" + message.created);
        File file = new File(dir, fileName);
        String filePath = file.getAbsolutePath();
        // A file that already exists is played straight away with no download; a download takes
        // this name only once it is complete.
        if (file.exists()) {
            mLoadingView.setVisibility(View.GONE);
            mVideoView.setVideoPath(filePath);
        } else {
            new DownloadTask().execute(message.url, filePath);
        }

    }

    /**
     * Replaces both the platform separator and '/' with '_', so a nickname such as "a/b" becomes
     * "a_b" and cannot point into a subdirectory.
     */
    private static String toFileName(final String name) {
        return name.replace(File.separatorChar, '_').replace('/', '_');
    }

    @Override
    public void updateTitleBar(final TitleBar titleBar) {
        titleBar.setBgId(R.drawable.msg_title_bg)
                .setTitleString(nickname)
                .commit();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses and is not restarted on return.
        mVideoView.stopPlayback();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            // Tapping the mask pauses the video and brings back the thumbnail, with the button
            // showing the video_pause image.
            case R.id.video_mask:
                mVideoView.pause();
                mVideoImage.setVisibility(View.VISIBLE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mPlayBtn.setImageResource(R.drawable.video_pause);
                break;
            case R.id.video_btn:
                mVideoImage.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                // The button resumes when the view reports playing and starts otherwise; the
                // thumbnail and button are hidden in both cases.
                if (mVideoView.isPlaying()) {
                    mVideoView.resume();
                } else {
                    mVideoView.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        mVideoImage.setVisibility(View.VISIBLE);
        mPlayBtn.setImageResource(R.drawable.video_play);
        mPlayBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        mVideoImage.setVisibility(View.VISIBLE);
        mPlayBtn.setImageResource(R.drawable.video_play);
        mPlayBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the URL as params[0] and the target path as params[1]. It publishes progress as a
     * percentage, thousands of bytes read and thousands of bytes in total. It yields true only
     * when the file was fully written and then renamed into place.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Set in doInBackground and read by onPostExecute, which runs on the UI thread afterwards.
         */
        private String filePath;

        @Override
        protected Boolean doInBackground(final String... params) {
            InputStream input = null;
            OutputStream output = null;
            // Written under a ".part" name, renamed to the target once complete.
            File file = new File(params[1] + ".part");
            try {
                filePath = params[1];
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength is -1 when the server does not send a length; the percentage
                // below then stays 0.
                int fileLength = connection.getContentLength();
                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(file);
                byte data[] = new byte[1024];
                int total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Example: fileLength 2,500,000 and total 1,000,000 publish 40, 1000 and 2500,
                    // shown as 40%(1000K/2500K). The 100L keeps the product in long: at total
                    // 30,000,000, an int product of 3,000,000,000 would overflow.
                    publishProgress(fileLength > 0 ? (int) (total * 100L / fileLength) : 0, total / 1000, fileLength / 1000);
                    output.write(data, 0, count);
                }
                output.flush();
            } catch (Exception e) {
                Ln.e(e);
                file.delete();
                return false;
            } finally {
                // Both streams are closed whether or not the copy succeeded; close errors are only
                // logged and do not change the result.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    Ln.e(e);
                }
            }
            // Reached only after a complete copy; a failed rename also counts as a failed
            // download.
            return file.renameTo(new File(filePath));
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);

            // The views and the activity are each checked for null before use, so a result that
            // arrives when they are absent is dropped.
            if (result) {
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }

                if (mVideoView != null) {
                    mVideoView.setVideoPath(filePath);
                }

            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "下载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar != null) {
                mProgressBar.setMax(100);
            }
        }

        @Override
        protected void onProgressUpdate(final Integer... progress) {
            super.onProgressUpdate(progress);
            if (mProgressBar != null) {
                // progress[0] is the percentage, in the 0 to 100 range set in onPreExecute.
                mProgressBar.setProgress(progress[0]);
            }

            if (mProgressValueView != null) {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(progress[0]).append("%(").append(progress[1]).append("K/").append(progress[2])
                        .append("K)");
                mProgressValueView.setText(sBuffer.toString());
            }
        }
    }
}
