/*
 * Shows one notice's detail by loading the URL from the "bundle" intent extra into a WebView.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.webkit.WebView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;

/**
 * 通知详情
 */
public class NotificationDetailActivity extends BaseActivity {
	
	private String uRl;
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_detail);
		
		initTitleIcon("详情", 1, 0,0);
	
		uRl = getIntent().getStringExtra("bundle");
		init();
	}
	
	private void init() {
		
		webView=(WebView) findViewById(R.id.web_notice);
		
		webView.loadUrl(uRl);
		
		AndroidUtil.setWebView(webView);
		
	}

}
