/*
 * Starts the app through AppStart with no account logged in, then checks that the front screen is
 * LoginActivity and shows the account and password hints and the login button.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.life.msp.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The start with nobody logged in ends on the login form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithNobodyLoggedInEndsOnTheLoginForm() {
        Activity front = AppStart.startApp();

        assertEquals(LoginActivity.class, front.getClass());
        List<String> texts = AppStart.texts(front.getWindow().getDecorView());
        // containsAll allows other texts on the screen as well; if the check fails, the message
        // lists every text that was collected.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("[请输入账号]", "[请输入密码]", "登录")));
    }
}
