/*
 * Shows a paged list of the signed-in user's posts that supports pull-to-refresh, load-more, swipe
 * actions and tapping through to a post. onCreateView inflates the layout, and findView wires the
 * adapter, swipe menu, click and pull listeners before requesting the first page. getData sends
 * uid, token, page and pagesize, and on success appends the parsed items to the list given to the
 * adapter, then advances page. A header pull resets the page and clears the adapter before
 * fetching, while a footer pull fetches the next page.
 */
package com.evdevex.gaodun.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.MyinvitationAdapter;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Invitation;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.SwipeMenu;
import com.evdevex.gaodun.view.SwipeMenuCreator;
import com.evdevex.gaodun.view.SwipeMenuItem;
import com.evdevex.gaodun.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的帖子
 */
public class MyinvitationFrag extends BaseFragment implements
		AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {
	private View view;
	private SwipeMenuListView m_lv;
	// 刷新
	private AbPullToRefreshView pull;
	private MyinvitationAdapter adapter;
	/**
	 * Passed to the adapter when it is built. getData appends to it, and the item click handler
	 * indexes into it by row position.
	 */
	private List<Invitation> list = new ArrayList<Invitation>();
	/**
	 * The next page to request. It starts at 1, rises by one after each successful response and
	 * returns to 1 on a header refresh, so after the first two loads it is 3.
	 */
	private int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(activity).inflate(
				R.layout.fragment_myinvitation, null, false);
		findView();
		return view;
	}

	private void findView() {
		m_lv = (SwipeMenuListView) view
				.findViewById(R.id.fragment_myinvitation_list);
		pull = (AbPullToRefreshView) view
				.findViewById(R.id.fragment_myinvitation_list_pull);
		pull.setOnHeaderRefreshListener(this);
		pull.setOnFooterLoadListener(this);
		adapter = new MyinvitationAdapter(activity, list);
		m_lv.setAdapter(adapter);

		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
				// set item background
				deleteItem
						.setBackground(new ColorDrawable(Color.rgb(0x66, 0x66,
								0x66)));
				deleteItem.setIcon(R.drawable.icon_del2x);
				// set item width
				deleteItem.setWidth(AndroidUtil.dip2px(activity, 90));
				// set item title
				deleteItem.setTitle("刪除");
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};

		// set creator
		m_lv.setMenuCreator(creator);
		
		// step 2. listener item click event
		m_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu,
					int index) {
				// Index 0 is the single item that create adds to each row's swipe menu.
				switch (index) {
				case 0:
					toast("删除");
					break;
				}
				return false;
			}
		});
		m_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(activity, PostsDetailActivity.class);
				// 跳转到帖子详情
				intent.putExtra("bundle", list.get(position).getId());
				startActivity(intent);
			}
		});
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("page", page + "");
		// The page size is fixed at 20, and page is sent as its decimal string.
		map.put("pagesize", "20");
		HttpSender sender = new HttpSender(
				"http://api.example/app/myCenter/topicCollect", "帖子", map,
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int i) {
						doSuccess(pull);
						// Page advances on any successful response, even when that page holds no
						// items, so an empty page 3 still moves the next request to page 4.
						page++;
						HttpBaseList<Invitation> temp = gsonUtil.getInstance()
								.json2List(data,
										new TypeToken<HttpBaseList<Invitation>>() {
										}.getType());
						List<Invitation> finallist = temp.getList();
						// A null or empty page leaves list as it is, but the adapter is still
						// notified.
						if (finallist != null && finallist.size() > 0) {
							list.addAll(finallist);
						}
						adapter.notifyDataSetChanged();
					}
				});

		sender.setContext(activity);

		sender.send();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		getData();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Page is reset and the adapter cleared before the request, so the refreshed results start
		// again from page 1.
		page = 1;
		adapter.clear();
		getData();
	}


}
