/*
 * Entry screen for questions and answers: a grid of hot tags and a list of hot questions, both
 * inside a scroll view. onCreate wires views and adapters in findview, then fires two independent
 * requests. getlist fills the questions and getdata fills the tags, and each appends its parsed
 * rows to the list its adapter was built over. Tapping a tag highlights it and opens the question
 * list with the tag's id as "cid". Tapping a question opens its detail by id, and the title
 * buttons open the posting, search and personal Q&A screens.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.GdQaGridAdapter;
import com.evdevex.gaodun.adapter.ReplyItemIndexAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.entity.ReplayEntity;
import com.evdevex.gaodun.personcenter.MyQaActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GdQaActivity extends BaseActivity {

    private ListViewInScrollView lvisv_gdqz;
    private GridViewInScorllView gvisv_qabq;

    private GdQaGridAdapter gdqaadt;
    private ReplyItemIndexAdapter replayadt;

    /**
     * Backs the tag grid; gdqaadt holds this same list, and getdata only appends to it.
     */
    private List<NameandId> listdata = new ArrayList<NameandId>();

    /**
     * Backs the hot question list; getlist appends to it, and a tapped row's position indexes into
     * it.
     */
    private List<ReplayEntity> listreply = new ArrayList<ReplayEntity>();
    private TextView tv_gdqa_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_qa);
        initTitleIcon("学堂问答", 1, R.drawable.headq, R.drawable.headsearch);
        findview();
        getlist();
        getdata();
        // The pairing is easy to misread: rl_title_cliak_search starts IwillPoseActivity, while
        // app_add_click starts SearchActivity.
        findViewById(R.id.rl_title_cliak_search).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        startact(IwillPoseActivity.class, "go");
                    }
                });

        findViewById(R.id.app_add_click).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        startact(SearchActivity.class, "go");
                    }
                });

        findViewById(R.id.tv_my_asnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的回答
                startact(MyQaActivity.class);
            }
        });
    }

    private void findview() {
        lvisv_gdqz = (ListViewInScrollView) findViewById(R.id.lvisv_gdqz);
        gvisv_qabq = (GridViewInScorllView) findViewById(R.id.gvisv_qabq);
        gdqaadt = new GdQaGridAdapter(GdQaActivity.this, listdata);
        replayadt = new ReplyItemIndexAdapter(this, listreply);
        lvisv_gdqz.setAdapter(replayadt);
        gvisv_qabq.setAdapter(gdqaadt);
        tv_gdqa_more = (TextView) findViewById(R.id.tv_gdqa_more);

        tv_gdqa_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent t = new Intent(self,
                        GdquestionandAnswerActivity.class);
                startActivity(t);
            }
        });
        gvisv_qabq.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // parent.getCount() is the adapter's item count and getChildAt(i) is the i-th
                // laid-out child. The loop colours child i yellow when it matches the tapped
                // position and gray otherwise, relying on every tag having a child view at the
                // same index.
                int count = parent.getCount();
                for (int i = 0; i < count; i++) {

                    View v = parent.getChildAt(i);

                    if (position == i) {
                        v.setBackgroundColor(getResources().getColor(
                                R.color.font_color_yellow));
                    } else {
                        v.setBackgroundColor(getResources().getColor(
                                R.color.text_color_gray));
                    }
                }
                Intent t = new Intent(GdQaActivity.this,
                        GdquestionandAnswerActivity.class);
                // The tag's id goes out as "cid". GdquestionandAnswerActivity reads it in onCreate
                // and sends it as its topic filter.
                t.putExtra("cid", listdata.get(position).getId());
                startActivity(t);
            }
        });

        lvisv_gdqz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent t = new Intent(GdQaActivity.this, QAdetailActivity.class);
                // "id" carries the question's id to QAdetailActivity; position picks the right
                // entry because listreply is the list the adapter shows.
                t.putExtra("id", listreply.get(position).getId());
                startActivity(t);
            }
        });
    }

    /**
     * Requests page "1" of the hot tags with pagesize "12". It is called once, from onCreate; a
     * second call would append onto the tags already in listdata.
     */
    private void getdata() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("token", dataprence.gettoken());
        map.put("uid", dataprence.getUserId());
        map.put("page", "1");
        map.put("pagesize", "12");
        HttpSender sender = new HttpSender("http://jw.qa-portal.example/app/qa/qatag", "热门标签", map,
                new OnHttpResListener() {
                    @Override
                    public void localError(String info, String name) {

                    }

                    @Override
                    public void serveError(String info, String name) {

                    }

                    @Override
                    public void doFailure(String data, String name, String info,
                                          int status) {

                    }

                    @Override
                    public void doSuccess(String data, String name, String info,
                                          int status) {
                        HttpBaseList<NameandId> temp = gsonUtil.getInstance()
                                .json2List(data,
                                        new TypeToken<HttpBaseList<NameandId>>() {
                                        }.getType());
                        listdata.addAll(temp.getList());
                        gdqaadt.setMlist(listdata);
                    }
                });
        sender.send();

    }

    /**
     * Requests the hot questions with only token and uid; no page or pagesize is sent.
     */
    private void getlist() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("token", dataprence.gettoken());
        map.put("uid", dataprence.getUserId());
        HttpSender sender = new HttpSender("http://jw.qa-portal.example/app/qa/hotqa", "热门提问", map,
                new OnHttpResListener() {
                    @Override
                    public void localError(String info, String name) {

                    }

                    @Override
                    public void serveError(String info, String name) {

                    }

                    @Override
                    public void doFailure(String data, String name, String info,
                                          int status) {

                    }

                    @Override
                    public void doSuccess(String data, String name, String info,
                                          int status) {
                        HttpBaseList<ReplayEntity> temp = gsonUtil.getInstance()
                                .json2List(data,
                                        new TypeToken<HttpBaseList<ReplayEntity>>() {
                                        }.getType());
                        // Rows are appended rather than replacing anything; the list starts empty
                        // because this runs once per onCreate.
                        listreply.addAll(temp.getList());
                        replayadt.setMlist(listreply);
                    }
                });
        sender.send(URLl.get);
        sender.setContext(this);
    }

}
