/*
 * Shows hot search keywords in two grids and returns the chosen or typed keyword to the calling
 * screen. getdata loads the keyword groups from the server. The first group fills the
 * course-keyword grid and the second fills the training-trend grid. A tap on either grid, or the
 * keyboard's search action, puts the text under "bundle" in an intent, sets result code 10 and
 * finishes.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.SearchBykegjzAdapter;
import com.evdevex.gaodun.adapter.SearchBypxdxAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.HOTseekentity;
import com.evdevex.gaodun.entity.Nameentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseSearchActivity extends BaseActivity {

	private GridView gv_kcgjz, gv_pxdx;
	private EditText editsearch;

	private SearchBykegjzAdapter kcgjzadapter;
	private SearchBypxdxAdapter pxdxadapter;

	private List<Nameentity> listclass = new ArrayList<Nameentity>();
	private List<Nameentity> listtype = new ArrayList<Nameentity>();

	/**
	 * Keyword groups as returned by the server; both grids read their items from this list by
	 * group index.
	 */
	private List<HOTseekentity> listdata = new ArrayList<HOTseekentity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_search);
		initTitleIcon("课程搜索", 1, 0, 0);
		findview();
		getdata();
	}

	private void findview() {
		gv_kcgjz = (GridView) findViewById(R.id.gv_kcgjz);
		gv_pxdx = (GridView) findViewById(R.id.gv_pxdx);
		kcgjzadapter = new SearchBykegjzAdapter(self, listclass);
		gv_kcgjz.setAdapter(kcgjzadapter);
		pxdxadapter = new SearchBypxdxAdapter(self, listtype);
		gv_pxdx.setAdapter(pxdxadapter);
		editsearch = (EditText) findViewById(R.id.edit_search);
		editsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					Intent intent = new Intent();
					intent.setClass(CourseSearchActivity.this, SelectCoursesCenterActivity.class);
					intent.putExtra("bundle", editsearch.getText().toString());
					// The typed text is returned as is, even when it is empty.
					setResult(10, intent);
					finish();
					break;
				}
				// Returning false lets the editor also run its default handling of the action.
				return false;
			}
		});
		getdata();

		// 课程关键字点击
		gv_kcgjz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(CourseSearchActivity.this, SelectCoursesCenterActivity.class);
				// The clicked position indexes group 0's list, the same list this grid displays.
				intent.putExtra("bundle", listdata.get(0).getList().get(position).getName());
				setResult(10, intent);
				finish();
			}
		});
		// 培训动向点击
		gv_pxdx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(CourseSearchActivity.this, SelectCoursesCenterActivity.class);
				// The position indexes group 1's list, which backs this grid.
				intent.putExtra("bundle", listdata.get(1).getList().get(position).getName());
				setResult(10, intent);
				finish();
			}
		});

	}

	/**
	 * 热门搜索关键词接口
	 * 
	 */
	private void getdata() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://jw.edu.example/app/courseOnline/hotSeek", "获取热门搜索关键字", map, new MyOnHttpResListener() {

			@Override
			public void doSuccess(String dataJson, String rspName, String info, int staus) {
				HttpBaseList<HOTseekentity> temp = gsonUtil.getInstance().json2List(
						dataJson, new TypeToken<HttpBaseList<HOTseekentity>>() {
						}.getType());
				listdata.addAll(temp.getList());
				// The response must hold at least two groups: index 0 feeds the keyword grid and
				// index 1 the trend grid.
				listclass = listdata.get(0).getList();
				listtype = listdata.get(1).getList();
				// The adapters get the group lists directly instead of the empty lists they were
				// built with.
				kcgjzadapter.setMlist(listclass);
				pxdxadapter.setMlist(listtype);
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

}
