/*
 * Shows one group's details and lets the user open its settings or ask to join. The group id comes
 * from the "bundle" extra. It is sent with the stored user id and token, and the response fills
 * the member count, the intro text and the grid. The same response sets `group`, which onClick and
 * onActivityResult then read. A join request goes to ApplyForAct with type "1" and request code 1.
 * A result code of 2 marks the application pending, so a second tap shows a toast instead of
 * reopening the form.
 */
package com.evdevex.gaodun.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.ApplyForAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.GroupDataItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.GroupInforentity;
import com.evdevex.gaodun.entity.Groupinfoentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupDataActivity extends BaseActivity implements View.OnClickListener{

	private TextView tvnumbs;
	private TextView tvintro;
	private TextView tvsubmit;
	private LinearLayout Setname;
	/**
	 * Starts empty and backs the grid adapter; once data arrives, the adapter is handed the
	 * response's own list instead.
	 */
	private List<Groupinfoentity> list=new ArrayList<Groupinfoentity>();
	private GridView gv_group_data;
	private String groupId;
	private GroupDataItemAdapter gdiaAdapter;
	/**
	 * Stays null until the info request succeeds, so click handling must check it before reading
	 * any flag.
	 */
	private GroupInforentity group;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_data);
		initTitleIcon("群资料", 1, 0, 0);
		groupId = getIntent().getStringExtra("bundle");
		gv_group_data=(GridView) findViewById(R.id.gv_group_data);
		// The adapter is attached over the empty list, so the grid exists before the response
		// arrives.
		gdiaAdapter=new GroupDataItemAdapter(self, list);
		gv_group_data.setAdapter(gdiaAdapter);
		tvnumbs=(TextView) findViewById(R.id.tv_groupinfo_numbs);
		tvintro=(TextView) findViewById(R.id.tv_groupinfo_content);
		tvsubmit=(TextView) findViewById(R.id.tv_group_jr);
		Setname=(LinearLayout) findViewById(R.id.linear_set);
		Setname.setOnClickListener(this);
		tvsubmit.setOnClickListener(this);
		// The request is issued last because its callback writes into every view bound above.
		getdata();
	}
	
	private void getdata(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", groupId);
		HttpSender sender=new HttpSender("http://api.school.example/app/cricle/getCricleinfo", "群主详情", map, new OnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				group=gsonUtil.getInstance().json2Bean(data, GroupInforentity.class);
				tvnumbs.setText(group.getNum());
				tvintro.setText(group.getContent());
				gdiaAdapter.setDeviceList((ArrayList<Groupinfoentity>) group.getList());
				// An isuser value of "1" switches the button to its second label and shows the
				// settings row; any other value offers the join label and hides the row.
				if(group.getIsuser().equals("1")){
					tvsubmit.setText("屏蔽该群");
					Setname.setVisibility(View.VISIBLE);
				}else{
					tvsubmit.setText("申请加入");
					Setname.setVisibility(View.GONE);
				}
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The settings row opens ApplyForAct with type "2" and expects no result back.
		case R.id.linear_set:
			Intent intset = new Intent();
			intset.putExtra("type", "2");
			intset.putExtra("id", groupId);
			intset.setClass(GroupDataActivity.this, ApplyForAct.class);
			startActivity(intset);
			break;
		case R.id.tv_group_jr:
			// Taps that arrive before the info response are ignored, because the membership and
			// apply flags are not known yet.
			if(group == null){
				return;
			}else if(group.getIsuser().equals("1")){
				_Toast.show("已加入该群了");
				return;
			}else if("1".equals(group.getIsapply())){
				_Toast.show("正在审核中");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("type", "1");
			intent.putExtra("id", groupId);
			intent.setClass(GroupDataActivity.this, ApplyForAct.class);
			// Request code 1 is the value onActivityResult checks for.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 for request 1 flips the local apply flag; other results leave it
		// unchanged, so the user can try again.
		if(requestCode == 1 && resultCode == 2){
			group.setIsapply("1");
		}
	}
}
