/*
 * Maps each request type id to the operation that runs it, creating a new operation on every call.
 * Unknown types get null, which RequestService reports as a custom failure with error number 3. Up
 * to five requests run at the same time.
 */
package com.tencent.life.msp.net.service;

import com.tencent.life.msp.R;
import com.tencent.life.msp.net.operation.BaseOperation;
import com.tencent.life.msp.net.operation.CheckUpdateOperation;
import com.tencent.life.msp.net.operation.DealorderOperation;
import com.tencent.life.msp.net.operation.GetProfileOperation;
import com.tencent.life.msp.net.operation.ListMessageOperation;
import com.tencent.life.msp.net.operation.LoginOperation;
import com.tencent.life.msp.net.operation.QueryOrderStatusOperation;
import com.tencent.life.msp.net.operation.SendMessageOperation;

public class WelifeRequestService extends RequestService {

	@Override
	public Operation getOperationForType(int requestType) {
		BaseOperation operation = null;
		// These ids are the same values RequestWrapper receives as its request type when it is
		// built.
		switch (requestType) {

		case R.id.s_Message_ListNewByLiveWxid_Request:
			operation = new ListMessageOperation();
			break;
		case R.id.s_Message_PostByLiveWxid_Request:
			operation = new SendMessageOperation();
			break;
		case R.id.s_config_checkupdate:
			operation = new CheckUpdateOperation();
			break;
		case R.id.s_Message_Login:
			operation = new LoginOperation();
			break;
		case R.id.s_Message_GetProfile:
			operation = new GetProfileOperation();
			break;
		case R.id.s_Message_QueryOrderStatus:
			operation = new QueryOrderStatusOperation();
			break;
		case R.id.s_Message_Dealorder:
			operation = new DealorderOperation();
			break;
		default:
			operation = null;
			break;
		}

		return operation;
	}

	@Override
	protected int getMaximumNumberOfThreads() {
		// Read once when the service is created, to size the fixed thread pool, so up to five
		// requests run at the same time.
		return 5;
	}

}
