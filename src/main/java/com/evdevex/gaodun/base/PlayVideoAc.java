/*
 * Activity that shows the address passed in the "url" intent extra inside a WebView under a titled
 * header.
 */
package com.evdevex.gaodun.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.StringUtil;

//视频播放
public class PlayVideoAc extends BaseActivity {

	WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_play_video);
		initTitleIcon("视频播放", 1, 0, 0);
		String url = getIntent().getStringExtra("url");
		
		wv = (WebView)findViewById(R.id.ac_play_video);
		// A blank or missing url leaves the WebView empty. Otherwise the page is loaded and the
		// view is then configured through AndroidUtil.
		if(!StringUtil.isBlank(url))
		{
			wv.loadUrl(url);
			AndroidUtil.setWebView(wv);
		}
		
	}

}
