/*
 * Lets the user choose a course and returns it to the calling screen. It fetches all courses with
 * the user id and token, and appends them to listdata, which the adapter was built over. A tap
 * marks the row as selected, then finishes with result code 120, carrying the course's "name" and
 * "id".
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.ChooseCourseAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择课程活动界面
 *
 */
public class ChooseCourseActivity extends BaseActivity {

	private ListView lv_choose_course;
	private ChooseCourseAdapter adapter;
	private List<NameandId> listdata=new ArrayList<NameandId>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_course);
		initTitleIcon("选择课程", 1, 0, 0);
		lv_choose_course=(ListView) findViewById(R.id.lv_choose_course);
		adapter=new ChooseCourseAdapter(self, listdata);
		lv_choose_course.setAdapter(adapter);
		// The request is sent before the click listener is set; taps need rows, so they can only
		// come after the response fills the list.
		getdata();
		lv_choose_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The selected position is passed to the adapter for highlighting before the
				// screen closes.
				adapter.SetPosition(arg2);
				adapter.notifyDataSetChanged();
				Intent	intent = new Intent();
				intent.setClass(ChooseCourseActivity.this, DemandCourseActivity.class);
				intent.putExtra("name", listdata.get(arg2).getName());
				intent.putExtra("id", listdata.get(arg2).getId());
				// Result code 120 is what the caller checks for; "name" and "id" come from the
				// tapped row.
				setResult(120, intent);
	            ChooseCourseActivity.this.finish();
			}
		});
	}
	private void getdata(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender=new HttpSender("http://api.school.example/app/courseOnline/getAllCourse", "获取课程", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<NameandId> temp=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<NameandId>>(){}.getType());
				listdata.addAll(temp.getList());
				// A plain refresh is enough because the rows were appended into the list given to
				// the adapter at construction.
				adapter.notifyDataSetChanged();
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
}
