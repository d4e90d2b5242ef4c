/*
 * Queries an order's status. If any result carries error code 5, the Bundle holds only that
 * message under key_error_message. Otherwise the first result is parsed as
 * Message_QueryOrderStatus, and its status and orderId are returned. A parse failure becomes
 * DataException.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.MessageQueryorderstatusResponse;
import com.tencent.life.msp.net.pb.Response;

public class QueryOrderStatusOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        try {
            Bundle msgBundle = new Bundle();
            // The scan covers every result and stops at the first code 5. Other nonzero codes are
            // not treated as errors.
            for (int i = 0; i < multiResponse.getResultCount(); i++) {
                if (multiResponse.getResult(i).getErrCode() == 5) {
                    msgBundle.putString("key_error_message", multiResponse.getResult(i).getErrMessage());
                    return msgBundle;
                }
            }
            // Only the first result is parsed, so a reply whose later results differ is read from
            // the first alone.
            MessageQueryorderstatusResponse.Message_QueryOrderStatus response = MessageQueryorderstatusResponse.Message_QueryOrderStatus
                    .parseFrom(multiResponse.getResultList().get(0).getResult());
            msgBundle.putInt("order_status", response.getStatus());
            msgBundle.putString("orderId", response.getOrderId());

            return msgBundle;
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }
    }
}
