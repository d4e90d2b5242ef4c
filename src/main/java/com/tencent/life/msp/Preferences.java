/*
 * Keeps one private SharedPreferences file as a single shared instance holding the logged-in
 * account's id and token, a login flag, several boolean flags and a stored version string. Each
 * getter reads one key with a fixed default (null for strings, false for booleans). Each setter
 * writes its key with apply(), so the value is visible in memory at once while the disk write
 * happens later without blocking the caller.
 */
package com.tencent.life.msp;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	public static final String PREFERENCES_FILE = "Welife.Card";

	private static final String WXTOKEN = "wxtoken";

	private static final String ACCOUNT_WXID = "accountWxId";

	private static final String LOGIN_STATUS = "loginStatus";

	private static final String SHORTCUT_ACTION = "shortcut";
	
	private static final String ISFROMLOGIN = "isFromLogin";
	private static final String VERSION = "version";
	
	private static final String NEED_CHECK_VERSION = "needCheckVersion";

	private static final String NEED_GETPROFILE = "needGetProfile";

	private final SharedPreferences mSharedPreferences;
	
	/**
	 * Created on the first call to getPreferences and reused after that; the Context passed on any
	 * later call is ignored.
	 */
	private static Preferences sPreferences;
	
	private Preferences(Context context) {
		mSharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so two threads racing on the first call cannot build two instances.
	 */
	public static synchronized Preferences getPreferences(Context context) {
		if(sPreferences == null){
			sPreferences = new Preferences(context);
		}
		return sPreferences;
	}
	
	/**
	 * Static shortcut for callers without a Context. It goes through
	 * WelifeApplication.getInstance, so it relies on the application's onCreate having already set
	 * that instance.
	 */
	public static SharedPreferences getSharedPreferences(){
		return getPreferences(WelifeApplication.getInstance()).mSharedPreferences;
	}

	public String getWxId() {
		return mSharedPreferences.getString(ACCOUNT_WXID, null);
	}

	public void setWxId(String wxid) {
		mSharedPreferences.edit().putString(ACCOUNT_WXID, wxid).apply();
	}

	public String getWxToken() {
		return mSharedPreferences.getString(WXTOKEN, null);
	}

	public void setWxToken(String token) {
		mSharedPreferences.edit().putString(WXTOKEN, token).apply();
	}

	/**
	 * Returns false when the key was never written, so a fresh install reads as logged out.
	 */
	public boolean getLoginStatus() {
		return mSharedPreferences.getBoolean(LOGIN_STATUS, false);
	}

	public void setLoginStatus(boolean status) {
		mSharedPreferences.edit().putBoolean(LOGIN_STATUS, status).apply();
	}

	public boolean getShortcutAction() {
		return mSharedPreferences.getBoolean(SHORTCUT_ACTION, false);
	}

	public void setShortcutAction(boolean hasAction) {
		mSharedPreferences.edit().putBoolean(SHORTCUT_ACTION, hasAction).apply();
	}

	public boolean isFromLogin() {
		return mSharedPreferences.getBoolean(ISFROMLOGIN,false);
	}

	public void setIsFromLogin(boolean isFromLogin) {
		mSharedPreferences.edit().putBoolean(ISFROMLOGIN, isFromLogin).apply();
	}

	public boolean needCheckVersion() {
		return mSharedPreferences.getBoolean(NEED_CHECK_VERSION,false);
	}

	public void setIsCheckVersion(boolean needCheckVersion) {
		mSharedPreferences.edit().putBoolean(NEED_CHECK_VERSION, needCheckVersion).apply();
	}

	public boolean isNeedGetProfile() {
		return mSharedPreferences.getBoolean(NEED_GETPROFILE,false);
	}

	public void setNeedGetProfile(boolean needGetProfile) {
		mSharedPreferences.edit().putBoolean(NEED_GETPROFILE, needGetProfile).apply();
	}

	public void setVersion(String version) {
		mSharedPreferences.edit().putString(VERSION, version).apply();
	}
	
	public String getVersion() {
		return mSharedPreferences.getString(VERSION, null);
	}
}
