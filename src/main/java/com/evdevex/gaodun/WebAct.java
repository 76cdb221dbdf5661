/*
 * A blank address shows a toast and returns before the WebView is set up, leaving the screen open
 * with nothing loaded; otherwise the address goes through HttpSender.serverUrl before loading.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.webkit.WebView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools._Toast;

/**
 * 网页：extra "bundle" 为地址，"title" 为标题（没有时为"详情"）
 */
public class WebAct extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		String title = getIntent().getStringExtra("title");
		initTitleIcon(StringUtil.isBlank(title) ? "详情" : title, 1, 0, 0);
		String url = getIntent().getStringExtra("bundle");
		if (StringUtil.isBlank(url)) {
			_Toast.show("页面地址为空");
			return;
		}
		WebView web = AndroidUtil.setWebView((WebView) findViewById(R.id.web_qa));
		web.loadUrl(HttpSender.serverUrl(url));
	}
}
