/*
 * Shows one hotel's details. onCreate reads the hotel id and entid from the launching Intent and
 * looks up the views in init, then getdata fetches the hotel record and fills the name, price,
 * address, intro text, collect icon and image pager. The parsed hotelinfo is state shared by every
 * click handler, and each handler checks it first, so the tab, phone and tv_i_will_order taps do
 * nothing until the response has arrived. Tapping the title's right icon runs Collect, which sets
 * the icon from the server's iscollect value. The image pager rolls only between onResume and
 * onPause or onStop.
 */
package com.evdevex.gaodun.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.ADPagerAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Hotelinfoentity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.AutoRollViewpager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WineDetailActivity extends BaseActivity implements View.OnClickListener{
		private String hotelid;
		private AutoRollViewpager viewpager;
		private TextView tvname,tvprice,tvaddress,tvintro,tvabout,tvhotelinfo;
		private Hotelinfoentity hotelinfo;
		private TextView tv_i_will_order;
		private String entid;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_wine_detail);
			initTitleIcon("酒店详情", 1, 0, R.drawable.icon_sc);
			// The hotel id arrives under the "bundle" extra, which is the key WineShopActivity
			// uses when it opens this screen.
			hotelid = getIntent().getStringExtra("bundle");
			entid = getIntent().getStringExtra("entid");
			tv_i_will_order = (TextView) this.findViewById(R.id.tv_i_will_order);
			tv_i_will_order.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// hotelinfo is set only after getdata's response parses, so taps made before
					// that are ignored.
					if (hotelinfo == null) return;
					Intent it = new Intent();
					it.putExtra("entity", hotelinfo.getRoom());
					it.putExtra("id", hotelid);
					it.putExtra("entid", entid);
					// "wineid" is read from this activity's own launch Intent; WineShopActivity
					// never puts it, so it is null when the screen is opened from that list.
					it.putExtra("wineid", getIntent().getStringExtra("wineid"));
				it.setClass(WineDetailActivity.this
							, IWillOrderActivity.class);
				startActivity(it);
				}
			});
			// init must run before getdata because the response handler writes into the views that
			// init looks up.
			init();
			getdata();
		}
		private void init(){
			tvname = (TextView) this.findViewById(R.id.tv_hotel_name);
			tvhotelinfo = (TextView) this.findViewById(R.id.tv_hotel_info);
			tvintro = (TextView) this.findViewById(R.id.tv_class_tro);
			tvintro.setOnClickListener(this);
			tvabout = (TextView) this.findViewById(R.id.tv_about_class);
			tvabout.setOnClickListener(this);
			this.findViewById(R.id.tv_wine_phone).setOnClickListener(this);
			tvprice = (TextView) this.findViewById(R.id.tv_hotel_price);
			tvaddress = (TextView) this.findViewById(R.id.tv_hotel_address);
			viewpager = (AutoRollViewpager) this.findViewById(R.id.viewpager_wine);
			// iv_right2 is inherited from BaseActivity; it is the icon slot that initTitleIcon
			// fills with the collect drawable.
			iv_right2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Collect();
				}
			});
		}
		
		private void Collect(){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("uid", dataprence.getUserId());
			map.put("token", dataprence.gettoken());
			map.put("id",hotelid);
			map.put("type", "grogshop");
			HttpSender sender = new HttpSender("http://api.example/app/myCenter/collect", "收藏", map, new MyOnHttpResListener() {
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					_Toast.show(info);
					// The cast assumes iscollect comes back as a number; 1 selects the collected
					// icon and any other value the default one.
					Double collect = (Double) gsonUtil.getInstance().getValue(data, "iscollect");
					if(collect.intValue()==1){
						initTitleIcon("酒店详情", 1, 0, R.drawable.collected);
					}else {
						initTitleIcon("酒店详情", 1, 0, R.drawable.icon_sc);
					}
				}
			});
			sender.send();
		}
		
		private void initviewpager(List<String> pictes){
			ADPagerAdapter pageradt = new ADPagerAdapter(this, pictes);
			viewpager.setAdapter(pageradt);
		}
		@Override
		public void onResume() {
			// Rolling restarts each time the screen returns; onPause and onStop both stop it so it
			// does not keep running while hidden.
			viewpager.start(3000);
			super.onResume();
		}

		@Override
		protected void onStop() {
			viewpager.stop();
			super.onStop();
		}
		@Override
		protected void onPause() {
			viewpager.stop();
			super.onPause();
		}
		@SuppressLint("ResourceAsColor")
		@Override
		public void onClick(View arg0) {
			if (hotelinfo == null) return;
			switch (arg0.getId()) {
			// The intro and notice tabs share the single tvhotelinfo view; the chosen tab is drawn
			// in black and the other in gray.
			case R.id.tv_class_tro:
				tvhotelinfo.setText(hotelinfo.getIntro());
				tvintro.setTextColor(getResources().getColor(R.color.black));
				tvabout.setTextColor(getResources().getColor(R.color.graybg));
				break;
			case R.id.tv_about_class:
				tvhotelinfo.setText(hotelinfo.getNotice());
				tvintro.setTextColor(getResources().getColor(R.color.graybg));
				tvabout.setTextColor(getResources().getColor(R.color.black));
				break;
			case R.id.tv_wine_phone:
				// With no phone number, a toast is shown instead of dialing.
				if(StringUtil.isBlank(hotelinfo.getMobile())){
					_Toast.show("暂无电话号码!");
				}else{
					AndroidUtil.sendPhone(this, hotelinfo.getMobile());
				}
				break;
			default:
				break;
			}
		}
		private void getdata(){
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("uid", dataprence.getUserId());
			map.put("token", dataprence.gettoken());
			map.put("id", hotelid);
			HttpSender sender = new HttpSender("http://api.example/app/hotel/info", "酒店详情", map, new OnHttpResListener() {
				
				@Override
				public void serveError(String info, String name) {
				
				}
				
				@Override
				public void localError(String info, String name) {
				
				}
				
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					
								try {
									// The "info" field holds the hotel object; an empty result
									// arrives as the literal text "[]" and is caught here before
									// json2Bean tries to parse it as a bean.
									String infoentity = new JSONObject(data).getString("info");
									if(infoentity.equals("[]")){
										_Toast.show("数据为空!");
									}else{
										hotelinfo = gsonUtil.getInstance().json2Bean(infoentity, Hotelinfoentity.class);
										tvname.setText(hotelinfo.getName());
										tvprice.setText(hotelinfo.getLowprice());
										tvaddress.setText(hotelinfo.getAddress());
										tvhotelinfo.setText(hotelinfo.getIntro());
										// Here iscollect is compared as the string "1", while
										// Collect reads the same flag as a number.
										if(hotelinfo.getIscollect().equals("1")){
											initTitleIcon("酒店详情", 1, 0, R.drawable.collected);
										}else{
											initTitleIcon("酒店详情", 1, 0, R.drawable.icon_sc);
										}
										initviewpager(hotelinfo.getImages());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
				}
				
				@Override
				public void doFailure(String data, String name, String info, int status) {
					
				}
			});
			sender.send(URLl.get);
			sender.setContext(this);
		}
}
