/*
 * Detail screen for one offline activity, identified by the "id" and "type" extras. onCreate wires
 * the views and then requests the activity info. When that response arrives it is parsed into
 * actiinfo, the bottom buttons are labelled from the type and status, and update fills the text
 * fields, like count and image carousel. Taps then lead to a like, a phone call, or signing up: a
 * confirm dialog before the apply request, or WebAct with the activity's URL. The collect icon in
 * the title bar is switched by the server's iscollect reply, and the carousel rolls only between
 * onResume and onPause/onStop.
 */
package com.evdevex.gaodun.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.WebAct;
import com.evdevex.gaodun.adapter.PagerAdt;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Activityinfoenty;
import com.evdevex.gaodun.entity.IdandPath;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.AutoRollViewpager;

import java.util.HashMap;
import java.util.List;

public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener{

    private AutoRollViewpager viewpager;
    private String id;
    private TextView tvaddress,tvtitle,tvdate,tvpeoplenum,tvduxiang,tvintro,tvdays,tvpeople;
    private Activityinfoenty actiinfo;
    private TextView tv_apply,tv_left_text,tvzandetails;
    /**
     * Expected to be "1", "2" or "3"; it is compared with equals in the response handler and in
     * onClick, so callers have to pass this extra.
     */
    private String activitytype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        // Starts with the not-collected icon; update and Collect swap it once the server reports
        // the state.
        initTitleIcon("活动详情", 1, 0, R.drawable.icon_sc);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        activitytype = intent.getStringExtra("type");
        init();
        // Must follow init, because the response handler writes into the views that init looks up.
        getinfodata();
    }

    private void init() {
        viewpager = (AutoRollViewpager) findViewById(R.id.viewpager_info_det);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_left_text = (TextView) findViewById(R.id.tv_left_text);
        tvzandetails = (TextView) findViewById(R.id.tv_zan_details);
        tvzandetails.setOnClickListener(this);
        findViewById(R.id.tv_left_text).setOnClickListener(this);
        tvtitle = (TextView) findViewById(R.id.tv_actinfo_title);
        tvdays = (TextView) findViewById(R.id.tv_actinfo_days);
        tvpeople = (TextView) findViewById(R.id.tv_actinfo_people);
        tvdate = (TextView) findViewById(R.id.tv_actinfo_date);
        tvpeoplenum = (TextView) findViewById(R.id.tv_actinfo_peonumb);
        tvaddress = (TextView) findViewById(R.id.tv_actinfo_address);
        tvduxiang = (TextView) findViewById(R.id.tv_actinfo_duixiang);
        tvintro = (TextView) findViewById(R.id.tv_actinfo_intro);
        findViewById(R.id.tv_apply).setOnClickListener(this);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collect();
            }
        });
    }

    private void Collect() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        map.put("id",id);
        map.put("type","activity");

        // Sends uid, token, the activity id and type "activity"; the reply's info is toasted and
        // its iscollect value decides the icon.
        HttpSender sender=new HttpSender("http://jw.school.example/app/myCenter/collect","收藏",map,new MyOnHttpResListener(){
            @Override
            public void doSuccess(String data, String name, String info, int status) {
               _Toast.show(info);
              // Cast to Double because JSON numbers read as untyped values come back as Double;
              // for example 1.0 gives intValue 1 and the collected icon, any other value the plain
              // one.
              Double collect=  (Double)gsonUtil.getInstance().getValue(data,"iscollect");
                if (collect.intValue()==1){
                    initTitleIcon("活动详情", 1, 0, R.drawable.collected);
                }else{
                    initTitleIcon("活动详情", 1, 0, R.drawable.icon_sc);
                }
            }
        });
        sender.send();
    }

    private void viewpager(List<IdandPath> list) {  // 轮播图片
        PagerAdt pageradter=new PagerAdt(this,list);
        viewpager.setAdapter(pageradter);
    }


    @Override
    protected void onPause() {
        // Stopping here and in onStop, and restarting with 3000 in onResume, keeps the carousel
        // rolling only while the screen is in front.
        viewpager.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        viewpager.start(3000);
        super.onResume();
    }
    @Override
    protected void onStop() {
        viewpager.stop();
        super.onStop();
    }

    private void update(Activityinfoenty entity) {
        // In the info response iscollect is a string compared with "1", unlike the numeric
        // iscollect in Collect's reply.
        if (entity.getIscollect().equals("1")){
            initTitleIcon("活动详情", 1, 0, R.drawable.collected);
        }else{
            initTitleIcon("活动详情", 1, 0, R.drawable.icon_sc);
        }
        tvtitle.setText(entity.getName());
        tvdays.setText(entity.getTution());
        // For example an applynum of 12 is shown as "12已报名".
        tvpeople.setText(entity.getApplynum() + "已报名");
        tvdate.setText("活动时间:"+DateUtil.dateToString(entity.getStart_date()));
        tvpeoplenum.setText("活动人数:"+entity.getMaxnum());
        tvaddress.setText("地址:"+entity.getAddress());
        tvduxiang.setText("活动对象:"+entity.getTrainingpeople());
        tvintro.setText(entity.getIntro());
        if (entity.getIszan().equals("1")){

        }
            // The like count is shown as raw text; Zan later parses this text as a number, so it
            // has to stay numeric.
            tvzandetails.setText(entity.getZan());
        viewpager(entity.getPic());

    }

    private void apply() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        // Reached only via prompt after onClick checked that actiinfo is non-null and its status
        // is "1".
        map.put("id",actiinfo.getId());
        HttpSender sender=new HttpSender("http://jw.school.example/app/activityOffline/apply","报名",map,new MyOnHttpResListener(){
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                _Toast.show(info);
            }
        });
        sender.send(URLl.get);
        sender.setContext(this);
    }


    private void getinfodata(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        map.put("id",id);
        HttpSender sender=new HttpSender("http://jw.school.example/app/activityOffline/activityInfo","活动详情",map,new MyOnHttpResListener(){
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                // actiinfo stays null until this succeeds, which is why each onClick branch checks
                // it first.
                actiinfo = gsonUtil.getInstance().json2Bean(data,Activityinfoenty.class);
                // Type 1 labels depend on status: "1" offers sign-up, "0" shows ended, and any
                // other status leaves the layout's labels. Type 2 shows preparation and
                // questionnaire, and type 3 shows already signed up.
                if (activitytype.equals("1")){
                    if (actiinfo.getStatus().equals("1")){  // 1活动进行中 0已结束
                        tv_left_text.setText("电话咨询");
                        tv_apply.setText("马上报名");
                    }else if (actiinfo.getStatus().equals("0")){
                        tv_left_text.setText("电话咨询");
                        tv_apply.setText("活动已结束");
                    }
                }else if(activitytype.equals("2")){
                    tv_left_text.setText("活动准备");
                    tv_apply.setText("问卷反馈");
                }else if (activitytype.equals("3")){
                    tv_left_text.setText("电话咨询");
                    tv_apply.setText("已报名");
                }
                update(actiinfo);
            }
        });
     sender.send(URLl.get);
        sender.setContext(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_zan_details: //点赞
                if (actiinfo != null) {
                    Zan();
                }
                break;
            case R.id.tv_left_text:   // 电话咨询
                if (actiinfo !=null && ! StringUtil.isBlank(actiinfo.getMobile()) ){
                    AndroidUtil.sendPhone(this, actiinfo.getMobile());
                }
                break;
            case R.id.tv_apply:      //报名
                if (actiinfo ==null){
                    toast("服务器异常");
                    return;
                }
                // Only type 1 with status "1" opens the confirm dialog. Every other type opens
                // actiinfo's URL in WebAct, for example the questionnaire for type 2.
                if (activitytype.equals("1")){
                    if (actiinfo.getStatus().equals("1")){
                        prompt();
                    }else{
                        _Toast.show("活动已结束");
                    }
                }else{
                    startact(WebAct.class, actiinfo.getUrl());
                }

                break;
        }
    }

    private void Zan(){
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("uid",dataprence.getUserId());
        map.put("token",dataprence.gettoken());
        // Sends the related course id, not the activity id, to the course like endpoint.
        map.put("id",actiinfo.getCoursesid());
        HttpSender http = new HttpSender("http://jw.school.example/app/courseOnline/zan", "点赞",map, new MyOnHttpResListener(){
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                _Toast.show(info);
                // A null body or an empty object "{}" leaves the count unchanged; only the toast
                // is shown.
                if (data!=null &&  ! data.equals("{}")){
                    Double ZanNumb=  (Double)gsonUtil.getInstance().getValue(data,"iszan");
                    // iszan is added to the displayed count: text "5" with iszan 1.0 gives 6.0,
                    // shown as "6", and with -1.0 it gives "4".
                    Double zanTotal= Double.parseDouble(tvzandetails.getText().toString())+ZanNumb;
                    tvzandetails.setText(zanTotal.intValue()+"");
                }
            }
        });
        http.send();
        http.setContext(this);
    }

    /**
     * Only the positive button calls apply; both buttons close the dialog.
     */
    private void prompt(){
        new AlertDialog.Builder(this).setMessage("是否报名此活动?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                apply();
                dialogInterface.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

}
