/*
 * Drives the login form against a ShopServer that was started and then stopped, and checks which
 * dialog the login shows under the fragment tag "network". In one test a new server is started on
 * the port from NetworkConnection.serverUrl, and the retry button then ends on MainActivity with
 * the user logged in. In another, Robolectric's ConnectivityManager shadow reports no active
 * network, so the setting dialog appears instead and its positive button starts the Wi-Fi settings
 * action. The server field is shared between the helper, the tests and the @After hook, which
 * stops whatever server is still held. A third test starts DialogActivity directly with the
 * network extra and reads its notice.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.tencent.life.msp.activities.DialogActivity;
import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.fragment.NetWorkErrorDialog;
import com.tencent.life.msp.fragment.NetWorkSettingDialog;
import com.tencent.life.msp.net.request.NetworkConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** A request that can't reach the server, and DialogActivity's notices. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTroubleTest {

    /**
     * Held so stopServer can stop it after each test. It is null once loginFormWithTheServerDown
     * has stopped it, and set again only when a test starts a new one.
     */
    private ShopServer server;

    @After
    public void stopServer() {
        // Null when the test left no server running, as after loginFormWithTheServerDown with no
        // restart.
        if (server != null) {
            server.stop();
        }
    }

    /** The login form, with the stand-in gone since. */
    private void loginFormWithTheServerDown() throws Exception {
        // The app is started while the server is up. The server is stopped only afterwards, so the
        // later login call in each test runs with no server to answer.
        server = AndroidHost.startServer();
        AppStart.startApp();
        server.stop();
        // Cleared so the @After hook does not stop the same server a second time.
        server = null;
    }

    /** The dialog shown under the tag "network", of the given kind. */
    private static AlertDialog networkDialog(Activity front, Class<? extends DialogFragment> type) {
        // The cast to FragmentActivity holds for the activities these tests pass. If no fragment
        // carries the tag, fragment is null and the class check below throws a
        // NullPointerException.
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) front).getSupportFragmentManager()
                .findFragmentByTag("network");
        // Compares exact classes, so a subclass of the expected dialog fails the check.
        assertEquals(type, fragment.getClass());
        return (AlertDialog) fragment.getDialog();
    }

    private static List<String> texts(AlertDialog dialog) {
        return AppStart.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void retryAfterTheServerIsBackFinishesTheLogin() throws Exception {
        loginFormWithTheServerDown();

        Activity login = AndroidHost.login("shop01", "123456");
        AlertDialog error = networkDialog(login, NetWorkErrorDialog.class);
        assertEquals(Arrays.asList("网络连接失败", "无法连接服务器，请稍后重试", "重试", "取消"), texts(error));

        server = new ShopServer(new File("."));
        // The new server listens on the port parsed from NetworkConnection.serverUrl. It must be
        // listening before the retry is clicked, or the retry would find it still down.
        server.start(URI.create(NetworkConnection.serverUrl).getPort());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.settle();
        assertEquals(MainActivity.class, AndroidHost.front().getClass());
        assertTrue(WelifeApplication.getInstance().isLogin());
    }

    @Test
    public void withNoNetworkTheSettingDialogOpensTheWifiSettings() throws Exception {
        loginFormWithTheServerDown();
        ConnectivityManager connectivity = (ConnectivityManager) WelifeApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports no connection. That case makes the
        // login show NetWorkSettingDialog rather than NetWorkErrorDialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity login = AndroidHost.login("shop01", "123456");
        AlertDialog setting = networkDialog(login, NetWorkSettingDialog.class);
        assertEquals(Arrays.asList("网络不可用", "当前没有可用的网络，请检查网络设置", "设置", "知道了"), texts(setting));
        setting.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.settle();
        // AndroidHost.outside is read at index 0, so the Wi-Fi settings intent must be the first
        // one recorded there in this test.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, AndroidHost.outside.get(0).getAction());
    }

    @Test
    public void dialogActivityShowsTheNetworkNotice() {
        Intent intent = new Intent(WelifeApplication.getInstance(), DialogActivity.class);
        // The key_from extra set to FROM_NETWORK selects the network notice. The new-task flag is
        // required because the activity is started from the application context, not from an
        // activity.
        intent.putExtra("key_from", DialogActivity.FROM_NETWORK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WelifeApplication.getInstance().startActivity(intent);
        AndroidHost.settle();

        Activity front = AndroidHost.front();
        assertEquals(DialogActivity.class, front.getClass());
        AlertDialog notice = networkDialog(front, NetWorkSettingDialog.class);
        assertEquals(Arrays.asList("网络问题", "当前网络已断开", "设置", "知道了"), texts(notice));
    }
}
