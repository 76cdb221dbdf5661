package com.evdevex.gaodun.tools;

import android.os.Environment;

/**
 * 常量
 */
public class Constant {
	/** 拍照图片保存目录 */
	public static String PICTUREPATH = Environment.getExternalStorageDirectory().getPath() + "/gaodun/picture/";
}
