/*
 * Loads the classes for the "id" extra by GET and returns the one the user taps. The same response
 * JSON is parsed twice, once into Myclassentitydetails and once into Yanqientity, and kept in two
 * parallel lists so that one position picks matching rows from both. A tap highlights the row,
 * returns both objects with result code 103 and closes the screen.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.Choose;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myclassentitydetails;
import com.evdevex.gaodun.entity.Yanqientity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择排课班级：同一课程的各期班级（extra "id" 为一期班级）。点选后 setResult(103)，
 * "bundle" 为 Myclassentitydetails（预约报名用），"entity" 为同一行的 Yanqientity（换课用）。
 */
public class ChooseClassAct extends BaseActivity {
	private Choose adapter;
	/**
	 * Parallel to listentity: index i of both lists comes from the same JSON row, so the two must
	 * always be filled together and in the same order.
	 */
	private List<Myclassentitydetails> listdata = new ArrayList<Myclassentitydetails>();
	private List<Yanqientity> listentity = new ArrayList<Yanqientity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_class);
		initTitleIcon("选择班级", 1, 0, 0);
		ListView list = (ListView) findViewById(R.id.list_choose_class);
		adapter = new Choose(this, listdata);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The highlight is set just before finish, so it is only briefly visible.
				adapter.ChangePosition(position);
				Intent data = new Intent();
				data.putExtra("bundle", listdata.get(position));
				data.putExtra("entity", listentity.get(position));
				// Code 103 rather than RESULT_OK, so the caller must test for 103.
				setResult(103, data);
				finish();
			}
		});
		getdata();
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", getIntent().getStringExtra("id"));
		HttpSender sender = new HttpSender("http://jw.school.example/app/courseCenter/classList", "选择班级", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// Parsing the same text into two element types gives two views of each row; the
				// second parse does not depend on the first.
				HttpBaseList<Myclassentitydetails> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Myclassentitydetails>>() {}.getType());
				HttpBaseList<Yanqientity> rows = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Yanqientity>>() {}.getType());
				// Appended rather than replaced; getdata runs once from onCreate, so the lists
				// start empty.
				listdata.addAll(temp.getList());
				listentity.addAll(rows.getList());
				adapter.notifyDataSetChanged();
				// Checked after the adapter refresh, so an empty reply shows an empty list plus
				// the toast.
				if (listdata.isEmpty()) {
					_Toast.show("没有可选的班级");
				}
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
}
