/*
 * Collects contact details and sends a request for a course outline. The course id and name come
 * from the intent, and the user can replace them by picking another course, which returns through
 * onActivityResult. getdata prefills name, email, phone and company from the user's profile.
 * updata validates the form and submits it together with the current id and name.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Personinfoentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

/**
 * 描述:索取课程大纲
 */
public class DemandCourseActivity extends BaseActivity {

	private TextView tv_choose_couse;
	private LinearLayout ll_choose_course;
	private EditText editname, editemaile, editcompany, editphone;

	private Personinfoentity personentity;
	/**
	 * Course id and name sent with the request; the name is also shown in the course row.
	 */
	private String id, name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demand_course);
		initTitleIcon("索取课程大纲", 1, 0, 0);
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");

		ll_choose_course = (LinearLayout) findViewById(R.id.ll_choose_course);
		tv_choose_couse = (TextView) findViewById(R.id.edit_kecheng_choname);
		editname = (EditText) findViewById(R.id.edit_kecheng_name);
		editemaile = (EditText) findViewById(R.id.edit_kecheng_emaile);
		editcompany = (EditText) findViewById(R.id.edit_kecheng_company);
		editphone = (EditText) findViewById(R.id.edit_kecheng_tel);
		// Profile fields arrive asynchronously and overwrite whatever is in the text fields when
		// the response lands.
		getdata();
		findViewById(R.id.edit_kecheng_sub).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updata();
			}
		});

		tv_choose_couse.setText(name);
		ll_choose_course.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(DemandCourseActivity.this, ChooseCourseActivity.class), 100);
			}
		});
	}

	/**
	 * 获取个人资料
	 */
	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://jw.edu.example/app/info/getinfo", "获取个人资料", map, new OnHttpResListener() {

			@Override
			public void doSuccess(String dataJson, String rspName, String info, int staus) {
				personentity = gsonUtil.getInstance().json2Bean(dataJson, Personinfoentity.class);
				editname.setText(personentity.getRealname());
				editemaile.setText(personentity.getEmail());
				editphone.setText(personentity.getMobile());
				editcompany.setText(personentity.getEnterprise());
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	/**
	 * 提交
	 */
	private void updata() {
		// Only name and email are required; company and phone may be blank and are then sent as
		// empty strings.
		if (StringUtil.isBlank(editname.getText().toString())) {
			_Toast.show("姓名不能为空!");
			return;
		}
		if (StringUtil.isBlank(editemaile.getText().toString())) {
			_Toast.show("邮箱不能为空!");
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("name", editname.getText().toString());
		map.put("email", editemaile.getText().toString());
		map.put("company", editcompany.getText().toString());
		map.put("mobile", editphone.getText().toString());
		// Sends the course name held in the field rather than the row's text, though both are set
		// together.
		map.put("coursename", name);
		map.put("id", id);
		HttpSender sender = new HttpSender("http://jw.edu.example/app/courseOnline/courseOutline", "提交", map, new MyOnHttpResListener() {

			@Override
			public void doSuccess(String dataJson, String rspName, String info, int staus) {
				// The server's info message is shown as the toast, and then the screen closes.
				_Toast.show(info);
				finish();
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Only request 100, the course picker, is handled, and both id and name are taken from
			// its result.
			if (requestCode == 100) {
				id = data.getStringExtra("id");
				name = data.getStringExtra("name");
				tv_choose_couse.setText(name);
			}
		}
	}

}
