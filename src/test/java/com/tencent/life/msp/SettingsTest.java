/*
 * Walks from the main screen's right title button into SettingsActivity, checks the rows it shows,
 * and follows each row. The template and sound rows are only checked for the activities they would
 * start. Logout goes through its confirm dialog twice, once cancelled and once confirmed. After
 * confirming, the test checks the login flag, the KEEP_ALIVE alarm, that both activities are
 * destroyed, and that ChangeCountActivity is in front. A separate test builds HelpActivity on its
 * own and checks its two texts.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tencent.life.msp.activities.ChangeCountActivity;
import com.tencent.life.msp.activities.HelpActivity;
import com.tencent.life.msp.activities.SettingsActivity;
import com.tencent.life.msp.activities.SoundActivity;
import com.tencent.life.msp.activities.TemplateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Settings from the main screen's title button: templates, sound, logout; and the help screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();

    @Test
    public void settingsOpenTemplatesAndSoundAndLogOutToTheReLoginScreen() {
        Activity main = MainScreenTest.loginToMain();
        main.findViewById(R.id.titlebar_right).performClick();
        AndroidHost.settle();
        Activity settings = AndroidHost.front();
        assertEquals(SettingsActivity.class, settings.getClass());
        assertEquals(Arrays.asList("设置", "模板", "声音", "退出登录"), AppStart.texts(settings.getWindow().getDecorView()));

        // tap reads the next started intent, so each row's target is checked in the order the rows
        // are tapped.
        assertEquals(TemplateActivity.class.getName(), tap(settings, R.id.template).getComponent().getClassName());
        assertEquals(SoundActivity.class.getName(), tap(settings, R.id.sound_s).getComponent().getClassName());

        settings.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("退出登录", "确定退出当前账号吗？", "取消", "确定"), AppStart.texts(dialog.getWindow().getDecorView()));
        // Cancel only closes the dialog; the user stays logged in.
        dialog.findViewById(R.id.btnCancel).performClick();
        AndroidHost.settle();
        assertFalse(dialog.isShowing());
        assertTrue(WelifeApplication.getInstance().isLogin());

        settings.findViewById(R.id.logout).performClick();
        // The dialog is fetched again because the logout click opens a new one after the first was
        // cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();
        assertFalse(WelifeApplication.getInstance().isLogin());
        assertNull("the service polls no more", AndroidHost.alarm(AndroidHost.KEEP_ALIVE));
        // Both the main screen and the settings screen must be destroyed, not just the one in
        // front.
        assertTrue(main.isDestroyed() && settings.isDestroyed());
        assertEquals(ChangeCountActivity.class, AndroidHost.front().getClass());
    }

    @Test
    public void helpShowsTheHelpText() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        // The expected body comes from the R.string.help_content resource, so a wording change
        // there needs no test change.
        assertEquals(Arrays.asList("帮助", help.getString(R.string.help_content)), AppStart.texts(help.getWindow().getDecorView()));
    }

    /** Taps a settings row; returns the activity it starts, without opening that screen. */
    private static Intent tap(Activity settings, int row) {
        settings.findViewById(row).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // intent from its own tap, and the target activity is never created.
        return shadowOf(settings).getNextStartedActivity();
    }
}
