/*
 * Lists hotels page by page under a filter bar for distance, price and category. onCreate reads
 * the timetable id and entid, then fetches the category names once through getdatatype and the
 * first page of hotels through getdatalist. Every list request is built from the shared fields
 * type, distance, price, cid and page. Each filter tap and each pull-down resets page to 1, clears
 * listhotel and fetches again, while each pull-up increments page and appends the results. Tapping
 * a row opens WineDetailActivity for that hotel.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.WineShopAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Choosetypeentity;
import com.evdevex.gaodun.entity.Hotelentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;
import com.fenletro.app.zxing.view.AreaPopuWindows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WineShopActivity extends BaseActivity implements View.OnClickListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	private LinearLayout linearback;
	private LinearLayout ll_wine_distance, ll_wine_price, ll_wine_filiter;// 筛选栏
	private LinearLayout ll_nearby_grogshop;
	private TextView tv_wine_distance, tv_wine_price, tv_wine_filiter;
	private ImageView iv_wine_distance, iv_wine_price, iv_wine_filiter;
	/**
	 * Flips on every price-tab tap to alternate the price value sent, just as paixu does for
	 * distance.
	 */
	private boolean paixuprice;
	private ListView listwine;
	private WineShopAdapter winadter;
	private List<Choosetypeentity> listtypes = new ArrayList<Choosetypeentity>();
	private List<Hotelentity> listhotel = new ArrayList<Hotelentity>();
	private AbPullToRefreshView pullview;
	private String id;//课表id
	private String type="distance";   //排序方式: distance / price / cate
	/**
	 * distance starts at "0"; price and cid start null and are sent as null until their tabs set
	 * them.
	 */
	private String distance="0"; 
	private String price;
	private String cid;
	/**
	 * page is 1-based and goes up by one on each pull-up; page and pagesize are sent as strings.
	 */
	private int page = 1;
	private int pagesize = 20;
	private boolean paixu;
	/**
	 * Rebuilt from listtypes each time the category popup opens, so its indices match listtypes.
	 */
	private List<String> wineTypes = new ArrayList<String>();//酒店分类的类型
	private AreaPopuWindows popwindow;
	private String entid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wine_shop);
		initTitleIcon("附近酒店", 1, 0, R.drawable.headsearch);
		id = getIntent().getStringExtra("id");
		entid = getIntent().getStringExtra("entid");
		findview();
		findViewById(R.id.app_add_click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startact(CourseSearchActivity.class);
			}
		});
		getdatatype();
		getdatalist();
	}
	private void findview(){
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_wineshop);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		
		linearback =(LinearLayout) this.findViewById(R.id.linear_back_shop);
		ll_wine_distance =(LinearLayout) this.findViewById(R.id.ll_wine_distance);
		ll_wine_price =(LinearLayout) this.findViewById(R.id.ll_wine_price);
		ll_wine_filiter =(LinearLayout) this.findViewById(R.id.ll_wine_filiter);
		
		tv_wine_distance=(TextView) this.findViewById(R.id.tv_wine_distance);
		tv_wine_price=(TextView) this.findViewById(R.id.tv_wine_price);
		tv_wine_filiter=(TextView) this.findViewById(R.id.tv_wine_filiter);
		
		iv_wine_distance =(ImageView) this.findViewById(R.id.iv_wine_distance);
		iv_wine_price =(ImageView) this.findViewById(R.id.iv_wine_price);
		iv_wine_filiter =(ImageView) this.findViewById(R.id.iv_wine_filiter);
		
		ll_nearby_grogshop=(LinearLayout) this.findViewById(R.id.ll_nearby_grogshop);
		winadter = new WineShopAdapter(this, listhotel);
		listwine=(ListView) findViewById(R.id.list_wine);
		listwine.setAdapter(winadter);
		ll_wine_distance.setOnClickListener(this);
		ll_wine_price.setOnClickListener(this);
		ll_wine_filiter.setOnClickListener(this);
		listwine.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent it = new Intent(WineShopActivity.this,WineDetailActivity.class);
				// arg2 is the row position and indexes listhotel directly.
				it.putExtra("bundle", listhotel.get(arg2).getId());
				it.putExtra("entid", entid);
				startActivity(it);
			}
		});
	}
	
	private void getdatatype(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://api.example/app/hotel/getcate", "酒店类型", map, new OnHttpResListener() {
			
			@Override
			public void serveError(String info, String name) {
				
			}
			
			@Override
			public void localError(String info, String name) {
				
			}
			
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				Log.i("ouynag", "类型"+data);
				HttpBaseList<Choosetypeentity> temp = gsonUtil.getInstance()
						.json2List(data,
								new TypeToken<HttpBaseList<Choosetypeentity>>() {}.getType());
				// listtypes is filled only by this response; opening the category popup before it
				// arrives shows an empty list.
				listtypes.addAll(temp.getList());
			}
			
			@Override
			public void doFailure(String data, String name, String info, int status) {
				
			}
		});
		sender.send();
	}
	private void getdatalist(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		// The id from the launching Intent is sent as timetableid.
		map.put("timetableid", id);
		map.put("type", type);
		map.put("distance", distance);
		map.put("price", price);
		map.put("cid", cid);
		map.put("page", page+"");
		map.put("pagesize", pagesize+"");
		Log.i("ouyang", "cid是"+cid);
		Log.i("ouyang", "uid是"+id);
		Log.i("ouyang", "type是"+type);
		Log.i("ouyang", "price是"+price);
		HttpSender sender = new HttpSender("http://api.example/app/hotel/index", "酒店列表", map, new OnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Hotelentity> temp = gsonUtil.getInstance().json2List(data,
								new TypeToken<HttpBaseList<Hotelentity>>() {
								}.getType());
				// A non-empty page is appended; a missing or empty list only shows a toast and
				// leaves the current rows untouched.
				if(temp.getList()!=null&&temp.getList().size()>0){
					listhotel.addAll(temp.getList());
				}else if(temp.getList()==null||temp.getList().size()==0){
					_Toast.show("没有数据");
				}
				// The adapter gets the same listhotel instance, and both the header and footer
				// indicators are finished whichever one started the load.
				winadter.setDeviceList((ArrayList<Hotelentity>) listhotel);
				pullview.onFooterLoadFinish();
				pullview.onHeaderRefreshFinish();
			}
			
			@Override
			public void serveError(String info, String name) {
				// Server errors are routed to doFailure so the refresh indicators still stop.
				doFailure(null, name, info, 0);
			}

			@Override
			public void doFailure(String data, String name, String info, int status) {
				pullview.onFooterLoadFinish();
				pullview.onHeaderRefreshFinish();
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_wine_distance://处理距离的筛选
			listhotel.clear();
			winadter.notifyDataSetChanged();
			page=1;
			type="distance";
			// Trace: paixu starts false, so the first distance tap sends "1" and sets paixu to
			// true, and the second tap sends "0" and sets it back to false.
			if(paixu){
				distance="0";
				paixu=false;
			}else{
				distance="1";
				paixu=true;
			}
			getdatalist();
			ll_wine_distance.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			ll_wine_price.setBackgroundColor(getResources().getColor(R.color.white));
			ll_wine_filiter.setBackgroundColor(getResources().getColor(R.color.white));
			
			tv_wine_distance.setTextColor(getResources().getColor(R.color.white));
			tv_wine_price.setTextColor(getResources().getColor(R.color.black));
			tv_wine_filiter.setTextColor(getResources().getColor(R.color.black));
			
			iv_wine_distance.setBackgroundResource(R.drawable.icon_down_white);
			iv_wine_price.setBackgroundResource(R.drawable.icon_down_black);
			iv_wine_filiter.setBackgroundResource(R.drawable.icon_down_black);
			
			break;
		case R.id.ll_wine_price:// 价格的筛选
			listhotel.clear();
			winadter.notifyDataSetChanged();
			page=1;
			type="price";
			// Same alternation for price: the first tap sends "1" and the next sends "0".
			if(paixuprice){
				price="0";
				paixuprice=false;
			}else{
				price="1";
				paixuprice=true;
			}
			
			getdatalist();
			
			ll_wine_distance.setBackgroundColor(getResources().getColor(R.color.white));
			ll_wine_price.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			ll_wine_filiter.setBackgroundColor(getResources().getColor(R.color.white));
			
			tv_wine_distance.setTextColor(getResources().getColor(R.color.black));
			tv_wine_price.setTextColor(getResources().getColor(R.color.white));
			tv_wine_filiter.setTextColor(getResources().getColor(R.color.black));
			
			iv_wine_distance.setBackgroundResource(R.drawable.icon_down_black);
			iv_wine_price.setBackgroundResource(R.drawable.icon_down_white);
			iv_wine_filiter.setBackgroundResource(R.drawable.icon_down_black);
			
			break;
		// Unlike the other tabs, this one clears the list without fetching; the fetch happens only
		// when an item is picked. The cid, price and distance values left from earlier taps stay
		// in later requests.
		case R.id.ll_wine_filiter:// 分类的筛选
			wineTypes.clear();
			type="cate";
			listhotel.clear();
			winadter.notifyDataSetChanged();
			page=1;
			ll_wine_distance.setBackgroundColor(getResources().getColor(R.color.white));
			ll_wine_price.setBackgroundColor(getResources().getColor(R.color.white));
			ll_wine_filiter.setBackgroundColor(getResources().getColor(R.color.font_color_yellow));
			
			tv_wine_distance.setTextColor(getResources().getColor(R.color.black));
			tv_wine_price.setTextColor(getResources().getColor(R.color.black));
			tv_wine_filiter.setTextColor(getResources().getColor(R.color.white));
			
			iv_wine_distance.setBackgroundResource(R.drawable.icon_down_black);
			iv_wine_price.setBackgroundResource(R.drawable.icon_down_black);
			iv_wine_filiter.setBackgroundResource(R.drawable.icon_down_white);
			
			// The popup is made as wide as ll_nearby_grogshop.
			final Popuntilsehelp popuntilsehelp = new Popuntilsehelp(self, ll_nearby_grogshop.getWidth(), 10);
			// The names are copied in listtypes order, so a popup position maps straight back to
			// listtypes.
			for(int i =0;i<listtypes.size();i++){
				wineTypes.add(listtypes.get(i).getName());
			}
			popuntilsehelp.changeData(wineTypes);
			popuntilsehelp.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
				@Override
				public void onPopupWindowItemClick(int position) {
					// cid is set to the category's name, not an id field.
					cid=listtypes.get(position).getName();
					getdatalist();
					popuntilsehelp.dismiss();
				}
			});
			popuntilsehelp.showAsDropDown(ll_wine_filiter);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView arg0) {
		// The next page is requested and its rows are appended to listhotel.
		page++;
		getdatalist();
		
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView arg0) {
		// Resets to the first page and empties the list before refetching, so pull-down replaces
		// the rows instead of appending.
		page=1;
		listhotel.clear();
		winadter.notifyDataSetChanged();
		getdatalist();
		
	}

}
