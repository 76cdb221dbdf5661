/*
 * Creates a group from a trimmed name and intro, POSTed with the stored user id and token; on
 * success it shows the server message and closes.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;

import java.util.HashMap;

/**
 * 新建群组：群名称和群简介
 */
public class NewGroupAct extends BaseActivity implements View.OnClickListener {

	private EditText editname, editintro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_group);
		initTitleIcon("新建群组", 1, 0, 0);
		editname = (EditText) findViewById(R.id.edit_group_name);
		editintro = (EditText) findViewById(R.id.edit_group_intro);
		findViewById(R.id.tv_group_sub).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so a name made only of spaces counts as blank.
		String name = editname.getText().toString().trim();
		// Only the name is required; the intro is sent even when empty.
		if (StringUtil.isBlank(name)) {
			_Toast.show("群名称不能为空!");
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("name", name);
		map.put("content", editintro.getText().toString().trim());
		HttpSender sender = new HttpSender("http://app.example/app/cricle/addCricle", "新建群组", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String url, String info, int status) {
				_Toast.show(info);
				// Finishes only on success, so a failed request keeps the typed text.
				finish();
			}
		});
		sender.send(URLl.post);
		sender.setContext(this);
	}
}
