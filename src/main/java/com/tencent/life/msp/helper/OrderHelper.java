/*
 * dealOrder and queryOrderStatus each build a protobuf request for one order and queue it through
 * the inherited queue with this helper as listener. They also keep the caller's callback data in
 * mCalls, keyed by the wrapper. When a reply arrives, onRequestFinished either shows an error
 * dialog or hands the status to the stored callback and updates the order's row. Custom errors may
 * show a forced-upgrade dialog while the context's activity is still alive.
 */
package com.tencent.life.msp.helper;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManager;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.core.activities.BaseActivityFeature;
import com.tencent.life.msp.model.Order;
import com.tencent.life.msp.net.pb.MessageDealorderRequest;
import com.tencent.life.msp.net.pb.MessageQueryorderstatusRequest;
import com.tencent.life.msp.net.request.RequestWrapper;
import com.tencent.life.msp.util.DialogUtils;
import com.tencent.life.msp.widget.LogoutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.util.Ln;

/**
 * Sends deal-order and query-status requests. It reports each result through the callback stored
 * with its request and writes the new status to the local Order table.
 */
public class OrderHelper extends BaseRequest{

	/**
	 * Order rows from the shared DatabaseHelper, updated by order id with the status of each
	 * successful reply.
	 */
	private DatabaseManager<Order> mDatabaseManager;
	/** Callback, position, type and input of each request sent and not yet answered. */
	private Map<RequestWrapper, Object[]> mCalls = new HashMap<RequestWrapper, Object[]>();
	private Context mContext;
	
	public interface Callback {

		/**
		 * position and type are echoed back from the call, and isQuery tells the two request kinds
		 * apart. input carries the query's stored input (or null) followed by the deal's message
		 * text, which is empty for queries.
		 */
		void onResult(int position, String orderId, int status, int type, boolean isQuery, String... input);
	}
	
	public OrderHelper(Context context) {
		mContext = context;
		// mContext is also used to show dialogs and, on custom errors, is cast to
		// BaseActivityFeature, so it has to be an activity implementing that type.
		mDatabaseManager = new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(context), Order.class);
	}
	
	public void dealOrder(String wxuin, int type, String extra, Order order, int positon, Callback callback, String exptecedTime) {
		RequestWrapper wrapper = new RequestWrapper(R.id.s_Message_Dealorder);
		MessageDealorderRequest.Message_DealOrder_Request.Builder builder = MessageDealorderRequest.Message_DealOrder_Request.newBuilder();
		builder.setAccount(WelifeApplication.getInstance().getLoginWxId());
		builder.setExtra(extra);
		builder.setMhid(order.mhid);
		builder.setOrderId(order.orderId);
		builder.setType(type);
		builder.setWxuin(wxuin);
		// An empty or null expected time leaves the field unset in the request.
		if(!TextUtils.isEmpty(exptecedTime)){
		    builder.setExptecedTime(exptecedTime);
		}
		wrapper.addRequest(builder.build(), this);
		addRequest(wrapper);
		// Callback, position and type are stored per request, so a second call before the first
		// reply does not take the first reply. A deal has no input.
		mCalls.put(wrapper, new Object[] {callback, positon, type, null});
	}
	
	public void queryOrderStatus(String wxuin, int type, Order order, int positon, Callback callback, String... input) {
		RequestWrapper wrapper = new RequestWrapper(R.id.s_Message_QueryOrderStatus);
		MessageQueryorderstatusRequest.Message_QueryOrderStatus_Request.Builder builder = MessageQueryorderstatusRequest.Message_QueryOrderStatus_Request.newBuilder();
		builder.setAccount(WelifeApplication.getInstance().getLoginWxId());
		builder.setMhid(order.mhid);
		builder.setOrderId(order.orderId);
		builder.setWxuin(wxuin);
		wrapper.addRequest(builder.build(), this);
		addRequest(wrapper);
		// The input is optional (a cancel passes none).
		mCalls.put(wrapper, new Object[] {callback, positon, type, input.length > 0 ? input[0] : null});
	}
	
	@Override
	public void onRequestFinished(RequestWrapper request, Bundle resultData) {
		super.onRequestFinished(request, resultData);
		// A non-empty "key_error_message" marks a failed reply: the dialog cannot be dismissed by
		// back press, and neither the callback nor the database update runs.
		String errorMsg = resultData.getString("key_error_message");
		if (!TextUtils.isEmpty(errorMsg)) {
			LogoutDialog dialog = new LogoutDialog(mContext, R.style.logoutDialog);
			dialog.setCancelable(false);
			dialog.setViewData(resultData.getString("key_error_message"), null);
			dialog.show();
		} else {
			String orderId = resultData.getString("orderId");
			int orderStatus = resultData.getInt("order_status");
			Ln.d("orderStatus==========" + orderStatus);
			boolean isQuery = false;
			// The request type set when the wrapper was built decides the kind, and only deal
			// replies read "messageContent".
			if (R.id.s_Message_QueryOrderStatus == request.getRequestType()) {
				isQuery = true;
			}
			String msg = "";
			if(!isQuery){
			    msg = resultData.getString("messageContent");
			}
			// Removing the entry before calling back keeps the map limited to requests still
			// awaiting a reply. For a query sent with input "a", the callback gets (position,
			// orderId, status, type, true, "a", ""). For a deal, input is (null, messageContent).
			Object[] call = mCalls.remove(request);
			((Callback) call[0]).onResult((Integer) call[1], orderId, orderStatus, (Integer) call[2], isQuery, (String) call[3], msg);
	
			ContentValues values = new ContentValues();
			values.put("status", orderStatus);
			// The status is written after the callback, keyed by the orderId from the reply rather
			// than the one sent.
			mDatabaseManager.update(orderId, values);
		}
	}

	@Override
	public void onRequestConnectionError(RequestWrapper request, int statusCode) {
		super.onRequestConnectionError(request, statusCode);
	}

	@Override
	public void onRequestDataError(RequestWrapper request) {
	    super.onRequestDataError(request);
	}

	@Override
	public void onRequestCustomError(RequestWrapper request,
			Bundle resultData) {
		super.onRequestCustomError(request, resultData);
		// Nothing is shown or logged once the activity is destroyed. A "key_force_udpate" list
		// passes its first element to the forced-upgrade dialog, and the error message is logged
		// in either case.
		if(!((BaseActivityFeature) mContext).hasDestroyed()){
	        if (resultData.containsKey("key_force_udpate")) {
	            ArrayList<String> updateInfor = resultData.getStringArrayList("key_force_udpate");
	            DialogUtils.showForceUpgradeDialog(mContext, updateInfor.get(0));
	        }
	        Ln.e(resultData.getString("key_error_message"));
		}
	}
	
	
}
