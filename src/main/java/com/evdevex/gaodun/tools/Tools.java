/*
 * Static helpers: a blank check, a millisecond timestamp string, reading a whole stream into a
 * string, and showing or hiding the soft keyboard.
 */
package com.evdevex.gaodun.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具
 */
public class Tools {
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 当前时间，用作图片文件名 */
	public static String getCuurTime() {
		// Seventeen digits from year to millisecond. Locale.US keeps ASCII digits on any device
		// locale. Two calls within the same millisecond return the same name.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
	}

	/** 读完流并按 UTF-8 转成字符串 */
	public static String inputStream2String(InputStream in) throws IOException {
		// Reads 4 KB chunks until read() returns -1 and closes the stream in finally, even on
		// failure. Decoding happens only after all bytes are collected, so a multibyte character
		// split across two chunks is still decoded correctly.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}

	/** 显示或隐藏软键盘 */
	public static void IsShowKeyBoard(Activity activity, boolean isShow, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If there is no input method service, nothing happens.
		if (imm == null) {
			return;
		}
		if (isShow) {
			// The field takes focus first so that showSoftInput has a focused view to attach to.
			editText.requestFocus();
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
