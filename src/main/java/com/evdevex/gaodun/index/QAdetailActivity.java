/*
 * Shows one question with its author, pictures and answers, and lets the user reply to it, collect
 * it or share it. onCreate reads the question id, binds views and adapters in init, then calls
 * getdata. The getdata callback fills the header through update and hands the answer list to
 * ReplyItemAdapter. Replies typed in ReplayDialog go through replay, which uploads any picked
 * pictures and then reloads the detail. Pictures picked in another screen arrive in
 * onActivityResult and collect in listchoose until a reply sends them.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.PicItemAdapter;
import com.evdevex.gaodun.adapter.ReplyItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.QAinfodetaentity;
import com.evdevex.gaodun.entity.Qaentity;
import com.evdevex.gaodun.entity.QainforDetailentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.ListViewInScrollView;
import com.evdevex.gaodun.view.ReplayDialog;
import com.evdevex.gaodun.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QAdetailActivity extends BaseActivity {
    private RoundImageView imagehead;
    private TextView tvname, tvcontent, tbpraisenumb;

    private GridViewInScorllView gv_post_detail;
    private ListViewInScrollView lvisv_post_detail;
    private ReplayDialog dialog;
    /**
     * Starting list given to PicItemAdapter; update later passes the question's album to the
     * adapter through setMlist.
     */
    private List<String> listpict = new ArrayList<String>();
    private PicItemAdapter picadter;
    private ReplyItemAdapter repladter;
    /**
     * Picture paths from one or more returns to onActivityResult; they pile up until replay turns
     * them into files and clears the list.
     */
    private List<String> listchoose=new ArrayList<String>();
    private List<File> listpics = new ArrayList<>();
    /**
     * Sent with every detail load and not changed anywhere in this class, so each load asks for
     * page 1 with size 20.
     */
    private int page = 1;
    private int pagesize = 20;
    private String id;
    private QainforDetailentity entity;
    /**
     * 回复列表
     **/
    private List<QAinfodetaentity> listqainfo = new ArrayList<>();
    private boolean isfresh = true;
    public Qaentity qaentity;

    /**
     * init must run before getdata, because the response callback writes into the views and
     * adapters that init creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qadetail);
        initTitleIcon("问答详情", 1, R.drawable.icon_sc, R.drawable.icon_share);
        id = getIntent().getStringExtra("id");
        init();
        getdata();
    }

    private void init() {
        tbpraisenumb = (TextView) findViewById(R.id.tv_replydet_numb);
        findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; the field keeps the latest one so
                // onActivityResult can check whether it is showing and pass it pictures.
                dialog = new ReplayDialog(QAdetailActivity.this);
                dialog.setListener(new ReplayDialog.OnReplayListener() {
                    @Override
                    public void OnReplay(String comment) {
                        replay(comment);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        tvname = (TextView) findViewById(R.id.tv_replydet_name);
        tvcontent = (TextView) findViewById(R.id.tv_replydet_content);
        imagehead = (RoundImageView) findViewById(R.id.round_replydet_head);
        lvisv_post_detail = (ListViewInScrollView) findViewById(R.id.lvisv_post_detail);
        gv_post_detail = (GridViewInScorllView) findViewById(R.id.gv_post_detail);
        picadter = new PicItemAdapter(this, listpict);
        repladter = new ReplyItemAdapter(this, listqainfo, handler);
        gv_post_detail.setAdapter(picadter);
        lvisv_post_detail.setAdapter(repladter);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                Collect();
            }
        });
        iv_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text and icon come from the fetched question, so a tap before the
                // detail has loaded does nothing.
                if (entity != null) showShare(entity.getQa().getContent(), entity.getQa().getIcon(), "");
            }
        });
    }

    /**
     * Sends uid, token, question id and type "qa" to the collect endpoint, then redraws the title
     * icons from the state the server returns.
     */
    private void Collect() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("id", id);
        map.put("type", "qa");
        HttpSender sender = new HttpSender("http://app-server.example/app/myCenter/collect", "收藏", map, new MyOnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                _Toast.show(info);
                // The parsed number comes back as a Double and is compared through intValue: 1
                // swaps in the collected icon, any other value restores the plain one.
                Double collect = (Double) gsonUtil.getInstance().getValue(data, "iscollect");
                if (collect.intValue() == 1) {
                    initTitleIcon("问答详情", 1, R.drawable.collected, R.drawable.icon_share);
                } else {
                    initTitleIcon("问答详情", 1, R.drawable.icon_sc, R.drawable.icon_share);
                }
            }
        });
        sender.send();
    }

    /**
     * 评论回复
     **/
    private void getdata() {
        // Cleared before the request, so the response's answers replace the earlier ones instead
        // of being appended to them.
        listqainfo.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("id", id);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpSender sender = new HttpSender("http://app-server.example/app/qa/info", "回复详情", map, new OnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                entity = gsonUtil.getInstance().json2Bean(data, QainforDetailentity.class);
                // update runs first because it sets qaentity, which replay later reads for the
                // question id and author.
                update();
                listqainfo.addAll(entity.getList());
                // Tells the adapter whether the signed-in user wrote this question by comparing
                // the question's uid with the stored user id.
                repladter.setIsMySend(entity.getQa().getUid().equals(dataprence.getUserId()));
                repladter.setDeviceList((ArrayList<QAinfodetaentity>) listqainfo);
            }
        });
        sender.send(URLl.get);
        sender.setContext(this);
    }

    private void update() {
        qaentity = entity.getQa();
        // Here the collect flag is a string compared with "1", while Collect reads the same flag
        // as a number.
        if (qaentity.getIscollect().equals("1")) {
            initTitleIcon("问答详情", 1, R.drawable.collected, R.drawable.icon_share);
        } else {
            initTitleIcon("问答详情", 1, R.drawable.icon_sc, R.drawable.icon_share);
        }
        tvname.setText(qaentity.getRealname());
        tvcontent.setText(qaentity.getContent());
        tbpraisenumb.setText("回复(" + qaentity.getPraisenum() + ")");
        ImageLoaderUtil.getInstance().setImagebyurl(qaentity.getIcon(), imagehead);
        picadter.setMlist(qaentity.getQa_album());
        isfresh = false;
    }

    /**
     * 收到消息18时刷新回复列表
     **/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 18) {
                getdata();
            }
        }
    };

    public void updateUI() {
        getdata();
    }

    private List<String> listpictures = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means nothing came back, so the chosen pictures stay as they were.
        if (data != null) {
            listpictures.clear();
            List<String> lists = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            listpictures.addAll(lists);
            if (listpictures.size() > 0) {
                // Appended rather than replaced, so two picks before a reply send both batches.
                listchoose.addAll(listpictures);
                // an answer's own reply dialog (ReplyItemAdapter) gets its pictures through sendPic
                if (dialog != null && dialog.isShowing()) dialog.setImage(listchoose); else repladter.sendPic(listchoose);
            }
        }
    }
    /**
     * 回复问题
     **/
    private void replay(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        map.put("type", "1");
        // Uses qaentity, which update sets, so replying needs the detail to have loaded; the reply
        // is addressed to the question's id and author, with type "1" and sid "0".
        map.put("id", qaentity.getId());
        map.put("sid", "0");
        map.put("ruid", qaentity.getUid());
        map.put("runame", qaentity.getRealname());
        map.put("content", content);
        HttpSender sender = new HttpSender("http://app-server.example/app/qa/qaanswering", "问题回复", map, new OnHttpResListener() {
            @Override
            public void doFailure(String data, String name, String info, int status) {

            }

            @Override
            public void doSuccess(String data, String name, String info, int status) {
                _Toast.show(info);
                getdata();
            }

            @Override
            public void serveError(String info, String name) {
            }

            @Override
            public void localError(String info, String name) {
            }
        });
        // Each chosen path becomes a File through SaveBitmap, then listchoose is emptied, so the
        // next reply starts with no pictures even if this request fails.
        listpics.clear();
        for (int i = 0; i < listchoose.size(); i++) {
            File file = SaveBitmap(this, listchoose.get(i));
            listpics.add(file);
        }
        listchoose.clear();
        // Files go under the field name "images" in a POST; on success the server message is shown
        // and the detail is reloaded.
        sender.addFiles("images",listpics);
        sender.send(URLl.post);
        sender.setContext(this);
    }


}
