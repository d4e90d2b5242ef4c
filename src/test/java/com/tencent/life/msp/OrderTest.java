package com.tencent.life.msp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.Order;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The order card in o_li's chat (order 201410010001, waiting, delivery charged) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    private ListView list;

    @Test
    public void feeThenAcceptWithATime() throws Exception {
        openChat();
        View card = card();
        assertTrue(AppStart.texts(card).containsAll(Arrays.asList("立即配送", "13800138000", "科技园南区8栋302",
                "宫保鸡丁", "X2", "10.5元", "少放辣", "36.5元")));
        assertEquals(View.VISIBLE, card.findViewById(R.id.order_delivery_costs_line).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.order_status_line).getVisibility());

        // the phone dials
        card.findViewById(R.id.order_phone_call).performClick();
        AndroidHost.settle();
        Intent dial = AndroidHost.outside.get(AndroidHost.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        // accepting before the fee is sent only asks for it, and leaves the card free; an empty fee only toasts
        card.findViewById(R.id.order_accept).performClick();
        AndroidHost.settle();
        assertEquals("请先发送配送费再接单", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.order_delivery_costs_btn).performClick();
        assertEquals("请输入配送费", ShadowToast.getTextOfLatestToast());

        // the fee: the price recomputed, stored, and told to the customer
        ((EditText) card.findViewById(R.id.order_delivery_costs_input)).setText("5.0");
        card.findViewById(R.id.order_delivery_costs_btn).performClick();
        AndroidHost.settle();
        assertTrue(AppStart.texts(card()).contains("41.5元(含配送费5元)"));
        assertEquals("5", order().shippingFee);
        assertEquals("41.5", order().realPrice);
        assertEquals(0, stored("您的订单总价为41.5元(含配送费5元)").status);

        // accept: a second tap while it runs toasts; the time dialog; OK without a choice toasts
        card().findViewById(R.id.order_accept).performClick();
        card().findViewById(R.id.order_accept).performClick();
        assertEquals("订单处理中，请稍后！", ShadowToast.getTextOfLatestToast());
        AndroidHost.settle();
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("送达时间", "30分钟内送达", "45分钟内送达", "1小时内送达", "确定"),
                AppStart.texts(times.getWindow().getDecorView()));
        times.findViewById(R.id.btnOK).performClick();
        assertEquals("请选择送达时间", ShadowToast.getTextOfLatestToast());
        assertTrue(times.isShowing());
        ListView choices = times.findViewById(R.id.reason_list);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        times.findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();

        // the stand-in's answer: the card and the stored order accepted, its text stored here
        card = card();
        assertEquals(View.GONE, card.findViewById(R.id.order_btn_line).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.order_delivery_costs_line).getVisibility());
        assertTrue(AppStart.texts(card).contains("已接单"));
        assertEquals(2, order().status);
        stored("您的订单[201410010001]已接单，预计送达时间：45分钟内送达");

        // paid while open: the paid line
        AndroidHost.customerSends("o_li", "支付成功 [201410010001]");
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
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        reasons.findViewById(R.id.btnOK).performClick();
        AndroidHost.settle();

        // the reason's text goes to the customer; the card and the stored order cancelled
        assertEquals(0, stored("抱歉，本店已打烊，订单已取消。").status);
        assertTrue(AppStart.texts(card()).contains("订单已取消"));
        assertEquals(View.GONE, card().findViewById(R.id.order_btn_line).getVisibility());
        assertEquals(5, order().status);
    }

    private void openChat() throws Exception {
        AppStart.startApp();
        AndroidHost.login("shop01", "123456");
        AndroidHost.fireAlarm(AndroidHost.KEEP_ALIVE);
        list = AndroidHost.openChat("o_li").findViewById(R.id.message_list);
    }

    /** The order card as shown now, scrolled into view. */
    private View card() {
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
        return new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()), Order.class)
                .findWithConditionAndOrder("orderId = '201410010001'", "orderId", false).get(0);
    }

    private static Message stored(String content) {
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
