/*
 * Shows a paged, filterable list of online courses that can be pulled to refresh or load more, and
 * opens the class chooser for a tapped course. getdata fetches the filter options once: city names
 * into statelist1, month labels into statelist, and month ids into statelist2 in matching
 * positions. Every filter change, search result, pull or footer load adjusts page, KEY, Ttype,
 * Atype or Ftype and calls updatedata. updatedata sends those fields as query parameters and
 * appends the returned page to listdata, which the adapter shares.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.SelectCourseAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.dialog.TwoListViewDialog;
import com.evdevex.gaodun.entity.ChooseCourseentity;
import com.evdevex.gaodun.entity.CourseOnlineentity;
import com.evdevex.gaodun.main.ChooseClassCenterActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选课中心界面
 * 
 */
public class SelectCoursesCenterActivity extends BaseActivity implements
		AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener, android.view.View.OnClickListener {

	/**
	 * Month labels in display order; index i here pairs with index i of statelist2, so a popup
	 * index can be turned into a month id.
	 */
	private List<String> statelist = new ArrayList<String>();// 月份
	private List<String> statelist1 = new ArrayList<String>();// 城市
	/**
	 * Holds ids as strings because each is built by concatenating the parsed value onto an empty
	 * string.
	 */
	private List<String> statelist2 = new ArrayList<String>();// 月份的ID
	private ListView seleclt;
	private List<CourseOnlineentity> listdata = new ArrayList<CourseOnlineentity>();
	private SelectCourseAdapter selectadt;
	private LinearLayout ll_select_time, ll_select_city, ll_course_screen,
			ll_select_course;
	private TextView tv_select_time, tv_select_city, tv_course_screen;
	private ImageView iv_select_time, iv_select_city, iv_course_screen;
	private ChooseCourseentity chooseentity;// 分类数据
	TwoListViewDialog dialog;

	/**
	 * Month id sent as "month"; it stays null until a month is picked, and it takes its value from
	 * statelist2, not from the label.
	 */
	private String Ttype;
	/**
	 * City filter sent as "city"; unlike the month filter, it holds the displayed name itself.
	 */
	private String Atype;
	/**
	 * Category filter sent as "cid", taken from the second value that TwoListViewDialog returns.
	 */
	private String Ftype = "";
	/**
	 * Page number of the next request; it is reset to 1 whenever listdata is cleared, so a new
	 * query starts from the first page.
	 */
	private int page = 1;
	private int pagesize = 20;
	private AbPullToRefreshView pullview;
	
	/**
	 * Search keyword sent as "keys"; it is set only from the search screen's result and stays in
	 * effect for later filtering and paging.
	 */
	private String KEY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_courses_center);
		initTitleIcon("选课中心", 1, 0, R.drawable.headsearch);
		findview();
		getdata();
		// The course list request does not wait for getdata, so the first page loads with no
		// filters set.
		updatedata();
		findViewById(R.id.app_add_click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(self, CourseSearchActivity.class);
				// Request code 100 is what onActivityResult matches to pick up the search keyword.
				startActivityForResult(it, 100);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A search screen closed without a result Intent leaves the current keyword and list
		// unchanged.
		if(data != null) {
			switch (requestCode) {
			case 100:
				// The keyword comes from the "bundle" extra; clearing the list and resetting page
				// to 1 makes the keyword search start a new list instead of adding to the old one.
				KEY = data.getStringExtra("bundle");
				page = 1;
				listdata.clear();
				updatedata();
				break;
			}
		}
	}
	
	private void findview() {
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_choose_pull);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		seleclt = (ListView) findViewById(R.id.list_select);
		ll_select_time = (LinearLayout) findViewById(R.id.ll_select_time);
		ll_select_city = (LinearLayout) findViewById(R.id.ll_select_city);
		ll_course_screen = (LinearLayout) findViewById(R.id.ll_course_screen);

		tv_select_time = (TextView) findViewById(R.id.tv_select_time);
		tv_select_city = (TextView) findViewById(R.id.tv_select_city);
		tv_course_screen = (TextView) findViewById(R.id.tv_course_screen);

		iv_select_time = (ImageView) findViewById(R.id.iv_select_time);
		iv_select_city = (ImageView) findViewById(R.id.iv_select_city);
		iv_course_screen = (ImageView) findViewById(R.id.iv_course_screen);

		ll_select_course = (LinearLayout) findViewById(R.id.ll_select_course);

		// The adapter gets the same listdata instance, so later clears and appends are the list it
		// shows.
		selectadt = new SelectCourseAdapter(this, listdata);
		seleclt.setAdapter(selectadt);

		ll_select_time.setOnClickListener(this);
		ll_select_city.setOnClickListener(this);
		ll_course_screen.setOnClickListener(this);

		seleclt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent it = new Intent();
				// The tapped row's id and course id are passed on; position indexes listdata
				// directly because the ListView has no header rows added here.
				it.putExtra("bundle", listdata.get(position).getId());
				it.putExtra("courseid", listdata.get(position).getCoursesid()); 
				it.setClass(self, ChooseClassCenterActivity.class);
				startActivity(it);
			}
		});

	}

	/**
	 * Builds one page request from the current page, pagesize and filter fields, then appends the
	 * result to listdata rather than replacing it.
	 */
	private void updatedata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("page", page);
		map.put("pagesize", pagesize);
		map.put("month", Ttype);
		map.put("city", Atype);
		map.put("cid", Ftype);
		map.put("keys", KEY);
		
		HttpSender sender = new HttpSender(
				"http://api.example/app/courseOnline/index", "选课中心列表数据", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						HttpBaseList<CourseOnlineentity> temp = gsonUtil
								.getInstance().json2List(data,
										new TypeToken<HttpBaseList<CourseOnlineentity>>() {
										}.getType());
						// Both finish calls run in each branch because the same callback serves a
						// header refresh and a footer load, and either spinner may be the one
						// showing.
						if (temp.getList() != null && temp.getList().size() > 0) {
							listdata.addAll(temp.getList());
							pullview.onFooterLoadFinish();
							pullview.onHeaderRefreshFinish();
						} else {
							// An empty page after earlier pages (for example page 3 with 40 rows
							// already loaded) shows the success text; only an empty first result
							// shows the no-data text.
							_Toast.show(listdata.size() > 0 ? "获取数据成功!" : "没有数据!");
							pullview.onFooterLoadFinish();
							pullview.onHeaderRefreshFinish();
						}
						selectadt.setMlist(listdata);
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	/**
	 * Fetches the category tree, the city names and the month map once; the lists are appended to
	 * and never cleared, so calling this again would duplicate entries.
	 */
	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());

		HttpSender sender = new HttpSender(
				"http://api.example/app/courseOnline/getAlltypes", "获取分类", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						chooseentity = gsonUtil.getInstance().json2Bean(data,
								ChooseCourseentity.class);
						for (int i = 0; i < chooseentity.getList().size(); i++) {
							statelist1.add(chooseentity.getList().get(i).getName());
						}
						List<String> list = new ArrayList<String>();
						List<String> listIds = new ArrayList<String>();
						// One blank slot per month key is added to both lists, so each known month
						// label can then be written to a fixed index.
						for (String key : chooseentity.getMonth().keySet()) {
							statelist.add("");
							list.add(key);
							listIds.add("" + chooseentity.getMonth().get(key));
							statelist2.add("");
						}
						// Places "1月" through "12月" at index 0 to 11 by month number, whatever
						// order the map returned them in, and keeps each id in the same slot.
						for (int i = 0; i < list.size(); i++) {
							String key = list.get(i);
							if (key.equals("1月")) {
								statelist.set(0, key);
								statelist2.set(0, listIds.get(i));
							} else if (key.equals("2月")) {
								statelist.set(1, key);
								statelist2.set(1, listIds.get(i));
							} else if (key.equals("3月")) {
								statelist.set(2, key);
								statelist2.set(2, listIds.get(i));
							} else if (key.equals("4月")) {
								statelist.set(3, key);
								statelist2.set(3, listIds.get(i));
							} else if (key.equals("5月")) {
								statelist.set(4, key);
								statelist2.set(4, listIds.get(i));
							} else if (key.equals("6月")) {
								statelist.set(5, key);
								statelist2.set(5, listIds.get(i));
							} else if (key.equals("7月")) {
								statelist.set(6, key);
								statelist2.set(6, listIds.get(i));
							} else if (key.equals("8月")) {
								statelist.set(7, key);
								statelist2.set(7, listIds.get(i));
							} else if (key.equals("9月")) {
								statelist.set(8, key);
								statelist2.set(8, listIds.get(i));
							} else if (key.equals("10月")) {
								statelist.set(9, key);
								statelist2.set(9, listIds.get(i));
							} else if (key.equals("11月")) {
								statelist.set(10, key);
								statelist2.set(10, listIds.get(i));
							} else if (key.equals("12月")) {
								statelist.set(11, key);
								statelist2.set(11, listIds.get(i));
							}
						}
						// The "不限" entry is inserted at the front of both lists so it shows first
						// in the popup.
						for (String key : chooseentity.getMonth().keySet()) {
							if (key.equals("不限")) {
								statelist.add(0, key);
								statelist2.add(0, "" + chooseentity.getMonth().get(key));
								break;
							}
						}
						// Removes slots left blank. i is decremented so the element that shifts
						// into slot i is checked too. Example: keys "不限", "3月", "1月" give ["1月",
						// "", "3月"], then ["不限", "1月", "", "3月"], and finally ["不限", "1月", "3月"],
						// with ids kept parallel.
						for (int i = 0; i < statelist.size(); i++) {
							if (StringUtil.isBlank(statelist.get(i))) {
								statelist.remove(i);
								statelist2.remove(i);
								i--;
							}
						}
					}
				});
		sender.send();
	}

	/**
	 * Pull-down starts over at page 1 with an empty list and the current filters.
	 */
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		listdata.clear();
		page = 1;
		updatedata();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		page++;
		updatedata();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Highlights the chosen tab in yellow with white text and a white arrow, and resets the
		// other two tabs to white with black text; the city case mirrors this.
		case R.id.ll_select_time: {
			ll_select_time.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_select_city.setBackgroundColor(getResources().getColor(
					R.color.white));
			ll_course_screen.setBackgroundColor(getResources().getColor(
					R.color.white));

			tv_select_time.setTextColor(getResources().getColor(R.color.white));
			tv_select_city.setTextColor(getResources().getColor(R.color.black));
			tv_course_screen.setTextColor(getResources()
					.getColor(R.color.black));

			iv_select_time.setBackgroundResource(R.drawable.icon_down_white);
			iv_select_city.setBackgroundResource(R.drawable.icon_down_black);
			iv_course_screen.setBackgroundResource(R.drawable.icon_down_black);

			// A new popup is built on every tap, sized to the filter bar's width and shown as a
			// drop-down under it.
			final Popuntilsehelp popuntilsehelp = new Popuntilsehelp(self,
					ll_select_course.getWidth());
			popuntilsehelp.changeData(statelist);
			popuntilsehelp
					.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {

						@Override
						public void onPopupWindowItemClick(int index) {
							// The month id is looked up by the same index in statelist2, which
							// works only while the two lists stay parallel.
							Ttype = statelist2.get(index);
							listdata.clear();
							page = 1;
							popuntilsehelp.dismiss();
							updatedata();
						}
					});
			popuntilsehelp.showAsDropDown(ll_select_course);
			break;
		}
		case R.id.ll_select_city: {
			ll_select_time.setBackgroundColor(getResources().getColor(
					R.color.white));
			ll_select_city.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_course_screen.setBackgroundColor(getResources().getColor(
					R.color.white));

			tv_select_time.setTextColor(getResources()
					.getColor(R.color.black));
			tv_select_city.setTextColor(getResources().getColor(R.color.white));
			tv_course_screen.setTextColor(getResources().getColor(
					R.color.black));
			iv_select_time.setBackgroundResource(R.drawable.icon_down_black);
			iv_select_city.setBackgroundResource(R.drawable.icon_down_white);
			iv_course_screen.setBackgroundResource(R.drawable.icon_down_black);
			final Popuntilsehelp popuntilsehelp = new Popuntilsehelp(self,
					ll_select_course.getWidth());
			popuntilsehelp.changeData(statelist1);
			popuntilsehelp
					.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {

						@Override
						public void onPopupWindowItemClick(int index) {
							Atype = statelist1.get(index);
							listdata.clear();
							page = 1;
							popuntilsehelp.dismiss();
							updatedata();
						}
					});
			popuntilsehelp.showAsDropDown(ll_select_course);
			break;
		}

		case R.id.ll_course_screen:
			// Nothing opens until getdata has filled chooseentity with a non-empty course list.
			if (chooseentity != null && chooseentity.getCourselist().size() > 0) {
				// The dialog is created once and shown again on later taps, so its listener is
				// registered only once.
				if (dialog == null) {
					dialog = new TwoListViewDialog(self, chooseentity.getCourselist(),ll_select_course);
					dialog.setLinstion(new TwoListViewDialog.ClickLinsten() {

						@Override
						public void clickBack(String one, String two) {
							Ftype = two;
							listdata.clear();
							page = 1;
							updatedata();
						}
					});
					dialog.show();
				}else {
					dialog.show();
				}
			}
			break;
		}
	}
	
}
