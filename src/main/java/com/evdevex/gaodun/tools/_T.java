/*
 * Shows a short toast; a null context shows nothing and a null message shows as empty text.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 简单 Toast
 */
public class _T {
	public static void show(Context context, String msg) {
		if (context == null) {
			return;
		}
		Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
	}
}
