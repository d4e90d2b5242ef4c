/*
 * Downloads a message's audio file into the audio cache directory on a shared pool of three
 * threads, then opens it with MediaPlayer to record its length in seconds. addTask names the
 * target file from the user's nickname and the message's creation time, rejects it when it
 * resolves outside that directory, and submits the work. The single instance holding the pool is
 * created on first use, and the application object is told when a URL download starts, when it
 * ends, and the play time for each URL.
 */
package com.tencent.life.msp.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import roboguice.util.Ln;

public class ThreadPoolUtil {

	// 单例
	private static ThreadPoolUtil mInstance = null;

	// 线程池
	private ExecutorService executorService = Executors.newFixedThreadPool(3);

	private ThreadPoolUtil() {
	}

	public static ThreadPoolUtil getInstance() {
		if (mInstance == null) {
			mInstance = new ThreadPoolUtil();
		}
		return mInstance;
	}

	public static void addTask(final Context context, final MsgUser user,
			final Message message) {
		final File dir = MSUtils.getCacheDir("/audio");
		// Nickname and timestamp come from message data, so the canonical-path check below refuses
		// names that would resolve outside dir.
		final String name = user.nickname + "_" + message.created;
		final File file = new File(dir, name);
		if (!isInsideDir(dir, file)) {
			return;
		}

		final String urlStr = message.url;

		Runnable runnable = new Runnable() {
			public void run() {
				try {

					// putUrl is called before the copy and delUrl only after a completed one. An
					// exception skips delUrl, is logged, and deletes the partial file.
					WelifeApplication.getInstance().putUrl(urlStr);
					// 下载函数
					URL url = new URL(urlStr);
					// Both streams are closed also when the read or the write fails.
					try (InputStream is = new BufferedInputStream(url.openStream());
							OutputStream os = new FileOutputStream(file)) {

						byte[] bs = new byte[1024];
						while (true) {
							int count = is.read(bs);
							if (count == -1) {
								break;
							}
							os.write(bs, 0, count);
						}

						os.flush();
					}

					WelifeApplication.getInstance().delUrl(urlStr);

				} catch (Exception e) {
					Ln.e(e);
					file.delete();
				}

				MediaPlayer mp = MediaPlayer.create(context,
						Uri.fromFile(file));
				// create gives null when the file can't be played, e.g. after a failed download.
				if (mp == null) {
					return;
				}
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp)  {
						// getDuration is in milliseconds, and integer division stores whole
						// seconds, e.g. 4700 becomes 4. The player is then released, as it is
						// needed only for the length.
						int duration = mp.getDuration();
						mp.release();
						WelifeApplication.getInstance().putPlayTime(urlStr,
								duration / 1000);
					}
				});

			};
		};

		getInstance().executorService.submit(runnable);

	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			// The separator is appended so that a sibling such as audio2/x fails the prefix test
			// for audio. If the canonical paths can't be resolved, the file is refused.
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
