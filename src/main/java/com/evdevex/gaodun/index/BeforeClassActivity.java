/*
 * Shows a class's pre-class notices with pull-to-refresh, paging, swipe-to-delete and a detail
 * screen. The extras give pid (the class), applyId and the check flag. getdata asks for page
 * `page` of 20 and appends the rows to listdata. A header pull resets paging and clears the list,
 * while a footer pull asks for the next page. Deleting waits for the server's reply before
 * removing the row locally. A result code of 2 from the detail screen sets the check flag to "1"
 * for later taps.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.MyclassNoticeAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.NotificationItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Noticeentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.SwipeMenu;
import com.evdevex.gaodun.view.SwipeMenuCreator;
import com.evdevex.gaodun.view.SwipeMenuItem;
import com.evdevex.gaodun.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeforeClassActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
	
	private SwipeMenuListView swlv_notification;
	private AbPullToRefreshView pullview;
	private NotificationItemAdapter noticeadapter;
	/**
	 * listdata is shared by the adapter, the delete handler and the paging callbacks; list
	 * positions index straight into it.
	 */
	private List<Noticeentity> listdata=new ArrayList<Noticeentity>();
	/**
	 * Pages are 1-based; page 1 is the first request and the reset value.
	 */
	private int page=1;
	private int pagesize=20;
	private String pid;
	private String applyId;
	private String Ischeck;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_before_class);
		initTitleIcon("课前准备",1,0,0);
		pid=getIntent().getStringExtra("bundle");
		applyId=getIntent().getStringExtra("id");
		// Ischeck is forwarded to every opened notice and may be overwritten by onActivityResult.
		Ischeck=getIntent().getStringExtra("ischecked");
		init();
		getdata();
	}
	
	private void init() {
		pullview=(AbPullToRefreshView) findViewById(R.id.pullview_before);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		noticeadapter=new NotificationItemAdapter(this, listdata);
		swlv_notification=(SwipeMenuListView) findViewById(R.id.lv_before_class);
		swlv_notification.setAdapter(noticeadapter);
		swlv_notification.setSelector(R.drawable.hide_listview_yellow_selector);
		// Each row's swipe menu has a single delete item, so the menu index is 0 for delete.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(102,102,102)));
                deleteItem.setIcon(R.drawable.icon_del2x);
                // The 90 dp width is converted to pixels for the current screen density.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("刪除");
                menu.addMenuItem(deleteItem);
                }
        };
        swlv_notification.setMenuCreator(creator);
        swlv_notification.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                case 0:
                	// position is the row's index in listdata; it is captured so the same row can
                	// be removed once the server confirms.
                	deletenotice(listdata.get(position).getId(),position);
                    break;
                }
                return false;
            }
        });
        swlv_notification.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent inten=new Intent();
				inten.putExtra("bundle", listdata.get(arg2).getUrl());
        		inten.putExtra("id", applyId);
        		inten.putExtra("classid", pid);
        		// The check flag sent here reflects any earlier approval reported back through
        		// onActivityResult.
        		inten.putExtra("check", Ischeck);
				inten.setClass(BeforeClassActivity.this, MyclassNoticeAct.class);
				// Request code 1 matches the check in onActivityResult.
				startActivityForResult(inten, 1);
			}
      	});
	}
	
	private void getdata(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("pid",pid);
		map.put("page", page+"");
		map.put("pagesize", pagesize+"");
		HttpSender sender=new HttpSender("http://api.school.example/app/notice/courseNotice", "通知111111111111", map, new MyOnHttpResListener() {	
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Noticeentity> list=gsonUtil.getInstance().json2List(data,new TypeToken<HttpBaseList<Noticeentity>>() {}.getType());
				// A null or empty page shows a toast and appends nothing. Both branches end the
				// header and footer animations, so whichever pull started the request stops
				// spinning.
				if(list.getList()!=null&&list.getList().size()>0){
					listdata.addAll(list.getList());
					noticeadapter.setMlist(listdata);
					pullview.onHeaderRefreshFinish();
					pullview.onFooterLoadFinish();
				}else{
					_Toast.show("没有数据");
					pullview.onHeaderRefreshFinish();
					pullview.onFooterLoadFinish();
				}
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
	
	private void deletenotice(String id,final int position){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		HttpSender sender=new HttpSender("http://api.school.example/app/notice/delNotice", "删除通知", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				_Toast.show("删除成功!");
				// Removal uses the position captured when the delete was requested, followed by an
				// adapter refresh.
				listdata.remove(position);
				noticeadapter.notifyDataSetChanged();
			}
		});
		sender.send();
	}
	
	private int dp2px(int dp) {
		// With a display density of 2.0, 90 dp becomes 180 px; the cast drops any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Paging is reset and the list cleared before fetching, so the first page replaces the old
		// rows instead of adding to them.
		page=1;
		listdata.clear();
		getdata();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// The next page is appended: after page 1 holds 20 rows, a footer pull requests page 2 and
		// the list grows to as many as 40.
		page++;
		getdata();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1 && resultCode == 2){
			Ischeck="1";
		}
	}
}
