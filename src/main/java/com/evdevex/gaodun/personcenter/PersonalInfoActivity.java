/*
 * Shows and edits the user's profile. onCreate fills the nickname and head picture from stored
 * preferences, then getinfo loads the full profile from the server into the fields. Choosing a
 * company sets eid, and picking a picture sets headPath. save sends both with the edited fields,
 * uid and token; on success it updates the stored icon and nickname and closes the page.
 */
package com.evdevex.gaodun.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Personinfoentity;
import com.evdevex.gaodun.index.ChooseCompanyAct;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView ivhead;
	private EditText editname, editnick, editemail, editpost;
	private TextView tvphone, tvcompany;
	/**
	 * eid starts empty and is replaced by the server profile or a chosen company. headPath stays
	 * null until a picture is picked, and that decides whether save uploads a file.
	 */
	private String eid = "", headPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		initTitleIcon("个人资料", 1, 0, 0);
		initTitleText("", "保存");
		ivhead = (ImageView) findViewById(R.id.act_personal_info_changehead);
		editname = (EditText) findViewById(R.id.tv_person_name);
		editemail = (EditText) findViewById(R.id.tv_person_emaile);
		tvphone = (TextView) findViewById(R.id.tv_person_phone);
		tvcompany = (TextView) findViewById(R.id.tv_person_company);
		editnick = (EditText) findViewById(R.id.tv_person_nickname);
		editpost = (EditText) findViewById(R.id.tv_person_post);
		editnick.setText(dataprence.getUserName());
		ImageLoaderUtil.getInstance().setImagebyurl(dataprence.getUserIcon(), ivhead);
		ivhead.setOnClickListener(this);
		findViewById(R.id.linear_company).setOnClickListener(this);
		add.setOnClickListener(this);
		getinfo();
	}

	/**
	 * Every request here carries uid and token. A fresh map is built on each call, so save can add
	 * its fields without touching another request's map.
	 */
	private HashMap<String, Object> userMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		return map;
	}

	private void getinfo() {
		HttpSender sender = new HttpSender("http://jw.edu.example/app/info/getinfo", "个人资料", userMap(), new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// This runs on the main thread and only for a status 200 answer, so the views can
				// be set directly.
				Personinfoentity person = gsonUtil.getInstance().json2Bean(data, Personinfoentity.class);
				editname.setText(person.getRealname());
				editnick.setText(person.getNickname());
				editpost.setText(person.getPost());
				// The company id is kept so that an unchanged company is sent back as it is on
				// save.
				eid = person.getEid();
				editemail.setText(person.getEmail());
				tvphone.setText(person.getMobile());
				tvcompany.setText(person.getEnterprise());
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	private void save() {
		HashMap<String, Object> map = userMap();
		map.put("realname", editname.getText().toString());
		map.put("nickname", editnick.getText().toString());
		map.put("email", editemail.getText().toString());
		map.put("post", editpost.getText().toString());
		// eid is still empty if save runs before getinfo answers and no company was chosen.
		map.put("eid", eid);
		HttpSender sender = new HttpSender("http://jw.edu.example/app/info/saveinfo", "保存资料", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// The photo value from the server, when present, becomes the stored icon. The
				// stored nickname comes from the edit field, not from the answer.
				String photo = (String) gsonUtil.getInstance().getValue(data, "photo");
				if (photo != null) {
					dataprence.setUserIcon(photo);
				}
				dataprence.setUserName(editnick.getText().toString());
				_Toast.show(info);
				finish();
			}
		});
		// With a file added, HttpSender sends multipart form data that carries the picture under
		// the key photo; without one, it sends a plain form POST.
		if (headPath != null) {
			sender.addFile("photo", new File(headPath));
		}
		sender.send(URLl.post);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_personal_info_changehead:
			showCameraDialog();
			break;
		case R.id.linear_company:
			startActivityForResult(new Intent(this, ChooseCompanyAct.class), 10);
			break;
		case R.id.app_add_click:
			save();
			break;
		}
	}

	@Override
	protected void getCameraPath(String path) {
		headPath = path;
		ImageLoaderUtil.getInstance().setImage(path, ivhead);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checks for result code 10, not the request code, and needs data; the chosen eid and name
		// are then held until save.
		if (resultCode == 10 && data != null) {
			eid = data.getStringExtra("eid");
			tvcompany.setText(data.getStringExtra("name"));
		}
	}
}
