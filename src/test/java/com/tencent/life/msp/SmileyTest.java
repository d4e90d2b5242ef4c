/*
 * Checks that a smiley code and an emoji in a customer message render as ImageSpans, both in the
 * conversation row and in the chat row. It then drives the chat's panel: a tap inserts a cell's
 * code at the cursor, swipes move between pages, and cell 26 deletes a whole code or a single
 * character before the cursor. A page's cells are reached through ViewFlow's selected GridView.
 * The page indicator is read by drawing it onto a canvas and locating the filled circle among the
 * outlined ones. A second test hosts PhizTabFragment on its own and counts the pages behind each
 * tab.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.life.msp.fragment.PhizTabFragment;
import com.tencent.life.msp.util.WelifeConstants;
import com.tencent.life.msp.widget.ViewFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import roboguice.activity.RoboFragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The smiley panels: codes typed through the chat's panel, shown as images, and the tabbed panel. */
@RunWith(RobolectricTestRunner.class)
public class SmileyTest {

    /**
     * The asserts below treat CODE as five chars long and EMOJI as two, which sets every span
     * range and cursor position checked.
     */
    private static final String CODE = WelifeConstants.PHIZ_CODE[1];
    private static final String EMOJI = WelifeConstants.COM_UNI[0];

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();

    @Test
    public void codesShowAsImagesAndThePanelInsertsAndDeletesThemWhole() throws Exception {
        AppStart.startApp();
        Activity main = AndroidHost.login("shop02", "abc123");
        AndroidHost.customerSends("o_wang", "好的" + CODE + EMOJI);
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);

