/*
 * Settings menu: five guide rows open GuideActivity with the matching title, one row opens
 * PersonalInfoActivity, and exit logs out. Logout clears the stored user id, token and password,
 * disconnects and drops the socket client, resets both socket flags and then calls ActUtil's
 * login.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.personcenter.PersonalInfoActivity;
import com.evdevex.gaodun.tools.ActUtil;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * GUIDES and TITLES are parallel: the view at index i opens the guide titled TITLES[i], so
	 * adding a row means adding to both at the same index.
	 */
	private static final int[] GUIDES = { R.id.act_setting_service, R.id.act_setting_guide, R.id.act_setting_contact,
			R.id.act_setting_problem, R.id.act_setting_gaodun };
	private static final String[] TITLES = { "服务协议", "新手指南", "联系我们", "常见问题", "关于" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initTitleIcon("设置", 1, 0, 0);
		for (int id : GUIDES) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.act_setting_personal).setOnClickListener(this);
		findViewById(R.id.act_setting_exit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Guide rows are matched first and return on a hit; only other ids reach the switch.
		for (int i = 0; i < GUIDES.length; i++) {
			if (v.getId() == GUIDES[i]) {
				startact(GuideActivity.class, TITLES[i]);
				return;
			}
		}
		switch (v.getId()) {
		case R.id.act_setting_personal:
			startact(PersonalInfoActivity.class);
			break;
		case R.id.act_setting_exit:
			// Empty strings rather than null are written for the id, token and password.
			dataprence.setUserId("");
			dataprence.settoken("");
			dataprence.setPassword("");
			// the closed socket is dropped: the next login opens a new one (disconnect also unregisters its receiver)
			if (cilent != null) {
				cilent.disconnect();
				cilent = null;
			}
			isLoginSocket = false;
			isConnSocket = false;
			ActUtil.getInstance().login();
			break;
		}
	}
}
