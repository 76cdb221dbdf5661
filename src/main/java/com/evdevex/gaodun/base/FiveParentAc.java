package com.evdevex.gaodun.base;

import com.evdevex.gaodun.tools.LogUtil;

/**
 * 所有页面的父类：在拍照/网络请求的基础上加上 fragment 容器 id 与日志方法
 */
public class FiveParentAc extends TakePictureAc {
	/** showFragment 使用的容器 view id，为 0 时不显示 */
	protected int fragmentId;

	protected void log(String tag, String msg) {
		LogUtil.i(tag, msg);
	}

	protected void log(String msg) {
		// Without a tag, messages are logged under "info".
		log("info", msg);
	}
}
