/*
 * Alert with cancel and retry buttons; retry calls whatever hook the caller attached beforehand.
 */
package com.tencent.life.msp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.tencent.life.msp.R;

/**
 * 网络连接失败提示，可重试
 */
public class NetWorkErrorDialog extends DialogFragment {

    public interface RetryFeature {
        void retry();
    }

    /**
     * Not kept in saved state, so a dialog the system recreates has no hook and its retry does
     * nothing.
     */
    private RetryFeature retryFeature;

    /**
     * Returns this so it can be chained before showing.
     */
    public NetWorkErrorDialog setRetryFeature(RetryFeature retryFeature) {
        this.retryFeature = retryFeature;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.title_network_error)
                .setMessage(R.string.msg_network_error)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (retryFeature != null) {
                            retryFeature.retry();
                        }
                    }
                }).create();
    }
}
