/*
 * Shows the user's hotels as a paged, pull-to-refresh list, and tapping a row opens MyHotelAct
 * with that hotel's entity. onCreate wires the views, then loads page 1. Before each call to
 * getdata, onFooterLoad raises page, and onHeaderRefresh resets page to 1 and empties listdata.
 * getdata's success callback appends the page to listdata, the list GrogShopAdapter shares.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.GrogShopAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myhotelentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWineShopActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    private ListView lv;
    private AbPullToRefreshView pullview;
    private GrogShopAdapter shopadter;
    private List<Myhotelentity> listdata = new ArrayList<>();
    /**
     * 1-based page number, raised before each footer load and sent alongside pagesize.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wine_shop);
        initTitleIcon("我的酒店", 1, 0, 0);
        findView();
        getdata();
    }

    private void findView() {
        pullview = (AbPullToRefreshView) findViewById(R.id.pullview_wineshop);
        pullview.setOnFooterLoadListener(this);
        pullview.setOnHeaderRefreshListener(this);
        lv = (ListView) findViewById(R.id.act_mywineshop_lv);
        shopadter = new GrogShopAdapter(this, listdata);
        lv.setAdapter(shopadter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The whole Myhotelentity goes into the intent, so MyHotelAct receives the row's
                // data instead of an id.
                intent.putExtra("entity", listdata.get(position));
                intent.setClass(MyWineShopActivity.this, MyHotelAct.class);
                startActivity(intent);
            }
        });
    }

    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("type", "1");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpSender sender = new HttpSender("http://api.example/app/hotel/myhotel", "我的酒店", map, new MyOnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                HttpBaseList<Myhotelentity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Myhotelentity>>() {
                }.getType());
                if (temp.getList() != null && temp.getList().size() > 0) {
                    listdata.addAll(temp.getList());
                } else {
                    // page already holds the number that was requested, so an empty page 1 shows
                    // 暂无数据 and any later empty page, e.g. page 3 after two full pages, shows
                    // 没有更多数据!.
                    toast(page == 1 ? "暂无数据" : "没有更多数据!");
                }
                // Notifying even on an empty reply keeps the view in step with listdata, which a
                // refresh may just have cleared.
                shopadter.notifyDataSetChanged();
                doSuccess(pullview);
            }

            @Override
            public void doFailure(String response, String url, String info, int status) {
                // Keeps MyOnHttpResListener's own failure handling, then stops both pull
                // animations, since either gesture may have started this load.
                super.doFailure(response, url, info, status);
                pullview.onHeaderRefreshFinish();
                pullview.onFooterLoadFinish();
            }

            @Override
            public void serveError(String info, String url) {
                // Unlike doFailure, no base handling runs here; only the two animations are ended.
                pullview.onHeaderRefreshFinish();
                pullview.onFooterLoadFinish();
            }
        });
        // Only first-page requests get the activity as their context; footer loads pass null.
        sender.setContext(page == 1 ? this : null);
        sender.send();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView refreshView) {
        page = 1;
        listdata.clear();
        // Notified right after clearing so the list view does not keep showing removed rows while
        // page 1 loads.
        shopadter.notifyDataSetChanged();
        getdata();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView loadView) {
        // Raised before the request, so getdata sends the new number.
        page++;
        getdata();
    }
}
