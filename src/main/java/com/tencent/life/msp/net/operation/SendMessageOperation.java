/*
 * Handles the reply to sending a message. If any result carries error code 5, the Bundle holds
 * only that message under key_error_message. Otherwise the first result is parsed as
 * Message_PostMessage, and the server's created time and uuid are returned. A parse failure
 * becomes DataException.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.MessagePostmessageResponse;
import com.tencent.life.msp.net.pb.Response;

public class SendMessageOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        try {
            Bundle msgBundle = new Bundle();
            // The first result with code 5 ends handling. Other nonzero codes fall through to
            // parsing.
            for (int i = 0; i < multiResponse.getResultCount(); i++) {
                if (multiResponse.getResult(i).getErrCode() == 5) {
                    msgBundle.putString("key_error_message", multiResponse.getResult(i).getErrMessage());
                    return msgBundle;
                }
            }
            MessagePostmessageResponse.Message_PostMessage response = MessagePostmessageResponse.Message_PostMessage
                    .parseFrom(multiResponse.getResultList().get(0).getResult());

            // created and uuid appear only on success, so callers can check for key_error_message
            // or for these keys.
            msgBundle.putInt("created", response.getCreated());
            msgBundle.putString("uuid", response.getUuid());
            return msgBundle;
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }
    }
}
