/*
 * Shows one community, whose id arrives in the "bundle" extra: a header picture, a list of pinned
 * entries and a list of posts. Every onResume fetches page 1 again for that id. Each reply
 * replaces both lists and reloads the picture. Tapping either list opens PostsDetailActivity with
 * the tapped entry's id. The add button opens PublishPostActivity with the community id, but only
 * after a reply has arrived.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CommityDetailAdapter;
import com.evdevex.gaodun.adapter.CommunityDetailZDAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ComDetailentity;
import com.evdevex.gaodun.entity.Postentity;
import com.evdevex.gaodun.entity.Stickentity;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityDetailActivity extends BaseActivity {
  private ImageView imagehead;
  private ListViewInScrollView lv_commity;
  private ListViewInScrollView lv_commity_detail;
  private CommunityDetailZDAdapter comstatickadt;
  private CommityDetailAdapter comdetailadt;
  private List<Stickentity> liststick = new ArrayList<>();
  private List<Postentity> listdata = new ArrayList<>();
  /**
   * Null until the first successful reply; the add button checks this before using its id.
   */
  private ComDetailentity comdetailentity;
  /**
   * Not changed anywhere in this class, so each request asks for page 1 with up to 20 posts.
   */
  private int page=1;
  private int pagesize=20;
  private String id;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_community_detail);
    initTitleIcon("社区详情",1,0, R.drawable.headedit);
        id=getIntent().getStringExtra("bundle");
    findview();
  }

  private void findview() {

    imagehead=(ImageView)findViewById( R.id.image_com_detail);
    lv_commity=(ListViewInScrollView)findViewById( R.id.lv_commity);
    lv_commity_detail=(ListViewInScrollView)findViewById( R.id.lv_commity_detail);
    comstatickadt = new CommunityDetailZDAdapter(this, liststick);
    lv_commity.setAdapter(comstatickadt);
    comdetailadt = new CommityDetailAdapter(this, listdata);
    lv_commity_detail.setAdapter(comdetailadt);
    lv_commity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the field rather than a captured list, so after doSuccess swaps in new lists the
        // positions still match what the adapter shows.
        startact(PostsDetailActivity.class,liststick.get(position).getId());
      }
    });
    lv_commity_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startact(PostsDetailActivity.class,listdata.get(position).getId());
      }
    });
    findViewById(R.id.app_add_click).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap before any reply has arrived does nothing, because the community id comes from the
        // reply.
        if (comdetailentity != null) startact(PublishPostActivity.class,comdetailentity.getId());
      }
    });
  }

  @Override
  protected void onResume() {
    // Runs on first display and again each time the screen returns to the front, for example after
    // publishing or after viewing a post, so the lists are refetched.
    getdatinfodata();
    super.onResume();
  }

  private void getdatinfodata(){
    HashMap<String, Object> map = new HashMap<>();
    map.put("uid", dataprence.getUserId());
    map.put("token",dataprence.gettoken() );
    map .put("id", id);
    map.put("key", "");
    map.put("page", String.valueOf(page));
    map.put("pagesize", String.valueOf(pagesize));
    HttpSender send=new HttpSender("http://jw.school.example/app/community/getlist","社区详情",map,new OnHttpResListener() {
      @Override
      public void serveError(String eMsg, String url) {

      }

      @Override
      public void localError(String eMsg, String url) {

      }

      @Override
      public void doSuccess(String result, String tag, String msg, int flag) {
        comdetailentity= gsonUtil.getInstance().json2Bean(result, ComDetailentity.class);
               // Reassigns the lists instead of appending, so repeated resumes do not duplicate
               // entries.
               liststick=comdetailentity.getStick();
                listdata=comdetailentity.getList();
                comstatickadt.setMlist(liststick);
                comdetailadt.setMlist(listdata);
                // The header image is loaded from the picture URL in the same reply.
                ImageLoaderUtil.getInstance().setImagebyurl(comdetailentity.getPic(),imagehead);

      }

      @Override
      public void doFailure(String data, String url, String msg, int flag) {

      }
    });
    send.send(URLl.get);
    send.setContext(this);
  }
}
