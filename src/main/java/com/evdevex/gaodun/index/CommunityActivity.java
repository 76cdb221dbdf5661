/*
 * Shows a grid of community items filtered by the cid and key from the launching intent, loaded
 * page by page from the community endpoint. Pulling down reloads from page 1 and pulling up asks
 * for the next page. Each reply appends to listdata, the list the adapter shows. A page-1 load
 * starts a new listNo generation, and any reply from an older generation is ignored, so a slow
 * earlier reply cannot mix into the list after a refresh.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CommunityBQItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
    private GridView gv_community;
    private AbPullToRefreshView pullview;
    private CommunityBQItemAdapter adapter;
    private List<Newsentity> listdata = new ArrayList<>();
    /**
     * The 1-based page being requested: raised by a footer load, reset by a header refresh, and
     * lowered again when a next-page request fails.
     */
    private int page=1;
    private int pagesize=20;
    /** Counts loads from page 1; answers to a request made for an earlier one are dropped. */
    private int listNo;
    private String cid="";
    private String key="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        initTitleIcon("社区",1,0,0);
        // getStringExtra gives null when the extra is absent, as when the screen is opened from
        // the "more" link, and the null is sent as-is in the request map.
        cid=getIntent().getStringExtra("cid");
        key=getIntent().getStringExtra("key");
        init();
        getdata();
    }

    private void init() {
         gv_community = (GridView) findViewById(R.id.gv_community);
         adapter = new CommunityBQItemAdapter(self, listdata);
         gv_community.setAdapter(adapter);
        pullview=(AbPullToRefreshView) findViewById(R.id.pullview_communty_pull);
        pullview.setOnFooterLoadListener(this);
        pullview.setOnHeaderRefreshListener(this);

        gv_community.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listdata directly, because the adapter shows that same list.
                startact(CommunityDetailActivity.class,listdata.get(position).getId());
            }
        });

    }
    private void getdata(){
        // Example: with listNo at 3, a refresh sets page to 1 and takes no=4, and a later footer
        // load for page 2 also uses 4; if another refresh moves listNo to 5 first, the page-2
        // reply no longer matches and is dropped.
        final int no=page==1?++listNo:listNo;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("more", "1");
        map.put("cid", cid);
        map.put("key", key);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpSender sender = new HttpSender("http://jw.school.example/app/community", "社区首页", map, new OnHttpResListener() {
            @Override
            public void serveError(String eMsg, String url) {
                // Routes server errors through doFailure, so the generation check and the page
                // rollback apply to them too.
                doFailure(eMsg, url, eMsg, 0);
            }

            @Override
            public void localError(String eMsg, String url) {

            }

            @Override
            public void doSuccess(String result, String tag, String msg, int flag) {
                if (no!=listNo) return;
                HttpBaseList<Newsentity> temp = gsonUtil.getInstance().json2List(result,new TypeToken<HttpBaseList<Newsentity>>(){}.getType());
                // Appends rather than replaces; a refresh has already cleared the list, so page 1
                // starts from empty.
                listdata.addAll(temp.getList());
                adapter.setMlist(listdata);
                // Both finish calls are made because either the header or the footer gesture may
                // have started this request.
                pullview.onFooterLoadFinish();
                pullview.onHeaderRefreshFinish();
                _Toast.show( msg);
            }

            @Override
            public void doFailure(String data, String url, String msg, int flag) {
                if (no!=listNo) return;
                // a failed next page is asked for again on the next load
                if (page>1) page--;
                pullview.onFooterLoadFinish();
                pullview.onHeaderRefreshFinish();
                _Toast.show( msg);
            }
        });
        sender.send(URLl.get);
        sender.setContext(this);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        page=1;
        // Clearing before the request lets old items disappear at once, and page 1 makes getdata
        // start a new generation.
        listdata.clear();
        getdata();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        page+=1;
        getdata();
    }
}
