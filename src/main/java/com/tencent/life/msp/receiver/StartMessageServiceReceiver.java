/*
 * Asks the message service for a 20-second keep-alive on any broadcast it gets, using the
 * application instance as the context instead of the broadcast's context.
 */
package com.tencent.life.msp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.service.MessageService;

public class StartMessageServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // onActionStart drops this call when no user is logged in or 20 seconds is already the
        // active interval, so repeated broadcasts are harmless.
        MessageService.onActionStart(WelifeApplication.getInstance(), MessageService.interval_20s);
    }
}
