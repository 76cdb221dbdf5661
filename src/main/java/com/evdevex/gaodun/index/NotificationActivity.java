/*
 * Shows the user's notices in a pull-to-refresh list whose rows can be swiped to reveal a delete
 * button. Notices are fetched one page at a time and appended to listdata, the list the adapter
 * renders. Pulling down resets page to 1 and clears the list before fetching; pulling up
 * increments page and fetches the next page. Tapping a row of type "1" opens MyclassNoticeAct for
 * a result, and its return triggers a full refresh; any other row opens NotificationDetailActivity
 * with the notice's URL. A delete request sends the notice id and, on success, removes that row.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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

/**
 * 通知
 */
public class NotificationActivity extends BaseActivity implements
		AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

	private SwipeMenuListView swlv_notification;
	/**
	 * This is the same list instance handed to the adapter, so rows change by mutating it and then
	 * calling notifyDataSetChanged; assigning a new list would leave the adapter showing the old
	 * one.
	 */
	private List<Noticeentity> listdata=new ArrayList<>();
	private NotificationItemAdapter noticeadapter;
	
	private AbPullToRefreshView pullview;
	/**
	 * page is 1-based and is sent as a string together with the fixed pagesize of 20.
	 */
	private int page = 1, pagesize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		initTitleIcon("通知", 1, 0, 0);
		init();
		
	}
	
	private void init(){
		
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_notication);
		
		// The activity itself handles both gestures, through onHeaderRefresh and onFooterLoad
		// below.
		pullview.setOnHeaderRefreshListener(NotificationActivity.this);
		pullview.setOnFooterLoadListener(NotificationActivity.this);
		
		noticeadapter = new NotificationItemAdapter(NotificationActivity.this,listdata);
		swlv_notification=(SwipeMenuListView) findViewById(R.id.swlv_notification);
		swlv_notification.setAdapter(noticeadapter);
		swlv_notification.setSelector(R.drawable.hide_listview_yellow_selector); 
		
		// Every row gets a menu with exactly one item, so the delete button is always menu index
		// 0.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0x66, 0x66,0x66)));
				deleteItem.setIcon(R.drawable.icon_del2x);
				// Set item width 
				deleteItem.setWidth(dp2px(90));
				// set item title
				deleteItem.setTitle("刪除");
				
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		swlv_notification.setMenuCreator(creator);
		swlv_notification.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:// 删除
					//delete item
					deletenotice(listdata.get(position).getId(),position);
					break;
				}
				return false;
			}
		});
		
		swlv_notification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 Noticeentity obj=listdata.get(position);
				// equals is called on getType(), so a notice reaching this line must have a
				// non-null type.
				if (obj.getType().equals("1")) {
					Intent intent=new Intent();
					intent.putExtra("bundle", obj.getUrl());
					intent.putExtra("id", obj.getApplyid());
					intent.putExtra("classid", obj.getTimetableid());
					intent.putExtra("check", obj.getIscheck());
					intent.setClass(NotificationActivity.this, MyclassNoticeAct.class);
					// Request code 1 is the value onActivityResult checks to reload the list.
					startActivityForResult(intent, 1);
				}else{
					Log.i("tester", listdata.get(position).getUrl());
					startact(NotificationDetailActivity.class,listdata.get(position).getUrl());
				}
			}
		});
		
		getdata();
	}
	
	private void getdata(){
		HashMap<String, Object> map=new HashMap<>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		
		HttpSender sender=new HttpSender("http://api.school.example/app/notice/index", "通知", map, new MyOnHttpResListener(){
			@Override
			public void doSuccess(String data, String name, String info,int status) {
		    	// Both indicators are stopped because this one callback serves both the header
		    	// refresh and the footer load.
		    	pullview.onHeaderRefreshFinish();
		    	pullview.onFooterLoadFinish();
	    		HttpBaseList<Noticeentity> temp=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Noticeentity>>(){}.getType());
	    		// A missing or empty page leaves the list untouched. The toast depends on the
	    		// total row count, so with 20 rows already loaded an empty page 2 still reports
	    		// success.
	    		if (temp.getList()!=null&&temp.getList().size()>0) {
	    			listdata.addAll(temp.getList());
	    			noticeadapter.notifyDataSetChanged();
	    		}
	    		_Toast.show(listdata.size()>0?"获取成功":"没有数据");
			}
		});
		 sender.send(URLl.get);
		sender.setContext(this);
	
	}

	private void deletenotice(String id,final int position){
		HashMap<String, Object> map=new HashMap<>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		
		HttpSender sender=new HttpSender("http://api.school.example/app/notice/delNotice", "删除通知", map, new MyOnHttpResListener(){
			@Override
			public void doSuccess(String data, String name, String info,int status) {
				_Toast.show("删除成功!");
				// The row is removed by the index captured when its menu was clicked.
				listdata.remove(position);
				noticeadapter.notifyDataSetChanged();
			}
		});
		 sender.send();
	}

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// page is advanced before the request, so the response for the next page is appended after
		// the rows already shown.
		page++;
		getdata();
	}
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Clearing the list here makes the reload replace the rows instead of appending a
		// duplicate first page.
		page = 1;
		listdata.clear();
		getdata();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is refreshed for any result code returned from the notice screen.
		if (requestCode==1) {
			onHeaderRefresh(pullview);
		}
	}
}
