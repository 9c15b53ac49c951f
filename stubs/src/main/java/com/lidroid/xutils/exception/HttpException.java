package com.lidroid.xutils.exception;

/** Stand-in for xUtils 2.x (served by no registry): a failed request. */
public class HttpException extends Exception {
	/**
	 * Carries no status code, where xUtils offers getExceptionCode().
	 */
	public HttpException(Throwable cause) {
		super(cause);
	}
}
