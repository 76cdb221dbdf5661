/*
 * Lists offline activities in a grid that can be filtered by sort order, status and category
 * through three drop-down tabs. onCreate fetches the filter options, which fill gettype and the
 * popup label lists. Each onResume clears the grid and calls getData, which sends the current
 * filter fields and page and appends the response. Choosing an option in a popup sets sort, sid or
 * cid, clears the grid and fetches again. Tapping a grid cell opens ActivityDetailActivity with
 * the item id and type "1", and the search icon in the title bar opens CourseSearchActivity.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.OffLineAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Activityofflineenty;
import com.evdevex.gaodun.entity.Gettypesenty;
import com.evdevex.gaodun.main.ActivityDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;
import com.fenletro.app.zxing.view.AreaPopuWindows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffLineActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout  linearback ;
	private LinearLayout ll_sort ;
	private LinearLayout ll_schedule ;
	private LinearLayout ll_activity_classify ;
	private TextView tv_sort ;
	private TextView tv_schedule ;
	private TextView tv_activity_classify ;
	private ImageView iv_sort ;
	private ImageView iv_schedule ;
	private ImageView iv_activity_classify ;
	private LinearLayout ll_off_line ;
	private GridView listavts;
	/**
	 * Holds the two fixed sort labels. Their order matters, because the sort popup maps position 0
	 * to "new" and any other position to "hot".
	 */
	private List<String> statelist = new ArrayList<>() ;
	/**
	 * Holds the category names, copied from gettype's clist in the same order.
	 */
	private List<String> typelist = new ArrayList<>() ;
	/**
	 * Holds the status names in the order of gettype's slist, so a position picked in the status
	 * popup indexes straight back into slist to get its id.
	 */
	private List<String> statelist2 = new ArrayList<>() ;
	private OffLineAdapter offadter;
	private List<Activityofflineenty> listdata = new ArrayList<>() ;
	/**
	 * Stays null until the filter-options request succeeds, which is why the category tab checks
	 * it before opening its popup.
	 */
	private Gettypesenty gettype;
	//搜索词
		private String keys ; 
		//排序方式 new 最新 hot 最热
		private String sort ; 
		//分类
		private String cid ; 
		//状态
		private String sid ; 
		//页码
		private int page = 1 , pagesize = 20; 
		
		private String typeid ; 
		
		private String statuesid ; 
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_off_line);
		initTitleIcon("市场活动", 1, 0,R.drawable.headsearch);
		findview();
		// The filter-options request and the first list request from onResume are sent
		// independently, so the grid can fill before the filter data arrives.
		getdatatype();
		
		findViewById(R.id.app_add_click).setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startact(CourseSearchActivity.class); 
				
			}
		});
	}
	
	private void findview(){
		statelist.add("最新");
		statelist.add("热度");
		linearback = (LinearLayout)findViewById(R.id.linear_back);
		
		ll_sort = (LinearLayout)findViewById(R.id.ll_sort) ;
		ll_schedule = (LinearLayout)findViewById(R.id.ll_schedule) ;
		ll_activity_classify = (LinearLayout)findViewById(R.id.ll_activity_classify) ;
		tv_sort = (TextView)findViewById(R.id.tv_sort) ;
		tv_schedule = (TextView)findViewById(R.id.tv_schedule) ;
		tv_activity_classify = (TextView)findViewById(R.id.tv_activity_classify) ;
		iv_sort = (ImageView)findViewById(R.id.iv_sort) ;
		iv_schedule = (ImageView)findViewById(R.id.iv_schedule) ;
		iv_activity_classify = (ImageView)findViewById(R.id.iv_activity_classify) ;
		ll_off_line = (LinearLayout)findViewById(R.id.ll_off_line) ;
		offadter = new OffLineAdapter(this, listdata) ;
		listavts = (GridView) findViewById(R.id.list_off_line);
		listavts.setAdapter(offadter);
		ll_sort.setOnClickListener(this);
		ll_schedule.setOnClickListener(this);
		ll_activity_classify.setOnClickListener(this);
		
		listavts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Intent intent = new Intent();
				// arg2 is the tapped cell's position in listdata, the list the adapter was built
				// on.
				intent.putExtra("id", listdata.get(arg2).getId());
				intent.putExtra("type", "1");
				intent.setClass(OffLineActivity.this, ActivityDetailActivity.class);
				startActivity(intent);
			}
		});
	}
	
	 private void getdatatype(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sendr = new HttpSender("http://api.school.example/app/activityOffline/gettypes",
				"我的课程筛选数据", map, new OnHttpResListener() {
					@Override
					public void serveError(String info, String name) {
					}

					@Override
					public void localError(String info, String name) {
					}

					@Override
					public void doSuccess(String data, String name, String msg,
							int flag) {
						gettype = gsonUtil.getInstance().json2Bean(data, Gettypesenty.class) ;
						// Both loops call size() on clist and slist, so the response must include
						// both lists.
						for(int i = 0 ; i < gettype.getClist().size() ; i ++){
							typelist.add(gettype.getClist().get(i).getName()) ;
						}
						for(int i = 0 ; i < gettype.getSlist().size() ; i ++){
							statelist2.add(gettype.getSlist().get(i).getName()) ;
						}

					}

					@Override
					public void doFailure(String data, String name, String msg,
							int flag) {
					
					}
				});
		sendr.send(URLl.get);
		sendr.setContext(this);
	}

	/**
	 * 重新加载活动列表
	 */
	@Override
	protected void onResume() {
		// The grid is cleared on every resume, including a return from the detail or search
		// screen, so the reload does not duplicate rows.
		listdata.clear();
		offadter.notifyDataSetChanged();
		getData();
		super.onResume();
	}

	private void getData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		// cid, sid, sort and keys are put in as they stand. They stay null until a popup assigns
		// them, and keys is never assigned anywhere shown.
		map.put("cid", cid);
		map.put("sid", sid);
		map.put("method", sort);
		map.put("keys", keys);
		map.put("page", String.valueOf(page));
		map.put("pagesize",  String.valueOf(pagesize));
		HttpSender sender = new HttpSender("http://api.school.example/app/activityOffline/index",
				"线下活动列表", map, new OnHttpResListener() {
					@Override
					public void serveError(String info, String name) {
					}

					@Override
					public void localError(String info, String name) {
					}

					@Override
					public void doSuccess(String data, String name, String msg,
							int flag) {
						HttpBaseList<Activityofflineenty> temp = gsonUtil
								.getInstance().json2List(data,
										new TypeToken<HttpBaseList<Activityofflineenty>>() {
										}.getType());
						// Rows are appended, so every caller clears listdata before calling
						// getData to avoid showing duplicates.
						listdata.addAll(temp.getList());
						// The cast succeeds because listdata was created as an ArrayList. The
						// adapter then receives the same list it was built on.
						offadter.setDeviceList((ArrayList<Activityofflineenty>) listdata);
					}

					@Override
					public void doFailure(String data, String name, String msg,
							int flag) {
					
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {
		// All three cases apply the same highlight: the chosen tab gets a yellow background, white
		// text and a white arrow, and the other two get a white background, black text and black
		// arrows.
		switch (v.getId()) {
		case R.id.ll_sort:
			ll_sort.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			ll_schedule.setBackgroundColor(getResources().getColor(R.color.white));
			ll_activity_classify.setBackgroundColor(getResources().getColor(R.color.white));
			tv_sort.setTextColor(getResources().getColor(R.color.white));
			tv_schedule.setTextColor(getResources().getColor(R.color.black));
			tv_activity_classify.setTextColor(getResources().getColor(R.color.black));
			iv_sort.setBackgroundResource(R.drawable.icon_down_white);
			iv_schedule.setBackgroundResource(R.drawable.icon_down_black);
			iv_activity_classify.setBackgroundResource(R.drawable.icon_down_black);
			// The popup is as wide as ll_off_line and drops down beneath it.
			final Popuntilsehelp popuntilsehelp = new Popuntilsehelp(self, ll_off_line.getWidth());
			popuntilsehelp.changeData(statelist);
			popuntilsehelp.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
				@Override
				public void onPopupWindowItemClick(int position) {
					// For example, picking the first label sets sort to "new", and picking the
					// second sets it to "hot". getData sends sort as the method parameter.
					if(position == 0){
						sort = "new" ;
					}else{
						sort = "hot" ;
					}
					listdata.clear();
					offadter.notifyDataSetChanged();
					getData();
					popuntilsehelp.dismiss();
				}
			});
			popuntilsehelp.showAsDropDown(ll_off_line);
			break;
		case R.id.ll_schedule:
			ll_sort.setBackgroundColor(getResources().getColor(R.color.white));
			ll_schedule.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			ll_activity_classify.setBackgroundColor(getResources().getColor(R.color.white));
			tv_sort.setTextColor(getResources().getColor(R.color.black));
			tv_schedule.setTextColor(getResources().getColor(R.color.white));
			tv_activity_classify.setTextColor(getResources().getColor(R.color.black));
			iv_sort.setBackgroundResource(R.drawable.icon_down_black);
			iv_schedule.setBackgroundResource(R.drawable.icon_down_white);
			iv_activity_classify.setBackgroundResource(R.drawable.icon_down_black);
			final Popuntilsehelp popuntilsehelp2 = new Popuntilsehelp(self, ll_off_line.getWidth());
			popuntilsehelp2.changeData(statelist2);
			popuntilsehelp2.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
				@Override
				public void onPopupWindowItemClick(int position) {
					// Picking a status also sets cid to an empty string, so the category filter
					// goes out empty. For example, picking the second status sends slist's second
					// id as sid.
					sid = gettype.getSlist().get(position).getId() ;
					cid = "" ;
					listdata.clear();
					offadter.notifyDataSetChanged();
					getData();
					popuntilsehelp2.dismiss();
				}
			});
			popuntilsehelp2.showAsDropDown(ll_off_line);
			break;
		case R.id.ll_activity_classify:
			ll_sort.setBackgroundColor(getResources().getColor(R.color.white));
			ll_schedule.setBackgroundColor(getResources().getColor(R.color.white));
			ll_activity_classify.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			tv_sort.setTextColor(getResources().getColor(R.color.black));
			tv_schedule.setTextColor(getResources().getColor(R.color.black));
			tv_activity_classify.setTextColor(getResources().getColor(R.color.white));
			iv_sort.setBackgroundResource(R.drawable.icon_down_black);
			iv_schedule.setBackgroundResource(R.drawable.icon_down_black);
			iv_activity_classify.setBackgroundResource(R.drawable.icon_down_white);
			new Popuntilsehelp(self, ll_off_line.getWidth());
			// 分类数据可能尚未加载完成
			if(gettype != null && gettype.getClist().size()>0){
				// The category popup is built from the raw clist, and it only opens once the
				// filter data has loaded and clist is non-empty.
				AreaPopuWindows popwindow = new AreaPopuWindows(this, gettype.getClist(), listavts);
				popwindow.setListener(new AreaPopuWindows.OnDismissBackListener() {
					@Override
					public void dismiss(String address) {
						// The string the popup hands back on dismiss becomes the category filter
						// cid.
						cid=address;
						listdata.clear();
						offadter.notifyDataSetChanged();
						// Unlike the sort and status choices, this path also resets page to 1
						// before fetching.
						page=1;
						getData();
					}
				});
				popwindow.getPopu().showAsDropDown(ll_off_line);
			}
		
			break;
		}
	}
	
}
