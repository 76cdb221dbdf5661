/*
 * Writes each callback to the Android log at info level under TAG. onDisconnect adds the
 * exception's message in parentheses only when an exception is passed.
 */
package com.evdevex.socket;

import android.util.Log;

/**
 * WebSocketUtil.WebSocketListener 的默认实现：只记录日志，子类按需覆盖
 */
public class MyWebSocketListener implements WebSocketUtil.WebSocketListener {
	private static final String TAG = "MyWebSocketListener";

	@Override
	public void onConnect() {
		Log.i(TAG, "onConnect");
	}

	@Override
	public void onMessage(String message) {
		Log.i(TAG, "onMessage: " + message);
	}

	@Override
	public void onDisconnect(Exception error, String message) {
		Log.i(TAG, "onDisconnect: " + message + (error != null ? " (" + error.getMessage() + ")" : ""));
	}
}
