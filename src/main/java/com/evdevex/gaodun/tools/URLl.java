/*
 * Two constant HTTP method names.
 */
package com.evdevex.gaodun.tools;

/**
 * 请求方式，传给 HttpSender.send(String)
 */
public class URLl {
	public static final String get = "GET";
	public static final String post = "POST";
}
