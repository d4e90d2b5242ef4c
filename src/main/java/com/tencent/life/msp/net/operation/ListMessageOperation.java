/*
 * Syncs a page of incoming chat messages into the local database. handleData stops with
 * key_error_message on any error code 5. Otherwise it parses Message_ListMessage, saves lastTime
 * per login id in shared preferences, and passes a non-empty item list to saveMessages.
 * saveMessages turns each item into a Message with its Order, plus a per-openid MsgUser summary.
 * It then inserts the messages grouped by openid, sets status 7 on orders named in payment-success
 * texts, merges the summaries with stored MsgUser rows and upserts them. Voice messages are also
 * queued on a thread pool.
 */
package com.tencent.life.msp.net.operation;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.Preferences;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Order;
import com.tencent.life.msp.model.OrderItem;
import com.tencent.life.msp.net.pb.MessageListmessageResponse;
import com.tencent.life.msp.net.pb.Response;
import com.tencent.life.msp.util.BeanByPB;
import com.tencent.life.msp.util.BeanUtils;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.util.Ln;

public class ListMessageOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        try {
            Bundle msgBundle = new Bundle();
            // Each result's code is logged. The first result with code 5 ends handling with just
            // its message, so nothing is saved and lastTime is not updated.
            for (int i = 0; i < multiResponse.getResultCount(); i++) {
                Ln.v("errcode:%s", String.valueOf(multiResponse.getResult(i).getErrCode()));
                if (multiResponse.getResult(i).getErrCode() == 5) {
                    msgBundle.putString("key_error_message", multiResponse.getResult(i).getErrMessage());
                    return msgBundle;
                }
            }
            
            // Only the first result is parsed, and any further results are ignored.
            MessageListmessageResponse.Message_ListMessage response = MessageListmessageResponse.Message_ListMessage
                    .parseFrom(multiResponse.getResultList().get(0).getResult());
            int totalItem= response.getTotal();

            Ln.d("totalItem = responseList.getTotal()--------------:"+totalItem);
            
            //保存消息的最后的时间
            int lastTime = response.getLastTime();
            
            String wxId = WelifeApplication.getInstance().getLoginWxId();
            // The key is the login id followed by last_time, so each account keeps its own sync
            // point. commit writes synchronously, before any message is saved, and also when the
            // item list is empty.
            Preferences.getSharedPreferences().edit().putInt(wxId + "last_time", lastTime).commit();
            List<MessageListmessageResponse.Message_ListMessage_Items> itemList = response.getResultList();
            // With no items, the Bundle has neither message_count nor has_new_message.
            if(!MSUtils.isListEmpty(itemList)){
                int messageCount = saveMessages(context, itemList);
                msgBundle.putInt("message_count", messageCount);
                msgBundle.putBoolean("has_new_message", true);
            }

