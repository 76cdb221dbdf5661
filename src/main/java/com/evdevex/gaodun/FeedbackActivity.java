/*
 * Lists questionnaires for the current user. On creation the ListView gets a QuestionAdapter over
 * listdata. One request then loads the first page and appends the results to listdata. Tapping a
 * row opens NotificationDetailActivity with that row's URL.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.QuestionAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Questionentity;
import com.evdevex.gaodun.index.NotificationDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问卷反馈
 */
public class FeedbackActivity extends BaseActivity{

	private ListView lv ; 
	private QuestionAdapter quesadter;
	/**
	 * The adapter is built on this list, and the click handler indexes it directly, so row
	 * positions map to entries here.
	 */
	private List<Questionentity> listdata=new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitleIcon("问卷反馈", 1, 0, 0);
		findView();
		getdata();
		
	}
	
	private void findView() {
		lv = (ListView) findViewById(R.id.act_feedback_lv);
		quesadter=new QuestionAdapter(this, listdata);
		lv.setAdapter(quesadter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is used as an index into listdata, which matches the rows only
				// while the adapter keeps showing this same list.
				startact(NotificationDetailActivity.class, listdata.get(position).getUrl());
			}
		});
	}
	
	private void getdata(){
		HashMap<String, Object> map=new HashMap<>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		// Only page 1 with 10 items is requested; this class never asks for later pages.
		map.put("page", 1);
		map.put("pagesize", 10);
		HttpSender sender = new HttpSender("http://jw.campus.example/app/notice/questionnaire", "問卷列表", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Questionentity> list=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Questionentity>>() {}.getType());
				listdata.addAll(list.getList());
				// The updated listdata is handed back to the adapter to refresh the rows.
				quesadter.setMlist(listdata);
				_Toast.show(info);
			}
		});
		sender.send();
		sender.setContext(this);
	}
}
