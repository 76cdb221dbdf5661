/*
 * Builds the community landing screen from one request for the first 10 unfiltered items. It fills
 * two grids: recent items and a tag grid. The same reply is parsed twice: once as an item list and
 * once as a Comentity whose tag list feeds the tag grid. Tapping an item opens its detail by id.
 * The "more" link opens the full list with no filter. Tapping a tag opens the full list filtered
 * by that tag's id.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CommunityBQItemAdapter;
import com.evdevex.gaodun.adapter.GdQaGridAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Comentity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityBQActivity extends BaseActivity {
    private GridViewInScorllView gvisv_community;
    private GridViewInScorllView gvisv_community_bq;
    private CommunityBQItemAdapter citemadapter;
    private GdQaGridAdapter BQadapter;
    /**
     * Starting list for the tag adapter; after the reply, setMlist hands the adapter the tag list
     * from entity instead.
     */
    private List<NameandId> listBQ = new ArrayList<>();
    private List<Newsentity> listrm = new ArrayList<>();
    private TextView tv_community_more;
    /**
     * Null until the first successful reply; the tag click reads its tag list, whose order matches
     * the positions the tag grid shows.
     */
    private Comentity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_bq);
        initTitleIcon("社区", 1, 0, 0);
        findview();
        getdata();
    }
    private void findview() {
        gvisv_community = (GridViewInScorllView)findViewById( R.id.gvisv_community);
        gvisv_community_bq = (GridViewInScorllView)findViewById(R.id.gvisv_community_bq);
        tv_community_more = (TextView) findViewById(R.id.tv_community_more);
        citemadapter = new CommunityBQItemAdapter(this, listrm);
        gvisv_community.setAdapter(citemadapter);
        BQadapter = new GdQaGridAdapter(this, listBQ);
        gvisv_community_bq.setAdapter(BQadapter);
        gvisv_community.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startact(CommunityDetailActivity.class,listrm.get(position).getId());
            }
        });
        tv_community_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are set, so the full list gets null for cid and key.
                Intent intent=new Intent(self,CommunityActivity.class);
                startActivity(intent);
            }
        });
        gvisv_community_bq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(CommunityBQActivity.this,CommunityActivity.class);
                // Passes the tag id as cid with an empty key, so the full list is narrowed to that
                // tag only.
                intent.putExtra("cid",entity.getTaglist().get(position).getId());
                intent.putExtra("key","");
                startActivity(intent);
            }
        });
    }
    private void getdata(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        // Uses the same endpoint as the full list, but with more set to "0", no cid or key, and a
        // single page of 10.
        map.put("more", "0");
        map.put("cid", "");
        map.put("key", "");
        map.put("page", "1");
        map.put("pagesize", "10");
        HttpSender sender = new HttpSender("http://jw.school.example/app/community", "社区首页", map, new OnHttpResListener() {
            @Override
            public void serveError(String eMsg, String url) {

            }

            @Override
            public void localError(String eMsg, String url) {

            }

            @Override
            public void doSuccess(String result, String tag, String msg, int flag) {
               HttpBaseList<Newsentity> temp = gsonUtil.getInstance().json2List(result,new TypeToken<HttpBaseList<Newsentity>>(){}.getType());
                // getdata runs only from onCreate, so appending here fills the list once per
                // activity instance.
                listrm.addAll(temp.getList());
                citemadapter.setMlist(listrm);
                 // Parses the same result string a second time, into Comentity, to reach the tag
                 // list that the item-list parse does not expose.
                 entity =gsonUtil.getInstance().json2Bean(result,Comentity.class);
                BQadapter.setMlist(entity.getTaglist());
            }

            @Override
            public void doFailure(String data, String url, String msg, int flag) {

            }
        });
        sender.send(URLl.get);
        sender.setContext(this);
    }

}
