/*
 * Builds and shows the app's dialogs. showUpgradeDialog reads update info from the application's
 * config helper and lists the new version's changes. It offers three choices: stop prompting, open
 * the download link, or cancel. It sets the checked flag before showing. showForceUpgradeDialog
 * offers only opening the link or cancelling, and both buttons end by calling
 * ThreadUtils.exitProcess. showMessageDialog offers a copy-to-clipboard item, and
 * newProgressDialog shows a cancelable indeterminate progress dialog.
 */
package com.tencent.life.msp.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.net.pb.ConfigCheckupdateResponse;

/**
 * @description Dialog工具集合
 */
public class DialogUtils {

	/**
	 * 展示升级dialog
	 */
	public static void showUpgradeDialog(final Context context) {
		//获取版本更新策略
		final ConfigCheckupdateResponse.Config_CheckUpdate updateResult = WelifeApplication
				.getInstance().getConfigHelper().getUpdateInfo();
		final StringBuffer updateContent = new StringBuffer();
		// With no update info, nothing is shown and the checked flag is not set.
		if (updateResult == null) {
			return;
		}
		updateContent
				.append("最新版本为：" + updateResult.getVersion() + "，更新的内容包括：\n");
		// [begin] 新增版本更新内容
		if (updateResult.getUpdateContentListCount() > 0) {
			// Each entry is appended with a trailing newline, and the last newline is then
			// deleted, so entries A and B give "…：\nA\nB". With no entries, the header keeps its
			// own trailing newline.
			for (int i = 0; i < updateResult.getUpdateContentListCount(); i++) {
				updateContent.append(updateResult.getUpdateContentList(i)
						.concat("\n"));
			}
			// 去除末尾的\n
			updateContent.deleteCharAt(updateContent.length() - 1);
		}
		// [end]
		final String[] upgradeUrls = { updateResult.getUrl() };
		// The URL sits in an array because MathUtils.getFormatString takes it that way in the
		// neutral button below.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件更新");
		
		builder.setMessage(updateContent.toString());

		builder.setNegativeButton("不再提示",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Unlike Cancel, this button also writes the check flag and the declined
						// version to preferences.
						WelifeApplication.getInstance().getConfigHelper()
								.setHasChecked(true);
						WelifeApplication.getInstance().getPreferences()
								.setIsCheckVersion(true);
						WelifeApplication.getInstance().getPreferences()
								.setVersion(updateResult.getVersion());
						dialog.dismiss();
					}
				});
		builder.setNeutralButton("更新",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// [begin]根据升级通知的url提供升级
						Intent intent = new Intent();
						// 调用浏览器加载指定的网页
						intent.setAction(Intent.ACTION_VIEW);
						String upgradeUri = MathUtils.getFormatString(upgradeUrls,
								new Object());
						intent.setData(Uri.parse(upgradeUri));
						context.startActivity(intent);
						// [end]
						dialog.dismiss();
					}
				});

		builder.setPositiveButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sets only the config helper's checked flag and writes nothing to
						// preferences.
						WelifeApplication.getInstance().getConfigHelper()
								.setHasChecked(true);
						dialog.dismiss();
					}
				});
		// Set before showing, so the flag is already true even if the dialog is dismissed without
		// pressing any button.
		WelifeApplication.getInstance().getConfigHelper().setHasChecked(true);
		builder.show();

	}

	/**
	 * 强制升级dialog
	 */
	public static void showForceUpgradeDialog(
			final Context context, final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件更新");

		builder.setMessage("该版本已经无法使用，请下载最新版本。");

		builder.setPositiveButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ThreadUtils.exitProcess(context);
					}
				});
		builder.setNegativeButton("更新",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// [begin]根据升级通知的url提供升级
						Intent intent = new Intent();
						// 调用浏览器加载指定的网页
						intent.setAction(Intent.ACTION_VIEW);
						// The URL passes through MathUtils.getFormatString before Uri.parse, as in
						// showUpgradeDialog.
						String upgradeUri = MathUtils.getFormatString(url,
								new Object());
						intent.setData(Uri.parse(upgradeUri));
						context.startActivity(intent);
						// [end]
						dialog.dismiss();
						// Runs after startActivity, so the view intent has been dispatched before
						// exitProcess is called.
						ThreadUtils.exitProcess(context);
					}
				});

		builder.show();

	}

	/**
	 * 创建可取消的进度dialog
	 */
	public final static ProgressDialog newProgressDialog(final Context context, final String text) {
		// ProgressDialog.show already displays the dialog; cancelable lets the back key close it,
		// and the caller still owns dismissing it.
		final ProgressDialog dialog=ProgressDialog.show(context, null, text);
		dialog.setCancelable(true);
		return dialog;
	}
	
	/**
	 * 展示对话框
	 */
	public static void showMessageDialog(final Context context ,String titleText,final String messageText){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleText).setItems(context.getResources().getStringArray(R.array.message_selection), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only index 0 of R.array.message_selection does anything: it copies
					// messageText to the clipboard. Other entries do nothing in this listener.
					switch(which){
					case 0:	//复制
						// 得到剪贴板管理器
						ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(messageText);
						dialog.dismiss();
						break;
					default:
						break;
					}
				}
			});
		
		builder.create().show();
	}
}
