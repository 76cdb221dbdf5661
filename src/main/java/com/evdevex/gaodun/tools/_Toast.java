/*
 * Holds the first Context given to getIntance and shows long toasts with it; show does nothing
 * until getIntance has been called.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast全局处理类
 * 
 */
public class _Toast {

	private static Context contexts;

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public static void getIntance(Context context) {
		// Later calls keep the first context.
		if (contexts == null) {
			contexts = context;
		}
	}

	public static void show(String msg) {
		if (contexts != null) {
			Toast.makeText(contexts, msg, Toast.LENGTH_LONG).show();
		}
	}
}
