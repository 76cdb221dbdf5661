/*
 * Screen for changing or postponing an enrolled course, chosen by the title passed in the "bundle"
 * extra. On start it loads the current course by the "id" extra and shows its name, price, date
 * range and contact details. Tapping the enabled picker row opens a chooser for the course given
 * by "pid". The picked class comes back through onActivityResult and sets newid. Submitting posts
 * the old id, newid and the remark, and is refused until a class has been picked.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.MyClassentity;
import com.evdevex.gaodun.entity.Yanqientity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

public class YanandChangeAct extends BaseActivity implements View.OnClickListener {
	private TextView tvsubmit,tvname,tvcity,tvprice,tvmark;
	private ImageView imagehuan,imagechoose;
	private EditText editname,ediphone,editmark;
	private String title;
	private String id;
	private String newid;
	private String pid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yanand_change);
		// title selects which picker is enabled; id is the current enrolment and pid the course
		// whose classes can be picked.
		title = getIntent().getStringExtra("bundle");
		id = getIntent().getStringExtra("id");
		pid = getIntent().getStringExtra("pid");
		initTitleIcon(title,1, 0, 0);
		init();
		getdata();
	}
	
	private void init() {
		imagehuan = (ImageView) findViewById(R.id.image_huan);
		imagechoose = (ImageView) findViewById(R.id.image_choose);
		tvname = (TextView) findViewById(R.id.tv_myqa_name);
		tvcity = (TextView) findViewById(R.id.tv_myqa_city);
		
		// Only one of the two arrow icons is shown, and onClick uses that visibility to decide
		// which picker may open. A title other than these two leaves both pickers closed, so
		// submit can never pass the newid check.
		if(title.equals("换课")){
			imagehuan.setVisibility(View.VISIBLE);
		}else if(title.equals("延期")){
			imagechoose.setVisibility(View.VISIBLE);
		}
		tvprice = (TextView) findViewById(R.id.tv_myqa_price);
		tvmark = (TextView) findViewById(R.id.tv_myqa_mark);
		ediphone = (EditText) findViewById(R.id.tv_myqa_pphone);
		editname = (EditText) findViewById(R.id.tv_myqa_pname);
		editmark = (EditText) findViewById(R.id.tv_myqa_mark);
		findViewById(R.id.tv_myqa_submit).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				update();
			}

			
		});
		findViewById(R.id.relayout_huan).setOnClickListener(this);
		findViewById(R.id.relayout_chose).setOnClickListener(this);
	}


	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		HttpSender sender = new HttpSender("http://jw.school.example/app/courseCenter/getExchangeCourse","获取换课延期", map, new MyOnHttpResListener() {
			
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				MyClassentity myclass = gsonUtil.getInstance().json2Bean(data, MyClassentity.class);
				tvname.setText(myclass.getCname());
				tvprice.setText(myclass.getPrice());
				tvcity.setText(DateUtil.dateToString(myclass.getStart_date())+"~"+DateUtil.dateToString(myclass.getEnd_date()));
				editname.setText(myclass.getRealname());
				ediphone.setText(myclass.getMobile());
				
			}
		});
		sender.send();
		
	}
	
	private void update() {
		// newid stays null until a class comes back from a picker, so submitting first only shows
		// this toast.
		if(StringUtil.isBlank(newid)){
			_Toast.show("请选择延期课程!");
		}else{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("uid", dataprence.getUserId());
			map.put("token", dataprence.gettoken());
			map.put("oldid", id);
			map.put("id", newid);
			map.put("remark", editmark.getText().toString());
			HttpSender sender = new HttpSender("http://jw.school.example/app/courseCenter/exchangeCourse","提交课程", map, new MyOnHttpResListener() {
				
				@Override
				public void doSuccess(String data, String name, String info, int status) {
						_Toast.show(info);
				}
			});
			// This request passes URLl.post to send, whereas getdata calls send() with no
			// argument.
			sender.send(URLl.post);
			sender.setContext(this);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relayout_huan:
			if(imagehuan.getVisibility() == View.VISIBLE){
				Intent intent = new Intent();
				intent.setClass(this, ChooseClassAct.class);
				intent.putExtra("id", pid);
				// Both pickers use request code 15, so onActivityResult handles their results the
				// same way and reads a Yanqientity from either.
				startActivityForResult(intent,15);
			}
			break;
			
			
			
		case R.id.relayout_chose:
			if(imagechoose.getVisibility() == View.VISIBLE){
				Intent intent = new Intent();
				intent.setClass(this, ChoseandChangeAct.class);
				intent.putExtra("id", pid);
				intent.putExtra("type", "1");
				startActivityForResult(intent, 15);
				}
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent, such as one cancelled with Back, leaves the current selection
		// untouched; resultCode itself is not checked.
		if(data==null) return;
		if(requestCode==15){
			Yanqientity entity = (Yanqientity) data.getSerializableExtra("entity");
			tvcity.setText(entity.getCity()+"  "+DateUtil.dateToString(entity.getStart_date())+"~"+DateUtil.dateToString(entity.getEnd_date()));
			tvname.setText(entity.getName());
			// Stores the picked class id, which update sends as "id" next to the original id as
			// "oldid".
			newid = entity.getCoursesid();
		}
	}
}
