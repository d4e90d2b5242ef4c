/*
 * Parses the first result as a Config_CheckUpdate message and stores it in ConfigHelper. The
 * Bundle key Check_update reports whether that message's result field is nonzero. A protobuf parse
 * error is rethrown as DataException.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.ConfigCheckupdateResponse;
import com.tencent.life.msp.net.pb.Response;

public class CheckUpdateOperation extends BaseOperation {

    @Override
    public Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException {
        ConfigCheckupdateResponse.Config_CheckUpdate response;
        try {
            response = ConfigCheckupdateResponse.Config_CheckUpdate.parseFrom(multiResponse.getResultList().get(0)
                    .getResult());
            // The info is stored before the flag is computed, so ConfigHelper holds it whether or
            // not an update exists.
            WelifeApplication.getInstance().getConfigHelper().setUpdateInfo(response);
            Bundle bundle = new Bundle();
            // Any nonzero result, such as 1 or -1, yields true. Only 0 yields false.
            if(response.getResult() != 0){
                bundle.putBoolean("Check_update", true);
            }else{
                bundle.putBoolean("Check_update", false);
            }
            return bundle;
        } catch (InvalidProtocolBufferException e) {
            throw new DataException(e);
        }
    }
    
}
