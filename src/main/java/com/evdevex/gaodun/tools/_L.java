/*
 * Writes an error-level log line under the tag "info", printing a null message as empty.
 */
package com.evdevex.gaodun.tools;

import android.util.Log;

/**
 * 简单日志
 */
public class _L {
	public static void e(String msg) {
		Log.e("info", msg == null ? "" : msg);
	}
}
