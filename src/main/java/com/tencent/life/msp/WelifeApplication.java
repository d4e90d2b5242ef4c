/*
 * Sets up the process on start. It records the package version in WelifeConstants, reads the
 * device id, builds the shared Preferences, AccountHelper and ConfigHelper, loads the unread
 * message count and starts MessageService polling at the 20-second interval. Other code then
 * reaches it through getInstance for login state, the unread count, a new-message flag that
 * broadcasts under the app's own permission, a list of URLs being downloaded and a per-URL
 * play-time map. Background threads share the unread count and the lazily made message database
 * service, guarded by mMsgCountLock.
 */
package com.tencent.life.msp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.tencent.life.msp.cache.db.service.IMsgUserDBService;
import com.tencent.life.msp.cache.db.service.MsgUserDBService;
import com.tencent.life.msp.helper.AccountHelper;
import com.tencent.life.msp.helper.ConfigHelper;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.util.WelifeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelifeApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance returns null before that runs.
	 */
	private static WelifeApplication instance;

	private Preferences mPreferences;

	private AccountHelper mAccountHelper;

	private ConfigHelper mConfigHelper;

	private boolean mBackAction;

	/**
	 * One lock covers unreadMsgCount and the lazy creation of mIMsgUserDBService, across the
	 * loader thread, the read-status thread and addUnreadMsgCount.
	 */
	private Object mMsgCountLock = new Object();

	private IMsgUserDBService mIMsgUserDBService;

	private String mImei = "no";

	private boolean hasNew;
	private boolean polling;

	private int unreadMsgCount = 0;

	private List<String> mDownloadingUrls = new ArrayList<String>();

	private HashMap<String, Integer> playTimes = new HashMap<String, Integer>();

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;

		// If the package lookup throws, the stack trace is printed and startup goes on with the
		// version constants unchanged.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			WelifeConstants.APP_VERSION_CODE = packageInfo.versionCode;
			WelifeConstants.APP_VERSION_STRING = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		initNetworks();

		// Built before loadUnReadMsgCount, which reads login state through mAccountHelper.
		mPreferences = Preferences.getPreferences(this);
		mAccountHelper = new AccountHelper(this);
		mConfigHelper = new ConfigHelper();
		loadUnReadMsgCount();
		// MainActivity starts it again with interval_0min when the conversation tab is selected.
		MessageService.onActionStart(getInstance(), MessageService.interval_20s);
	}

	public static WelifeApplication getInstance() {
		return instance;
	}

	public String getLoginWxId() {
		return mAccountHelper.getWxId();
	}

	public boolean isLogin() {
		return mAccountHelper.getLoginStatus();
	}

	public Preferences getPreferences() {
		return mPreferences;
	}

	public AccountHelper getAccountHelper() {
		return mAccountHelper;
	}

	public ConfigHelper getConfigHelper() {
		return mConfigHelper;
	}

	private void initNetworks() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mImei = telephonyManager.getDeviceId();
		// getDeviceId can return null, and the fixed id below then keeps getImei from returning
		// null.
		if (mImei == null) {
			mImei = "1234567";
		}
	}

	public String getImei() {
		return mImei;
	}

	/**
	 * Does nothing when logged out. Otherwise the database read runs on a new thread, so
	 * getUnreadMsgCount keeps its earlier value, 0 at startup, until that thread finishes.
	 */
	public void loadUnReadMsgCount() {
		if (isLogin()) {
			new Thread() {
				@Override
				public void run() {
					synchronized (mMsgCountLock) {
						if (null == mIMsgUserDBService) {
							mIMsgUserDBService = new MsgUserDBService(instance);
						}
						unreadMsgCount = mIMsgUserDBService.loadUnReadMsgCount();
					}
				}
			}.start();
		}
	}

	/**
	 * Read without taking mMsgCountLock.
	 */
	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/**
	 * Adds delta, which may be negative, to the count. Holds the loader's lock, so an addition is
	 * not lost to the count loaded from the database.
	 */
	public void addUnreadMsgCount(int delta) {
		synchronized (mMsgCountLock) {
			unreadMsgCount += delta;
		}
	}

	/**
	 * Writes the read status on a background thread under the count lock, ordering it with count
	 * loads; unreadMsgCount itself is not changed here.
	 */
	public void updateMsgReadStatus(final MsgUser msgUser) {
		new Thread() {
			@Override
			public void run() {
				synchronized (mMsgCountLock) {
					if (null == mIMsgUserDBService) {
						mIMsgUserDBService = new MsgUserDBService(instance);
					}
					mIMsgUserDBService.updateMsgReadStatus(msgUser);
				}
			}
		}.start();
	}

	/**
	 * Only true sends the broadcast, and only receivers holding the app's BROADCAST permission get
	 * it; false just clears the flag.
	 */
	public void setHasNewMsg(boolean hasNew) {
		this.hasNew = hasNew;
		if (this.hasNew) {
			sendBroadcast(new Intent("action_has_new_message"), Manifest.permission.BROADCAST);
		}
	}

	public void setPolling(boolean polling) {
		this.polling = polling;
	}

	public boolean getPolling() {
		return polling;
	}

	/**
	 * List.remove drops only the first equal entry, so a URL added twice reads as downloading
	 * until it is removed twice.
	 */
	public void delUrl(String url) {
		mDownloadingUrls.remove(url);
	}

	public void putUrl(String url) {
		mDownloadingUrls.add(url);
	}

	public boolean isDownloading(String url) {
		return mDownloadingUrls.contains(url);
	}

	public void putPlayTime(String url, int playTime) {
		if (null == playTimes) {
			playTimes = new HashMap<String, Integer>();
		}
		playTimes.put(url, playTime);
	}

	/**
	 * Returns 0 for a URL with no stored time.
	 */
	public int getPlayTime(String url) {
		if (null != playTimes && null != playTimes.get(url)) {
			return playTimes.get(url);
		}
		return 0;
	}

	public void setBackAction(boolean backAction) {
		mBackAction = backAction;
	}

	public boolean getBackAction() {
		return mBackAction;
	}
}