        // the conversation's row and the chat's row draw the code and the emoji as their images
        ListView conversations = main.findViewById(android.R.id.list);
        // The first two chars of the text come before the images, so CODE spans 2-7 and EMOJI
        // spans 7-9. Each span is reported with its drawable's resource name.
        assertEquals("[2-7 smiley_1, 7-9 emoji_1]", images(conversations.getChildAt(0).findViewById(R.id.content_view)));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        AndroidHost.settle();
        Activity chat = AndroidHost.front();
        ListView list = chat.findViewById(R.id.message_list);
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.content_text);
        assertEquals("好的" + CODE + EMOJI, last.getText().toString());
        assertEquals("[2-7 smiley_1, 7-9 emoji_1]", images(last));

        // the panel: 5 pages, a tap puts its code at the cursor, the last cell deletes
        EditText field = chat.findViewById(R.id.send_msg);
        field.setText("你好");
        // Places the cursor between the two chars, so a tap on cell 1 inserts CODE there and moves
        // the cursor to 1 + 5 = 6.
        field.setSelection(1);
        chat.findViewById(R.id.phiz).performClick();
        AndroidHost.settle();
        ViewFlow flow = ((ViewGroup) chat.findViewById(R.id.phiz_tab_view)).findViewById(R.id.content_id);
        assertEquals(5, flow.getAdapter().getCount());
        // The indicator starts with page 0 filled.
        assertEquals(0, filledDot(chat.findViewById(R.id.viewflowindic)));
        tap(flow, 1);
        assertEquals("你" + CODE + "好", field.getText().toString());
        assertEquals(6, field.getSelectionEnd());
        // Four swipes move from page 0 to page 4, the emoji page. Each swipe must move the index
        // and the filled dot together.
        for (int page = 1; page <= 4; page++) {
            swipe(chat, flow);
            assertEquals(page, flow.getCurrentIndex());
            assertEquals(page, filledDot(chat.findViewById(R.id.viewflowindic)));
        }
        tap(flow, 22); // past the last page's 21
        assertEquals("你" + CODE + "好", field.getText().toString());
        // On the last page, cell 0 inserts EMOJI at the cursor, right after CODE.
        tap(flow, 0);
        assertEquals("你" + CODE + EMOJI + "好", field.getText().toString());
        // Each tap on cell 26 deletes the whole unit before the cursor: first EMOJI, then all five
        // chars of CODE, then the single char before it. After CODE goes, the cursor is back at 1.
        tap(flow, 26);
        assertEquals("你" + CODE + "好", field.getText().toString());
        tap(flow, 26);
        assertEquals("你好", field.getText().toString());
        assertEquals(1, field.getSelectionEnd());
        tap(flow, 26);
        assertEquals("好", field.getText().toString());

        // closed and opened again: back on the emoji page
        chat.findViewById(R.id.phiz).performClick();
        AndroidHost.settle();
        // A second click on phiz empties the panel container.
        assertEquals(0, ((ViewGroup) chat.findViewById(R.id.phiz_tab_view)).getChildCount());
        chat.findViewById(R.id.phiz).performClick();
        AndroidHost.settle();
        flow = ((ViewGroup) chat.findViewById(R.id.phiz_tab_view)).findViewById(R.id.content_id);
        // Reopening lands on page 4, where the last swipe left it. The cursor is at 0 after the
        // deletions, so EMOJI goes in before the remaining char.
        assertEquals(4, flow.getCurrentIndex());
        tap(flow, 0);
        assertEquals(EMOJI + "好", field.getText().toString());
    }

    @Test
    public void theTabbedPanelSwitchesItsThreeTabs() {
        // A bare RoboFragmentActivity hosts the fragment, so the tabs are tested apart from the
        // chat.
        RoboFragmentActivity screen = Robolectric.buildActivity(RoboFragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhizTabFragment()).commit();
        AndroidHost.settle();
        FragmentTabHost tabs = screen.findViewById(R.id.phiz_tab);
        String[] names = {"表情", "符号", "动画"};
        int[] pages = {5, 6, 9};
        // The tabs are visited in the order 1, 2, 0, ending on tab 0 after the other two. names
        // and pages are indexed by tab number, not by visit order.
        for (int tab : new int[] {1, 2, 0}) {
            tabs.setCurrentTab(tab);
            AndroidHost.settle();
            assertEquals(names[tab], AppStart.texts(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorAsView()).get(0));
            ViewFlow flow = ((ViewGroup) screen.findViewById(R.id.phiz_content_id)).findViewById(R.id.content_id);
            assertEquals(pages[tab], flow.getAdapter().getCount());
        }
    }

    /** Spans of ImageSpans in the text, each with its drawable's name. */
    private static String images(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        List<String> found = new ArrayList<String>();
        for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
            // getCreatedFromResId is the shadow's record of the resource the drawable was loaded
            // from; its entry name identifies the image.
            int id = shadowOf(span.getDrawable()).getCreatedFromResId();
            found.add(spanned.getSpanStart(span) + "-" + spanned.getSpanEnd(span) + " "
                    + text.getResources().getResourceEntryName(id));
        }
        // Spans are listed in getSpans order, and the asserts expect them in text order.
        return found.toString();
    }

    /** A tap on a cell of the page shown. */
    private static void tap(ViewFlow flow, int cell) {
        // Only the current page's GridView is searched. getChildAt returns null for a cell past
        // the page's last child, as with the cell-22 tap.
        GridView grid = (GridView) flow.getSelectedView();
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        AndroidHost.settle();
    }

    /** A quick swipe to the left, then the frames the screen draws while the page snaps. */
    private static void swipe(Activity screen, ViewFlow flow) {
        long t = SystemClock.uptimeMillis();
        float y = flow.getHeight() / 2f;
        // x moves 300, 250, 150, 100 across four events spaced 20 ms apart from one down time t, a
        // quick leftward drag.
        float[][] steps = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 100}};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 20 * i, (int) steps[i][0], steps[i][1], y, 0);
            flow.dispatchTouchEvent(event);
            event.recycle();
        }
        View screenView = screen.getWindow().getDecorView();
        // Drawing the whole window on each frame lets ViewFlow advance its scroll, since a view's
        // scroll is computed during draw. Twenty frames of 16 ms give the snap about 320 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screenView.draw(canvas);
        }
        AndroidHost.settle();
    }

    /** The page whose dot the indicator fills, as it draws itself. */
    private static int filledDot(View indicator) {
        // Draws onto a bitmap-backed canvas so the shadow records every circle drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<Float> dots = new ArrayList<Float>();
        float filled = -1;
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = drawn.getDrawnCircle(i);
            // The filled circle marks the current page. The outlined circles' x centres, in
            // drawing order, list the page dots.
            if (circle.paint.getStyle() == Paint.Style.FILL) {
                filled = circle.centerX;
            } else {
                dots.add(circle.centerX);
            }
        }
        // Looks up the filled circle's x among the outlines' x values, so it relies on the filled
        // circle sharing its outline's centre. It returns -1 when none matches.
        return dots.indexOf(filled);
    }
}
