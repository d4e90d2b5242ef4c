/*
 * Base for helpers that send network requests. It acts as the listener for their results, with
 * empty callbacks for subclasses to override, and forwards every queue operation to one request
 * queue.
 */
package com.tencent.life.msp.helper;

import android.os.Bundle;

import com.google.inject.Inject;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestQueue;
import com.tencent.life.msp.net.request.RequestQueueImpl;
import com.tencent.life.msp.net.request.RequestWrapper;

public class BaseRequest implements RequestManager.RequestListener, RequestQueue {

    @Inject private RequestQueue requestQueue = new RequestQueueImpl();
    
    @Override
    public void onRequestFinished(RequestWrapper request, Bundle resultData) {
        
    }

    @Override
    public void onRequestConnectionError(RequestWrapper request, int statusCode) {
    }

    @Override
    public void onRequestDataError(RequestWrapper request) {
    }

    @Override
    public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
    }

    @Override
    public void addRequest(RequestWrapper request) {
        requestQueue.addRequest(request);
    }

    @Override
    public void removeRequest(RequestWrapper request) {
        requestQueue.removeRequest(request);
    }

    @Override
    public boolean containsRequest(RequestWrapper request) {
        return requestQueue.containsRequest(request);
    }

    @Override
    public void suspend(RequestManager.RequestListener listener) {
        requestQueue.suspend(listener);
    }

    @Override
    public void rouse(RequestManager.RequestListener listener) {
        requestQueue.rouse(listener);
    }
    
}
