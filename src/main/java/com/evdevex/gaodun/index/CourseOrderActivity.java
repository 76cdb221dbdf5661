/*
 * Lets the user book a scheduled course session for a list of students and then submit the
 * booking. onCreate reads the course entity and a position from the intent. init binds the views
 * and picks the session id (paikeid), and getdata fetches home-page info in the background. Taps
 * build two student lists: listdata holds the user and any typed contacts, and listchose holds
 * students returned from a picker screen. onActivityResult can replace paikeid or listchose, and
 * subdata merges both lists and posts them with paikeid and the remark, then closes the screen
 * with result code 2.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.ChooseClassAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.QystudAdapter;
import com.evdevex.gaodun.adapter.YystudAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChooseCenterentity;
import com.evdevex.gaodun.entity.ChoosecenterAreaentity;
import com.evdevex.gaodun.entity.Infoeindexentity;
import com.evdevex.gaodun.entity.Myclassentitydetails;
import com.evdevex.gaodun.entity.Namaesentity;
import com.evdevex.gaodun.entity.SubStuentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseOrderActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Entry for the signed-in user, built on the first tap of the my-info row and kept so later
	 * taps can be checked against the list.
	 */
	Namaesentity Username;
	private TextView tvcity, tvchoosestud, tvsub, tvyes, tvtitie, tvprice;
	private ChooseCenterentity entity;
	/**
	 * Index into the course's session list; a negative value means the course entity itself
	 * supplies the city, dates and id.
	 */
	private int position;
	private ChoosecenterAreaentity cityentity;
	// 预约学生列表
	private List<Namaesentity> listdata = new ArrayList<Namaesentity>();
	// 企业选择的学生列表
	private List<Namaesentity> listchose = new ArrayList<Namaesentity>();

	private YystudAdapter yystuadt;
	private QystudAdapter qystuadt;
	private EditText editname, editphone, editremark;
	private ListViewInScrollView listview;

	/**
	 * Session id sent on submit and passed to the student picker; set in init and replaced when a
	 * class is picked.
	 */
	private String paikeid;
	private ListViewInScrollView listqy;
	private LinearLayout ll_qyxy;
	// 综合的报名学生用户集合
	private List<SubStuentity> listall = new ArrayList<SubStuentity>();

	private Infoeindexentity inforentity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_order);
		initTitleIcon("预约报名", 1, 0, 0);
		entity = (ChooseCenterentity) getIntent().getSerializableExtra("entity");
		// Defaults to 0 when the caller passes no position, so the first session in the list is
		// used.
		position = getIntent().getIntExtra("position", 0);
		init();
		getdata();
	}

	private void init() {
		tvtitie = (TextView) findViewById(R.id.tv_comdetail_name);
		tvprice = (TextView) findViewById(R.id.tv_comdetail_price);
		tvcity = (TextView) findViewById(R.id.tv_comdetail_city);
		tvchoosestud = (TextView) findViewById(R.id.tv_comdetail_choose);
		tvsub = (TextView) findViewById(R.id.tv_comdetail_submit);
		tvyes = (TextView) findViewById(R.id.tv_comdetail_yes);
		editname = (EditText) findViewById(R.id.edit_comdetail_name);
		editphone = (EditText) findViewById(R.id.edit_comdetail_phone);
		editremark = (EditText) findViewById(R.id.edit_comdetail_remark);
		listview = (ListViewInScrollView) findViewById(R.id.lvisv_xy);
		ll_qyxy = (LinearLayout) findViewById(R.id.ll_qyxy);
		listview = (ListViewInScrollView) findViewById(R.id.lvisv_xy);
		listqy = (ListViewInScrollView) findViewById(R.id.lvisv_qy);

		yystuadt = new YystudAdapter(this, listdata);
		qystuadt = new QystudAdapter(this, listchose);
		listview.setAdapter(yystuadt);
		listqy.setAdapter(qystuadt);
		ll_qyxy.setOnClickListener(this);
		tvyes.setOnClickListener(this);
		tvsub.setOnClickListener(this);

		// Falls back to the courses name when the entity's own name is blank.
		tvtitie.setText(StringUtil.isBlank(entity.getName()) ? entity.getCoursesname() : entity.getName());
		tvprice.setText("" + entity.getPrice());
		// Example: position 2 shows the third session's province and dates and sets paikeid to
		// that session's id, while position -1 uses the fields on entity directly.
		if (position >= 0) {
			cityentity = entity.getList().get(position);
			tvcity.setText((cityentity.getProvincename() + "   ") + DateUtil.dateToString(cityentity.getStart_date())
					+ "~" + DateUtil.dateToString(cityentity.getEnd_date()));
			paikeid = cityentity.getId();
		} else {
			tvcity.setText((entity.getProvincename() + "   ") + DateUtil.dateToString(entity.getStart_date()) + "~"
					+ DateUtil.dateToString(entity.getEnd_date()));
			paikeid = entity.getId();
		}
		// The student-picker row is shown only when the stored user type equals "4".
		if (dataprence.gettype().equals("4")) {
			ll_qyxy.setVisibility(View.VISIBLE);
		} else {
			ll_qyxy.setVisibility(View.GONE);
		}
		findViewById(R.id.linear_choose_class).setOnClickListener(this);
		findViewById(R.id.tv_comdetail_my).setOnClickListener(this);// 点击我的信息，添加我自己的信息
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://jw.edu.example/app/info/index", "首页信息", map, new OnHttpResListener() {

			@Override
			public void doSuccess(String dataJson, String rspName, String info, int staus) {
				// Stores the parsed home info; no views are updated from it here.
				inforentity = gsonUtil.getInstance().json2Bean(dataJson, Infoeindexentity.class);

			}
		});
		sender.send(URLl.get);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_comdetail_my:
			// The first tap builds the user's entry from stored profile data. Later taps re-add
			// that same object only if the adapter's list no longer contains it, and otherwise a
			// toast says it is already added.
			if (Username == null) {
				Username = new Namaesentity();
				Username.setMobile(dataprence.getMobile());
				Username.setName(dataprence.getUserName());
				Username.setUid(dataprence.getUserId());
				yystuadt.add(Username);
			} else {
				if (!yystuadt.getList().contains(Username)) {
					yystuadt.add(Username);
				} else {
					toast("已经添加到报名列表了");
				}
			}

			break;
		case R.id.tv_comdetail_yes:// 添加联系人，添加一个对象到预约联系人列表中
			// Both name and phone are required; a blank one shows a toast and adds nothing.
			if (StringUtil.isBlank(editname.getText().toString())) {
				_Toast.show("姓名不能为空!");
				return;
			}
			if (StringUtil.isBlank(editphone.getText().toString())) {
				_Toast.show("联系电话不能为空!");
				return;
			}
			Namaesentity name = new Namaesentity();
			name.setName(editname.getText().toString());
			name.setMobile(editphone.getText().toString());
			// Typed contacts get an empty uid, and that empty uid is what is sent for them on
			// submit.
			name.setUid("");
			listdata.add(name);
			yystuadt.setMlist(listdata);
			// Fields are cleared so the next contact can be typed in.
			editname.setText("");
			editphone.setText("");
			break;
		case R.id.tv_comdetail_submit:// 提交
			// With no students in either list, tapping submit does nothing and shows no message.
			if (listdata.size() <= 0 && listchose.size() <= 0) {
				return;
			}
			subdata();
			break;
		case R.id.linear_choose_class:// 选择排课班级
			intent = new Intent();
			intent.putExtra("id", entity.getId());
			intent.setClass(this, ChooseClassAct.class);
			// The class picker's answer is recognised in onActivityResult by its result code 103,
			// not by this request code.
			startActivityForResult(intent, 105);
			break;
		case R.id.ll_qyxy:// 添加企业，选择企业学生
			Intent t = new Intent(self, StudentListActivity.class);
			t.putExtra("id", paikeid);
			startActivityForResult(t, 200);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == 200) {
				// The returned list replaces listchose outright rather than being merged, so it is
				// exactly what subdata sends.
				listchose = (ArrayList<Namaesentity>) data.getSerializableExtra("list");
				qystuadt.setDeviceList((ArrayList<Namaesentity>) listchose);

			} else if (resultCode == 103) {
				Myclassentitydetails paikeentity = (Myclassentitydetails) data.getSerializableExtra("bundle");
				paikeid = paikeentity.getId();
				tvcity.setText(paikeentity.getProvincename() + DateUtil.dateToString(paikeentity.getStart_date()) + "~"
						+ DateUtil.dateToString(paikeentity.getEnd_date()));
			}
		}
	}

	private void subdata() {
		// 每次提交重新汇总，避免重复提交时学生重复
		listall.clear();
		// Typed and own entries come first, then picked students, and each is copied into a
		// SubStuentity carrying only uid, name and mobile. Example: one typed contact and two
		// picked students give three entries, with the typed one having an empty uid.
		for (int i = 0; i < listdata.size(); i++) {
			SubStuentity sub = new SubStuentity();
			sub.setUid(listdata.get(i).getUid());
			sub.setName(listdata.get(i).getName());
			sub.setMobile(listdata.get(i).getMobile());
			listall.add(sub);
		}
		for (int i = 0; i < listchose.size(); i++) {
			SubStuentity sub = new SubStuentity();
			sub.setUid(listchose.get(i).getUid());
			sub.setName(listchose.get(i).getName());
			sub.setMobile(listchose.get(i).getMobile());
			listall.add(sub);
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", paikeid);
		// The student list travels as a JSON string inside the form map.
		map.put("student", gsonUtil.getInstance().toJson(listall));
		map.put("remark", editremark.getText().toString());
		HttpSender sender = new HttpSender("http://jw.edu.example/app/courseOnline/apply", "报名", map, new MyOnHttpResListener() {

			@Override
			public void doSuccess(String dataJson, String rspName, String info, int staus) {
				_Toast.show("预约报名成功!");
				// Result code 2 tells the calling screen that the booking went through.
				setResult(2);
				finish();
			}
		});
		sender.send(URLl.post);
		sender.setContext(this);
	}

}
