/*
 * Receives broadcasts and does nothing with them, because onReceive has an empty body.
 */
package com.tencent.life.msp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
