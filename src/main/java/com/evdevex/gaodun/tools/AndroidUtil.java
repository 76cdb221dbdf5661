/*
 * Static helpers for pixel conversion, screen size, the phone dialer and WebView setup; none of
 * them keeps state.
 */
package com.evdevex.gaodun.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 与系统相关的工具
 */
public class AndroidUtil {
	public static int dip2px(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5 px.
		return (int) (dp * density + 0.5f);
	}

	/** type 1 = 屏幕宽，2 = 屏幕高（像素） */
	public static int getScreenSize(Context context, int type) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Any type other than 1 returns the height.
		return type == 1 ? dm.widthPixels : dm.heightPixels;
	}

	/** 打开拨号界面 */
	public static void sendPhone(Context context, String phone) {
		if (StringUtil.isBlank(phone)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
		// Starting an activity from a context that is not an Activity requires a new task, or
		// Android throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 设置 WebView（启用 js，页面内打开链接），返回同一个 WebView */
	public static WebView setWebView(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		return webView;
	}
}
