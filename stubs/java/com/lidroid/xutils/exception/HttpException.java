// Stand-in for xUtils 2.x com.lidroid.xutils.exception.HttpException: failure passed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public HttpException(String msg) {
		super(msg);
	}
}
