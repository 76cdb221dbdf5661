/*
 * Resets a forgotten password by SMS code. The code button sends the phone number to request a
 * verification code. The submit button checks the inputs in order and then posts the phone number,
 * the code and the hashed new password. A successful reset shows the server message and closes the
 * screen.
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
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity  implements View.OnClickListener{

	private EditText editphone,editcode,editpwd,editpws;
	private TextView tvsubmit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pass);
		initTitleIcon("忘记密码", 1, 0, 0);
		init();
	}

	private void init() {
		editphone=(EditText) findViewById(R.id.edit_forget_phone);
		editcode=(EditText) findViewById(R.id.edit_forget_code);
		editpwd=(EditText) findViewById(R.id.edit_forget_pwd);
		editpws=(EditText) findViewById(R.id.edit_forget_pwds);
		tvsubmit=(TextView) findViewById(R.id.tv_forget_update);
		tvsubmit.setOnClickListener(this);
		findViewById(R.id.tv_forget_code).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget_code:
			Getcode();
			break;
		case R.id.tv_forget_update:
			updatepwd();
			break;
		}
	}
	
	/**
	 * Checks run in order and stop at the first failure: phone, then code, then password, then
	 * confirmation match.
	 */
	private void updatepwd() {
		if(StringUtil.isBlank(editphone.getText().toString())){
			_Toast.show("手机号不能为空!");
		}else if(StringUtil.isBlank(editcode.getText().toString())){
			_Toast.show("验证码不能为空!");
		}else if(StringUtil.isBlank(editpwd.getText().toString())){
			_Toast.show("密码不能为空!");
		}else if(!editpwd.getText().toString().equals(editpws.getText().toString())){
			_Toast.show("两次输入的密码不一致!");
		}else{
			HashMap<String, Object> map=new HashMap<>();
			map.put("mobile", editphone.getText().toString());
			map.put("mcode", editcode.getText().toString());
			// The password is hashed with StringUtil.getMd5Value before it goes into the request
			// map; the plain text is never sent.
			map.put("pwd", StringUtil.getMd5Value(editpwd.getText().toString()));
			HttpSender sender = new HttpSender("http://jw.campus.example/app/user/findpwd", "找回密码", map, new MyOnHttpResListener() {
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					_Toast.show(info);
					// The screen closes only on success; on failure the inputs stay filled in.
					finish();
				}
			});
			sender.send(URLl.post);
			sender.setContext(this);
		}
	}
	/**
	 * 获取验证码
	 */
	private void Getcode() {
		// Requesting a code needs only the phone number.
		if(StringUtil.isBlank(editphone.getText().toString())){
			_Toast.show("手机号码不能为空!");
		}else{
			HashMap<String, Object> map=new HashMap<>();
			// "findpwd" labels this code request as belonging to the password-reset flow.
			map.put("action", "findpwd");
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
	}
	
}
