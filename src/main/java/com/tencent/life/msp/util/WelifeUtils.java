package com.tencent.life.msp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.WelcomeActivity;

import java.util.List;

/**
 * Helpers shared by the screens and the message service.
 */
public class WelifeUtils {

	/**
	 * Pops the back stack entry named tag and every entry above it; nothing happens without one.
	 */
	public static void popFragment(String tag, FragmentManager fragmentManager) {
		fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	private static ComponentName getTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// When no task is reported, both callers below answer false.
		if (tasks == null || tasks.isEmpty()) {
			return null;
		}
		return tasks.get(0).topActivity;
	}

	/**
	 * True when one of this app's activities is in front.
	 */
	public static boolean isRunning(Context context) {
		ComponentName top = getTopActivity(context);
		return top != null && context.getPackageName().equals(top.getPackageName());
	}

	public static boolean isDialogActivityRunning(Context context) {
		ComponentName top = getTopActivity(context);
		return top != null && DialogActivity.class.getName().equals(top.getClassName());
	}

	/**
	 * Asks once whether to put a shortcut to the app on the home screen.
	 */
	public static void shortcutDialog(final Activity activity) {
		if (WelifeApplication.getInstance().getPreferences().getShortcutAction()) {
			return;
		}
		// Set before the dialog is shown, so the question is asked once even if the dialog is
		// cancelled or dismissed.
		WelifeApplication.getInstance().getPreferences().setShortcutAction(true);
		new AlertDialog.Builder(activity).setMessage(R.string.shortcut)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent launch = new Intent(Intent.ACTION_MAIN);
						launch.addCategory(Intent.CATEGORY_LAUNCHER);
						// The shortcut opens the welcome screen, as a launcher start would.
						launch.setClass(activity, WelcomeActivity.class);
						Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
						shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
						shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
								Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));
						shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
						activity.sendBroadcast(shortcut);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * Number of smiley codes and emoji together: index i below PHIZ_CODE.length is PHIZ_CODE[i],
	 * the rest are COM_UNI[i - PHIZ_CODE.length], as in the emoji panel.
	 */
	private static final int PHIZ_COUNT = WelifeConstants.PHIZ_CODE.length + WelifeConstants.COM_UNI.length;

	/**
	 * index runs from 0 to PHIZ_COUNT - 1. With 104 smiley codes (4 pages of 26), index 104 is
	 * COM_UNI[0] and 124 is the last emoji.
	 */
	private static String phizCode(int index) {
		return index < WelifeConstants.PHIZ_CODE.length ? WelifeConstants.PHIZ_CODE[index]
				: WelifeConstants.COM_UNI[index - WelifeConstants.PHIZ_CODE.length];
	}

	/**
	 * SMILEY_LIST must be at least as long as PHIZ_CODE, and EMOJI_LIST at least as long as
	 * COM_UNI (104 and 21 entries). A shorter array throws ArrayIndexOutOfBoundsException here.
	 */
	private static int phizDrawable(int index) {
		return index < WelifeConstants.PHIZ_CODE.length ? WelifeConstants.SMILEY_LIST[index]
				: WelifeConstants.EMOJI_LIST[index - WelifeConstants.PHIZ_CODE.length];
	}

	/**
	 * Index of the smiley code or emoji that ends at end, or -1 when the text there ends in
	 * anything else.
	 */
	private static int phizEndingAt(String text, int end) {
		// The first index that matches wins. In the current tables no entry is the end of another,
		// so the order does not change the result.
		for (int i = 0; i < PHIZ_COUNT; i++) {
			String code = phizCode(i);
			if (end >= code.length() && text.startsWith(code, end - code.length())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Shows text in textView with every smiley code and emoji drawn as its image, one line high.
	 * With linkable, web addresses and phone numbers become links that open on a tap (URLSpans,
	 * which LinkUtils.SetLinkClickIntercept then finds); the list of conversations passes false,
	 * so a tap there reaches the row.
	 */
	@SuppressWarnings("deprecation")
	public static void setPhizTextView(Context context, TextView textView, String text, boolean linkable) {
		SpannableString spannable = new SpannableString(text);
		// Each image is a square as tall as one line, so a smiley does not make its line taller.
		int size = textView.getLineHeight();
		int start = 0;
		while (start < text.length()) {
			int found = -1;
			// Codes are tried in index order, and the first one that starts at this position is
			// used.
			for (int i = 0; i < PHIZ_COUNT && found == -1; i++) {
				if (text.startsWith(phizCode(i), start)) {
					found = i;
				}
			}
			if (found == -1) {
				// No code starts here, so move on by one char. start can never land inside a code
				// already matched, because it jumps past each one.
				start++;
				continue;
			}
			// Every occurrence gets its own Drawable, so each one can be given its own bounds.
			Drawable drawable = context.getResources().getDrawable(phizDrawable(found));
			drawable.setBounds(0, 0, size, size);
			int end = start + phizCode(found).length();
			spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Continuing after the code keeps image spans from overlapping.
			start = end;
		}
		if (linkable) {
			Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
			// Set before the text, so the TextView keeps it as a Spannable with its links.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		textView.setText(spannable);
	}

	/**
	 * Start and end of the smiley code or emoji that ends at cursor, so the whole of it can be
	 * deleted; {-1, -1} when the text before the cursor ends in anything else. Example: "hi[:ab]"
	 * with the cursor at 7 gives {2, 7}.
	 */
	public static int[] deletePhizPos(String text, int cursor) {
		if (cursor > 0) {
			int found = phizEndingAt(text, cursor);
			if (found != -1) {
				return new int[] { cursor - phizCode(found).length(), cursor };
			}
		}
		return new int[] { -1, -1 };
	}

	/**
	 * The text without its last smiley code, emoji or character; an emoji outside the table is
	 * taken off whole too, never half of its surrogate pair.
	 */
	public static CharSequence deleteEmoji(Context context, CharSequence text) {
		String s = text.toString();
		// Returned early because offsetByCodePoints would throw on an empty string.
		if (s.length() == 0) {
			return s;
		}
		int found = phizEndingAt(s, s.length());
		if (found != -1) {
			return s.substring(0, s.length() - phizCode(found).length());
		}
		// Steps back one code point. For a 3-char string ending in a surrogate pair this gives 1,
		// so the whole pair is removed.
		return s.substring(0, s.offsetByCodePoints(s.length(), -1));
	}

	/**
	 * A copy of bitmap with its corners rounded by half its shorter side: a square avatar comes
	 * out as a circle.
	 */
	public static Bitmap getRoundCornerImage(Bitmap bitmap) {
		// For example, 120 by 80 gives a radius of 40. A bitmap that is not square comes out as a
		// rounded strip, not a circle.
		int radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
		return getRoundedCornerBitmap(bitmap, radius, radius);
	}

	/**
	 * A copy of bitmap with rounded corners, roundX and roundY being the corner radii in pixels
	 * along the width and the height; outside the corners it is transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundX, int roundY) {
		// ARGB_8888 gives the output an alpha channel, whatever the config of the source.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded shape is drawn first as a mask. SRC_IN then keeps the bitmap only where that
		// mask is drawn.
		canvas.drawRoundRect(new RectF(rect), roundX, roundY, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The same rect is used for source and destination, so the bitmap is not scaled.
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
