/*
 * Shows a paged, pull-to-refresh list of the user's activities, filtered by a category (cid) or a
 * state (sid) picked from dropdown popups. onCreate binds the views, then fires two independent
 * asynchronous requests: the first list page and the filter names. Both answer through listener
 * callbacks. listdata is the adapter's backing list. Header refresh and filter picks clear it and
 * reset page to 1, footer loads advance page, and every successful response appends to it and
 * hands it back to the adapter. The popups map a tapped position back into gettype, so they depend
 * on the filter response having arrived first.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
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
import com.evdevex.gaodun.adapter.MyActivityAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Gettypesenty;
import com.evdevex.gaodun.entity.Myactivityentity;
import com.evdevex.gaodun.main.ActivityDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;
import com.evdevex.gaodun.view.Popuntilsehelp.OnPopupWindowClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyActivity extends BaseActivity implements OnClickListener,
		OnHeaderRefreshListener, OnFooterLoadListener {
	private LinearLayout ll_my_classify;
	private LinearLayout ll_my_state;
	private LinearLayout ll_my_class;
	private TextView tv_classify;
	private TextView tv_state;
	private ImageView iv_classify;
	private ImageView iv_state;
	private AbPullToRefreshView pullview;
	private MyActivityAdapter myadter;
	private ListView listclass;
	private LinearLayout ll_activity_class;
	/**
	 * Shared with the adapter from construction and mutated in place, so row clicks can read it by
	 * the same position the list view reports.
	 */
	private List<Myactivityentity> listdata = new ArrayList<Myactivityentity>();
	private Gettypesenty gettype;
	/**
	 * Names are appended in the order of gettype's lists, so popup position i maps back to the
	 * i-th entry's id.
	 */
	private List<String> typelist = new ArrayList<String>();
	private List<String> statelist = new ArrayList<String>();
	/**
	 * 1-based page counter sent as a string with every list request; it is reset to 1 whenever the
	 * list is rebuilt and incremented on each footer load.
	 */
	private int page = 1;
	private int pagesize = 20;
	/**
	 * cid and sid start null and go into the request map as they are; a popup pick sets the other
	 * one to an empty string, so after any pick at most one filter is non-empty.
	 */
	private String cid;
	private String sid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_class);
		initTitleIcon("我的活动", 1, 0, R.drawable.icon_rl);
		findview();
		// The list request does not wait for the filter names; those are only read when a popup
		// opens or a popup item is tapped.
		getdatalist();
		getdata();
	}

	private void findview() {
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_myclass);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		myadter = new MyActivityAdapter(this, listdata);
		listclass = (ListView) findViewById(R.id.list_class);
		listclass.setAdapter(myadter);
		listclass.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// Passes the row's timetable id and a fixed type of "2" to the detail screen.
				intent.putExtra("id", listdata.get(position).getTimetableid());
				intent.putExtra("type", "2");
				intent.setClass(MyActivity.this, ActivityDetailActivity.class);
				startActivity(intent);
			}
		});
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
	}

	/**
	 * Sends the current filters and paging state. Success appends the returned page instead of
	 * replacing the list, so a caller wanting a fresh list must first clear listdata and set page
	 * to 1, as onHeaderRefresh and the popup handlers do.
	 */
	private void getdatalist() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("cid", cid);
		map.put("sid", sid);
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		HttpSender sender = new HttpSender("https://api.example/app/activityOffline/myActivity", "我的活动列表", map,
				new OnHttpResListener() {

					@Override
					public void localError(String info, String name) {
					}

					@Override
					public void serveError(String info, String name) {
					}

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						HttpBaseList<Myactivityentity> temp = gsonUtil
								.getInstance()
								.json2List(
										data,
										new TypeToken<HttpBaseList<Myactivityentity>>() {
										}.getType());
						// Appending builds the list across pages: after page 1 and page 2 of 20
						// rows each, listdata holds 40 rows.
						listdata.addAll(temp.getList());
						// The cast succeeds because listdata is created as an ArrayList.
						myadter.setDeviceList((ArrayList<Myactivityentity>) listdata);
						// Both finish calls run on success and on failure, so whichever gesture
						// started the request, header or footer, stops its loading state.
						pullview.onFooterLoadFinish();
						pullview.onHeaderRefreshFinish();
						_Toast.show(info);
					}

					@Override
					public void doFailure(String data, String name,
							String info, int status) {
						pullview.onFooterLoadFinish();
						pullview.onHeaderRefreshFinish();
						_Toast.show(info);
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sendr = new HttpSender("https://api.example/app/activityOffline/gettypes",
				"我的课程筛选数据", map, new OnHttpResListener() {

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						gettype = gsonUtil.getInstance().json2Bean(data,
								Gettypesenty.class);
						// Runs once per onCreate and appends, so typelist and statelist hold
						// exactly one copy of the names.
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

	@Override
	public void onClick(View v) {
		// Each tab case highlights the tapped tab (yellow background, white text and icon), resets
		// the other tab, then opens a dropdown as wide as ll_my_class.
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
							// Maps the picked row back through the category list, clears the state
							// filter, and reloads from page 1 on an emptied list.
							cid = gettype.getClist().get(position).getId();
							sid = "";
							page = 1;
							listdata.clear();
							getdatalist();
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
							// Mirror of the category case: it sets the state filter and clears the
							// category before reloading from page 1.
							sid = gettype.getSlist().get(position).getId();
							cid = "";
							page = 1;
							listdata.clear();
							getdatalist();
							popuntilsehelp2.dismiss();
						}
					});
			popuntilsehelp2.showAsDropDown(ll_my_class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView pullToRefreshView) {
		// The next page is appended to the current rows by getdatalist.
		page++;
		getdatalist();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView pullToRefreshView) {
		// Clearing before the request keeps the refreshed first page from being appended after
		// stale rows.
		page = 1;
		listdata.clear();
		getdatalist();
	}
}
