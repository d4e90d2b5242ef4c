/*
 * Robolectric tests that drive the app from launch through its splash, login, re-login and
 * forced-offline screens against the AndroidHost.StandIn rule's server. Each test seeds state
 * through WelifeApplication's account helper or SharedPreferences before AppStart.startApp(), then
 * reads the outcome from the front activity, the latest dialog, toasts, broadcasts and the
 * services recorded in AndroidHost.started. The helper pressBack sends a full back key press and
 * settles, and ran searches the recorded service starts by class name.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.tencent.life.msp.activities.ChangeCountActivity;
import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.LoginActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.activities.WelcomeActivity;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.service.MessageService;
import com.tencent.life.msp.util.CryptoTools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The splash routes by the login state; login and re-login against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit builds a new test object for each test method, so every test gets its own StandIn.
     */
    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();

    @Test
    public void firstLoginAsksForAShortcutAndOpensTheMainScreen() {
        Activity front = AppStart.startApp();
        assertEquals(LoginActivity.class, front.getClass());

        // The first start shows the shortcut question as the newest dialog; the cast to
        // AlertDialog gives access to its message and positive button.
        AlertDialog shortcut = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(front.getString(R.string.shortcut), shadowOf(shortcut).getMessage().toString());
        shortcut.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.settle();
        // Only the newest broadcast is checked, so broadcasts sent earlier at start-up don't
        // matter.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(sent.size() - 1).getAction());

        assertEquals(MainActivity.class, AndroidHost.login("shop01", "123456").getClass());
        SharedPreferences prefs = Preferences.getSharedPreferences();
        // The account id is stored encrypted: it must differ from the plain id yet decrypt back to
        // it with CryptoTools.
        String stored = prefs.getString("accountWxId", null);
        assertNotEquals("shop01", stored);
        assertEquals("shop01", new CryptoTools().getDecString(stored));
        assertTrue(prefs.getBoolean("loginStatus", false));
        assertTrue(ran(MessageService.class));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        AppStart.startApp();
        // The three forms are a wrong password, an empty password and an empty account, and each
        // one must produce the same toast and stay on LoginActivity.
        for (String[] form : new String[][] { { "shop01", "654321" }, { "shop01", "" }, { "", "123456" } }) {
            assertEquals(LoginActivity.class, AndroidHost.login(form[0], form[1]).getClass());
            assertEquals("账号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
            // Without the reset, a later form that showed no toast would still pass on the toast
            // left by an earlier one.
            ShadowToast.reset();
        }
        assertFalse(WelifeApplication.getInstance().isLogin());
        // A refused login stores no account id at all.
        assertNull(Preferences.getSharedPreferences().getString("accountWxId", null));
    }

    @Test
    public void theSplashRoutesALoggedInUserToTheMainScreenAndChecksTheVersion() {
        // With both an account id and the login flag seeded, the splash skips the login form.
        WelifeApplication.getInstance().getAccountHelper().setAcountId("shop01");
        WelifeApplication.getInstance().getAccountHelper().setLoginStatus(true);

        Activity main = AppStart.startApp();
        assertEquals(MainActivity.class, main.getClass());
        // Version "1.1" can only be present if the version check ran against the server during
        // start-up.
        assertEquals("1.1", WelifeApplication.getInstance().getConfigHelper().getUpdateInfo().getVersion());

        // after a back press the splash gives way at once
        pressBack(main);
        assertTrue(main.isFinishing());
        // A new launch now goes straight to MainActivity with no splash in between.
        assertEquals(MainActivity.class, AndroidHost.launch().getClass());
    }

    @Test
    public void theSplashTurnedShowsOnceAndStillRoutes() {
        AndroidHost.launch();
        Activity splash = AndroidHost.rotate();
        assertEquals(WelcomeActivity.class, splash.getClass());
        // One child under content_id shows that recreation on rotation did not add a second splash
        // view.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.content_id)).getChildCount());
        // Advancing the clock 2000 ms lets the splash's delayed routing run; with no account
        // seeded it opens LoginActivity.
        AndroidHost.idleFor(2000);
        assertEquals(LoginActivity.class, AndroidHost.front().getClass());
    }

    @Test
    public void backOnTheSplashLeavesTheAppAndTheNextStartSkipsTheSplash() {
        pressBack(AndroidHost.launch());
        AndroidHost.idleFor(2000);
        // Back on the splash leaves no activity in front, so its delayed routing must not start
        // one.
        assertNull(AndroidHost.front());
        assertEquals(LoginActivity.class, AndroidHost.launch().getClass());
    }

    @Test
    public void reLoginKeepsTheRememberedAccountAndSwitchesToTheLoginForm() {
        // Only the account id is seeded and the login flag is left false, which routes to the
        // re-login screen rather than the main screen.
        WelifeApplication.getInstance().getAccountHelper().setAcountId("shop01");

        Activity relogin = AppStart.startApp();
        assertEquals(ChangeCountActivity.class, relogin.getClass());
        EditText user = (EditText) relogin.findViewById(R.id.edit_user);
        assertEquals("shop01", user.getText().toString());
        assertFalse(user.isEnabled());
        assertTrue(AppStart.texts(relogin.getWindow().getDecorView()).contains("切换账号"));

        // 切换账号 -> the login form; back (key or title button) returns here
        relogin.findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        assertEquals(LoginActivity.class, AndroidHost.front().getClass());
        // The shortcut question appears on the first LoginActivity, so it is dismissed before back
        // is pressed.
        ShadowDialog.getLatestDialog().dismiss();
        pressBack(AndroidHost.front());
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());
        AndroidHost.front().findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        Activity login = AndroidHost.front();
        assertEquals(LoginActivity.class, login.getClass());
        // The newest dialog is still the one dismissed above, which shows that the second login
        // form asked no new shortcut question.
        assertFalse("the shortcut is asked once", ShadowDialog.getLatestDialog().isShowing());
        // titlebar_left is the form's back button in the title bar; it must act like the back key.
        login.findViewById(R.id.titlebar_left).performClick();
        AndroidHost.settle();
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());

        assertEquals(MainActivity.class, AndroidHost.login("shop01", "123456").getClass());
        assertTrue(WelifeApplication.getInstance().isLogin());
    }

    @Test
    public void aPendingForcedOfflineNoticeShowsOnceOnTheReLoginScreen() {
        WelifeApplication.getInstance().getAccountHelper().setAcountId("shop01");
        // commit() writes synchronously, so the flag and message are stored before the app starts
        // and reads them.
        Preferences.getSharedPreferences().edit().putBoolean("key_forced_offline", true)
                .putString("key_error_message", "您的账号已在其他设备登录，请重新登录").commit();

        Activity notice = AppStart.startApp();
        assertEquals(DialogActivity.class, notice.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("下线通知", "您的账号已在其他设备登录，请重新登录", "确定"),
                AppStart.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());
        // Confirming the notice leaves the user logged out on the re-login screen.
        assertFalse(WelifeApplication.getInstance().isLogin());

        // shown once: the re-login screen made again opens no notice
        AndroidHost.front().findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        // Going to the login form and back recreates ChangeCountActivity; it must come to the
        // front with no DialogActivity, because the flag was consumed.
        pressBack(AndroidHost.front());
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());
    }

    @Test
    public void anAnswerThatIsNoReplyFreesBothLoginForms() throws Exception {
        // a web page (a Wi-Fi sign-in page) answers in place of the server: a data error
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            byte[] html = "<html><body>请登录</body></html>".getBytes(StandardCharsets.UTF_8);
            // The length is given in advance, so the body must be exactly these bytes.
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        page.start();
        try {
            WelifeApplication.getInstance().getAccountHelper().setAcountId("shop01");
            assertEquals(ChangeCountActivity.class, AppStart.startApp().getClass());
            // The server URL is redirected only after the re-login screen is up, so start-up still
            // talks to the usual server and only the login requests get the HTML page.
            NetworkConnection.serverUrl = "http://localhost:" + page.getAddress().getPort() + "/";
            assertEquals(ChangeCountActivity.class, AndroidHost.login("shop01", "123456").getClass());
            // A login that fails to parse the reply keeps the form open and must close its
            // progress dialog so the form can be used again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            AndroidHost.front().findViewById(R.id.titlebar_right).performClick();
            AndroidHost.settle();
            // The shortcut question shows on this first login form and is dismissed so it does not
            // cover the form.
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(LoginActivity.class, AndroidHost.login("shop01", "123456").getClass());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopping in finally with zero delay frees the port even when an assertion fails.
            page.stop(0);
        }
    }

    /**
     * Both down and up are sent, because an activity handles back on the key up that follows a
     * tracked key down.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AndroidHost.settle();
    }

    /**
     * Matches the full class name of each recorded start and returns false when no start of that
     * service was recorded.
     */
    static boolean ran(Class<?> service) {
        for (Intent intent : AndroidHost.started) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }
}
