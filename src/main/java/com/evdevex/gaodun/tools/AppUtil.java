package com.evdevex.gaodun.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用信息
 */
public class AppUtil {
	/** 是否 debug 包，LogUtil 据此决定是否打印 */
	public static boolean isDebug;

	/** 判断该 APK 是否是 debug 版本，并记入 isDebug */
	public static boolean isApkDebugable(Context context) {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			// isDebug stays false until this runs; a null info or any exception also gives false.
			isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			isDebug = false;
		}
		return isDebug;
	}
}
