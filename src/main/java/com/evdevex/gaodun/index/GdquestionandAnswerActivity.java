/*
 * Paged list of questions filtered by a topic id (cid), search keys and a solved-state tab, with
 * pull-down refresh and pull-up load-more. Filters arrive by intent in onCreate or come back from
 * SearchActivity in onActivityResult; onResume then resets to page 1 and loads. Each fresh load
 * clears listtypes and sets page to 1 before getdata; a footer load increments page and appends.
 * getdata sends a GET with all filters, appends the parsed rows to listtypes, which the adapter
 * shares, and stops both pull animations.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.ReplyItemIndexAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ReplayEntity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GdquestionandAnswerActivity extends BaseActivity implements  View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {

    private LinearLayout ll_all;
    private LinearLayout ll_have_solve;
    private LinearLayout ll_havnt;

    private TextView tv_all;
    private TextView tv_have_solve;
    private TextView tv_havnt;
    /**
     * cid   话题id
     */
    private String cid;
    /**
     * Sent as "solve". It starts as "2", the same value the ll_havnt tab sets, while ll_all sets
     * "0" and ll_have_solve sets "1".
     */
    private String solves="2";

    private ListView list;
    private AbPullToRefreshView abpullview;
    private ReplyItemIndexAdapter replayadt;
    private int page=1;
    private int pagesize=20;
    /** Counts loads from page 1; answers to a request made for an earlier one are dropped. */
    private int listNo;
    private  List<ReplayEntity> listtypes=new ArrayList<ReplayEntity>();

