/*
 * Shows the signed-in user's own questions in one list that is filtered by one of three tabs.
 * onCreate builds the views and the adapter, then loads with type "1". Each tab click restyles the
 * three tabs, sets type to "1", "2" or "3" and reloads. getdata empties the shared listmy and
 * sends a GET with uid, token, type, page and pagesize. On success it appends the parsed rows and
 * hands the same list to the adapter, and a number captured per request keeps a late answer for an
 * earlier tab out of the list.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.MyanswerAdt;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myanswerentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GaodunMyanswerAct extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_all;
    private LinearLayout ll_have_solve;
    private LinearLayout ll_havnt;

    private TextView tv_all;
    private TextView tv_have_solve;
    private TextView tv_havnt;
    private String cid;

    private ListView list;
    private AbPullToRefreshView abpullview;
    private MyanswerAdt myreplayadt;
    /**
     * page goes out with every request, but nothing here changes it, so each load asks for page 1
     * with pagesize 20.
     */
    private int page=1;
    private int pagesize=20;
    /**
     * type is the tab filter sent to the server: "1" at start and for ll_myall, "2" for
     * ll_have_mysolve, and "3" for ll_myhavnt.
     */
    private String type="1";
    /** Counts list requests; answers to an earlier one are dropped. */
    private int listNo;
    private List<Myanswerentity> listmy= new ArrayList<Myanswerentity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaodun_myanswer);
        initTitleIcon("我的问答",1,0, R.drawable.headq);
        init();
        getdata();
    }


    private void init() {
        findViewById(R.id.app_add_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startact(IwillPoseActivity.class);
            }
        });

        ll_all= (LinearLayout) findViewById(R.id.ll_myall);
        ll_have_solve= (LinearLayout) findViewById(R.id.ll_have_mysolve);
        ll_havnt= (LinearLayout) findViewById(R.id.ll_myhavnt);

        tv_all= (TextView) findViewById(R.id.tv_myall);
        tv_have_solve= (TextView) findViewById(R.id.tv_have_mysolve);
        tv_havnt= (TextView) findViewById(R.id.tv_myhavnt);
        // The adapter is built over listmy itself, so getdata clearing and refilling that list is
        // what changes the rows.
        myreplayadt=new MyanswerAdt(this, listmy);
        list= (ListView) findViewById(R.id.listgdanswer_mymore);
        list.setAdapter(myreplayadt);

        ll_all.setOnClickListener(this);
        ll_have_solve.setOnClickListener(this);
        ll_havnt.setOnClickListener(this);
        findViewById(R.id.relay_tomy).setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // Each tab case paints the chosen tab yellow with white text and the other two white with
        // black text, so one tab looks selected; it then sets type and reloads.
        switch (arg0.getId()) {
            case R.id.ll_myall:
                ll_all.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.white));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.white));

                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_have_solve.setTextColor(getResources().getColor(R.color.black));
                tv_havnt.setTextColor(getResources().getColor(R.color.black));
                type="1";
                getdata();
                break;
            case R.id.ll_have_mysolve:
                ll_all.setBackgroundColor(getResources().getColor(R.color.white));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.white));

                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_have_solve.setTextColor(getResources().getColor(R.color.white));
                tv_havnt.setTextColor(getResources().getColor(R.color.black));
                type="2";
                getdata();

                break;
            case R.id.ll_myhavnt:
                ll_all.setBackgroundColor(getResources().getColor(R.color.white));
                ll_have_solve.setBackgroundColor(getResources().getColor(R.color.white));
                ll_havnt.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));

                tv_all.setTextColor(getResources().getColor(R.color.black));
                tv_have_solve.setTextColor(getResources().getColor(R.color.black));
                tv_havnt.setTextColor(getResources().getColor(R.color.white));
                type="3";
                getdata();
                break;
            case R.id.relay_tomy://问答列表
                // relay_tomy opens the general question list and finishes this screen, so going
                // back does not return here.
                startact(GdquestionandAnswerActivity.class);
                finish();
                break;
            default:
                break;
        }
    }


    private void getdata() {
        // Incrementing before sending makes this request the latest. For example, tab 1 then tab 2
        // give no 1 and 2; if the first answer arrives after the second request, 1 != 2 and it is
        // ignored.
        final int no=++listNo;
        // The list is emptied before sending so the success handler's addAll starts from nothing;
        // the adapter is handed the list again only in setMlist.
        listmy.clear();
        HashMap<String,Object> map= new HashMap<String, Object>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        map.put("type",type);
        map.put("page",String.valueOf(page));
        map.put("pagesize",String.valueOf(pagesize));
        HttpSender sender= new HttpSender("http://jw.qa-portal.example/app/qa/myqa","我的提问",map,new OnHttpResListener() {
            @Override
            public void localError(String info, String name) {

            }

            @Override
            public void serveError(String info, String name) {

            }

            @Override
            public void doFailure(String data, String name, String info, int status) {

            }

            @Override
            public void doSuccess(String data, String name, String info, int status) {
                if (no!=listNo) return;
                // Gson needs the anonymous TypeToken subclass to keep the generic element type at
                // runtime; json2List turns the body into a wrapper whose getList holds the rows.
                HttpBaseList<Myanswerentity> temp= gsonUtil.getInstance().json2List(data,new TypeToken<HttpBaseList<Myanswerentity>>(){}.getType());
                listmy.addAll(temp.getList());
                myreplayadt.setMlist(listmy);
                // info, the message passed to the callback, is shown as a toast after each
                // successful load.
                _Toast.show(info);
            }
        });
        sender.send(URLl.get);
        sender.setContext(this);

    }



}
