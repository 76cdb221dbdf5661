/*
 * Shows one scheduled course session. It reads the "id" and "entid" extras and either wires the
 * tv_yueding button to open WineShopActivity with those two values, or hides the button when the
 * screen was opened with isMyOrder. It then fetches the session by id and fills four text views
 * with time, topic, classroom and address.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ClassDetailentity;
import com.evdevex.gaodun.index.WineShopActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

/**
 * 课程详情
 */
public class DetailsAct extends BaseActivity {

	private TextView tvtime,tvtopic,tvroom,tvaddress;
	private String id,entid;
	private ClassDetailentity entity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		initTitleIcon("课程安排", 1, 0, 0);
		id=getIntent().getStringExtra("id");
		entid=getIntent().getStringExtra("entid");
		// The text views must be looked up before getdata runs, because its success callback
		// writes into them.
		findview();
		// The extra defaults to false when absent, so the button is shown and active unless the
		// caller explicitly passes true.
		boolean isOrder=getIntent().getBooleanExtra("isMyOrder", false);
		if(!isOrder){
			findViewById(R.id.tv_yueding).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same id and entid this screen received are forwarded unchanged to the
					// next screen.
					Intent intent=new Intent(DetailsAct.this,WineShopActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("entid", entid);
					startActivity(intent);
				}
			});
		}else{
			findViewById(R.id.tv_yueding).setVisibility(View.GONE);
		}
		getdata();
	}
	private void findview() {
		tvtime=(TextView) findViewById(R.id.tv_cn_1);
		tvtopic=(TextView) findViewById(R.id.tv_cn_2);
		tvroom=(TextView) findViewById(R.id.tv_cn_3);
		tvaddress=(TextView) findViewById(R.id.tv_cn_4);
	}
	private void getdata() {
		HashMap<String, Object> map=new HashMap<>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		HttpSender sender = new HttpSender("http://jw.campus.example/app/courseCenter/timeinfo", "课程详情", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				entity=gsonUtil.getInstance().json2Bean(data, ClassDetailentity.class);
				// The raw time value is formatted through DateUtil.dateToString before being shown
				// after the "时间 : " label.
				tvtime.setText("时间 : "+DateUtil.dateToString(entity.getConcreatetime()));
				tvtopic.setText("专题 : "+entity.getClassname());
				tvroom.setText("教室 : "+entity.getClassroomname());
				tvaddress.setText("地址 : "+entity.getAddress());
				
			}
		});
		sender.send();
		sender.setContext(this);
	}
}