            return msgBundle;
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }

    }

    /**
     * Builds everything in memory first and then writes in a fixed order: messages grouped by
     * openid, then the paid-order status updates, then the merged user summaries. It returns one
     * count per item processed.
     */
    private int saveMessages(Context context ,List<MessageListmessageResponse.Message_ListMessage_Items> itemList){
    	        ArrayList<MsgUser> msgUserList = new ArrayList<MsgUser>();
    	        HashMap<String, MsgUser> msgUserHashMap = new HashMap<String, MsgUser>();
    	        //存储消息
    	        HashMap<String, List<Message>> msgValueMap = new HashMap<String, List<Message>>();
    	        BeanUtils beanUtils = BeanUtils.getInstance();

    	        int messageCount=0;
    	        List<String> paidOrderIds = new ArrayList<String>();
    	        for (MessageListmessageResponse.Message_ListMessage_Items item : itemList) {
    	            messageCount++;
    	            // Only the first group of each item is used. An item with an empty messages
    	            // list throws IndexOutOfBoundsException here.
    	            MessageListmessageResponse.Message_ListMessage_Groups group = item.getMessagesList().get(0);
    	            
    	            String openid = item.getOpenid();
    	            String userAvatar = item.getAvatar();
    	            
                    int mhid = item.getMhid();
    	            
    	            //消息
    	            Message msg = new Message();
    	            // Matching fields are copied from the group. openid and userAvatar are then
    	            // taken from the item, because Message marks them as having no source field.
    	            beanUtils.copyProperties(msg, group);
    	            msg.openid = openid;
    	            msg.userAvatar = userAvatar;

    	            Order order = new Order();
    	            // mhid comes from the item, not from the order message, and is set before the
    	            // order's fields are copied.
    	            order.mhid=mhid;
    	            beanUtils.copyProperties(order, group.getOrder());
    	            // Products are built into OrderItem objects by BeanByPB rather than by
    	            // copyProperties.
    	            order.products = BeanByPB.getList(group.getOrder().getProductsList(), OrderItem.class);
    	            // A rule value of 1 overwrites whatever fee was copied with "0".
    	            if(order.shippingFeeRule==1){
    	                order.shippingFee="0";
    	            }
    	            msg.orders = order;
    	            
    	            //支付成功的消息：将方括号中订单号对应的订单状态置为7
    	            if(1==msg.type && !TextUtils.isEmpty(msg.content) && msg.content.indexOf("支付成功")!=-1){
    	                // The order id is the text between the first [ and the first ]. For
    	                // example, "支付成功[A12]" yields A12 and "[]" yields an empty id. If either
    	                // bracket is missing, or ] comes before [, nothing is recorded.
    	                int preIndex = msg.content.indexOf("[");
                        int endIndex = msg.content.indexOf("]");
                        if(preIndex != -1 && preIndex < endIndex){
                            String orderId =msg.content.substring(preIndex+1,endIndex);
                            paidOrderIds.add(orderId);
                        }
                    }
    	            
    	            // Messages are grouped by openid. The put registers the list the first time an
    	            // openid is seen and simply rewrites the same entry after that.
    	            List<Message> msgList = msgValueMap.get(openid);
    	            if(msgList == null){
    	                msgList = new ArrayList<Message>();
    	            }
    	            msgList.add(msg);
    	            msgValueMap.put(openid, msgList);
    	            //用户
    	            MsgUser msgUser = new MsgUser();
    	            // The item's matching fields are copied. created and messageContent are then
    	            // overwritten from this message.
    	            beanUtils.copyProperties(msgUser, item);
    	            msgUser.created = msg.created;
    	            
    	            Ln.d("message.type====" + msg.type);
    	            Ln.d("message.orders====" + msg.orders);
    	            // This sets the preview text by type: 0 and 1 show the message text, 2, 3, 4
    	            // and 200 show fixed bracketed labels, and any other type gives an empty
    	            // string.
    	            switch (msg.type) {
    	            case 0:
                    case 1:
    	                msgUser.messageContent = msg.content;
    	                break;
    	            case 2:
    	                msgUser.messageContent = "[图片]";
    	                break;
    	            case 3:
    	                msgUser.messageContent = "[音频]";
    	                break;
    	            case 4:
    	                msgUser.messageContent = "[视频]";
    	                break;
    	            case 200:
    	                msgUser.messageContent = "[订单]";
    	                break;
    	            default:
    	                msgUser.messageContent = "";
    	                break;
    	            }

    	            // Merges repeated openids within one batch. For example, items created at 100
    	            // and then at 90 keep the preview from 100 and give an unreadCount of 2. On a
    	            // tie the later item's preview wins, because only a strictly smaller created
    	            // value keeps the old one.
    	            MsgUser oldUser = msgUserHashMap.get(openid);
    	            if(oldUser != null){
    	                //保留较新的消息，累加未读数
    	                if(msgUser.created < oldUser.created){
    	                    msgUser.created = oldUser.created;
    	                    msgUser.messageContent = oldUser.messageContent;
    	                }
    	                msgUser.unreadCount = oldUser.unreadCount + 1;
    	            }
    	            else{
    	                msgUser.unreadCount = 1;
    	            }
    	            msgUserHashMap.put(openid, msgUser);

    	            //语音消息交给线程池处理
    	            if(3 == msg.type){
    	                // The task is queued with the user and message during the loop, before any
    	                // row is written to the database.
    	                ThreadPoolUtil.addTask(context, msgUser, msg);
    	            }

    	        }

    	        //存入数据库
    	        for(Map.Entry<String, List<Message>> entry : msgValueMap.entrySet()){
    	            // A separate manager is created for each openid, with the openid passed in,
    	            // and each group's messages are inserted as one list.
    	            DatabaseManager<Message> msgManager = new DatabaseManagerImpl<Message>(entry.getKey(), DatabaseHelper.getInstance(context), Message.class);
    	            msgManager.insertList(entry.getValue());
    	        }
    	        //订单已入库后再置为已支付（同一批中可能含有该订单）
    	        ContentValues paidValues = new ContentValues();
    	        paidValues.put("status", Integer.valueOf(7));
    	        DatabaseManager<Order> orderManager = new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(context), Order.class);
    	        for(String orderId : paidOrderIds){
    	            // Each id found in a payment text is updated once per occurrence, so a
    	            // repeated id repeats the same update.
    	            orderManager.update(orderId, paidValues);
    	        }

    	        DatabaseManager<MsgUser> msgUserManager = new DatabaseManagerImpl<MsgUser>(DatabaseHelper.getInstance(context), MsgUser.class);
    	        // Every stored user is loaded so their counts can be merged, which means the cost
    	        // grows with the whole table rather than the batch.
    	        List<MsgUser> existMsgUserList = msgUserManager.find();
    	        for(MsgUser storedUser : existMsgUserList){
    	            MsgUser newUser = msgUserHashMap.get(storedUser.openid);
    	            if(newUser != null){
    	                // The stored unread count is added to the batch count. For example, 3
    	                // stored plus 2 new gives 5.
    	                newUser.unreadCount += storedUser.unreadCount;
    	                newUser.openid = storedUser.openid;
    	                //本地记录更新时，保留本地的最后一条消息
                        if(newUser.created < storedUser.created){
                            newUser.created = storedUser.created;
                            newUser.messageContent = storedUser.messageContent;
                        }
    	                msgUserHashMap.put(newUser.openid, newUser);
    	            }
    	        }

    	        // Users with no stored row go in with only their batch count and preview.
    	        msgUserList.addAll(msgUserHashMap.values());
    	        
    	        // This upserts on openid, the primary key of msg_user, with the merged values.
    	        msgUserManager.insertOrUpdate(msgUserList);

    	
    	        // Items are counted, not users, so two messages from one openid count as 2.
    	        return messageCount;
    }
}
