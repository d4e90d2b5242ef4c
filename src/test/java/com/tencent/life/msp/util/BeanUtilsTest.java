/*
 * Checks, under Robolectric, how one list-message answer built by orderMessage copies into the
 * Message, Order, OrderItem and MsgUser models. Scalar fields come over by name. Fields the caller
 * set beforehand keep their values, and the models' list fields stay null. The order's items are
 * copied on their own through BeanByPB.getList.
 */
package com.tencent.life.msp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Order;
import com.tencent.life.msp.model.OrderItem;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Groups;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Items;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Order;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_OrderItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The copy from a list-message answer into the models, as ListMessageOperation makes it. */
@RunWith(RobolectricTestRunner.class)
public class BeanUtilsTest {

    private final BeanUtils beanUtils = BeanUtils.getInstance();

    /**
     * Builds one group of type 200 that carries an order with two products, so the group, its
     * order and the items can each be copied separately.
     */
    private Message_ListMessage_Groups orderMessage() {
        Message_ListMessage_Order order = Message_ListMessage_Order.newBuilder()
                .setOrderId("A100").setOrderTime(1700000000).setPhoneNumber("13800000000")
                .setAddress("一号路 2 号").setNotes("少辣").setRealPrice("25.50").setStatus(1)
                .setShippingFee("3").setShippingFeeRule(2).setDeliveryTime("12:30")
                .addProducts(Message_ListMessage_OrderItems.newBuilder()
                        .setProductName("炒饭").setCount(2).setRealPrice("11.00"))
                .addProducts(Message_ListMessage_OrderItems.newBuilder()
                        .setProductName("汤").setCount(1).setRealPrice("3.50"))
                .build();
        return Message_ListMessage_Groups.newBuilder().setMessageId("m1").setContent("新订单")
                .setType(200).setCreated(1700000001).setPlayTime(0).setOrder(order).build();
    }

    @Test
    public void copiesAListMessageIntoTheModels() {
        Message_ListMessage_Groups groups = orderMessage();

        Message msg = new Message();
        msg.openid = "o1";
        beanUtils.copyProperties(msg, groups);
        assertEquals("m1", msg.messageId);
        assertEquals("新订单", msg.content);
        assertEquals(200, msg.type);
        assertEquals(1700000001, msg.created);
        // fields the answer doesn't carry keep what the caller set
        assertEquals("o1", msg.openid);
        // The group carries an order, yet copyProperties leaves the model's orders null; nested
        // messages are not copied into it.
        assertNull(msg.orders);

        Order order = new Order();
        // Set before the copy so that the check below shows the order copy leaves it untouched.
        order.mhid = 9;
        beanUtils.copyProperties(order, groups.getOrder());
        assertEquals("A100", order.orderId);
        assertEquals("13800000000", order.phoneNumber);
        assertEquals("25.50", order.realPrice);
        assertEquals(1, order.status);
        assertEquals(2, order.shippingFeeRule);
        assertEquals("12:30", order.deliveryTime);
        assertEquals(9, order.mhid);
        // The answer holds two products, yet the list field stays null after copyProperties.
        assertNull(order.products);

        // Each protobuf item becomes one OrderItem in the same order: index 0 is 炒饭 with count 2,
        // and index 1 is 汤 priced 3.50.
        List<OrderItem> items = BeanByPB.getList(groups.getOrder().getProductsList(), OrderItem.class);
        assertEquals(2, items.size());
        assertEquals("炒饭", items.get(0).productName);
        assertEquals(2, items.get(0).count);
        assertEquals("3.50", items.get(1).realPrice);

        MsgUser user = new MsgUser();
        // The Items built below set no unread count, so the 4 set here must survive the copy, as
        // the last assertion checks.
        user.unreadCount = 4;
        beanUtils.copyProperties(user, Message_ListMessage_Items.newBuilder().setNickname("小王")
                .setOpenid("o1").setAvatar("avatar-1.png").setMhid(9).addMessages(groups).build());
        assertEquals("小王", user.nickname);
        assertEquals("o1", user.openid);
        assertEquals("avatar-1.png", user.avatar);
        assertEquals(4, user.unreadCount);
    }
}
