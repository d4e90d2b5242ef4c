/*
 * Parses the first result as Message_Login and returns its boolean result under login_status.
 * Unlike the message operations, it does not check per-result error codes. A parse failure becomes
 * DataException.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.MessageLoginResponse;
import com.tencent.life.msp.net.pb.Response;

public class LoginOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        try {
            MessageLoginResponse.Message_Login response = MessageLoginResponse.Message_Login.parseFrom(multiResponse.getResultList().get(0).getResult());
            Bundle bundle = new Bundle();
            // This is false when the result field is unset, since a protobuf bool defaults to
            // false.
            bundle.putBoolean("login_status", response.getResult());
            return bundle;
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }

    }
}
