/*
 * Static logging wrapper over android.util.Log, switched on or off by is_log, which is read from
 * AppUtil.isDebug when the class loads. Each level method supplies the tag info when none is
 * given, then calls a private show method that checks the switch and replaces blank input before
 * logging.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.util.Log;

/**
 * 打印工具
 */

public class LogUtil {

	private static Context context;
    /**
     * 控制台打印开关，将is_log设置为false即可关闭所有控制台打印
     */
	private static boolean is_log;

	static {
    	// Read once at class load, so later changes to AppUtil.isDebug do not reach is_log.
    	is_log = AppUtil.isDebug;
	}

	public static void i(String msg) {
		showI("info", msg);
	}

	public static void i(String tag, String msg) {
		showI(tag, msg);
	}

	public static void e(String msg) {
		showE("info", msg);
	}

	public static void e(String tag, String msg) {
		showE(tag, msg);
	}

	public static void v(String msg) {
		showV("info", msg);
	}

	public static void v(String tag, String msg) {
		showV(tag, msg);
	}

	public static void d(String tag, String msg) {
		showD(tag, msg);
	}

	public static void d(String msg) {
		showD("info", msg);
	}

	public static void w(String tag, String msg) {
		showW(tag, msg);
	}

	public static void w(String msg) {
		showW("info", msg);
	}

	private static void showI(String tag, String msg) {
		if (is_log) {
			tag = StringUtil.isBlank(tag) ? "info": tag;
			// Blank text becomes a placeholder when context is set and an empty string otherwise,
			// so Log.i never receives null.
			msg = StringUtil.isBlank(msg) ? (context != null ? "打印么有任何信息=======String is null=========" : ""): msg;

			Log.i(tag, msg);
		}
	}

	private static void showE(String tag, String msg) {
		if (is_log)
			Log.e(tagIsNull(tag), printInfo(msg));
	}

	private static void showV(String tag, String msg) {
		if (is_log)
			Log.v(tagIsNull(tag), printInfo(msg));
	}

	private static void showW(String tag, String msg) {
		if (is_log)
			Log.w(tagIsNull(tag), printInfo(msg));
	}

	private static void showD(String tag, String msg) {
		if (is_log)
			Log.d(tagIsNull(tag), printInfo(msg));
	}

	/**
	 * 屏蔽掉所有打印信息
	 */
	public static void setNoshowLog() {
		// No method here sets is_log back to true, so this silences logging for the rest of the
		// process.
		is_log = false;
	}

	private static String tagIsNull(String tag) {
		if (StringUtil.isBlank(tag)) {
			return "info";
		}
		return tag;
	}

	private static String printInfo(String msg) {
		if (StringUtil.isBlank(msg)) {
			msg = context != null ? "打印么有任何信息=======String is null=========": "";
		}
		return msg;
	}

	/**
	 * Prints to standard output whatever is_log holds; a null argument is replaced the same way as
	 * a blank message.
	 */
	public static void printSystem(Object o) {
		if (o == null) {
			o = context != null ? "打印么有任何信息=======String is null=========": "";
		}
		System.out.println(o.toString());
	}

}
