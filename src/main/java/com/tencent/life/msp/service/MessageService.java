/*
 * Polls the server for new messages on a repeating alarm while a user is logged in, and reminds
 * the user with a beep and vibration. Static helpers send action intents to the service, and
 * onStartCommand handles each one. START sets the keep-alive interval and reschedules the alarms,
 * KEEP_ALIVE and connectivity broadcasts send a list-message request, PROMPT beeps every three
 * minutes while unread messages remain, and STOP or LOGOUT tear the service down. Request results
 * come back through the RequestListener callbacks, which update unread state on the application,
 * show a notification or force a logout. The alive flag is kept both in mAlive and in shared
 * preferences, and KEEP_ALIVE_INTERVAL is static.
 */
package com.tencent.life.msp.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.tencent.life.msp.Preferences;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.net.pb.MessageGetprofileRequest;
import com.tencent.life.msp.net.pb.MessageListmessageRequest;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestQueue;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.VibrationsManager;
import com.tencent.life.msp.util.WelifeUtils;

import java.util.Calendar;
import java.util.Locale;

import roboguice.service.RoboService;
import roboguice.util.Ln;

/**
 * 1.接收消息 2.发送心跳包<br>
 * <br>
 */
public class MessageService extends RoboService implements RequestManager.RequestListener {

    /**
     * onStartCommand dispatches on these actions, and the keep-alive and prompt actions also
     * identify their alarm PendingIntents, so cancelling rebuilds an equal intent.
     */
    private static final String    ACTION_START          = "com.tencent.life.msp.network.service.START";
    private static final String    ACTION_STOP           = "com.tencent.life.msp.network.service.STOP";
    private static final String    ACTION_KEEPALIVE      = "com.tencent.life.msp.network.service.KEEP_ALIVE";
    private static final String    ACTION_PROMPT         = "com.tencent.life.msp.network.service.prompt";
    private static final String    ACTION_STOP_BEEPSOUND = "com.tencent.life.msp.network.service.stopBeepSound";
    private static final String    ACTION_LOGOUT         = "com.tencent.life.msp.network.service.logout";

    /**
     * Keep-alive period in milliseconds that is currently scheduled, where 0 means none. It is
     * static so onActionStart can compare against it before starting the service, and stop resets
     * it to 0.
     */
    private static int             KEEP_ALIVE_INTERVAL   = 0;
    /**
     * Extra key that carries the requested interval in a START intent.
     */
    private static final String    poll_interval         = "keep_alive_interval";

    /**
     * Preferences key for the alive flag, so the flag outlives the process.
     */
    private static final String    ALIVE_TAG             = "isAlived";

    @Inject
    private NotificationManager    mNotificationManager;

    /**
     * Set by onActionStart. Polling and profile requests return early while it is null,
     * showNotification builds from it, and onDestroy uses it to request a restart.
     */
    public static Context          mContext;
    private VibrationsManager      mVibrationsManager;

    /**
     * Values are in milliseconds: 0, 180000 and 20000. A START with 0 polls once and leaves the
     * schedule untouched.
     */
    public static final int        interval_0min         = 0 * 60 * 1000;
    public static final int        interval_3min         = 3 * 60 * 1000;
    public static final int        interval_20s          = 20 * 1000;

