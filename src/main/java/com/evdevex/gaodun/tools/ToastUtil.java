/*
 * Shows short toasts through one reused static Toast, so a new message replaces the visible one
 * instead of queuing behind it.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	private static Toast toast;

	/**
	 * 对toast的简易封装。
	 */
	public static void show(Context context, String message) {
		toastShow(context, message);
	}

	private static void toastShow(final Context context, String toastString) {
		if (context != null) {
			if (StringUtil.isBlank(toastString)) {
				toastString = "";
			}
			// Created once with the first non-null context; later calls only change the text and
			// show it again.
			if (toast == null) {
				toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
				toast.show();
			} else {
				toast.setText(toastString);
				toast.show();
			}
		}
	}
}
