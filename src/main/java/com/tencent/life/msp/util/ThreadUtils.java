/*
 * Ends the app: onTerminate runs on the calling thread, then a new thread waits one second before
 * killing the current process, so exitProcess returns at once.
 */
package com.tencent.life.msp.util;

import android.content.Context;

import com.tencent.life.msp.WelifeApplication;

public class ThreadUtils {
	public static void exitProcess(Context context) {
		WelifeApplication.getInstance().onTerminate();
		new Thread() {
			@Override
			public void run() {
				ThreadUtils.sleep(1000);
				exitKill();
			}
		}.start();
	}

	public static void exitKill() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
