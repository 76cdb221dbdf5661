/*
 * Shows the user's courses as a paged pull-to-refresh list, filtered by category, state and a
 * calendar day. onCreate binds the views, which also requests the calendar entries, then loads the
 * filter names and the first page. listcourse backs the adapter. Filter picks, day picks and
 * header refresh clear it and restart at page 1, while footer load advances page and appends. The
 * calendar popup, opened from the inherited add view, matches the picked date against listcalendar
 * to set cid and sends the date as a millisecond value in day.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.pullview.AbPullToRefreshView.OnFooterLoadListener;
import com.ab.view.pullview.AbPullToRefreshView.OnHeaderRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.MyClassItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Calenentity;
import com.evdevex.gaodun.entity.Courseentity;
import com.evdevex.gaodun.entity.Gettypesenty;
import com.evdevex.gaodun.entity.RILIentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.CalendarPopu;
import com.evdevex.gaodun.view.CalendarPopu.ClickDateBack;
import com.evdevex.gaodun.view.Popuntilsehelp;
import com.evdevex.gaodun.view.Popuntilsehelp.OnPopupWindowClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyClassActivity extends BaseActivity implements OnClickListener,
		OnHeaderRefreshListener, OnFooterLoadListener {
	private AbPullToRefreshView pullview;
	private Gettypesenty gettype;
	private ImageView iv_classify;
	private ImageView iv_state;
	private LinearLayout ll_my_classify;
	private LinearLayout ll_my_state;
	private LinearLayout ll_my_class;
	private LinearLayout ll_activity_class;
	private TextView tv_classify;
	private TextView tv_state;
	private ListView list;
	private MyClassItemAdapter classadt;
	private CalendarPopu calenpopu;
	private List<String> typelist = new ArrayList<String>();
	private List<String> statelist = new ArrayList<String>();
	/**
	 * Given to the adapter at construction and passed again through setMlist after each response.
	 * Row clicks index into it.
	 */
	private List<Courseentity> listcourse = new ArrayList<Courseentity>();
	/**
	 * A pick in one filter leaves the other unchanged, so category, state and day combine in later
	 * requests until changed.
	 */
	private String cid;
	private String sid;
	private String day;
	private int page = 1;
	private int pagesize = 10;
	/**
	 * getrili replaces this field outright. CalendarPopu receives whichever list the field holds
	 * when the add view is tapped.
	 */
	private List<Calenentity> listcalendar = new ArrayList<Calenentity>();
	private String tid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_class);
		initTitleIcon("我的课程", 1, 0, R.drawable.icon_rl);
		findview();
		getdata();
		getListdata();
	}

	private void findview() {
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_myclass);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		ll_my_classify = (LinearLayout) findViewById(R.id.ll_my_classify);
		ll_my_state = (LinearLayout) findViewById(R.id.ll_my_state);
		ll_my_class = (LinearLayout) findViewById(R.id.ll_my_class);
		tv_classify = (TextView) findViewById(R.id.tv_classify);
		tv_state = (TextView) findViewById(R.id.tv_state);
		iv_classify = (ImageView) findViewById(R.id.iv_classify);
		iv_state = (ImageView) findViewById(R.id.iv_state);
		ll_activity_class = (LinearLayout) findViewById(R.id.ll_activity_class);
		ll_my_classify.setOnClickListener(this);
		ll_my_state.setOnClickListener(this);
		ll_activity_class.setOnClickListener(this);
		// 默认选择第一个
		ll_my_classify.setBackgroundColor(getResources().getColor(
				R.color.font_color_yellow));

		list = (ListView) findViewById(R.id.list_class);
		classadt = new MyClassItemAdapter(this, listcourse);
		list.setAdapter(classadt);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opens the course detail with the tapped row's id.
				startact(MyClassDetailActivity.class,
						listcourse.get(position).getId());
			}
		});

		// Taps on the inherited add view arrive in onClick, whose calendar case anchors its popup
		// on this view.
		add.setOnClickListener(this);
		// The calendar request runs from findview, independent of the filter and list requests
		// started in onCreate.
		getrili();
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sendr = new HttpSender("https://api.example/app/courseCenter/gettypes", "我的课程筛选数据",
				map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						gettype = gsonUtil.getInstance().json2Bean(data,
								Gettypesenty.class);
						for (int i = 0; i < gettype.getClist().size(); i++) {
							typelist.add(gettype.getClist().get(i).getName());
						}
						for (int j = 0; j < gettype.getSlist().size(); j++) {
							statelist.add(gettype.getSlist().get(j).getName());
						}
					}
				});
		sendr.send(URLl.get);
		sendr.setContext(this);
	}

	/**
	 * Same paging contract as the activity list: results are appended, so callers reset page and
	 * clear listcourse for a fresh query. It also sends day.
	 */
	private void getListdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("cid", cid);
		map.put("sid", sid);
		map.put("day", day);
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		HttpSender sender = new HttpSender("https://api.example/app/courseCenter/index", "课程列表", map,
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						HttpBaseList<Courseentity> temp = gsonUtil.getInstance()
								.json2List(data,
										new TypeToken<HttpBaseList<Courseentity>>() {
										}.getType());
						// Both branches finish both loading states. Only a non-empty page is
						// appended, so an empty last page leaves the list as it was.
						if (temp.getList() != null && temp.getList().size() > 0) {
							listcourse.addAll(temp.getList());
							pullview.onHeaderRefreshFinish();
							pullview.onFooterLoadFinish();
						} else {
							pullview.onHeaderRefreshFinish();
							pullview.onFooterLoadFinish();
						}
						// The toast shows only when the whole list is empty, e.g. the first page
						// of a new filter returned nothing, not when a later page is empty.
						classadt.setMlist(listcourse);
						if (listcourse.size() == 0) {
							_Toast.show("没有数据!");
						}
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_my_classify:
			ll_my_classify.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_my_state.setBackgroundColor(getResources().getColor(
					R.color.white));
			tv_classify.setTextColor(getResources().getColor(R.color.white));
			tv_state.setTextColor(getResources().getColor(R.color.black));
			iv_classify.setBackgroundResource(R.drawable.icon_down_white);
			iv_state.setBackgroundResource(R.drawable.icon_down_black);
			final Popuntilsehelp popuntilsehelp1 = new Popuntilsehelp(self,
					ll_my_class.getWidth());
			popuntilsehelp1.changeData(typelist);
			popuntilsehelp1
					.setOnPopupWindowClickListener(new OnPopupWindowClickListener() {

						@Override
						public void onPopupWindowItemClick(int position) {
							// A category pick keeps the current sid and day, so the filters narrow
							// together.
							cid = gettype.getClist().get(position).getId();
							page = 1;
							listcourse.clear();
							getListdata();
							popuntilsehelp1.dismiss();
						}
					});
			popuntilsehelp1.showAsDropDown(ll_my_class);
			break;
		case R.id.ll_my_state:
			ll_my_classify.setBackgroundColor(getResources().getColor(
					R.color.white));
			ll_my_state.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			tv_classify.setTextColor(getResources().getColor(R.color.black));
			tv_state.setTextColor(getResources().getColor(R.color.white));
			iv_classify.setBackgroundResource(R.drawable.icon_down_black);
			iv_state.setBackgroundResource(R.drawable.icon_down_white);
			final Popuntilsehelp popuntilsehelp2 = new Popuntilsehelp(self,
					ll_my_class.getWidth());
			popuntilsehelp2.changeData(statelist);
			popuntilsehelp2
					.setOnPopupWindowClickListener(new OnPopupWindowClickListener() {

						@Override
						public void onPopupWindowItemClick(int position) {
							// A state pick keeps the current cid and day.
							sid = gettype.getSlist().get(position).getId();
							page = 1;
							listcourse.clear();
							getListdata();
							popuntilsehelp2.dismiss();
						}
					});
			popuntilsehelp2.showAsDropDown(ll_my_class);
			break;
		case R.id.app_add_click:
			calenpopu = new CalendarPopu(MyClassActivity.this, add,
					listcalendar);
			calenpopu.setClick(new ClickDateBack() {

				@Override
				public void back(String date) {
					// Every entry whose daytime contains the picked date sets cid to its tid, so
					// when several match, the last one wins. When none match, cid keeps its
					// previous value.
					for (int i = 0; i < listcalendar.size(); i++) {
						if (listcalendar.get(i).getDaytime()
								.contains(date)) {
							cid = listcalendar.get(i).getTid();
							listcourse.clear();
						}
					}
					// day becomes DateUtil's millisecond value for the picked date as a decimal
					// string. The adapter is cleared and page reset so the next request starts a
					// fresh list.
					day = DateUtil.date2TimeMillis(date) + "";
					classadt.clear();
					page = 1;
					getListdata();
				}
			});
			calenpopu.showAsDropDown(add);
			break;
		default:
			break;
		}
	}

	/**
	 * Fetches the calendar entries. Success replaces listcalendar rather than appending, so a
	 * repeat call would not duplicate entries.
	 */
	private void getrili() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("https://api.example/app/courseCenter/calendar", "获取日历日期",
				map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						RILIentity rilientity = gsonUtil.getInstance()
								.json2Bean(data, RILIentity.class);
						listcalendar = rilientity.getList();
					}
				});
		sender.send();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView pullToRefreshView) {
		// Advances to the next page, which getListdata appends.
		page++;
		getListdata();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView pullToRefreshView) {
		// Clears the rows and restarts at page 1 while keeping the current cid, sid and day
		// filters.
		listcourse.clear();
		page = 1;
		getListdata();
	}
}