    @Inject
    private RequestQueue           requestQueue;
    /**
     * Guards start and stop so that neither runs twice in a row; setStarted keeps it in step with
     * the preference.
     */
    private boolean                mAlive;
    private IBinder                mBinder               = new InnerBinder();
    /**
     * Registered in start and unregistered in stop. It polls once each time a broadcast reports a
     * connected network, and a missing extra counts as no network.
     */
    private BroadcastReceiver      mConnectivityChanged  = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            boolean hasNetwork = (networkInfo != null) && networkInfo.isConnected();
            if (hasNetwork) {
                pollMessages();
            }
        }

    };

    /**
     * Does nothing when logged out or when the requested interval equals the active one. For
     * example, with 20 s active, a 20 s request is skipped, while a 3 min request starts the
     * service and reschedules.
     */
    public static void onActionStart(Context ctx, int keepAlive_interval) {
        if (!WelifeApplication.getInstance().isLogin()) {
            return;
        }
        if (keepAlive_interval == KEEP_ALIVE_INTERVAL) {
            return;
        }
        mContext = ctx;
        Intent i = new Intent(ctx, MessageService.class);
        i.setAction(ACTION_START);
        i.putExtra(poll_interval, keepAlive_interval);
        ctx.startService(i);
    }

    /**
     * The LOGOUT action stops the alarms and the receiver, then stops the service.
     */
    public static void onActionLogout(Context ctx) {
        Intent i = new Intent(ctx, MessageService.class);
        i.setAction(ACTION_LOGOUT);
        ctx.startService(i);
    }

    public static void onActionStopBeepSound(Context ctx) {
        Intent i = new Intent(ctx, MessageService.class);
        i.setAction(ACTION_STOP_BEEPSOUND);
        ctx.startService(i);
    }

    /**
     * Checks for a leftover alive flag before start, because start itself sets the flag to true.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        handleCrashedService();
        // Schedules with whatever KEEP_ALIVE_INTERVAL holds at this point; a later START with a
        // different interval reschedules through stop then start.
        start();
    }

    /**
     * If the preference still says alive when a new instance is created, the previous instance
     * ended without stop, so its notification is hidden.
     */
    private void handleCrashedService() {
        Ln.d("handleCrashedService()==============");
        if (wasAlived()) {
            hideNotification();
            stop();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down first; stop also resets KEEP_ALIVE_INTERVAL to 0, so the 20 s restart request
        // below passes onActionStart's equality check unless the user is logged out.
        if (mAlive) {
            stop();
        }
        if (mContext != null) {
            onActionStart(mContext, interval_20s);
        }
        super.onDestroy();
    }

    private boolean wasAlived() {
        return Preferences.getSharedPreferences().getBoolean(ALIVE_TAG, false);
    }

    /**
     * Commits the preference synchronously before updating the field, so a process death right
     * after still leaves the flag on disk.
     */
    private void setStarted(boolean vaule) {
        Preferences.getSharedPreferences().edit().putBoolean(ALIVE_TAG, vaule).commit();
        mAlive = vaule;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is passed straight to the superclass without handling any action.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent.getAction().equals(ACTION_STOP)) {
            stop();
            stopSelf();
        } else if (intent.getAction().equals(ACTION_START)) {
            // The need-profile flag is cleared before the request is sent, so a second START does
            // not send the profile request again.
            if (WelifeApplication.getInstance().getPreferences().isNeedGetProfile()) {
                WelifeApplication.getInstance().getPreferences().setNeedGetProfile(false);
                sendRequestByProfile();
            }
            // Defaults to 20 s when the extra is missing.
            int keepAlive_interval = intent.getIntExtra(poll_interval, interval_20s);
            Ln.d("interval--------------:" + keepAlive_interval);
            if (keepAlive_interval == interval_0min) {
                pollMessages();
            } else {
                // Reschedules only on a change. stop cancels the old alarm and zeroes
                // KEEP_ALIVE_INTERVAL, so the assignment must come after stop, and start then
                // schedules with the new period.
                if (KEEP_ALIVE_INTERVAL != keepAlive_interval) {
                    stop();
                    KEEP_ALIVE_INTERVAL = keepAlive_interval;
                    Ln.d("KEEP_ALIVE_INTERVAL--------------:" + KEEP_ALIVE_INTERVAL);
                    start();
                }
            }

        } else if (intent.getAction().equals(ACTION_KEEPALIVE)) {
            pollMessages();
        } else if (intent.getAction().equals(ACTION_PROMPT)) {
            // Beeps only while logged in with unread messages; otherwise the prompt alarm is
            // cancelled so it stops firing.
            if (WelifeApplication.getInstance().isLogin() && WelifeApplication.getInstance().getUnreadMsgCount() > 0) {
                int hours = Calendar.getInstance(Locale.CHINA).get(Calendar.HOUR_OF_DAY);
                // Beeps and vibrates only from 10:00 up to, but not including, 22:00 in the phone's
                // time zone; outside that window the reminder stays silent.
                if (hours >= 10 && hours < 22) {
                    playBeepSoundAndVibrate();
                }
            } else {
                stopPrompt();
            }
        } else if (intent.getAction().equals(ACTION_STOP_BEEPSOUND)) {
            stopBeepSound();
        } else if (intent.getAction().equals(ACTION_LOGOUT)) {
            // Handled the same way as STOP: alarms are cancelled, the receiver is unregistered and
            // the service stops itself.
            stop();
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Lets a bound client call into this service instance directly.
     */
    public class InnerBinder extends Binder {
        public MessageService getService() {
            return MessageService.this;
        }
    }

    /**
     * Runs at most once per stop cycle. It persists the flag, registers the connectivity receiver
     * and schedules keep-alives, whose first alarm is due immediately.
     */
    private synchronized void start() {
        if (mAlive) {
            return;
        }
        setStarted(true);
        registerReceiver(mConnectivityChanged, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        startKeepAlives();
        // Cancelling before rescheduling makes the first reminder due three minutes from now
        // rather than keeping an older schedule.
        stopPrompt();
        startPrompt();
    }

    /**
     * When logged out, tears the whole service down instead of polling. Without mContext or a
     * network it returns quietly, and the next alarm or connectivity change tries again.
     */
    private void pollMessages() {
        if (!WelifeApplication.getInstance().isLogin()) {
            stop();
            stopSelf();
            return;
        }
        if (mContext == null || !MSUtils.isNetWorkAvailable()) {
            return;
        }
        // Marks a poll in flight on the application; onRequestFinished and each error callback set
        // it back to false.
        WelifeApplication.getInstance().setPolling(true);

        String wxId = WelifeApplication.getInstance().getLoginWxId();

        MessageListmessageRequest.Message_ListMessage_Request.Builder builder = MessageListmessageRequest.Message_ListMessage_Request
                .newBuilder();
        builder.setAccount(wxId);

        // The last time is stored per account under wxId plus "last_time", and 0 means none
        // stored, so the field is left unset.
        int lastTime = Preferences.getSharedPreferences().getInt(wxId + "last_time", 0);
        if (lastTime != 0) {
            builder.setLastTime(lastTime);
        }

        // onRequestFinished uses the request type id to tell this list request apart from the
        // profile request.
        RequestWrapper request = new RequestWrapper(R.id.s_Message_ListNewByLiveWxid_Request);
        request.addRequest(builder.build(), this);
        requestQueue.addRequest(request);

    }

    /**
     * Uses the same login, context and network guards as pollMessages. onRequestFinished only
     * removes this request from the queue and uses nothing from its result.
     */
    private void sendRequestByProfile() {
        if (!WelifeApplication.getInstance().isLogin()) {
            stop();
            stopSelf();
            return;
        }
        if (mContext == null || !MSUtils.isNetWorkAvailable()) {
            return;
        }
        RequestWrapper request = new RequestWrapper(R.id.s_Message_GetProfile);

        MessageGetprofileRequest.Message_GetProfile_Request.Builder builder = MessageGetprofileRequest.Message_GetProfile_Request
                .newBuilder();
        builder.setAccount(WelifeApplication.getInstance().getAccountHelper().getWxId());

        request.addRequest(builder.build(), this);

        requestQueue.addRequest(request);
        Ln.d("sendRequestByProfile===========");
    }

    /**
     * Returns early unless alive, because the receiver is registered only while mAlive is true and
     * unregistering it otherwise would throw. The prompt alarm is left scheduled; the PROMPT
     * branch cancels it once it finds no login or no unread messages.
     */
    private synchronized void stop() {
        if (!mAlive) {
            return;
        }

        setStarted(false);
        unregisterReceiver(mConnectivityChanged);

        stopKeepAlives();

        KEEP_ALIVE_INTERVAL = 0;
    }

    private void startKeepAlives() {
        Intent i = new Intent(this, MessageService.class);
        i.setAction(ACTION_KEEPALIVE);
        // Request code 0 and the same action let stopKeepAlives build an equal PendingIntent that
        // cancels this alarm.
        PendingIntent pi_keepAlive = PendingIntent.getService(this, 0, i, 0);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);// 选择定时器
        // The first trigger is now, so a poll starts at once, and RTC_WAKEUP wakes the device for
        // each repeat.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), KEEP_ALIVE_INTERVAL, pi_keepAlive);
    }

    private void startPrompt() {
        Intent i = new Intent(this, MessageService.class);
        i.setAction(ACTION_PROMPT);
        PendingIntent pi_prompt = PendingIntent.getService(this, 0, i, 0);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first prompt comes after 3 minutes (180000 ms) and then repeats every 3 minutes.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval_3min, interval_3min,
                pi_prompt);
    }

    private void stopPrompt() {
        Intent i = new Intent(this, MessageService.class);
        i.setAction(ACTION_PROMPT);
        PendingIntent pi_prompt = PendingIntent.getService(this, 0, i, 0);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancels the alarm set by startPrompt, matched by the same action and request code.
        alarmMgr.cancel(pi_prompt);
    }

    private void stopKeepAlives() {
        Intent i = new Intent(this, MessageService.class);
        i.setAction(ACTION_KEEPALIVE);
        PendingIntent pi = PendingIntent.getService(this, 0, i, 0);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmMgr.cancel(pi);
    }

    private void hideNotification() {
        mNotificationManager.cancel(R.id.notify_id);
    }

    private void showNotification(Intent i, String message) {
        // Cancelling first means the ticker shows again even when a notification with the same id
        // is already displayed.
        mNotificationManager.cancel(R.id.notify_id);
        Notification notification = new Notification.Builder(mContext).setSmallIcon(R.drawable.ic_launcher)
                .setTicker(message).setContentTitle(mContext.getString(R.string.app_name)).setContentText(message)
                .build();
        notification.when = System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        // Auto-cancel removes the notification once the user taps it, and the tap opens the given
        // intent.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pendingIntent;
        mNotificationManager.notify(R.id.notify_id, notification);
    }

    @Override
    public void onRequestFinished(RequestWrapper request, Bundle result) {
        // Results for requests no longer in the queue are ignored.
        if (!requestQueue.containsRequest(request)) {
            return;
        }

        requestQueue.removeRequest(request);

        // A profile result ends here and leaves the polling flag untouched.
        if (request.getRequestType() == R.id.s_Message_GetProfile) {
            return;
        }

        WelifeApplication.getInstance().setPolling(false);

        String errorMsg = result.getString("key_error_message");
        // A non-empty error message forces a logout: a dialog is shown when WelifeUtils.isRunning
        // is true, otherwise the message and a forced-offline flag are stored in preferences.
        if (!TextUtils.isEmpty(errorMsg)) {// 普通错误信息
            if (WelifeUtils.isRunning(this)) {
                Intent i = new Intent(this, DialogActivity.class);
                i.putExtra("key_from", DialogActivity.FROM_ACCOUNT);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("key_error_message", errorMsg);
                startActivity(i);
            } else {
                Preferences.getSharedPreferences().edit().putBoolean("key_forced_offline", true)
                        .putString("key_error_message", errorMsg).commit();
            }

            Ln.d("onActionResult errorMsg--------------:" + errorMsg);

            WelifeApplication.getInstance().getAccountHelper().setLoginStatus(false);
            // Goes through the service intent, so the alarms are cancelled and the service stops.
            onActionLogout(this);

        } else {
            boolean hasNew = result.getBoolean("has_new_message");
            int count = result.getInt("message_count");

            // The count is added even when hasNew is false. For example, 2 unread plus a count of
            // 3 gives 5, which is the number shown in the notification text.
            WelifeApplication.getInstance().addUnreadMsgCount(count);
            Ln.d("onActionResult pull hasNew--------------:" + hasNew);
            WelifeApplication.getInstance().setHasNewMsg(hasNew);
            if (hasNew) {
                if (!WelifeUtils.isRunning(this)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("flag", MainActivity.FLAG_NEW_MSG);
                    showNotification(intent,
                            getString(R.string.new_msg, WelifeApplication.getInstance().getUnreadMsgCount()));
                }
                playBeepSoundAndVibrate();
                // Restarting the prompt means the next reminder comes 3 minutes after this beep
                // instead of on the old schedule.
                stopPrompt();
                startPrompt();
            }
        }
    }

    /**
     * Acts only on the manager created by the latest beep; before any beep the field is null and
     * nothing happens.
     */
    private void stopBeepSound() {
        if (mVibrationsManager != null) {
            mVibrationsManager.stopBeepSound();
        }
    }

    private void playBeepSoundAndVibrate() {
        // A new manager is created for each beep and replaces the field, so stopBeepSound reaches
        // the latest one.
        mVibrationsManager = new VibrationsManager(WelifeApplication.getInstance());
        mVibrationsManager.playBeepSoundAndVibrate();
    }

    @Override
    public void onRequestConnectionError(RequestWrapper request, int statusCode) {
        // Each error callback drops the request and clears the polling and new-message flags
        // without retrying; the next alarm or connectivity change polls again.
        requestQueue.removeRequest(request);
        WelifeApplication.getInstance().setPolling(false);
        WelifeApplication.getInstance().setHasNewMsg(false);
    }

    @Override
    public void onRequestDataError(RequestWrapper request) {
        requestQueue.removeRequest(request);
        WelifeApplication.getInstance().setPolling(false);
        WelifeApplication.getInstance().setHasNewMsg(false);
    }

    @Override
    public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
        requestQueue.removeRequest(request);
        WelifeApplication.getInstance().setPolling(false);
        WelifeApplication.getInstance().setHasNewMsg(false);
    }

}
