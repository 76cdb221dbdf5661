/*
 * Lists recommended groups and opens a group's detail screen when a row is tapped. One request
 * sends the user id, token, page and page size as strings, and the parsed rows are appended to
 * `list`. The adapter is then pointed back at that same list. Every error callback is empty, so a
 * failed request leaves the list as it was, with no message.
 */
package com.evdevex.gaodun.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.GroupRecommendAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群推荐列表
 *
 */
public class GroupRecommendActivity extends BaseActivity {
  
	private ListView lv_group_recom;
	private List<Tuejiaentity> list=new ArrayList<Tuejiaentity>();
	private GroupRecommendAdapter gradapter;
	/**
	 * page and pagesize never change in this class, so only the first 20 recommendations are
	 * requested.
	 */
	private int page=1;
	private int pagesize=20;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_recommend);
		initTitleIcon("群推荐", 1, 0, R.drawable.headsearch);
		findview();
	}
	
	private void findview() {
		lv_group_recom=(ListView) findViewById(R.id.lv_group_recom);
		gradapter=new GroupRecommendAdapter(self,list);
		lv_group_recom.setAdapter(gradapter);
		lv_group_recom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The tapped row's id is passed to GroupDataActivity, which uses it as the group
				// id for its own info request.
				startact(GroupDataActivity.class, list.get(arg2).getId());
			}
		});
		// Loading starts only after the adapter and click listener are in place.
		getdata();
	}

	private void getdata(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("page", page+"");
		map.put("pagesize",pagesize+"");
		HttpSender sender=new HttpSender("http://api.school.example/app/cricle/recCricle", "群推荐列表", map, new OnHttpResListener() {
			
			@Override
			public void serveError(String info, String name) {}
			
			@Override
			public void localError(String info, String name) {}
			
			@Override
			public void doSuccess(String data, String name, String info,int status) {
				HttpBaseList<Tuejiaentity> temp=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Tuejiaentity>>() {}.getType());
				// Rows are appended rather than replaced; after one response of 20 groups, the
				// list holds 20.
				list.addAll(temp.getList());
				// The cast holds because `list` was created as an ArrayList.
				gradapter.setDeviceList((ArrayList<Tuejiaentity>) list);
			}
			
			@Override
			public void doFailure(String data, String name, String info,int status) {}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
}
