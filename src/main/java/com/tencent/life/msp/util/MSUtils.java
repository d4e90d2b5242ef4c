/*
 * Static helpers used across the app: value comparison, text conversion, parsing and formatting of
 * time strings and timestamps, cache file and directory creation, and queries about installed
 * packages and network state. The relative-time methods build on timestampToDateString and
 * dateToLong. The cache methods chain getCacheFile to getCacheDir and createFile, and getCacheDir
 * picks external storage when it is mounted and the application's files directory otherwise. No
 * state is kept between calls, and each date method creates its own formatter or calendar.
 */
package com.tencent.life.msp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.format.DateUtils;

import com.tencent.life.msp.WelifeApplication;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MSUtils {

	// 判断两个int对象是否相等
	public static boolean equals(int id1, int id2) {
		return id1 == id2;
	}

	// 判断两个字符串是否相等
	public static boolean equals(String name1, String name2) {
		// Throws NullPointerException when name1 is null; a null name2 gives false.
		return name1.equals(name2);
	}

	// 判断两个long对象是否相等
	public static boolean equals(long id1, long id2) {
		return id1 == id2;
	}

	// 5分制，返回半星个数
	public static int getStarLevel(String score) {
		// Truncates rather than rounds: "4.3" gives 8.6 and so 8 half stars, and "5" gives 10. A
		// non-numeric score throws NumberFormatException.
		return (int) (Double.parseDouble(score) / 0.5);
	}

	/**
	 * Every word, the last included, is followed by one space, so {"a", "b"} gives "a b ".
	 */
	public static String getString(String words[]) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < words.length; i++) {
			sb.append(words[i]).append(" ");
		}
		return sb.toString();
	}

	public static String decodeString(String text) {
		return text.replace("&#39;", "'").replace("&amp;", "")
				.replace("nbsp;", " ").replace("& & & & & & &  ", "")
				.replace("&quot;", "\"");
	}

	/**
	 * Each byte becomes the char of the same numeric value after sign extension, so negative bytes
	 * map to chars at 0xFF80 and above. getBytes keeps only the low eight bits of each char, so
	 * the two methods round-trip any byte array.
	 */
	public static String getString(byte bytes[]) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			sb.append((char) bytes[i]);
		}
		return sb.toString();
	}

	public static byte[] getBytes(String text) {
		byte bytes[] = new byte[text.length()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) text.charAt(i);
		}
		return bytes;
	}

	/**
	 * Returns 1, -1 or 0 by comparing both strings at minute precision in the default time zone. 0
	 * is also returned when either string fails to parse.
	 */
	public static int compareDate(String firstDate, String secondDate) {
		int ret = 0;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.getDefault());
		Date dt1;
		try {
			dt1 = df.parse(firstDate);
			Date dt2 = df.parse(secondDate);
			if (dt1.getTime() > dt2.getTime()) {
				ret = 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				ret = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Maps char 12288 to a plain space (32) and shifts every char from 65281 to 65374 down by
	 * 65248. So 65281 becomes 33 ('!') and 65374 becomes 126 ('~'); all other chars are kept.
	 */
	public static String ToDBC(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * Parses at second precision with the default locale and time zone and returns epoch
	 * milliseconds, or 0 when the text doesn't match the pattern.
	 */
	public static long dateToLong(String stime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		long date = 0;
		try {
			date = sdf.parse(stime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Values below 10^12 are taken as seconds and scaled to milliseconds, so both units are
	 * accepted. The result is always rendered in Asia/Shanghai time, with the given pattern, or
	 * with "yyyy-MM-dd HH:mm:ss" when inputFormat is null.
	 */
	public static String timestampToDateString(long time, String inputFormat) {
		if (time < 1000000000000l) {
			time = time * 1000;
		}
		String dateFormat = "yyyy-MM-dd HH:mm:ss";
		if (inputFormat != null) {
			dateFormat = inputFormat;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		sdf.setLenient(true);
		return sdf.format(time);

	}

	/**
	 * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label: under a minute, whole minutes,
	 * whole hours, yesterday with its time, month-day-time within this year, or year and month
	 * otherwise. A time in the future leaves the input unchanged.
	 */
	public static String getDateSub(String stime) {
		String result = stime;
		long date = dateToLong(stime);
		// Parse failure gives 0; the input is then returned as it is.
		long diff = System.currentTimeMillis() - dateToLong(stime);
		if (date != 0 && diff >= 0) {
			long now = System.currentTimeMillis();
			Date dates = new Date(now);
			// Date的年份从1900开始，转换为与格式化结果一致
			int thisyear = dates.getYear() + 1900;

			if (diff < DateUtils.MINUTE_IN_MILLIS) {
				result = "刚刚";
			} else if (diff >= DateUtils.MINUTE_IN_MILLIS && diff < DateUtils.HOUR_IN_MILLIS) {
				// diff / MINUTE_IN_MILLIS is long division, so the count is truncated before rint:
				// 170,000 ms gives 2 minutes, not 3.
				result = (int) Math.rint(diff / DateUtils.MINUTE_IN_MILLIS) + "分钟前";
			} else if (diff < DateUtils.DAY_IN_MILLIS) {
				result = (int) Math.rint(diff / DateUtils.HOUR_IN_MILLIS) + "小时前";
			} else if (timestampToDateString(now - DateUtils.DAY_IN_MILLIS, "yyyyMMdd").equals(
					timestampToDateString(date, "yyyyMMdd"))) {
				// Reached only when diff is at least one day. The label applies when the date
				// falls on the previous calendar day in Shanghai time, compared as yyyyMMdd
				// strings.
				result = "昨天：" + timestampToDateString(date, "HH:mm");
			} else if (thisyear == Integer.valueOf(timestampToDateString(date,
					"y"))) {
				result = timestampToDateString(date, "MM-dd HH:mm");
			} else {
				result = timestampToDateString(date, "yy年MM月");
			}
		}
		return result;
	}

	/**
	 * Gives the same labels as the string variant, but for a time in milliseconds. A time in the
	 * future gives "刚刚" instead of a date, and the current year is read in Shanghai time through
	 * timestampToDateString.
	 */
	public static String getDateSub(long time) {
		String result = "";
		long diff = System.currentTimeMillis() - time;
		if (diff < 0) {
			result = "刚刚";
			return result;
		}
		int thisyear = Integer.valueOf(timestampToDateString(
				System.currentTimeMillis(), "y"));

		if (diff < DateUtils.MINUTE_IN_MILLIS) {
			result = "刚刚";
		} else if (diff >= DateUtils.MINUTE_IN_MILLIS && diff < DateUtils.HOUR_IN_MILLIS) {
			result = (int) Math.rint(diff / DateUtils.MINUTE_IN_MILLIS) + "分钟前";
		} else if (diff < DateUtils.DAY_IN_MILLIS) {
			result = (int) Math.rint(diff / DateUtils.HOUR_IN_MILLIS) + "小时前";
		} else if (timestampToDateString(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS, "yyyyMMdd")
				.equals(timestampToDateString(time, "yyyyMMdd"))) {
			result = "昨天：" + timestampToDateString(time, "HH:mm");
		} else if (thisyear == Integer
				.valueOf(timestampToDateString(time, "y"))) {
			result = timestampToDateString(time, "MM-dd HH:mm");
		} else {
			result = timestampToDateString(time, "yy年MM月");
		}
		return result;
	}

	/**
	 * today: HH:mm; else : MM-dd
	 *
	 * @param seconds
	 * @return
	 */
	public static String getFormatTime(long seconds) {
		// The argument is seconds. HH:mm is chosen only when the day of month matches today's and
		// the time is less than 24 hours before now. For example, yesterday 23:00 seen today at
		// 08:00 gives MM-dd because the days differ.
		long time = seconds * 1000;

		Calendar c = new GregorianCalendar();
		final long todayMills = c.getTimeInMillis();
		final int todayDay = c.get(Calendar.DAY_OF_MONTH);
		c.setTimeInMillis(time);
		final int timeDay = c.get(Calendar.DAY_OF_MONTH);

		String formatTime = null;
		if (todayDay == timeDay && (todayMills - time < DateUtils.DAY_IN_MILLIS)) {
			formatTime = timestampToDateString(time, "HH:mm");
		} else {
			formatTime = timestampToDateString(time, "MM-dd");
		}
		return formatTime;
	}

	public static int currentTimestamp() {
		// Seconds since the epoch, narrowed to int.
		return (int) (System.currentTimeMillis() / 1000);
	}

	public static boolean checkAppPackageInstalled(Context context,
												   String packageName) {
		if (context == null)
			return false;
		if (packageName == null || packageName.length() == 0) {
			return false;
		}
		// GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept. A missing
		// package throws NameNotFoundException, reported as false.
		try {
			context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * 转换距离
	 */
	public static String formatDistance(String distance) {
		// Whole metres below 1000 print as, e.g., "850m". From 1000 on, the float quotient keeps a
		// decimal, so 1500 gives "1.5km" and 2000 gives "2.0km". A non-integer string throws
		// NumberFormatException.
		int metres = Integer.parseInt(distance);
		if (metres < 1000)
			return metres + "m";
		else
			return metres / 1000.0f + "km";
	}

	public static File getCacheFile(String fileName, String... paths) {
		// getCacheDir creates the directory chain and createFile creates the empty file, so the
		// returned file exists unless that creation failed.
		File f = new File(getCacheDir(paths), fileName);
		createFile(f);
		return f;
	}
	
	public static File getCacheDir(String... paths) {
		StringBuilder path = new StringBuilder();

		// With external storage mounted the root is <external>/welifemsp, otherwise the
		// application's files directory. Each path segment is appended after a separator, so
		// ("audio") gives <root>/audio; java.io.File collapses doubled separators, so "/audio"
		// yields the same path.
		if (checkSDCard()) {
			String sd = Environment.getExternalStorageDirectory().toString();
			path.append(sd);
			path.append("/welifemsp");
		} else {
			path.append(WelifeApplication.getInstance().getFilesDir()
					.toString());
		}

		for (String p : paths) {
			path.append(File.separator);
			path.append(p);
		}

		File f = new File(path.toString());
		// The result of mkdirs is not checked; an existing directory is fine, and a failed
		// creation still returns the File.
		f.mkdirs();

		return f;
	}

	public static File getCacheFile(String type) {
		// The file is named "default" and sits inside the directory named by type.
		return getCacheFile("default", type);
	}

	public static void createFile(File file) {
		File parent = file.getParentFile();
		// Parent directories are made first because createNewFile fails when they are missing. An
		// IOException is ignored and leaves no file.
		if (!parent.exists()) {
			parent.mkdirs();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}
	}

	public static boolean isListEmpty(List<?> list) {
		if (list == null || list.size() == 0)
			return true;
		return false;
	}

	public static boolean checkSDCard() {
		// Only the fully mounted state counts; read-only or shared storage returns false.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()))
			return true;
		return false;
	}

	/**
	 * 标记当前是否使用WIFI链接
	 */
	public static boolean isWifyConnected(Context context) {
		// Looks only at the active network: true when it exists and its type is Wi-Fi, and false
		// when there is no active network.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	/**
	 * 检查当前是否有已连接的网络 true : 可以连,false : 不可连接
	 */
	public static boolean isNetWorkAvailable() {
		// Scans every known network and returns true on the first one in CONNECTED state. It uses
		// the application object, so no Context argument is needed.
		ConnectivityManager cManager = (ConnectivityManager) WelifeApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cManager == null) {
			return false;
		}
		NetworkInfo[] networkInfos = cManager.getAllNetworkInfo();
		if (networkInfos == null) {
			return false;
		}
		for (int i = 0; i < networkInfos.length; i++) {
			if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reports the active network's isAvailable flag rather than its connection state. It gives
	 * false when there is no connectivity service or no active network.
	 */
	public static boolean isActiveNetworkAvailable() {
		boolean result = false;
		ConnectivityManager cManager = (ConnectivityManager) WelifeApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cManager != null) {
			NetworkInfo info = cManager.getActiveNetworkInfo();
			if (info != null) {
				result = info.isAvailable();
			}
		}
		return result;
	}
}
