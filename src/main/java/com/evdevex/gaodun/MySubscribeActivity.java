/*
 * Lists the user's bookings in three tabs (courses, activities, hotels) that share one ListView
 * and one pull-to-refresh view. Each tab has its own list and adapter. The radio group swaps that
 * tab's adapter onto m_lv, clears its list and calls its loader, while index records the active
 * tab so that refresh, paging and row clicks reach the matching list and loader. All three loaders
 * share the page counter: each success appends its page and then advances page, so the next footer
 * load asks for the following page without changing page itself.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.CollectionActivityAdapter;
import com.evdevex.gaodun.adapter.CourseBookAdapter;
import com.evdevex.gaodun.adapter.GrogShopAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ActivitySubscribe;
import com.evdevex.gaodun.entity.CollectionCourse;
import com.evdevex.gaodun.entity.Myhotelentity;
import com.evdevex.gaodun.index.MyClassDetailActivity;
import com.evdevex.gaodun.main.ActivityDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *Description：我的预约
 */
public class MySubscribeActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    private AbPullToRefreshView pull;
    private RadioGroup group;
    private RadioButton button1, button2, button3;
    private List<View> views = new ArrayList<>();
    private ListView m_lv;          //显示列表
    private CourseBookAdapter adapter1;         //适配器一 预约的课程
    private CollectionActivityAdapter adapter2; //适配器二 预约的活动
    private GrogShopAdapter adapter3; //适配器三 预约的酒店
    private List<ActivitySubscribe> list1 = new ArrayList<>();  //列表一
    private List<CollectionCourse> list2 = new ArrayList<>();    //列表二
    private List<Myhotelentity> list3 = new ArrayList<>();      //预约的酒店的列表
    /**
     * Next page to request; reset to 1 on a tab switch or a refresh, and advanced only in the
     * loaders' success callbacks.
     */
    private int page = 1; //当前页
    /**
     * 0 = courses, 1 = activities, 2 = hotels; read by onItemClick, onFooterLoad and
     * onHeaderRefresh.
     */
    private int index = 0; //当前选项卡位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe);
        initTitleIcon("我的预约", 1, 0, 0);
        findView();
    }

    /**
     * 组件引用
     */
    private void findView() {
        group = (RadioGroup) findViewById(R.id.act_mysubscrbe_radiogroup);
        button1 = (RadioButton) findViewById(R.id.act_mysubscribe_course);
        button2 = (RadioButton) findViewById(R.id.act_mysubscribe_activity);
        button3 = (RadioButton) findViewById(R.id.act_mysubscribe_grogshop);
        m_lv = (ListView) findViewById(R.id.act_mysubscribe_viewpager);
        pull = (AbPullToRefreshView) findViewById(R.id.act_mysubscribe_viewpager_pull);
        pull.setOnHeaderRefreshListener(this);
        pull.setOnFooterLoadListener(this);
        // Registering the listener does not invoke it, so adapter1 to adapter3, created just
        // below, exist before it first runs.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // One counter serves all tabs, so a switch must restart it; otherwise the new tab
                // would start at the old tab's page.
                page = 1;  //每次切换将页归为1
                switch (checkedId) {
                    case R.id.act_mysubscribe_course:
                        index = 0;//记录位置为 0
                        // Clearing before the request keeps the new page from being appended
                        // behind rows left from an earlier visit to this tab.
                        list1.clear();//先清空 一个 list集合
                        m_lv.setAdapter(adapter1);
                        getData1();
                        break;
                    case R.id.act_mysubscribe_activity:
                        index = 1;//记录位置为 1
                        list2.clear();
                        m_lv.setAdapter(adapter2);
                        getData2();
                        break;
                    case R.id.act_mysubscribe_grogshop:
                        index = 2;//记录位置为 2
                        list3.clear();
                        m_lv.setAdapter(adapter3);
                        getData3();
                        break;
                }
            }
        });
        adapter1 = new CourseBookAdapter(this, list1);
        adapter2 = new CollectionActivityAdapter(this, list2, 1);
        adapter3 = new GrogShopAdapter(this,list3);
        // The course tab is shown first, matching index 0 and the getData1 call that ends this
        // method.
        m_lv.setAdapter(adapter1);
        m_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tab opens a different screen with different extras: the course id plus
                // isMyOrder, the activity's timetable id with type "3", or the whole hotel entity.
                // intent is always set, since index only takes 0, 1 or 2.
                Intent intent = null;
                if (index == 0) {//当前位置为0
                    intent = new Intent(MySubscribeActivity.this, MyClassDetailActivity.class);
                    intent.putExtra("bundle", list1.get(position).getId());
                    intent.putExtra("isMyOrder",true);
                } else if (index == 1) {//当前位置1 （活动）
                    intent = new Intent(MySubscribeActivity.this, ActivityDetailActivity.class);
                    intent.putExtra("id", list2.get(position).getTimetableid());
                    intent.putExtra("type", "3");
                } else if (index == 2) {//当前位置2 （酒店）
                    intent = new Intent(MySubscribeActivity.this, MyHotelAct.class);
                    intent.putExtra("entity",list3.get(position));
                }
                startActivity(intent);
            }
        });
        getData1();
    }

    /**
     * 2.获取联网数据 活动
     */
    private void getData2() {
        // Requests one page of 20 booked activities; the reply is parsed as CollectionCourse items
        // into list2, the list adapter2 shows.
        Map<String, String> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("page", String.valueOf(page));
        map.put("pagesize", "20");
        HttpSender sender = new HttpSender("http://api.example/app/activityOffline/activitySubscribe", "我的预约活动", map, new MyOnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                // Advancing page only after a successful reply is what lets onFooterLoad fetch the
                // next page without touching page; a request that fails leaves page unchanged, so
                // the same page is asked for again.
                page++;
                HttpBaseList<CollectionCourse> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<CollectionCourse>>() {
                }.getType());
                List<CollectionCourse> finallist = temp.getList();
                if (finallist != null && finallist.size() > 0) {
                    list2.addAll(finallist);
                }
                // The adapter is notified even when nothing was added, and the pull view is then
                // passed to the base class's doSuccess helper.
                adapter2.notifyDataSetChanged();
                // Other callbacks keep MyOnHttpResListener's own behaviour, since only doSuccess
                // is overridden.
                doSuccess(pull);
            }
        });
        sender.setContext(this);
        sender.send();
    }

    /**
     * 1.获取联网数据 课程
     */
    private void getData1() {
        // Same flow as getData2, for booked courses, whose items are ActivitySubscribe objects
        // held in list1.
        Map<String, String> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("page", String.valueOf(page));
        map.put("pagesize","20");
        HttpSender sender = new HttpSender("http://api.example/app/courseCenter/courseSubscribe", "我的预约课程", map, new MyOnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                page++;
                HttpBaseList<ActivitySubscribe> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<ActivitySubscribe>>() {
                }.getType());
                List<ActivitySubscribe> finallist = temp.getList();
                if (finallist != null && finallist.size() > 0) {
                    list1.addAll(finallist);
                }
                adapter1.notifyDataSetChanged();
                doSuccess(pull);
            }
        });
        sender.setContext(this);
        sender.send();
    }

    /**
     * 3.获取联网数据 酒店
     */
    private void getData3() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("page", String.valueOf(page));
        map.put("pagesize","20");
        HttpSender sender = new HttpSender("http://api.example/app/hotel/myhotel", "我的预约酒店", map, new MyOnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                Log.i("ouyang","预约酒店"+data);
                // On the first request page goes from 1 to 2 before the check below, so an empty
                // reply shows 暂无数据; an empty reply to a later page, e.g. page going from 3 to 4,
                // shows 没有更多数据!.
                page++;
                HttpBaseList<Myhotelentity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Myhotelentity>>() {
                }.getType());
                if (temp.getList()!=null&&temp.getList().size()>0){
                    list3.addAll(temp.getList());
                }else {
                    // page has already been advanced for this response
                    toast(page==2?"暂无数据":"没有更多数据!");
                }
                adapter3.notifyDataSetChanged();
                doSuccess(pull);
            }
        });
        sender.setContext(this);
        sender.send();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView loadView) {
        // No page change here, because the last success callback already moved page one past the
        // last loaded page.
        if (index==0){
            getData1();
        }else if (index==1){
            getData2();
        }else if (index==2){
            getData3();
        }
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView refreshView) {
        // Restarts the shared counter and clears only the active tab's list; the other lists are
        // cleared when their tab is next selected.
        page = 1;
        if (index==0){
            list1.clear();
            getData1();
        }else if (index==1){
            list2.clear();
            getData2();
        }else if (index==2){
            list3.clear();
            getData3();
        }
    }


}
