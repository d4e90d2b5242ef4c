/*
 * Abstract checked base for request-specific failures. Its four constructors pass through to
 * Exception's message, cause and combined forms.
 */
package com.tencent.life.msp.exception;

public abstract class CustomRequestException extends Exception{

	private static final long serialVersionUID = 4658308128254827562L;

	public CustomRequestException() {
		super();
	}

	public CustomRequestException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public CustomRequestException(String detailMessage) {
		super(detailMessage);
	}

	public CustomRequestException(Throwable throwable) {
		super(throwable);
	}

}
