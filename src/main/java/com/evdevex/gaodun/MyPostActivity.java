/*
 * Shows the signed-in user's own posts as a paged, pull-to-refresh list, and each row can be
 * swiped to delete it. findView wires the pull view, the adapter, the swipe menu and row clicks,
 * then calls getdata for the first page. onHeaderRefresh and onFooterLoad change page and call
 * getdata again. Each successful load appends its rows to listdata, the list PostAdapter was built
 * on, and hands it back with setDeviceList. listNo is shared by getdata's callbacks and the
 * refresh path, so answers to a page-1 load that a newer one has replaced are ignored.
 */
package com.evdevex.gaodun;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.PostAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Mypostentity;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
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
 * Description：我的发帖
 */
public class MyPostActivity extends BaseActivity implements
        AbPullToRefreshView.OnFooterLoadListener,
        AbPullToRefreshView.OnHeaderRefreshListener {
    private SwipeMenuListView lv;
    private PostAdapter posadter;
    private AbPullToRefreshView pullview;
    /**
     * Backing list shared with PostAdapter; the (ArrayList) casts below work only because it is
     * created as an ArrayList.
     */
    private List<Mypostentity> listdata = new ArrayList<>();
    /**
     * Sent as the pagesize parameter of every list request.
     */
    private int pagesize = 20;
    /**
     * 1-based page number for the next request; onFooterLoad raises it before loading, and the
     * failure callbacks lower it again.
     */
    private int page = 1;
    /** Counts loads from page 1; answers to a request made for an earlier one are dropped. */
    private int listNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        initTitleIcon("我的发帖", 1, 0, 0);
        findView();
    }

    private void findView() {
        pullview = (AbPullToRefreshView) findViewById(R.id.pullview_mypost);
        pullview.setOnHeaderRefreshListener(this);
        pullview.setOnFooterLoadListener(this);
        lv = (SwipeMenuListView) findViewById(R.id.act_mypost_lv);
        posadter = new PostAdapter(this, listdata);
        lv.setAdapter(posadter);
        // Builds one swipe action per row, so the click handler below only ever receives index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0x66, 0x66, 0x66)));
                deleteItem.setIcon(R.drawable.icon_del2x);
                // 90 dp converted to pixels for the current screen density.
                deleteItem.setWidth(AndroidUtil.dip2px(MyPostActivity.this,90));
                deleteItem.setTitle("刪除");
                menu.addMenuItem(deleteItem);
            }
        };
        lv.setMenuCreator(creator);
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The row is removed from listdata right after the delete request is sent,
                        // without waiting for the server; depost only shows the server's message
                        // on success.
                        depost(listdata.get(position).getId());
                        listdata.remove(position);
                        posadter.setDeviceList((ArrayList) listdata);
                        break;
                }
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the post's id to PostsDetailActivity through BaseActivity's startact.
                startact(PostsDetailActivity.class,listdata.get(position).getId());
            }
        });
        // First page load; page is still 1 here, so this load also takes the first listNo.
        getdata();
    }

    private void getdata() {
        // A page-1 load starts a new generation. For example, a header refresh moves listNo from 1
        // to 2, so a footer load still in flight with no = 1 is then thrown away. Later pages
        // reuse the current number and are kept unless a refresh starts in the meantime.
        final int no = page == 1 ? ++listNo : listNo;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("key", "");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpSender sender = new HttpSender("http://api.example/app/community/myPost", "我的发帖", map, new OnHttpResListener() {
            @Override
            public void serveError(String info, String name) {
                // Stale answers return before touching page or the pull view, because the newer
                // load owns both.
                if (no != listNo) return;
                // Undoes onFooterLoad's increment so the next pull asks for the same page again;
                // page 1 is never lowered.
                if (page > 1) page--;
                // Both finish calls are made because either the header gesture or the footer
                // gesture may have started this load.
                pullview.onFooterLoadFinish();
                pullview.onHeaderRefreshFinish();
                _Toast.show(info);
            }

            @Override
            public void localError(String info, String name) {

            }

            @Override
            public void doSuccess(String data, String name, String info, int status) {
                if (no != listNo) return;
                HttpBaseList<Mypostentity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Mypostentity>>() {
                }.getType());
                // A non-empty page is appended after the rows already shown; a refresh clears
                // listdata first, so its page becomes the whole list.
                if (temp.getList() != null && temp.getList().size() > 0) {
                    listdata.addAll(temp.getList());
                    posadter.setDeviceList((ArrayList) listdata);
                    pullview.onFooterLoadFinish();
                    pullview.onHeaderRefreshFinish();
                    _Toast.show(info);
                } else {
                    // Covers both an empty first page and a pull past the last page.
                    _Toast.show("没有更多数据!");
                    pullview.onFooterLoadFinish();
                    pullview.onHeaderRefreshFinish();
                }
            }

            @Override
            public void doFailure(String data, String name, String info, int status) {
                if (no != listNo) return;
                // a failed next page is asked for again on the next load
                if (page > 1) page--;
                pullview.onFooterLoadFinish();
                pullview.onHeaderRefreshFinish();
                _Toast.show("没有更多数据!");
            }
        });
        // The list is fetched with URLl.get, while deletion uses URLl.post.
        sender.send(URLl.get);
        sender.setContext(this);
    }

    /**
     * 删除发帖
     */
    private void depost(String postid) {
        // Sends the delete for one post id with the same uid and token as the list request; only
        // the success callback acts, and it shows the server's info text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("id", postid);
        HttpSender sender = new HttpSender("http://api.example/app/community/delPost", "删除我的发帖", map, new OnHttpResListener() {
            @Override
            public void serveError(String info, String name) {

            }

            @Override
            public void localError(String info, String name) {

            }

            @Override
            public void doSuccess(String data, String name, String info, int status) {
                _Toast.show(info);
            }

            @Override
            public void doFailure(String data, String name, String info, int status) {

            }
        });
        sender.send(URLl.post);
        sender.setContext(this);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView refreshView) {
        // Resetting to page 1 before getdata makes it take a new listNo, and clearing first keeps
        // the refreshed page from landing behind the old rows.
        page = 1;
        listdata.clear();
        getdata();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView loadView) {
        // Raised before the request; serveError and doFailure step it back if that page cannot be
        // loaded.
        page++;
        getdata();
    }
}
