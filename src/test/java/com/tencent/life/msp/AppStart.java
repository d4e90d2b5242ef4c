package com.tencent.life.msp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The README's start: the app started as the launcher icon starts it, with the server stand-in
 * up, past the 2 s splash; prints the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = AndroidHost.startServer();
        try {
            Activity front = startApp();
            System.out.println(front.getClass().getName());
            System.out.println(texts(front.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            // Stopped even when the start fails, which frees the port.
            server.stop();
        }
    }

    public static Activity startApp() {
        AndroidHost.launch();
        // Waits past the splash screen's 2 s delay, then opens what it started.
        AndroidHost.idleFor(2000);
        return AndroidHost.front();
    }

    /** The texts shown on the screen, top to bottom; an empty field shows its hint in []. */
    public static List<String> texts(View screen) {
        List<String> texts = new ArrayList<String>();
        collect(screen, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view, and everything beneath it, adds nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
