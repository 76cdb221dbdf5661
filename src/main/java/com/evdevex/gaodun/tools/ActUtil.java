/*
 * Keeps the app's open activities in a stack, so all of them can be finished at once, either to
 * exit or to return to login. The stack stays accurate only if each activity calls addActivity
 * when it is created and killActivity when it is destroyed.
 */
package com.evdevex.gaodun.tools;

import android.app.Activity;
import android.content.Intent;

import com.evdevex.gaodun.LoginActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class ActUtil {
	private static ActUtil instance;
	private final Stack<Activity> stack = new Stack<Activity>();

	public static synchronized ActUtil getInstance() {
		if (instance == null) {
			instance = new ActUtil();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		stack.add(activity);
	}

	/** 从栈中移除（在 onDestroy 中调用） */
	public void killActivity(Activity activity) {
		stack.remove(activity);
	}

	public int getActSize() {
		return stack.size();
	}

	/** 栈顶 Activity，栈空时 null */
	public Activity getTopActivity() {
		return stack.isEmpty() ? null : stack.lastElement();
	}

	/** 结束所有 Activity */
	private void finishAll() {
		// Loops over a copy, so a killActivity call made while finishing cannot change the list
		// being walked; the stack is cleared afterwards.
		for (Activity activity : new ArrayList<Activity>(stack)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		stack.clear();
	}

	/** 退出程序 */
	public void AppExit(Activity activity) {
		finishAll();
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}

	/** 结束所有页面并跳转到登录页 */
	public void login() {
		// The login page is started from the top activity before finishAll runs. With an empty
		// stack nothing is started and only the clear happens.
		Activity top = getTopActivity();
		if (top != null) {
			Intent intent = new Intent(top, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			top.startActivity(intent);
		}
		finishAll();
	}
}
