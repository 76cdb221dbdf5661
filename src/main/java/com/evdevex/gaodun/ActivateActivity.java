/*
 * Activates an account from a form of name, password, phone, SMS code and an icode field. The
 * get-code button checks that the phone is non-blank and GETs it with action "activate", only
 * showing the server's info message. The submit button checks name, phone, code and password in
 * that order, stops at the first blank one with a toast, and otherwise POSTs every field. A
 * successful activation shows the server message and closes the screen. Both requests call
 * setContext on the sender after send.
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
 * 激活账号
 */
public class ActivateActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read only when a button is clicked; editicode is sent as typed and is the one field with no
	 * blank check.
	 */
	private EditText editname, editpwd, editphone, editcode, editicode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate);
		initTitleIcon("激活账号", 1, 0, 0);
		editname = (EditText) findViewById(R.id.edit_activie_name);
		editpwd = (EditText) findViewById(R.id.edit_input_pwd);
		editphone = (EditText) findViewById(R.id.edit_activity_phone);
		editcode = (EditText) findViewById(R.id.edit_activity_code);
		editicode = (EditText) findViewById(R.id.edit_activity_icode);
		findViewById(R.id.tv_get_code).setOnClickListener(this);
		findViewById(R.id.tv_activity_pwd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_code:
			getCode();
			break;
		case R.id.tv_activity_pwd:
			activate();
			break;
		}
	}

	/**
	 * The action value "activate" goes with the mobile number, and the reply only produces a
	 * toast, so no field changes here.
	 */
	private void getCode() {
		if (StringUtil.isBlank(editphone.getText().toString())) {
			_Toast.show("手机号码不能为空!");
			return;
		}
		HashMap<String, Object> map = new HashMap<>();
		map.put("action", "activate");
		map.put("mobile", editphone.getText().toString());
		HttpSender sender = new HttpSender("http://jw.campus.example/app/user/sendMcode", "获取验证码", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				_Toast.show(info);
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	/**
	 * The else-if chain shows exactly one toast per click, naming the first empty field, so a form
	 * with both name and phone empty reports only the name.
	 */
	private void activate() {
		if (StringUtil.isBlank(editname.getText().toString())) {
			_Toast.show("姓名不能为空!");
		} else if (StringUtil.isBlank(editphone.getText().toString())) {
			_Toast.show("手机号不能为空!");
		} else if (StringUtil.isBlank(editcode.getText().toString())) {
			_Toast.show("验证码不能为空!");
		} else if (StringUtil.isBlank(editpwd.getText().toString())) {
			_Toast.show("密码不能为空!");
		} else {
			HashMap<String, Object> map = new HashMap<>();
			map.put("realname", editname.getText().toString());
			map.put("mobile", editphone.getText().toString());
			map.put("mcode", editcode.getText().toString());
			map.put("icode", editicode.getText().toString());
			// Only the MD5 value of the password goes into the map; the typed text is never sent.
			map.put("pwd", StringUtil.getMd5Value(editpwd.getText().toString()));
			HttpSender sender = new HttpSender("http://jw.campus.example/app/user/activate", "激活账号", map, new MyOnHttpResListener() {
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					_Toast.show(info);
					// The screen closes only from the success callback, so a failed request leaves
					// the form filled in for another try.
					finish();
				}
			});
			sender.send(URLl.post);
			sender.setContext(this);
		}
	}
}
