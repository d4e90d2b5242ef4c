/*
 * Checks the upgrade prompts that follow a logged-in start. The @Before marks shop01 as logged in
 * and holds the splash screen's stop until ConfigHelper has the version answer. One test reads the
 * optional upgrade dialog on MainActivity, declines it, and then checks that ConfigHelper flags
 * only a version newer than the declined one. The other sets the client's version code to 0 and
 * looks for the forced dialog and its download URL.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.activities.WelcomeActivity;
import com.tencent.life.msp.helper.ConfigHelper;
import com.tencent.life.msp.net.pb.ConfigCheckupdateResponse;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.util.WelifeConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

/**
 * A logged-in start asks the stand-in for its latest version; the answer is shown on the
 * next screen as the upgrade dialog, or as the forced-upgrade dialog for a client below the minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();

    @Before
    public void startLoggedIn() throws Exception {
        // Account id and login status together make the start go to the main screen instead of the
        // login form.
        WelifeApplication.getInstance().getAccountHelper().setAcountId("shop01");
        WelifeApplication.getInstance().getAccountHelper().setLoginStatus(true);
        answerBeforeTheNextScreen();
    }

    /**
     * A quick network: the splash sends the check and starts the next screen together; here the
     * stand-in's answer is in once the splash has stopped, before the next screen is made.
     */
    private static void answerBeforeTheNextScreen() {
        WelifeApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                // Waits up to 10 s, in 5 ms parks, while a stopping WelcomeActivity still has no
                // answer; any other activity returns at once.
                long end = System.currentTimeMillis() + 10000;
                while (activity instanceof WelcomeActivity && !WelifeApplication.getInstance().getConfigHelper().hasUpdate()
                        && System.currentTimeMillis() < end) {
                    LockSupport.parkNanos(5000000);
                }
            }

            // The callbacks interface needs every method, and only the stop does anything here.
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Unwraps ContextWrapper layers until it reaches the activity that owns the dialog; every
     * layer above the activity is taken to be a ContextWrapper.
     */
    private static Context screenOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Test
    public void aNewerVersionIsOfferedOnTheNextScreenUntilDeclined() {
        Activity main = AppStart.startApp();
        assertEquals(MainActivity.class, main.getClass());

        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog belongs to the main screen, not the splash, which shows the answer
        // arrived before MainActivity was made.
        assertSame(main, screenOf(upgrade));
        assertEquals(Arrays.asList("软件更新", "最新版本为：1.1，更新的内容包括：\n订单卡片显示配送费\n修复语音消息播放中断", "取消", "更新", "不再提示"),
                AppStart.texts(upgrade.getWindow().getDecorView()));
        upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AndroidHost.settle();
        assertFalse(upgrade.isShowing());
        // Declining stores the offered version, 1.1, in the preferences.
        assertEquals("1.1", WelifeApplication.getInstance().getPreferences().getVersion());

        // a later answer offering the declined version again flags nothing; a newer one does
        ConfigCheckupdateResponse.Config_CheckUpdate answer = WelifeApplication.getInstance().getConfigHelper().getUpdateInfo();
        // A fresh ConfigHelper holds no answer of its own, so hasUpdate depends only on the answer
        // set here and the version stored on decline.
        ConfigHelper later = new ConfigHelper();
        later.setUpdateInfo(answer);
        assertFalse(later.hasUpdate());
        // toBuilder copies the answer and raises only the version, to 1.2, which is past the
        // declined 1.1.
        later.setUpdateInfo(answer.toBuilder().setVersion("1.2").build());
        assertTrue(later.hasUpdate());
    }

    @Test
    public void aClientBelowTheMinimumGetsTheForcedUpgradeDialog() {
        // A static version code of 0 makes the client older than the minimum in the answer.
        WelifeConstants.APP_VERSION_CODE = 0;

        Activity main = AppStart.startApp();
        assertEquals(MainActivity.class, main.getClass());

        AlertDialog upgrade = null;
        // Keeps the last shown dialog owned by the main screen; dialogs of other screens leave the
        // choice as it was, and upgrade stays null if none matches.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            upgrade = screenOf(shown) == main ? (AlertDialog) shown : upgrade;
        }
        assertEquals(Arrays.asList("软件更新", "该版本已经无法使用，请下载最新版本。", "取消", "更新"),
                AppStart.texts(upgrade.getWindow().getDecorView()));
        // The update URL is built on NetworkConnection.serverUrl, so it points at the test server.
        assertEquals(NetworkConnection.serverUrl + "files/msp-1.1.apk", WelifeApplication.getInstance().getConfigHelper().getUpdateUrl());
    }
}
