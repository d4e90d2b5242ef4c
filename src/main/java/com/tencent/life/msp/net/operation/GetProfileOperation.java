/*
 * Parses the first result as Message_GetProfile and saves its result as the account's avatar URL.
 * The returned Bundle is always empty, so callers learn of success only by the absence of a
 * DataException.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.MessageGetprofileResponse;
import com.tencent.life.msp.net.pb.Response;

public class GetProfileOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        try {
            MessageGetprofileResponse.Message_GetProfile response = MessageGetprofileResponse.Message_GetProfile.parseFrom(
                    multiResponse.getResultList().get(0).getResult());
            // This is a side effect only: the value is kept in AccountHelper and never placed in
            // the Bundle.
            WelifeApplication.getInstance().getAccountHelper().setAvatarURL(response.getResult());
            return new Bundle();
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }
    }
}
