/*
 * Lists news items in pages of 20 and loads more as the user pulls. onResume and a pull-down both
 * restart at page 1; a footer pull requests the next page. Each success adds rows to listdata,
 * which the adapter was built on, then refreshes the list. Tapping a row opens NewsDetailActivity
 * with that item's url, collect flag and id.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.NewsInformationAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.main.NewsDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻和资讯
 */
public class NewsandInformationActivity extends BaseActivity implements
		AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
	private ListView lv_news_information;
	private NewsInformationAdapter Newsadapter;
	private AbPullToRefreshView pullview;
	/**
	 * This same list instance is given to the adapter, so changing it and then calling
	 * notifyDataSetChanged updates the ListView.
	 */
	private List<Newsentity> listdata = new ArrayList<Newsentity>();
	/**
	 * One-based page number sent with each request; it is reset to 1 on resume and pull-down and
	 * incremented on footer load.
	 */
	private int page = 1;
	private int pagesize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsand_information);
		initTitleIcon("新闻资讯", 1, 0, 0);
		init();

	}

	/**
	 * Runs on every resume, not just the first: returning from a detail screen fetches page 1
	 * again, which replaces the list.
	 */
	@Override
	protected void onResume() {
		// Reset before fetching, so the response clears the old rows instead of appending after
		// them.
		page = 1;
		getdata();
		super.onResume();
	}

	private void init() {
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_news);
		pullview.setOnFooterLoadListener(this);
		pullview.setOnHeaderRefreshListener(this);
		lv_news_information = (ListView) findViewById(R.id.lv_news_information);
		Newsadapter = new NewsInformationAdapter(this, listdata);
		lv_news_information.setAdapter(Newsadapter);
		lv_news_information.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				Intent intent = new Intent();
				// arg2 is the tapped row's position, which indexes listdata directly.
				intent.putExtra("url", listdata.get(arg2).getUrl());
				intent.putExtra("collect", listdata.get(arg2).getIscollect());
				intent.putExtra("id", listdata.get(arg2).getId());
				intent.setClass(NewsandInformationActivity.this,
						NewsDetailActivity.class);
				startActivity(intent);

			}

		});

	}

	private void getdata() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("pagesize", pagesize);
		map.put("uid", dataprence.getUserId());
		map.put("token",dataprence.gettoken() );
		HttpSender sender = new HttpSender("https://edu-portal.example/app/news", "新闻资讯", map, new OnHttpResListener() {

			@Override
			public void serveError(String info, String method) {
				pullview.onFooterLoadFinish();
				pullview.onHeaderRefreshFinish();
				_Toast.show(info);
			}

			@Override
			public void localError(String info, String method) {
				// Local errors reuse the server-error path, so both stop the indicators and toast
				// the message.
				serveError(info, method);
			}

			@Override
			public void doSuccess(String result, String method, String info, int status) {

				HttpBaseList<Newsentity> temp = gsonUtil.getInstance()
						.json2List(result,
								new TypeToken<HttpBaseList<Newsentity>>() {
								}.getType());
				// Page 1 replaces the list; with pagesize 20, page 3 appends items 41–60.
				if (page == 1) {
					listdata.clear();
				}
				// An empty or null page adds nothing and only shows a toast.
				if (temp.getList() != null && temp.getList().size() > 0) {
					listdata.addAll(temp.getList());
				} else {
					_Toast.show("没有数据了！");
				}
				Newsadapter.notifyDataSetChanged();
				pullview.onFooterLoadFinish();
				pullview.onHeaderRefreshFinish();

			}

			@Override
			public void doFailure(String result, String method, String info, int status) {
				pullview.onFooterLoadFinish();
				pullview.onHeaderRefreshFinish();
				_Toast.show(info);
			}

		});
		sender.send(URLl.get);
		sender.setContext(NewsandInformationActivity.this);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView pullView) {
		// Cleared and redrawn at once, so the list is empty while page 1 is loading.
		listdata.clear();
		Newsadapter.notifyDataSetChanged();
		page = 1;
		getdata();

	}

	@Override
	public void onFooterLoad(AbPullToRefreshView pullView) {
		// The page advances before the request is sent, so page 2 becomes 3 and asks for the next
		// 20 items.
		page++;
		getdata();
	}

}
