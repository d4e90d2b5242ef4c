/*
 * Exercises the order card in o_li's chat. openChat starts the app, logs in as shop01, queues any
 * extra orders, fires the KEEP_ALIVE alarm and opens the chat, keeping its ListView in list for
 * the helpers. Each test then taps the card's views and reads back three things: the card's texts
 * and visibilities, the Order row found by orderId through DatabaseManagerImpl, and the Message
 * rows stored for o_li. card() and card(String) scroll the list and settle before searching for a
 * child holding R.id.message_order, so a card is read as currently bound rather than kept from
 * before. Other tests cover OrderHelper callbacks, fee drafts across two rows, and a reused card
 * view.
 */
package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.tencent.life.msp.adapter.MessageDetailAdapter;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.helper.OrderHelper;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.Order;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The order card in o_li's chat (order 201410010001, waiting, delivery charged) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    /**
     * Set by openChat, or directly in anOrderMessageWithoutItsOrder. The adapter and card helpers
     * read it, so one of those must run first.
     */
    private ListView list;

    @Test
    public void feeThenAcceptWithATime() throws Exception {
        // With no ids, openChat queues no extra orders. The single card is order 201410010001,
        // which order() reads.
        openChat();
        View card = card();
        assertTrue(AppStart.texts(card).containsAll(Arrays.asList("立即配送", "13800138000", "科技园南区8栋302",
                "宫保鸡丁", "X2", "10.5元", "少放辣", "36.5元")));
        assertEquals(View.VISIBLE, card.findViewById(R.id.order_delivery_costs_line).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.order_status_line).getVisibility());

        // the phone dials
        card.findViewById(R.id.order_phone_call).performClick();
        AndroidHost.settle();
        // Takes the last recorded intent, so intents recorded earlier in the test do not affect
        // the check.
        Intent dial = AndroidHost.outside.get(AndroidHost.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        // accepting before the fee is sent only asks for it, and leaves the card free; an empty fee only toasts
        card.findViewById(R.id.order_accept).performClick();
        AndroidHost.settle();
        assertEquals("请先发送配送费再接单", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.order_delivery_costs_btn).performClick();
        // The fee button is tapped while its input is still empty, so it only toasts and stores
        // nothing.
        assertEquals("请输入配送费", ShadowToast.getTextOfLatestToast());

        // the fee: the price recomputed, stored, and told to the customer
        ((EditText) card.findViewById(R.id.order_delivery_costs_input)).setText("5.0");
        card.findViewById(R.id.order_delivery_costs_btn).performClick();
        AndroidHost.settle();
        // 36.5 from the card plus the 5.0 fee gives 41.5. The fee shows as 5, not 5.0, both in the
        // text and in shippingFee.
        assertTrue(AppStart.texts(card()).contains("41.5元(含配送费5元)"));
        assertEquals("5", order().shippingFee);
        assertEquals("41.5", order().realPrice);
        // stored throws unless an o_li message with exactly this content exists. The row found
        // must have status 0.
        assertEquals(0, stored("您的订单总价为41.5元(含配送费5元)").status);

        // accept: a second tap while it runs toasts; the time dialog; OK without a choice toasts
        card().findViewById(R.id.order_accept).performClick();
        card().findViewById(R.id.order_accept).performClick();
        assertEquals("订单处理中，请稍后！", ShadowToast.getTextOfLatestToast());
        AndroidHost.settle();
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("送达时间", "30分钟内送达", "45分钟内送达", "1小时内送达", "确定"),
                AppStart.texts(times.getWindow().getDecorView()));
        // OK with no row chosen only toasts and leaves the dialog open.
        times.findViewById(R.id.btnOK).performClick();
        assertEquals("请选择送达时间", ShadowToast.getTextOfLatestToast());
        assertTrue(times.isShowing());
        ListView choices = times.findViewById(R.id.reason_list);
        // Row 1 is the second listed time, whose text reappears in the stored message checked
        // below.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        times.findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();

        // the stand-in's answer: the card and the stored order accepted, its text stored here
        card = card();
        assertEquals(View.GONE, card.findViewById(R.id.order_btn_line).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.order_delivery_costs_line).getVisibility());
        assertTrue(AppStart.texts(card).contains("已接单"));
        // Status 2 is what the stored order holds after acceptance. Cancellation gives 5, as
        // cancelWithAReason checks.
        assertEquals(2, order().status);
        stored("您的订单[201410010001]已接单，预计送达时间：45分钟内送达");

        // paid while open: the paid line
        AndroidHost.customerSends("o_li", "支付成功 [201410010001]");
        // In these tests each customerSends is followed by a KEEP_ALIVE fire before the chat is
        // read again.
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        assertTrue(AppStart.texts(card()).contains("已付款"));
    }

    @Test
    public void cancelWithAReason() throws Exception {
        openChat();
        card().findViewById(R.id.order_cancel).performClick();
        AndroidHost.settle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("拒单原因", "商品已售完", "超出配送范围", "店铺已打烊", "确定"),
                AppStart.texts(reasons.getWindow().getDecorView()));
        ListView choices = reasons.findViewById(R.id.reason_list);
        // Row 2 is the third reason. Its text is what stored finds in the message sent to the
        // customer.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        reasons.findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();

        // the reason's text goes to the customer; the card and the stored order cancelled
        assertEquals(0, stored("抱歉，本店已打烊，订单已取消。").status);
        assertTrue(AppStart.texts(card()).contains("订单已取消"));
        assertEquals(View.GONE, card().findViewById(R.id.order_btn_line).getVisibility());
        assertEquals(5, order().status);
    }

    @Test
    public void aFeeWithCentsGivesTheExactPrice() throws Exception {
        openChat();
        View card = card();
        ((EditText) card.findViewById(R.id.order_delivery_costs_input)).setText("4.99");
        card.findViewById(R.id.order_delivery_costs_btn).performClick();
        AndroidHost.settle();
        // 36.5 plus 4.99 gives 41.49. The string comparison fails on any rounding residue or extra
        // digits.
        assertEquals("41.49", order().realPrice);
        assertTrue(AppStart.texts(card()).contains("41.49元(含配送费4.99元)"));
    }

    @Test
    public void anOrderCancelledElsewhereLeavesTheOtherCardFree() throws Exception {
        // Two orders are in the chat: 201410010001 with phone 13800138000, and 201410010002 with
        // phone 13900139000. The card(String) lookups below rely on those phones.
        openChat("201410010002");
        // Order 201410010001 is cancelled outside this chat, so the accept tap on its card ends in
        // the cancelled text instead of an acceptance.
        AndroidHost.cancelledElsewhere("shop01", "201410010001");
        card("13800138000").findViewById(R.id.order_accept).performClick();
        AndroidHost.settle();
        assertTrue(AppStart.texts(card("13800138000")).contains("订单已取消"));

        // The other order's cancel tap still opens the reason dialog, so the first order's
        // cancellation did not carry over to this card.
        card("13900139000").findViewById(R.id.order_cancel).performClick();
        AndroidHost.settle();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拒单原因"));
    }

    @Test
    public void twoQueriesThroughOneHelperEachAnswerTheirCaller() throws Exception {
        openChat("201410010002");
        final List<String> answers = new ArrayList<String>();
        // The callback records only position, orderId and type. The lambda form requires
        // OrderHelper.Callback to have a single abstract method.
        OrderHelper.Callback callback = (position, orderId, status, type, isQuery, input) ->
                answers.add(position + " " + orderId + " " + type);
        OrderHelper helper = new OrderHelper(list.getContext());
        // Both queries go through one helper before settle, so both are pending at once. Each
        // answer must carry its own position, order and type, as passed in.
        helper.queryOrderStatus("10002", 1, order("201410010001"), 0, callback, "5");
        helper.queryOrderStatus("10002", 3, order("201410010002"), 2, callback);
        AndroidHost.settle();
        // Sorted because the two answers may arrive in either order.
        Collections.sort(answers);
        assertEquals(Arrays.asList("0 201410010001 1", "2 201410010002 3"), answers);
    }

    /**
     * The h1600dp qualifier makes the screen tall enough for both order cards to be laid out at
     * once, so both EditTexts exist together.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aFeeDraftStaysWithItsOwnCard() throws Exception {
        openChat("201410010002");
        EditText first = card("13800138000").findViewById(R.id.order_delivery_costs_input);
        EditText second = card("13900139000").findViewById(R.id.order_delivery_costs_input);
        first.requestFocus();
        first.setText("3");
        long t = SystemClock.uptimeMillis();
        // A down and an up touch on the second field, while the first still holds the typed 3,
        // move focus as a user's tap would.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, 1, 1, 0);
            second.dispatchTouchEvent(event);
            event.recycle();
        }
        // the first card's draft is kept in its own row, the second row keeps its order
        MessageDetailAdapter adapter = adapter();
        // Row 0 is the first card's message. Its order must keep the draft 3.
        assertEquals("3", adapter.getItemAt(0).orders.preShippingFee);
        // The last row must still hold order 201410010002, so saving the draft did not overwrite
        // the other row's order.
        assertEquals("201410010002", adapter.getItemAt(adapter.getCount() - 1).orders.orderId);
    }

    @Test
    public void anOrderMessageWithoutItsOrder() throws Exception {
        AppStart.startApp();
        AndroidHost.login("shop01", "123456");
        // This first message carries no order text. After the payment message for 201410010001
        // arrives, the card must still show the paid text.
        AndroidHost.customerSends("o_li", "", 200, "");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        list = AndroidHost.openChat("o_li").findViewById(R.id.message_list);
        AndroidHost.customerSends("o_li", "支付成功 [201410010001]");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        assertTrue(AppStart.texts(card()).contains("已付款"));
    }

    @Test
    public void aShownCardWhoseOrderTakesAnotherStatusKeepsNoButtons() throws Exception {
        openChat();
        View card = card();
        assertEquals(View.VISIBLE, card.findViewById(R.id.order_btn_line).getVisibility());
        // The status is changed on the adapter's own Order and the adapter is notified. This
        // rebinds the same view, as assertSame checks, and with status 3 both the button line and
        // the status line must be hidden.
        adapter().getItemAt(0).orders.status = 3;
        adapter().notifyDataSetChanged();
        assertSame(card, card());
        assertEquals(View.GONE, card.findViewById(R.id.order_btn_line).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.order_status_line).getVisibility());
    }

    /**
     * Each id is queued for o_li before the single KEEP_ALIVE fire, so all of them arrive before
     * the chat is opened and list is taken.
     */
    private void openChat(String... orderIds) throws Exception {
        AppStart.startApp();
        AndroidHost.login("shop01", "123456");
        for (String orderId : orderIds) {
            AndroidHost.customerOrders("o_li", orderId);
        }
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        list = AndroidHost.openChat("o_li").findViewById(R.id.message_list);
    }

    private MessageDetailAdapter adapter() {
        // The list wraps its adapter in a HeaderViewListAdapter, so the MessageDetailAdapter is
        // unwrapped to reach its rows.
        return (MessageDetailAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The order card with this phone number, scrolled into view. */
    private View card(String phone) {
        // Each position is selected and settled in turn, since only laid-out children can be
        // searched. The first child whose card texts contain the phone is returned, so a match
        // anywhere in the card counts.
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            AndroidHost.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i).findViewById(R.id.message_order);
                if (card != null && AppStart.texts(card).contains(phone)) {
                    return card;
                }
            }
        }
        // The list's texts go into the failure message to show what was on screen.
        throw new AssertionError("no order card for " + phone + " in " + AppStart.texts(list));
    }

    /** The order card as shown now, scrolled into view. */
    private View card() {
        // Always scrolls to the top and returns the first visible card, so with several orders it
        // gives whichever card is topmost.
        list.setSelection(0);
        AndroidHost.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(R.id.message_order);
            if (card != null) {
                return card;
            }
        }
        throw new AssertionError("no order card in " + AppStart.texts(list));
    }

    private static Order order() {
        return order("201410010001");
    }

    private static Order order(String orderId) {
        // The condition is an SQL fragment built from orderId, with results ordered by orderId.
        // get(0) throws when no row matches.
        return new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()), Order.class)
                .findWithConditionAndOrder("orderId = '" + orderId + "'", "orderId", false).get(0);
    }

    private static Message stored(String content) {
        // Opens the message table kept for o_li and returns the first row whose content equals the
        // given text exactly.
        List<Message> messages = new DatabaseManagerImpl<Message>("o_li",
                DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()), Message.class).find();
        for (Message message : messages) {
            if (content.equals(message.content)) {
                return message;
            }
        }
        throw new AssertionError(content + " not stored");
    }
}
