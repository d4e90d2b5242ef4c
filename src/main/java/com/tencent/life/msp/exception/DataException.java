package com.tencent.life.msp.exception;

/**
 * Signals that the server's answer could not be read.
 */
public class DataException extends Exception {

	private static final long serialVersionUID = 2314870545672531201L;

	/**
	 * Only the cause is kept, and it carries the reason the answer could not be read.
	 */
	public DataException(Throwable throwable) {
		super(throwable);
	}

}
