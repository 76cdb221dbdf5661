/*
 * Shows a page in a WebView set up by AndroidUtil.setWebView, loading the "url" extra after
 * HttpSender.serverUrl and using the "title" extra as the title; both extras are used as given.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.webkit.WebView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;

/**
 * 网页：extra "url" 为地址，"title" 为标题
 */
public class SeeWebAct extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_see_web);
		initTitleIcon(getIntent().getStringExtra("title"), 1, 0, 0);
		WebView web = AndroidUtil.setWebView((WebView) findViewById(R.id.web_details));
		web.loadUrl(HttpSender.serverUrl(getIntent().getStringExtra("url")));
	}
}
