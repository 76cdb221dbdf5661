/*
 * Shows one of several info pages in a WebView. The "bundle" extra serves as both the screen title
 * and the selector. One request fetches an object holding every page URL, and the success callback
 * loads the URL that matches the title. The error and failure callbacks are empty, so on any
 * failure the WebView is simply left without content.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.webkit.WebView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Infoeindexentity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

/**
 * 
 * 新手指南 / 关于 / 常见问题 /联系我们
 */
public  class GuideActivity extends BaseActivity {

	private String titele;
	private Infoeindexentity entity;
	private WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Comparing this title against fixed labels in the callback is what decides which page is
		// loaded.
		titele = getIntent().getStringExtra("bundle");
		initTitleIcon(titele, 1, 0, 0);
		getdata();
	}

	/**
	 * 获取数据
	 */
	private void getdata() {
		web =(WebView) findViewById(R.id.act_guide_web);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://jw.campus.example/app/info/index", "首页信息", map, new OnHttpResListener() {
					@Override
					public void serveError(String info, String name) {
					}

					@Override
					public void localError(String info, String name) {
					}

					@Override
					public void doSuccess(String data, String name, String info, int status) {
						entity=gsonUtil.getInstance().json2Bean(data,  Infoeindexentity.class);
						// The four labels are tested in order, and any other title, including
						// null-free unknown ones, falls through to the about URL.
						if(titele.equals("服务协议")){
							AndroidUtil.setWebView(web).loadUrl(entity.getXieyiUrl());
						}else if(titele.equals("新手指南")){
							AndroidUtil.setWebView(web).loadUrl(entity.getZhinanUrl());
						}else if(titele.equals("联系我们")){
							AndroidUtil.setWebView(web).loadUrl(entity.getContactUrl());
						}else if(titele.equals("常见问题")){
							AndroidUtil.setWebView(web).loadUrl(entity.getIssueUrl());
						}
						else {
							// The about page is the default for every title not matched above.
							AndroidUtil.setWebView(web).loadUrl(entity.getAboutUrl());
						}
					}

					@Override
					public void doFailure(String data, String name, String info, int status) {
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);

	}

}
