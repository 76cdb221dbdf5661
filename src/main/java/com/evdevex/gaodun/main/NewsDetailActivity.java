/*
 * Shows a news item in a WebView and lets the user collect it. The url, id and current collect
 * state come from the launching intent; the collect state picks the initial star icon, and each
 * tap on add posts a "news" collect request whose "iscollect" reply swaps the icon.
 */
package com.evdevex.gaodun.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

/**
 * 
 * 新闻资讯详情
 * 
 *
 */
public class NewsDetailActivity extends BaseActivity {
	private WebView webview;
	private String Url;
	private String newId;
	private String collect;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		Url=getIntent().getStringExtra("url");
		collect = getIntent().getStringExtra("collect");
		newId = getIntent().getStringExtra("id");
		// The "collect" extra must be present; "0" shows the empty star, any other value the
		// filled one.
		if(collect.equals("0")){
			initTitleIcon("新闻资讯详情",1,0,R.drawable.icon_sc);
		}else {
			initTitleIcon("新闻资讯详情",1,0,R.drawable.collected);
		}
		init();
	}
	
	private void init(){
		webview = (WebView) findViewById(R.id.web_newdetails);
		webview.loadUrl(Url);
		AndroidUtil.setWebView(webview);
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Collect();
			}
		});
	}
	/**
	 * Unlike the course version, no toast is shown; only the icon follows the returned "iscollect"
	 * value, read as a Gson Double.
	 */
	private void Collect(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", newId);
		map.put("type", "news");
		HttpSender sender=new HttpSender("http://jw.course-portal.example/app/myCenter/collect", "收藏", map , 
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String json, String method,
							String info, int status) {
						Double collect = (Double) gsonUtil.getInstance().getValue(json, "iscollect");
						if(collect.intValue()==1){
							initTitleIcon("新闻资讯详情",1,0,R.drawable.collected);
						}else {
							initTitleIcon("新闻资讯详情",1,0,R.drawable.icon_sc);
						}
					}
				});
		sender.send();
	}
	
}
