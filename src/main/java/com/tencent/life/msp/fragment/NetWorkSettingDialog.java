/*
 * Shows a network error dialog whose title and message come from the "key_title" and "key_content"
 * arguments, falling back to the network-forbidden strings. A fragment created without arguments
 * uses the fallback strings and stays cancelable. One created with arguments cannot be cancelled
 * and uses those values. The negative button only dismisses the dialog, and the positive button
 * opens the system Wi-Fi settings first.
 */
package com.tencent.life.msp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.tencent.life.msp.R;

/**
 * 网络错误提示
 */
public class NetWorkSettingDialog extends DialogFragment {

    private String title;

    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, both texts default and setCancelable is not called here, so the
        // dialog can still be dismissed with back or an outside tap.
        if (getArguments() == null) {
            title = getString(R.string.title_network_forbid);
            content = getString(R.string.msg_network_forbid);
        } else {
            setCancelable(false);
            setStyle(DialogFragment.STYLE_NORMAL, 0);
            title = getArguments().getString("key_title");
            content = getArguments().getString("key_content");
            // An argument that is missing or empty falls back to the default string. This way a
            // caller can override only the title or only the message.
            title = TextUtils.isEmpty(title) ? getString(R.string.title_network_forbid) : title;
            content = TextUtils.isEmpty(content) ? getString(R.string.msg_network_forbid) : content;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title)
                .setNegativeButton(R.string.I_see, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the Wi-Fi settings screen before the dialog is dismissed.
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                        dialog.dismiss();
                    }
                }).setMessage(content);
        return builder.create();
    }
}
