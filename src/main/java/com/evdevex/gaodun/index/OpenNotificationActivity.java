/*
 * Shows the course-opening notice screen; it only inflates the detail layout and sets up the title
 * bar with a "确认" text.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

/**
 * 开课通知页面
 */

public class OpenNotificationActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_detail);
		this.initTitleIcon("开课通知", 1,0,0);
		this.initTitleText("","确认");
	}

}
