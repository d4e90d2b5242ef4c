/*
 * The shared request path for the message operations. execute sends the wrapped multi-request
 * through a NetworkConnection and passes the multi-response to the subclass's handleData. Before
 * that, an error code of 999 on the whole response aborts the request with ForceUpadteException,
 * after the update details are recorded in the application's ConfigHelper. Subclasses only turn
 * the results into a Bundle for RequestService.
 */
package com.tencent.life.msp.net.operation;

import android.content.Context;
import android.os.Bundle;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.exception.ConnectionException;
import com.tencent.life.msp.exception.CustomRequestException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.exception.ForceUpadteException;
import com.tencent.life.msp.helper.ConfigHelper;
import com.tencent.life.msp.net.pb.Response;
import com.tencent.life.msp.net.request.NetworkConnection;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.net.service.RequestService;

import java.util.ArrayList;

/**
 * 网络请求的基类
 */
public abstract class BaseOperation implements RequestService.Operation {

    @Override
    public Bundle execute(Context context, RequestWrapper requestWrapper) throws ConnectionException, DataException,
            CustomRequestException {
        NetworkConnection connection = new NetworkConnection();
        connection.mutiRequest = requestWrapper.getMultiRequest();

        Response.MultiResponse multiResponse = connection.execute().body;
        // 999：强制更新，第一个结果为更新信息；ConfigHelper 记下，之后的页面弹出强制升级
        if(multiResponse.getErrCode() == 999){
            ArrayList<String> updateInfo =new ArrayList<String>();
            // The first result's payload is read as UTF-8 text and used as the update URL. It is
            // also carried in the exception.
            updateInfo.add(multiResponse.getResult(0).getResult().toStringUtf8());
            ConfigHelper configHelper = WelifeApplication.getInstance().getConfigHelper();
            configHelper.setUpdateUrl(updateInfo.get(0));
            // All three flags are set before throwing, so later screens can prompt for the forced
            // upgrade even though this request returns no Bundle.
            configHelper.setForceUpdate(true);
            configHelper.setHasUpdate(true);
            throw new ForceUpadteException(updateInfo);
        }
        // Every other top-level code, and every per-result code, is left for the subclass to
        // interpret.
        return handleData(context, multiResponse);
    }

    /**
     * 处理网络返回数据
     */
    public abstract Bundle handleData(Context context, Response.MultiResponse multiResponse) throws DataException;

}
