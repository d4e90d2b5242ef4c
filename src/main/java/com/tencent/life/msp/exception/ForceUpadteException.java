/*
 * Request failure demanding an upgrade: it uses a fixed message and keeps the given update-info
 * list by reference, returning it unchanged.
 */
package com.tencent.life.msp.exception;

import java.util.ArrayList;

public class ForceUpadteException extends CustomRequestException{

	private static final long serialVersionUID = -9138328577510275118L;
	private ArrayList<String> mUpdateInfo;
	
	public ForceUpadteException(ArrayList<String> updateInfor) {
		super("此版本需要强制升级");
		mUpdateInfo = updateInfor;
	}
	public ArrayList<String> getUpdateInfor() {
		return mUpdateInfo;
	}

}
