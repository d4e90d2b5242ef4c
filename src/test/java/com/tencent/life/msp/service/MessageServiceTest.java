/*
 * Drives MessageService as the system would: a login or a boot broadcast starts it, AndroidHost
 * fires its keep-alive and prompt alarms, and a connectivity broadcast makes it poll. Each test
 * reads the outcome from the app's tables through rows(), from the preferences and the unread
 * count, from the new-message broadcasts caught in @Before, and from the notification, player and
 * vibrator shadows. Messages queued with AndroidHost.customerSends arrive only at the next poll.
 * inFront sets whether the app counts as visible, which changes how a forced logout is shown.
 * started() and playing() read the MediaPlayers recorded by the create listener.
 */
package com.tencent.life.msp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.tencent.life.msp.AndroidHost;
import com.tencent.life.msp.AppStart;
import com.tencent.life.msp.Manifest;
import com.tencent.life.msp.Preferences;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.ChangeCountActivity;
import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.VibrationsManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The message service as the system drives it: started by a login or the boot, its alarms fired,
 * connectivity broadcast, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    /**
     * The notice for a login on another device; the tests look for it in the dialog and in the
     * stored error message.
     */
    private static final String OFFLINE = "您的账号已在其他设备登录，请重新登录";

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    private WelifeApplication app;
    private final List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<MediaPlayer>());
    /**
     * Intents with the new-message action, caught by the receiver registered in start.
     */
    private final List<Intent> broadcasts = new ArrayList<Intent>();

    @Before
    public void start() throws Exception {
        app = WelifeApplication.getInstance();
        // Registered before anything plays, so every player the app creates is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("action_has_new_message"), Manifest.permission.BROADCAST, null);
    }

    @Test
    public void aKeepAliveAlarmFetchesStoresAndAnnouncesNewMessages() throws Exception {
        assertEquals(MainActivity.class, logIn().getClass());
        // Login sets the avatar URL on the server's files and clears the profile flag; the
        // keep-alive alarm then repeats every 20 s and the prompt every 3 min.
        assertEquals(NetworkConnection.serverUrl + "files/shop01.png", app.getAccountHelper().getAvatarURL());
        assertFalse(app.getPreferences().isNeedGetProfile());
        assertEquals(20000, AndroidHost.alarm(AndroidHost.KEEP_ALIVE).interval);
        assertEquals(3 * 60 * 1000, AndroidHost.alarm(AndroidHost.PROMPT).interval);

        AndroidHost.customerSends("o_li", "订单[201410010001]支付成功");
        AndroidHost.inFront(false);
        // One more message is queued, the app goes to the background, and a minute passes before
        // the poll, so the prompt's trigger time can be compared after it.
        AndroidHost.idleFor(60 * 1000);
        long promptAt = AndroidHost.alarm(AndroidHost.PROMPT).triggerAtTime;
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);

        assertEquals("[o_li|李女士|3|shop01, o_zhang|张先生|3|shop01]",
                rows("select openid, nickname, unreadCount, wxId from msg_user order by openid"));
        assertEquals("[o_li|200, o_li|1, o_li|1, o_zhang|1, o_zhang|2, o_zhang|3]",
                rows("select openid, type from message order by openid, created"));
        // The order whose number is in the queued text is stored with status 7 and three items.
        assertEquals("[201410010001|7|3]", rows("select o.orderId, o.status, count(*) from orders o"
                + " join order_item i on i.orderId = o.orderId group by o.orderId"));
        // The per-account last-time key moves past the fixed value in the assert, so the next poll
        // asks only for newer messages.
        assertTrue(Preferences.getSharedPreferences().getInt("shop01last_time", 0) > 1412143260);
        assertEquals(6, app.getUnreadMsgCount());
        assertEquals(1, broadcasts.size());
        Notification notification = shadowOf(notificationManager()).getNotification(R.id.notify_id);
        // Six unread messages give one broadcast and a notification whose text carries the count
        // 6.
        assertEquals("您有6条新消息", notification.extras.getString(Notification.EXTRA_TEXT));
        MediaPlayer beep = playing();
        assertNotNull(beep);
        assertEquals(300, shadowOf(vibrator()).getMilliseconds());
        // The poll reschedules the reminder, so its trigger time is later than the one read before
        // the poll.
        assertTrue(AndroidHost.alarm(AndroidHost.PROMPT).triggerAtTime > promptAt);

        // the voice message is downloaded to the audio cache and its length measured
        String url = NetworkConnection.serverUrl + "files/voice.wav";
        // The voice file arrives off the main thread; await keeps running the main looper until
        // its length is known.
        await(() -> app.getPlayTime(url) != 0);
        assertEquals(2, app.getPlayTime(url));
        // The cached file is byte for byte the server's stubs/files/voice.wav.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/voice.wav").toPath()),
                Files.readAllBytes(voiceFile().toPath()));

        // the notification opens the main screen, which stops the ring
        notification.contentIntent.send();
        AndroidHost.settle();
        assertEquals(MainActivity.class, AndroidHost.front().getClass());
        // The ring the poll started is now STOPPED, and the same player object is checked.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(beep).getState());
    }

    @Test
    public void laterPollsBringOnlyNewerMessagesAndFollowTheSoundSettings() throws Exception {
        logIn();
        AndroidHost.inFront(true);
        // Sound and vibration are off and the app is in front, so the polls must not ring, buzz or
        // notify.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_play_beep", false)
                .putBoolean("key_vibrate", false).commit();
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        AndroidHost.customerSends("o_zhang", "ok");
        // Two polls that both bring messages send one broadcast each; the second poll adds only
        // the one message sent between them, six in all.
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);

        assertEquals("[o_li|2, o_zhang|4]", rows("select openid, unreadCount from msg_user order by openid"));
        assertEquals("[6]", rows("select count(*) from message"));
        assertEquals(6, app.getUnreadMsgCount());
        assertEquals(2, broadcasts.size());
        // In front with both settings off: no notification, no player started and no vibration.
        assertNull(shadowOf(notificationManager()).getNotification(R.id.notify_id));
        assertEquals(0, started());
        assertFalse(shadowOf(vibrator()).isVibrating());

        // a connection coming up polls at once
        AndroidHost.customerSends("o_li", "ok");
        // The broadcast carries the current active NetworkInfo, and the poll runs without waiting
        // for an alarm.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()));
        AndroidHost.settle();
        assertEquals("[o_li|3, o_zhang|4]", rows("select openid, unreadCount from msg_user order by openid"));
        assertEquals(7, app.getUnreadMsgCount());
    }

    @Test
    public void theReminderRingsWhileMessagesAreUnreadFromTenToTwentyTwo() throws Exception {
        logIn();
        AndroidHost.inFront(true);
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        int rings = started();
        for (int hour : new int[] { 9, 10, 21, 22 }) {
            // the phone's local time half past that hour
            int minutes = hour * 60 + 30 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
            // Folds the value into -720..719 so the offset stays within ±12 h: 150 stays 150, and
            // 900 becomes (900 + 2160) % 1440 - 720 = -540.
            minutes = (minutes + 720 + 1440) % 1440 - 720;
            // A zone with that offset makes the local time half past the hour; for example, 150
            // gives GMT+02:30.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                    Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
            AndroidHost.fireAlarm(AndroidHost.PROMPT);
            // Only 10:30 and 21:30 fall inside the ringing hours, so the prompts at 9 and 22 add
            // no ring.
            rings += hour == 10 || hour == 21 ? 1 : 0;
            assertEquals("at " + hour, rings, started());
        }

        // all read: the reminder ends
        app.addUnreadMsgCount(-app.getUnreadMsgCount());
        AndroidHost.fireAlarm(AndroidHost.PROMPT);
        // With nothing unread, the prompt alarm is cancelled instead of rescheduled.
        assertNull(AndroidHost.alarm(AndroidHost.PROMPT));
        assertEquals(rings, started());
    }

    @Test
    public void anotherDeviceLoggingInForcesTheAppInFrontOffline() throws Exception {
        logIn();
        AndroidHost.inFront(true);
        AndroidHost.loginElsewhere("shop01", "123456");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);

        // In front, the next poll shows the offline notice at once in DialogActivity.
        assertEquals(DialogActivity.class, AndroidHost.front().getClass());
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(OFFLINE));
        assertLoggedOutAndStopped();
    }

    @Test
    public void anotherDeviceLoggingInWhileTheAppIsAwaySavesTheNoticeForLater() throws Exception {
        logIn();
        AndroidHost.inFront(false);
        AndroidHost.loginElsewhere("shop01", "123456");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);

        assertEquals(MainActivity.class, AndroidHost.front().getClass());
        // In the background, the notice is kept as a flag and a message for when the app returns.
        assertTrue(Preferences.getSharedPreferences().getBoolean("key_forced_offline", false));
        assertEquals(OFFLINE, Preferences.getSharedPreferences().getString("key_error_message", null));
        assertLoggedOutAndStopped();

        // back in the app, the notice shows
        AndroidHost.backToApp();
        assertEquals(DialogActivity.class, AndroidHost.front().getClass());
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(OFFLINE));
        assertFalse(Preferences.getSharedPreferences().getBoolean("key_forced_offline", false));
        // shown once: the flag is gone; its OK ends on the re-login screen
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());
    }

    @Test
    public void theBootStartsTheServiceAndALogoutStopsIt() {
        // logged in when the phone was switched off
        app.getAccountHelper().setAcountId("shop01");
        // Login state is set directly, so the boot broadcast alone has to start the service and
        // its 20 s keep-alive.
        app.getAccountHelper().setLoginStatus(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AndroidHost.settle();
        assertNotNull(AndroidHost.service(MessageService.class));
        assertEquals(20000, AndroidHost.alarm(AndroidHost.KEEP_ALIVE).interval);

        // what the logout dialog does
        app.getAccountHelper().setLoginStatus(false);
        MessageService.onActionLogout(app);
        AndroidHost.settle();
        // After settle, the service is gone and its keep-alive alarm is cancelled.
        assertNull(AndroidHost.service(MessageService.class));
        assertNull(AndroidHost.alarm(AndroidHost.KEEP_ALIVE));
    }

    @Test
    public void aStoppedRingSoundsAgainWhenPlayedAgain() {
        AndroidHost.settle();
        // The last recorded player, taken right after this constructor, is the one this manager
        // plays.
        VibrationsManager manager = new VibrationsManager(app);
        // a call that the player can't take in its state throws
        shadowOf(players.get(players.size() - 1)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        manager.playBeepSoundAndVibrate();
        manager.stopBeepSound();
        manager.playBeepSoundAndVibrate();
        // Exactly one started player after stop and play means the same player started again
        // without a state error.
        assertEquals(1, started());
    }

    /**
     * Starts the app at the login form and logs in as shop01, returning the screen that is then in
     * front.
     */
    private Activity logIn() {
        AppStart.startApp();
        return AndroidHost.login("shop01", "123456");
    }

    private void assertLoggedOutAndStopped() {
        assertFalse(app.isLogin());
        assertNull(AndroidHost.service(MessageService.class));
        assertNull(AndroidHost.alarm(AndroidHost.KEEP_ALIVE));
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Vibrator vibrator() {
        return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Counts every recorded player that is now STARTED.
     */
    private int started() {
        int started = 0;
        synchronized (players) {
            for (MediaPlayer player : players) {
                started += shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED ? 1 : 0;
            }
        }
        return started;
    }

    /**
     * Returns the earliest-created player that is now STARTED, or null if there is none.
     */
    private MediaPlayer playing() {
        synchronized (players) {
            for (MediaPlayer player : players) {
                if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                    return player;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while worker threads go on, until the condition holds (5 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 10 ms give the 5 s limit; on timeout it returns quietly and the assert
        // after it fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static File voiceFile() {
        // Voice files are cached under /audio, named after the sender and a time value.
        return new File(MSUtils.getCacheDir("/audio"), "张先生_1412143120");
    }

    /**
     * Joins each row's columns with | and lists the rows as List.toString does, for example [a|1,
     * b|2].
     */
    private String rows(String sql) {
        List<String> rows = new ArrayList<String>();
        Cursor cursor = DatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i > 0 ? "|" : "").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        } finally {
            cursor.close();
        }
        return rows.toString();
    }


}
