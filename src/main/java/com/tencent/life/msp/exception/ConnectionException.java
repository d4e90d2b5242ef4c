package com.tencent.life.msp.exception;

/**
 * Signals that the server could not be reached or answered with an HTTP error; the status code is
 * the HTTP status, or -1 when no answer came at all.
 */
public class ConnectionException extends Exception {

	private static final long serialVersionUID = -4216744316478325108L;
	private final int mStatusCode;

	public ConnectionException(String detailMessage, int statusCode) {
		super(detailMessage);
		mStatusCode = statusCode;
	}

	/**
	 * Wraps a lower-level failure; no HTTP answer exists, so the status is -1.
	 */
	public ConnectionException(Throwable throwable) {
		super(throwable);
		mStatusCode = -1;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

}
