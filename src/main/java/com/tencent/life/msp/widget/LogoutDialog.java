/*
 * Shows a confirm-or-cancel dialog for logging out, or a forced-offline notice when setViewData
 * has supplied non-empty content. In the forced-offline case the title changes and Cancel is
 * hidden, so OK is the only button. Every click dismisses the dialog first. OK then clears the
 * login status, notifies MessageService and opens MainActivity with the logout flag, unless
 * setAction(false) was called. After that the callback runs.
 */
package com.tencent.life.msp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.service.MessageService;

/**
 * 退出确认窗口
 * 
 */

public class LogoutDialog extends Dialog {
	
	/** The title view. */
	private TextView titleView;
	
	/**
	 * Filled only when content is non-empty; otherwise it keeps the layout's own text.
	 */
	private TextView contentView;

	/** The btn cancel. */
	private Button btnCancel;
	
	/** The btn ok. */
	private Button btnOK;

	/** The content. */
	private String content;

	/** The context. */
	private Context context;

	/** The callback. */
	private Callback callback;
	
	/**
	 * Defaults to true; false makes OK only dismiss and run the callback.
	 */
	private boolean mAction = true;

	/**
	 * Instantiates a new logout dialog.
	 * 
	 * @param context
	 *            the context
	 */
	public LogoutDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public LogoutDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}


	/**
	 * Sets the view data.
	 * 
	 * @param content
	 *            the content
	 * @param callback
	 *            the callback
	 */
	public void setViewData(String content, Callback callback) {
		// Content is read once in onCreate, so it must be set before the dialog is first shown;
		// the callback is read at click time.
		this.content = content;
		this.callback = callback;
	}
	
	public void setAction(boolean action) {
		mAction = action;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.item_logout_dialog);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(clickListener);
		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(clickListener);
		// Null or empty content keeps the layout's title and both buttons.
		if (!TextUtils.isEmpty(content)) {
			titleView.setText(R.string.forced_offline);
			contentView.setText(content);
			btnCancel.setVisibility(View.GONE);
		}
	}

	/** The click listener. */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Cancel has no case below, so for it dismissing is the whole effect.
			dismiss();
			switch (view.getId()) {
			case R.id.btnOK:
				if (mAction) {
					WelifeApplication.getInstance().getAccountHelper().setLoginStatus(false);
					MessageService.onActionLogout(context);
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("flag", MainActivity.FLAG_LOGIN_OUT);
					context.startActivity(intent);
				}
			// Runs after the logout steps, and also when mAction is false; a null callback is
			// skipped.
			if (callback != null) {
					callback.onClick();
				}
			    break;
			
			}
		}
	};

	/**
	 * The Interface Callback. 回调接口定义
	 */
	public interface Callback {

	    /**
	     * 点击确认按钮后的处理方法.
	     */
		public abstract void onClick() ;
	}
}
