/*
 * Finds a storage root and turns byte counts into short text with a unit.
 */
package com.evdevex.gaodun.tools;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtil {
	/** SD 卡根目录（没有挂载时用数据目录） */
	public static String getSdPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return Environment.getDataDirectory().getAbsolutePath();
	}

	/** 文件大小，如 "12B"、"3.50KB"、"1.20MB" */
	public static String formatFileSize(File file) {
		// A null or missing file counts as 0 bytes, which gives "0B".
		long size = file != null && file.exists() ? file.length() : 0;
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			// Each unit starts at 1024 of the unit below it: 3584 bytes is 3584 / 1024 = 3.5,
			// shown as 3.50KB.
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
