package com.tencent.life.msp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.life.msp.activities.MessageDetailActivity;
import com.tencent.life.msp.adapter.MessageDetailAdapter;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Order;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The chat screen (MessageDetailActivity) on a conversation stored from the stand-in's answers. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    /**
     * Set by open; the row and adapter helpers read it.
     */
    private ListView list;

    @Test
    public void historyPagesTimeLinesTemplatesAndSending() throws Exception {
        logIn("shop02", "abc123");
        for (int i = 1; i <= 24; i++) {
            AndroidHost.customerSends("o_wang", "第" + i + "条");
        }
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = open("o_wang");
        MessageDetailAdapter adapter = adapter();

        // the newest 20, oldest on top, the list at the bottom
        assertEquals(20, adapter.getCount());
        // 24 were sent and 20 are shown, so 第1条 to 第4条 stay unloaded and row 0 is 第5条.
        assertEquals("第5条", adapter.getItemAt(0).content);
        assertEquals("第24条", lastShown());

        pullDown();
        // 25 = 20 shown + 第1条 to 第4条 + the earlier stored message; that message takes index 0 and
        // 第1条 to 第4条 take 1 to 4, which puts 第5条 at 5.
        assertEquals(25, adapter.getCount());
        assertEquals("有外卖吗？", adapter.getItemAt(0).content);
        assertEquals("第5条", adapter.getItemAt(5).content);
        // row() searches only laid-out children, so the top of the list is scrolled into view and
        // the layout is settled first.
        list.setSelection(0);
        AndroidHost.settle();
        // a time line only where 5 minutes or more passed: the first row, then 2014 -> today
        assertEquals(View.VISIBLE, row("有外卖吗？").findViewById(R.id.get_time_view).getVisibility());
        assertEquals(View.VISIBLE, row("第1条").findViewById(R.id.get_time_view).getVisibility());
        assertEquals(View.GONE, row("第2条").findViewById(R.id.get_time_view).getVisibility());

        pullDown();
        // With nothing older left, a second pull only toasts and the count stays 25.
        assertEquals("没有更多消息！", ShadowToast.getTextOfLatestToast());
        assertEquals(25, adapter.getCount());

        // an empty text only toasts
        chat.findViewById(R.id.send_btn).performClick();
        AndroidHost.settle();
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        assertEquals(25, adapter.getCount());

        // the template list: the seeded templates; one tapped is appended to the field
        EditText field = chat.findViewById(R.id.send_msg);
        field.setText("您好，");
        chat.findViewById(R.id.template_btn).performClick();
        AndroidHost.settle();
        ListView templates = chat.findViewById(R.id.template_list);
        assertEquals(View.VISIBLE, templates.getVisibility());
        List<String> shown = AppStart.texts(templates);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.template)[1], shown.get(1));
        // Position 1 is the row whose text was just checked against the template resource.
        templates.performItemClick(templates.getChildAt(1), 1, 1);
        assertEquals("您好，" + shown.get(1), field.getText().toString());
        assertEquals(View.GONE, templates.getVisibility());

        // Enter sends: shown at once in flight, then the stand-in's time and sent, stored
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Message sent = adapter.getItemAt(adapter.getCount() - 1);
        assertEquals("您好，" + shown.get(1), sent.content);
        // 2 marks in flight; once settle lets the request answer it becomes 0, sent.
        assertEquals(2, sent.status);
        assertEquals("", field.getText().toString());
        AndroidHost.settle();
        assertEquals(0, sent.status);
        // the stand-in's clock ran ahead giving the 24 messages a second each: only its time is later
        assertTrue(sent.created > adapter.getItemAt(adapter.getCount() - 2).created);
        assertEquals(sent.content, lastShown());
        Message stored = stored("o_wang", sent.content);
        assertEquals(0, stored.status);
        assertEquals(sent.created, stored.created);
    }

    @Test
    public void aFailedTextShowsWhyAndIsResentInItsOwnRow() throws Exception {
        logIn("shop02", "abc123");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = open("o_wang");
        MessageDetailAdapter adapter = adapter();
        EditText field = chat.findViewById(R.id.send_msg);

        // the stand-in refuses: the failure icon and the dialog with its message
        AndroidHost.loginElsewhere("shop02", "abc123");
        field.setText("在吗");
        chat.findViewById(R.id.send_btn).performClick();
        AndroidHost.settle();
        // Index 0 holds the conversation's earlier message, so the first text sent here lands at
        // 1; status 1 marks a failed send.
        assertEquals(1, adapter.getItemAt(1).status);
        assertEquals(View.VISIBLE, row("在吗").findViewById(R.id.send_fialure).getVisibility());
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的账号已在其他设备登录，请重新登录"));
        assertEquals(1, stored("o_wang", "在吗").status);
        ShadowDialog.getLatestDialog().dismiss();

        // no server at all: failed too, with the timeout toast
        standIn.server.stop();
        field.setText("马上到");
        chat.findViewById(R.id.send_btn).performClick();
        AndroidHost.settle();
        assertEquals("网络超时，消息发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getItemAt(2).status);
        assertEquals(1, stored("o_wang", "马上到").status);

        // long-pressing a failed text offers the resend too
        standIn.server = AndroidHost.startServer();
        row("马上到").findViewById(R.id.content_text).performLongClick();
        AndroidHost.settle();
        assertArrayEquals(new CharSequence[] {"重新发送", "取消"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        AndroidHost.settle();

        // tapping the icon: "重新发送" moves it to the end and updates its stored row
        long id = stored("o_wang", "在吗")._id;
        row("在吗").findViewById(R.id.send_fialure).performClick();
        AndroidHost.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AndroidHost.settle();
        // After the resend the order is: the earlier message, 马上到, then 在吗 moved to the end.
        Message resent = adapter.getItemAt(2);
        assertEquals("在吗", resent.content);
        assertEquals(0, resent.status);
        assertEquals(View.GONE, row("在吗").findViewById(R.id.send_fialure).getVisibility());
        assertEquals("马上到", adapter.getItemAt(1).content);
        Message stored = stored("o_wang", "在吗");
        assertEquals(id, stored._id);
        assertEquals(0, stored.status);
        assertEquals(resent.created, stored.created);
        assertEquals(3, messages("o_wang").size());
    }

    @Test
    public void arrivalsWhileOpenPaymentCopyAndLeaving() throws Exception {
        logIn("shop01", "123456");
        for (int i = 1; i <= 8; i++) {
            AndroidHost.customerSends("o_li", "好的" + i);
        }
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = open("o_li");
        MessageDetailAdapter adapter = adapter();
        // shop01's conversation with o_li starts with an order message (type 200) whose order is
        // in status 1.
        assertEquals(200, adapter.getItemAt(0).type);
        assertEquals(1, adapter.getItemAt(0).orders.status);

        // arriving while open: appended; "支付成功 [orderId]" marks that order paid
        AndroidHost.customerSends("o_li", "支付成功 [201410010001]");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        // 11 = the 10 rows before it (the 8 texts and the conversation's 2 earlier messages) plus
        // the payment text.
        assertEquals(11, adapter.getCount());
        assertEquals("支付成功 [201410010001]", lastShown());
        assertEquals(7, adapter.getItemAt(0).orders.status);
        assertEquals(7, new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(chat), Order.class)
                .findWithConditionAndOrder("orderId = '201410010001'", "orderId", false).get(0).status);

        // long-pressing a customer's text offers copy to the clipboard
        View row = row("好的8");
        int position = list.getPositionForView(row);
        // The list's long-click listener is called directly with the row's position and id, as the
        // list would call it.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"复制"}, shadowOf(copy).getItems());
        shadowOf(copy).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好的8", clipboard.getText().toString());

        // leaving updates the conversation's last message and tells the lists
        ((EditText) chat.findViewById(R.id.send_msg)).setText("这就送到");
        chat.findViewById(R.id.send_btn).performClick();
        AndroidHost.settle();
        Message last = adapter.getItemAt(adapter.getCount() - 1);
        // settle destroys the finished activity, and that leaving step is what writes the
        // conversation's last message and broadcasts it.
        chat.finish();
        AndroidHost.settle();
        MsgUser user = new DatabaseManagerImpl<MsgUser>(DatabaseHelper.getInstance(chat), MsgUser.class)
                .findWithConditionAndOrder("openid = 'o_li'", "openid", false).get(0);
        assertEquals("这就送到", user.messageContent);
        assertEquals(last.created, user.created);
        assertEquals(0, user.status);
        Intent change = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Keeps the last matching broadcast, so the assertions see the most recent change.
            change = "action_message_user_change".equals(intent.getAction()) ? intent : change;
        }
        assertNotNull(change);
        assertEquals("这就送到", ((MsgUser) change.getSerializableExtra("user")).messageContent);
    }

    @Test
    public void twoTextsSentAtOnceAreEachStored() throws Exception {
        logIn("shop02", "abc123");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = open("o_wang");
        EditText field = chat.findViewById(R.id.send_msg);

        // slow storage: the second text is sent before the first one's row is written
        SQLiteDatabase db = DatabaseHelper.getInstance(chat).getWritableDatabase();
        db.beginTransaction();
        field.setText("第一条");
        chat.findViewById(R.id.send_btn).performClick();
        field.setText("第二条");
        chat.findViewById(R.id.send_btn).performClick();
        db.endTransaction();
        // The sleeps give the app's worker threads time before and after settle, whose quiet check
        // waits only 300 ms.
        Thread.sleep(300);
        AndroidHost.settle();
        Thread.sleep(300);
        assertEquals(0, stored("o_wang", "第一条").status);
        assertEquals(0, stored("o_wang", "第二条").status);
    }

    @Test
    public void theResendMenuWorksAfterTheSystemRecreatedIt() throws Exception {
        logIn("shop02", "abc123");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        Activity chat = open("o_wang");
        standIn.server.stop();
        ((EditText) chat.findViewById(R.id.send_msg)).setText("马上到");
        chat.findViewById(R.id.send_btn).performClick();
        AndroidHost.settle();
        standIn.server = AndroidHost.startServer();
        row("马上到").findViewById(R.id.send_fialure).performClick();
        AndroidHost.settle();

        // the process ends behind the menu; the system brings back the chat and its menu
        AndroidHost.recreateAfterProcessEnd();
        // The latest alert dialog is the resend menu the recreated chat showed again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AndroidHost.settle();
        assertEquals(0, stored("o_wang", "马上到").status);
    }

    private void logIn(String account, String password) throws Exception {
        // startApp moves the looper clock past the 2 s splash, so the login form is in front.
        AppStart.startApp();
        AndroidHost.login(account, password);
    }

    private Activity open(String openid) {
        Activity chat = AndroidHost.openChat(openid);
        list = chat.findViewById(R.id.message_list);
        return chat;
    }

    private MessageDetailAdapter adapter() {
        // The list's adapter is wrapped in a HeaderViewListAdapter, and the app's own adapter is
        // the wrapped one.
        return (MessageDetailAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The row shown with this text. */
    private View row(String content) {
        // Only rows currently laid out are searched; a row scrolled off fails with the texts
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.content_text);
            if (text != null && content.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(content + " not shown in " + AppStart.texts(list));
    }

    private String lastShown() {
        // The last text in view, which is the bottom row while the list sits at its end.
        List<String> texts = AppStart.texts(list);
        return texts.get(texts.size() - 1);
    }

    /** The user's pull on the top of the list, released past the header's height. */
    private void pullDown() {
        list.setSelection(0);
        AndroidHost.settle();
        // All four events share one timestamp; the finger goes down at y 10, moves to 200 and 400
        // and lifts at 400, a drag of 390 px.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) step[0], x, step[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Moves the looper clock on so the release's delayed work runs before the test reads the
        // list.
        AndroidHost.idleFor(600);
    }

    private static List<Message> messages(String openid) {
        // Every message stored for this conversation, read straight from the database.
        return new DatabaseManagerImpl<Message>(openid, DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()),
                Message.class).find();
    }

    private static Message stored(String openid, String content) {
        List<Message> found = new ArrayList<Message>();
        for (Message message : messages(openid)) {
            if (content.equals(message.content)) {
                found.add(message);
            }
        }
        // Exactly one row is required, so a duplicate stored by a send or resend fails here, with
        // the content as the message.
        assertEquals(content, 1, found.size());
        return found.get(0);
    }
}