//搜索的属性
    private String keysearch="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdquestionand_answer);
        initTitleIcon("学堂问答",1,R.drawable.headq, R.drawable.headsearch);
         // getStringExtra returns null for a missing extra, so a launch without "cid" or "key"
         // sends those filters as null.
         cid=getIntent().getStringExtra("cid");
        keysearch=getIntent().getStringExtra("key");
        findview();
        findViewById(R.id.rl_title_cliak_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startact(IwillPoseActivity.class);
            }
        });

        findViewById(R.id.app_add_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Request code 2 is what onActivityResult checks before taking cid and key from
                // the search result.
                startActivityForResult(new Intent(GdquestionandAnswerActivity.this,SearchActivity.class),2);
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume, not onCreate, performs the first load. It also runs on return from any screen
        // opened here, such as a question's detail, so the list is rebuilt from page 1 each time.
        listtypes.clear();
        page=1;
        getdata();
    }
    private void findview() {
		abpullview= (AbPullToRefreshView) findViewById(R.id.pullview_answer_gd);
		abpullview.setOnFooterLoadListener(this);
		abpullview.setOnHeaderRefreshListener(this);
        ll_all= (LinearLayout) findViewById(R.id.ll_all);
        ll_have_solve= (LinearLayout) findViewById(R.id.ll_have_solve);
        ll_havnt= (LinearLayout) findViewById(R.id.ll_havnt);

        tv_all= (TextView) findViewById(R.id.tv_all);
        tv_have_solve= (TextView) findViewById(R.id.tv_have_solve);
        tv_havnt= (TextView) findViewById(R.id.tv_havnt);
        replayadt=new ReplyItemIndexAdapter(this, listtypes);
        list= (ListView) findViewById(R.id.listgdanswer_more);
        list.setAdapter(replayadt);

        ll_all.setOnClickListener(this);
        ll_have_solve.setOnClickListener(this);
        ll_havnt.setOnClickListener(this);
        findViewById(R.id.relay_todg).setOnClickListener(this);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent t=new Intent(GdquestionandAnswerActivity.this, QAdetailActivity.class);
                // position indexes listtypes directly, which matches the rows because the adapter
                // was built over this same list.
                t.putExtra("id",listtypes.get(position).getId());
                startActivity(t);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relay_todg:
                //回我的
                startact(GaodunMyanswerAct.class);
                finish();
                break;
            case R.id.ll_all:
                ll_all.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.white));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.white));

                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_have_solve.setTextColor(getResources().getColor(R.color.black));
                tv_havnt.setTextColor(getResources().getColor(R.color.black));
                // Each tab resets page and clears the list before loading, so rows for the new
                // filter don't mix with the old ones.
                solves="0";
                page=1;
                listtypes.clear();
                getdata();
                break;
            case R.id.ll_have_solve:
                ll_all.setBackgroundColor(getResources().getColor(R.color.white));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.white));

                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_have_solve.setTextColor(getResources().getColor(R.color.white));
                tv_havnt.setTextColor(getResources().getColor(R.color.black));
                solves="1";
                page=1;
                listtypes.clear();
                getdata();
                break;
            case R.id.ll_havnt:
                ll_all.setBackgroundColor(getResources().getColor(R.color.white));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.white));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));

                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_have_solve.setTextColor(getResources().getColor(R.color.black));
                tv_havnt.setTextColor(getResources().getColor(R.color.white));
                solves="2";
                page=1;
                listtypes.clear();
                getdata();
                break;
            default:
                break;
        }
    }

    private void getdata() {
        // Only a page-1 load starts a new number; later pages reuse the current one. For example,
        // page 1 goes out as 3 and a footer load sends page 2 as 3; a tab click then sends page 1
        // as 4, and the page-2 answer is dropped because 3 != 4.
        final int no=page==1?++listNo:listNo;
        HashMap<String,Object> map= new HashMap<String, Object>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        map.put("cid",cid);
        map.put("solve",solves);
        map.put("keys",keysearch);
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        HttpSender sender= new HttpSender("http://jw.qa-portal.example/app/qa/more","更多热门提问",map,new OnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                if (no!=listNo) return;
                HttpBaseList<ReplayEntity> temp= gsonUtil.getInstance().json2List(data,new TypeToken<HttpBaseList<ReplayEntity>>(){}.getType());
			// An empty page shows a toast but still falls through, so the pull animations are
			// stopped below.
			if(temp.getList().size()==0){
				toast("么有数据了");
			}
                listtypes.addAll(temp.getList());
                // Both branches stop the header and footer animations; only a non-empty list is
                // pushed to the adapter.
                if (listtypes!=null && listtypes.size()>0) {
                    abpullview.onFooterLoadFinish();
                    abpullview.onHeaderRefreshFinish();
                    replayadt.setMlist(listtypes);

                }else {
                    abpullview.onFooterLoadFinish();
                    abpullview.onHeaderRefreshFinish();
                }
            }

            @Override
            public void doFailure(String data, String name, String info, int status) {
                if (no!=listNo) return;
                // The base listener's own failure handling runs first, then paging and the
                // animations are reset here.
                super.doFailure(data, name, info, status);
                // a failed next page is asked for again on the next load
                if (page>1) page--;
                abpullview.onFooterLoadFinish();
                abpullview.onHeaderRefreshFinish();
            }

            @Override
            public void serveError(String info, String name) {
                // Server errors go through doFailure with an empty JSON object and status 0, so
                // they get the same stale check, page rollback and animation stop.
                doFailure("{}", name, info, 0);
            }
        });
        sender.send(URLl.get);
        sender.setContext(this);

    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The next page is requested with the same filters, and its rows are appended after those
        // already shown; with pagesize 20, page 2 follows the first 20.
        page++;
        getdata();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A header pull reloads from scratch; clearing first keeps page 1 from being appended
        // after its own rows.
        listtypes.clear();
        page=1;
        getdata();
    }

    //搜索回来的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent leaves cid and keysearch as they were.
        if(requestCode==2&&data!=null){
            cid=data.getStringExtra("cid");
            keysearch=data.getStringExtra("key");
            // onResume, which runs next, reloads page 1 with these (a getdata() here listed each row twice)
        }

    }
}
