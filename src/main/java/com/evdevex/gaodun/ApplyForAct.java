/*
 * One screen serves two requests, chosen by the "type" extra: "1" applies to join the group in the
 * "id" extra with a verification message, and any other value renames that group. The isApply flag
 * set in onCreate picks the title, hint, button text, endpoint, request label and the map key
 * (content or name) for the text. On success the server message is shown, result code 2 is set and
 * the screen closes.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;

import java.util.HashMap;

/**
 * type "1"：申请加入群（验证信息），成功后返回 2 表示审核中；type "2"：群主修改群名称
 */
public class ApplyForAct extends BaseActivity implements View.OnClickListener {

	private EditText editcontent;
	private boolean isApply;
	private String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_for);
		// A missing "type" extra gives null, which is not "1", so the screen falls into rename
		// mode.
		isApply = "1".equals(getIntent().getStringExtra("type"));
		groupId = getIntent().getStringExtra("id");
		initTitleIcon(isApply ? "申请加入" : "群设置", 1, 0, 0);
		editcontent = (EditText) findViewById(R.id.edit_input_content);
		editcontent.setHint(isApply ? "请输入验证信息" : "请输入新的群名称");
		TextView tvsubmit = (TextView) findViewById(R.id.tvcontent);
		tvsubmit.setText(isApply ? "发送申请" : "保存");
		tvsubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = editcontent.getText().toString().trim();
		// Only a rename needs text; an application is sent even with an empty verification
		// message.
		if (!isApply && StringUtil.isBlank(content)) {
			_Toast.show("群名称不能为空!");
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", groupId);
		// The same trimmed text is stored under "content" when applying and "name" when renaming.
		map.put(isApply ? "content" : "name", content);
		HttpSender sender = new HttpSender(isApply ? "http://app.example/app/cricle/applyCricle"
				: "http://app.example/app/cricle/setCricle", isApply ? "申请加群" : "群设置", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String url, String info, int status) {
				_Toast.show(info);
				// Result code 2 is set in both modes, so the caller cannot tell an application
				// from a rename by the code alone.
				setResult(2);
				finish();
			}
		});
		sender.send(URLl.post);
		sender.setContext(this);
	}
}
