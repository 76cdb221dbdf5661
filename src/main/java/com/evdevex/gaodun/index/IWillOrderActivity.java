/*
 * Lets the user book a hotel room from the Roomentity passed in the intent, showing its name, unit
 * price, a room count and a running total, and then posting the order. Each date label stores its
 * date as a Long from DateUtil.date2TimeMillis in its view tag. countPrice reads those tags and
 * sets day, the counter methods multiply price by numb and day, and subdata reads the tags again
 * to submit. Choosing another room through ChooseHouseAct (request 200) replaces Hotelid and price
 * and resets the count to 1. onCreate must set entity, price and numb before init runs, because
 * init reads them.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evdevex.gaodun.ChooseHouseAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.dialog.TimePickerDialog;
import com.evdevex.gaodun.entity.Hotelroomentity;
import com.evdevex.gaodun.entity.Roomentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;

import java.util.HashMap;

public class IWillOrderActivity extends BaseActivity implements ViewSwitcher.ViewFactory,View.OnClickListener{

	private TextView tv_s_time,tvallprice,tvname,tvprice,tvphone,tvmark,tvsub;
	private TextView tv_e_time;
	private Roomentity entity;
	private TextSwitcher textnumb;
	/**
	 * Room count, starting at the entity's num or 1; removeCounter keeps it at 1 or above.
	 */
	private int numb = 1 ;
	/**
	 * Unit price as text, parsed with Double.valueOf each time a total is built.
	 */
	private String price ;
	/**
	 * Id sent as "id" on submit, first from the passed room and later from the room picked in
	 * ChooseHouseAct.
	 */
	private String Hotelid;
	private EditText editmark;
	/**
	 * Passed on to ChooseHouseAct and sent as timetableid.
	 */
	private String id;
	private String entid;
	/**
	 * Nights of the stay, set by countPrice; it stays 1 until a date is picked, which matches the
	 * default one-day gap.
	 */
	private int day = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iwill_order);
		initTitleIcon("我要预约", 1, 0, 0);
		entity = (Roomentity) this.getIntent().getSerializableExtra("entity");
		Hotelid = entity.getId();
		price = entity.getPrice();
		id = getIntent().getStringExtra("id");
		entid = getIntent().getStringExtra("entid");
		// A missing num means one room; a non-numeric num would make Integer.valueOf throw
		// NumberFormatException.
		if(entity.getNum()==null){
			numb = 1;
		}
		else{
			numb = Integer.valueOf(entity.getNum());
		}
		init();
	}
	
	private void init() {
		tv_s_time = (TextView) findViewById(R.id.tv_htorder_start_time);
		tv_e_time = (TextView) findViewById(R.id.tv_htorder_end_time);
		tvname = (TextView) findViewById(R.id.tv_htorder_name);
		tvprice = (TextView) findViewById(R.id.tv_htorder_price);
		textnumb = (TextSwitcher) findViewById(R.id.text_htorder_numb);
		tvallprice = (TextView) findViewById(R.id.tv_htorder_allprice);
		tvphone = (TextView) findViewById(R.id.tv_htorder_phone);
		editmark = (EditText) findViewById(R.id.edit_htorder_mark);
		tvsub = (TextView) findViewById(R.id.tv_htorder_submit);
		tvname.setText(new StringBuilder().append(entity.getName()).toString());
		tvprice.setText(new StringBuilder().append(price).toString());
		// The factory has to be set before the first setText, because the switcher builds its two
		// TextViews through makeView.
		textnumb.setFactory(this);//设置TextSwitcher所要显示的View工厂
		tvsub.setOnClickListener(this);
		if(numb==0){
			numb = 1;
		}
		textnumb.setText(String.valueOf(numb));
		tvphone.setText(dataprence.getMobile());
		if(entity.getPrice()!=null){
			// Unit price times rooms for one night, e.g. "199" with 2 rooms shows 398.0.
			tvallprice.setText(new StringBuilder().append(Double.valueOf(price)*numb).toString());
		}else{
			tvallprice.setText(new StringBuilder().append(numb*0).toString());
		}
		String timeS=DateUtil.timeMillis2Date(DateUtil.getCuurentTime(),"yyyy-MM-dd");
		// 86400000 ms is one day, so the default stay is today to tomorrow, and the month rolls
		// over correctly.
		String timeE=DateUtil.timeMillis2Date(DateUtil.getCuurentTime()+86400000L,"yyyy-MM-dd");
		// The tags are parsed back from the yyyy-MM-dd text, so both fall on the same time of day
		// and differ by whole days.
		tv_s_time.setTag(Long.valueOf(DateUtil.date2TimeMillis(timeS)));
		tv_e_time.setTag(Long.valueOf(DateUtil.date2TimeMillis(timeE)));
		tv_s_time.setText(timeS);
		tv_e_time.setText(timeE);
		
		Animation in = AnimationUtils.loadAnimation(this,
		android.R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(this,
		android.R.anim.fade_out);
		textnumb.setInAnimation(in);
		textnumb.setOutAnimation(out);
		
		findViewById(R.id.linear_remove).setOnClickListener(this);
		findViewById(R.id.linear_add).setOnClickListener(this);
		findViewById(R.id.linear_order_hotel).setOnClickListener(this);
		findViewById(R.id.ll_will_start_time).setOnClickListener(this);
		findViewById(R.id.ll_will_end_time).setOnClickListener(this);
	}

	/**
	 * Builds the centred 26sp TextView that the switcher fades between on each count change.
	 */
	@Override
	public View makeView() {
		TextView t = new TextView(this);
		t.setGravity(Gravity.CENTER);//文本位置
		t.setTextSize(26);//文本尺寸
		return t;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.linear_order_hotel:
			Intent intent = new Intent();
			intent.putExtra("id", id);
			intent.setClass(this, ChooseHouseAct.class);
			// 200 is the request code that onActivityResult checks for the room choice.
			startActivityForResult(intent, 200);
			break;
		case R.id.linear_remove:
			removeCounter();
			break;
		case R.id.linear_add:
			updateCounter();
			break;
			
		case R.id.ll_will_start_time:
			showTimeDialog(tv_s_time);
			break;
		case R.id.ll_will_end_time:
			showTimeDialog(tv_e_time);
			break;
			
		case R.id.tv_htorder_submit:
			subdata();
			break;

		default:
			break;
		}
	}

	/**
	 * Offers years from the current one to ten years ahead; on finish the label gets the date, its
	 * tag gets the parsed value, and the total is recomputed.
	 */
	void showTimeDialog(final TextView tv) {
		TimePickerDialog dialog=new TimePickerDialog(self,false,new TimePickerDialog.TimePickerDismissCallback() {
			@Override
			public void finish(String date) {
				Log.i("devlog", date);
				tv.setText(date);
				tv.setTag(Long.valueOf(DateUtil.date2TimeMillis(date)));
				countPrice();
			}
		});
		dialog.setYear(Integer.parseInt(DateUtil.getCurrYear()), Integer.parseInt(DateUtil.getCurrYear())+10);
		dialog.show();
	}
	
	private void countPrice(){
		String sTime=tv_s_time.getTag().toString();
		String eTime=tv_e_time.getTag().toString();
		if(StringUtil.isBlank(sTime)||StringUtil.isBlank(eTime)){
			return;
		}
		long time =Long.parseLong(eTime)-Long.parseLong(sTime);
		// A checkout not after check-in only shows a message and leaves day and the total
		// unchanged.
		if(time<1){
			toast("退房时间需要大于入住时间");
		}else{
			// Integer division keeps whole days only, e.g. a 36-hour gap gives day 1; a gap under
			// one day gives 0 and skips the update.
			day =(int) (time/(24*60*60*1000)) ;
			if(day>0){
				String price1 = new StringBuilder().append(Double.valueOf(price)*numb*day).append("".trim()).toString();
				if(price1.contains(".")){
					// Counts characters from the dot onward to pad or cut to two decimals: "398.0"
					// gives 2 and becomes "398.00", and "33.3333" gives 5 and is cut to "33.33"
					// with no rounding.
					int inex = price1.length()-price1.indexOf(".");
					if(inex==1){
						price1 = price1+".00";
					}else if(inex==2){
						price1 = price1+"0";
					}else{
						price1 = price1.substring(0,price1.indexOf(".")+3);
					}
				}
			tvallprice.setText(price1);
			}
		}
	}
	
	/**
	 * Only a result for request 200 with data is used; the total shows one room's price, and day
	 * is left as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data!=null&&requestCode==200){
			Hotelroomentity entity = (Hotelroomentity) data.getSerializableExtra("bundle");
			tvname.setText(entity.getName());
			tvprice.setText(entity.getPrice());
			Hotelid = entity.getId();
			price = entity.getPrice();
			tvallprice.setText(entity.getPrice());
			numb = 1;
			textnumb.setText("1");
		}
	}

	/**
	 * Adds a room and rebuilds the total as price × rooms × nights, with the same two-decimal
	 * string formatting as countPrice.
	 */
	private void updateCounter() {
			numb++;
			textnumb.setText(String.valueOf(numb));
			String price1 = new StringBuilder().append(Double.valueOf(price)*numb*day).append("".trim()).toString();
			if(price1.contains(".")){
				int inex = price1.length()-price1.indexOf(".");
				if(inex==1){
					price1 = price1+".00";
				}else if(inex==2){
					price1 = price1+"0";
				}else{
					price1 = price1.substring(0,price1.indexOf(".")+3);
				}
			}
			tvallprice.setText(price1);
	}

	private void removeCounter() {
		// One room is the floor; at that point only a message is shown.
		if(numb<=1){
			_Toast.show("数量不能小于1");
		}
		else{
			numb--;
			textnumb.setText(String.valueOf(numb));
			String price1 = new StringBuilder().append(Double.valueOf(price)*numb*day).toString();
			if(price1.contains(".")){
				int inex = price1.length()-price1.indexOf(".");
				if(inex==1){
					price1 = price1+".00";
				}else if(inex==2){
					price1 = price1+"0";
				}else{
					price1 = price1.substring(0,price1.indexOf(".")+3);
				}
			}
			tvallprice.setText(price1);
		}
	}
	
	private void subdata(){
		String startTime1 = tv_s_time.getTag().toString();
		// Drops the last three digits of the millisecond value, turning it into seconds, e.g.
		// 1700006400000 becomes 1700006400.
		String startTime = startTime1.substring(0, startTime1.length()-3);
		String endTime1 = tv_e_time.getTag().toString();
		String endTime = endTime1.substring(0, endTime1.length()-3);
		if(StringUtil.isBlank(startTime)||StringUtil.isBlank(endTime)){
			toast("请选择入住时间和退房时间");
			return ;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", Hotelid);
		map.put("enrollmentid", entid);
		map.put("timetableid", id);
		map.put("start_time", startTime);
		map.put("end_time", endTime);
		map.put("num", numb);
		map.put("remarks", editmark.getText().toString());
		HttpSender sender = new HttpSender("http://jw.academy.example/app/hotel/order", "提交预定", map, new OnHttpResListener() {
			
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// Shows the server's info text and closes the screen.
				_Toast.show(info);
				finish();
			}
		});
		sender.send(URLl.post);
		sender.setContext(this);
	}
}
