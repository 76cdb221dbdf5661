/*
 * Shows a class notice page in a WebView and offers three actions: confirm attendance, postpone or
 * change class. Confirming POSTs the enrolment id and class id; on success the local check value
 * becomes "1", the button becomes a disabled confirmed label and result code 2 is set while the
 * screen stays open. Postpone and change open YanandChangeAct with a label in "bundle", the
 * enrolment id in "id" and the class id in "pid".
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;

import java.util.HashMap;

/**
 * 课程通知：extra "bundle" 为通知页地址，"id" 为报名 id，"classid" 为班级 id，"check" 为 "1" 时已确认参加。
 * 确认参加成功后 setResult(2)；延期、换课打开 YanandChangeAct。
 */
public class MyclassNoticeAct extends BaseActivity implements View.OnClickListener {
	private TextView tvyes;
	/**
	 * check starts from the "check" extra and is changed locally after a successful confirmation,
	 * so the button reflects it without reloading.
	 */
	private String applyid, classid, check;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myclass_notice);
		initTitleIcon("课程通知", 1, 0, 0);
		applyid = getIntent().getStringExtra("id");
		classid = getIntent().getStringExtra("classid");
		check = getIntent().getStringExtra("check");
		WebView web = AndroidUtil.setWebView((WebView) findViewById(R.id.web_classdetail));
		// The "bundle" address goes through HttpSender.serverUrl before loading.
		web.loadUrl(HttpSender.serverUrl(getIntent().getStringExtra("bundle")));
		tvyes = (TextView) findViewById(R.id.tv_class_yes);
		tvyes.setOnClickListener(this);
		findViewById(R.id.tv_class_yanqi).setOnClickListener(this);
		findViewById(R.id.tv_class_huanke).setOnClickListener(this);
		showCheck();
	}

	private void showCheck() {
		// Only exactly "1" counts as confirmed; null or any other value leaves the button enabled.
		boolean checked = "1".equals(check);
		tvyes.setText(checked ? "已确认参加" : "确认参加");
		tvyes.setEnabled(!checked);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_class_yes) {
			checkin();
			return;
		}
		Intent intent = new Intent(this, YanandChangeAct.class);
		// Any id other than the postpone button gets the change label; only these two buttons
		// besides confirm have this listener.
		intent.putExtra("bundle", v.getId() == R.id.tv_class_yanqi ? "延期" : "换课");
		intent.putExtra("id", applyid);
		intent.putExtra("pid", classid);
		startActivity(intent);
	}

	private void checkin() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", applyid);
		map.put("classid", classid);
		HttpSender sender = new HttpSender("http://jw.school.example/app/courseCenter/check", "确认参加", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				_Toast.show(info);
				check = "1";
				showCheck();
				// The result is set without finishing, so the caller sees code 2 when the user
				// leaves.
				setResult(2);
			}
		});
		sender.send(URLl.post);
		sender.setContext(this);
	}
}
