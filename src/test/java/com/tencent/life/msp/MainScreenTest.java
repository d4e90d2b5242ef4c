package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.life.msp.activities.MainActivity;
import com.tencent.life.msp.activities.MessageDetailActivity;
import com.tencent.life.msp.model.MsgUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen with conversations the message service stored from the stand-in's answers: the
 * two tabs, taps on their rows, and MainActivity's forced-offline flag.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();

    @Test
    public void theTabsShowTheStoredConversationsAndATapOpensOne() throws Exception {
        Activity main = loginToMain();
        // Before any alarm nothing is stored, so the empty view shows.
        assertTrue(main.findViewById(R.id.empty_msg_view).isShown());

        // The alarm makes the message service fetch: 2 unread from 李女士 and 3 from 张先生 give 5.
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        assertEquals("[李女士(2) 麻烦快点送，谢谢, 张先生(3) [音频]]", rows(main));
        assertEquals(5, WelifeApplication.getInstance().getUnreadMsgCount());
        // Tab 1 holds only conversations already opened, and none are yet.
        showTab(main, 1);
        assertEquals("[]", rows(main));
        assertTrue(main.findViewById(R.id.empty_msg_view).isShown());

        showTab(main, 0);
        // Opening 李女士 clears her 2 unread, 5 − 2 = 3, and moves her from tab 0 to tab 1 with no
        // count.
        assertChatWith("o_li", tap(main, 0));
        assertEquals(3, WelifeApplication.getInstance().getUnreadMsgCount());
        assertEquals("[张先生(3) [音频]]", rows(main));
        showTab(main, 1);
        assertEquals("[李女士 麻烦快点送，谢谢]", rows(main));
        assertChatWith("o_li", tap(main, 0));

        // She writes again while the record tab is shown: it reloads, and she is unread on top.
        AndroidHost.customerSends("o_li", "还在吗？");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        // The record tab reloads, and she has left it again because she is unread.
        assertEquals("[]", rows(main));
        showTab(main, 0);
        assertEquals("[李女士(1) 还在吗？, 张先生(3) [音频]]", rows(main));
        // 3 from 张先生 plus her new one give 4.
        assertEquals(4, WelifeApplication.getInstance().getUnreadMsgCount());
    }

    @Test
    public void theRecordTabMovesAChangedConversationToTheTop() {
        Activity main = loginToMain();
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        tap(main, 0);
        // After 李女士 leaves the unread list, 张先生 is the top row.
        MsgUser zhang = (MsgUser) tap(main, 0).getSerializableExtra("user");
        assertEquals("[]", rows(main));
        showTab(main, 1);
        assertEquals("[李女士 麻烦快点送，谢谢, 张先生 [音频]]", rows(main));

        // What the chat with him sends when it closes after a reply that failed to go out.
        zhang.messageContent = "马上送到";
        zhang.status = 1;
        // Sent with the app's own permission, as the chat sends it when it closes.
        main.sendBroadcast(new Intent("action_message_user_change").putExtra("user", zhang), Manifest.permission.BROADCAST);
        AndroidHost.settle();
        // Status 1 shows "发送失败" instead of the text, and the changed conversation moves to the
        // top.
        assertEquals("[张先生 发送失败, 李女士 麻烦快点送，谢谢]", rows(main));
    }

    /** Logs in as shop01 through the form; MainActivity in front. */
    static Activity loginToMain() {
        AppStart.startApp();
        Activity main = AndroidHost.login("shop01", "123456");
        assertEquals(MainActivity.class, main.getClass());
        AndroidHost.inFront(true);
        return main;
    }

    /** Robolectric's TabHost keeps the tabs off the TabWidget, so a tab is chosen as its click does. */
    private static void showTab(Activity main, int index) {
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(index);
        // Settling lets the shown tab's fragment lay out its list before rows() reads it.
        AndroidHost.settle();
    }

    /** The shown tab's rows: name, unread count if shown, last message. */
    private static String rows(Activity main) {
        ListView list = (ListView) main.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<String>();
        // Only laid-out children are read, so every row must fit on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView unread = (TextView) row.findViewById(R.id.unread_view);
            rows.add(((TextView) row.findViewById(R.id.name_view)).getText()
                    + (unread.isShown() ? "(" + unread.getText() + ")" : "") + " "
                    + ((TextView) row.findViewById(R.id.content_view)).getText());
        }
        return rows.toString();
    }

    /** Taps a row; returns the activity it starts, without opening that screen. */
    private static Intent tap(Activity main, int position) {
        ListView list = (ListView) main.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // The started intent is taken from the queue, so a later tap reads only its own start.
        Intent started = shadowOf(main).getNextStartedActivity();
        AndroidHost.settle();
        return started;
    }

    private static void assertChatWith(String openid, Intent chat) {
        assertEquals(MessageDetailActivity.class.getName(), chat.getComponent().getClassName());
        MsgUser user = (MsgUser) chat.getSerializableExtra("user");
        assertEquals(openid, user.openid);
        // The chat is opened with the user's unread count already at 0.
        assertEquals(0, user.unreadCount);
    }
}
