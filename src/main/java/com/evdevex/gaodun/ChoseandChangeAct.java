/*
 * Lists classes from the classList endpoint for the "id" and "type" extras and returns the tapped
 * Yanqientity under "entity" with RESULT_OK. The adapter and click listener are set up first and
 * the request is sent at the end of onCreate, so the callback fills the same list the adapter is
 * already showing. The response is parsed once, into Yanqientity rows only.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.ChooseAdter;
import com.evdevex.gaodun.base.BaseActivity;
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
 * 选择延期到的班级：extra "id" 为现在的一期班级，"type" 为 "1"（延期：同一课程之后开课的班级）。
 * 点选后把 Yanqientity 放在 "entity" 中返回。
 */
public class ChoseandChangeAct extends BaseActivity {
	private ChooseAdter adapter;
	/**
	 * Shared with the adapter by reference, so addAll followed by notifyDataSetChanged is enough
	 * to show new rows.
	 */
	private List<Yanqientity> listdata = new ArrayList<Yanqientity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choseand_change);
		initTitleIcon("选择课程", 1, 0, 0);
		ListView list = (ListView) findViewById(R.id.list_changeandchose);
		adapter = new ChooseAdter(this, listdata);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// No row highlight here; the entity goes straight back and the screen closes.
				Intent data = new Intent();
				data.putExtra("entity", listdata.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", getIntent().getStringExtra("id"));
		// Passed on exactly as received, so the server decides what the type value selects.
		map.put("type", getIntent().getStringExtra("type"));
		HttpSender sender = new HttpSender("http://jw.school.example/app/courseCenter/classList", "选择课程", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Yanqientity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Yanqientity>>() {}.getType());
				listdata.addAll(temp.getList());
				adapter.notifyDataSetChanged();
				// Tested after the refresh, so an empty reply leaves an empty list with a toast
				// and the screen stays open.
				if (listdata.isEmpty()) {
					_Toast.show("没有可选的课程");
				}
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
}
