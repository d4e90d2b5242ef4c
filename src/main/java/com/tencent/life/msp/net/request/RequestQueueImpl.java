/*
 * Keeps a list of requests handed to the shared WelifeRequestManager, so a screen can detach its
 * listener and attach it again later. addRequest records a request and starts it at once. rouse
 * walks the list: requests still in progress are registered with the manager again, and finished
 * ones are dropped and answered from cached data through the given listener.
 */
package com.tencent.life.msp.net.request;

import com.google.common.collect.Lists;
import com.tencent.life.msp.WelifeApplication;

import java.util.ArrayList;

import roboguice.util.Ln;

public class RequestQueueImpl implements RequestQueue {
	
	WelifeRequestManager mRequestManager;
	ArrayList<RequestWrapper> mRequests;
	public RequestQueueImpl()
	{
		// The manager is a process-wide singleton, so every queue shares it and the requests it
		// tracks.
		mRequestManager = WelifeRequestManager.getInstance(WelifeApplication.getInstance());
		mRequests = Lists.newArrayList();
	}
	@Override
	public void addRequest(RequestWrapper request) {
		if(mRequests!=null)
		{
			mRequests.add(request);
			mRequestManager.execute(request);
		}
	}
	@Override
	public void removeRequest(RequestWrapper request) {
		mRequests.remove(request);
	}
	@Override
	public boolean containsRequest(RequestWrapper request) {
		return mRequests.contains(request);
	}
	@Override
	public void suspend(RequestManager.RequestListener listener) {
		// Only detaches the listener from the manager; tracked requests stay in mRequests and keep
		// running, so rouse can still find them.
		mRequestManager.removeRequestListener(listener);
	}
	@Override
	public void rouse(RequestManager.RequestListener listener) {

		for(int i=0;i<mRequests.size();i++)
		{
			Ln.d("activity start,add the listener back");
			RequestWrapper request = mRequests.get(i);
			if(mRequestManager.isRequestInProgress(request)) {
				Ln.d("the request is in progress");
				mRequestManager.addRequestListener(request);
			}
			else
			{
				// the finished request is dropped, so the same index is visited again
				i--;
				removeRequest(request);
				Ln.d("use the cache!");
				mRequestManager.callListenerWithCachedData(listener, request);
			}
		}
	}

}
