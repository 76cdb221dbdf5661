/*
 * Displays a paged, filterable list of online courses and opens a course's detail screen when a
 * row is tapped. onCreate wires the views, then requests the filter categories (getListCate) and
 * the first course page (getData). The filter popups write shared fields (cid, sid, hits, zan,
 * comment) and call onHeaderRefresh. onHeaderRefresh resets page and list and calls getData, which
 * sends every filter plus the search text. A successful response advances page, appends rows to
 * list and notifies the adapter, so a footer load fetches the next page with the same filters.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.OnlineListenAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Choosetypeentity;
import com.evdevex.gaodun.entity.CourseCate;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面名称：在线听课
 */
public class OnlineListenActivity extends BaseActivity implements View.OnClickListener ,AbPullToRefreshView.OnHeaderRefreshListener,
AbPullToRefreshView.OnFooterLoadListener {
	private LinearLayout ll_time;
	private LinearLayout ll_hot;
	private TextView tv_time;
	private TextView tv_hot;
	private ListView m_lv;
	private LinearLayout ll_course_filter;
	private TextView tv_course_filter;
	private ImageView iv_time;
	private ImageView iv_hot;
	private ImageView iv_course_filter;
	/**
	 * popuntilsehelp2 is the sort menu and is built in findview. Popups 1, 3 and 4 are built only
	 * inside the category response, so they stay null until it arrives, and onClick ignores taps
	 * on their tabs until then.
	 */
	private Popuntilsehelp popuntilsehelp1,popuntilsehelp2,popuntilsehelp3,popuntilsehelp4;
	/**
	 * Each list feeds one popup: statelist0 holds slist names (popup1) and statelist1 the sort
	 * labels (popup2). statelist2 holds top-level category names (popup3), and statelist3 holds
	 * every subcategory of every category, flattened in category order (popup4).
	 */
	private List<String> statelist0 = new ArrayList<String>();
	private List<String> statelist1 = new ArrayList<String>();
	private List<String> statelist2 = new ArrayList<String>();
	private List<String> statelist3 = new ArrayList<String>();
	private LinearLayout ll_online_listen;
	private EditText edittextinput;
	private LinearLayout linback;
	private AbPullToRefreshView pull;
	private OnlineListenAdapter adapter;
	private List<Course_entity> list = new ArrayList<Course_entity>();
	private List<View> viewList;
	/**
	 * Either cid or sid is set, never both by the popups: popup1 sets sid and clears cid, and
	 * popup4 sets cid and clears sid.
	 */
	private String cid;
	private String sid;
	private int cateposition;
	/**
	 * The sort popup sets exactly one of hits, zan and comment and nulls the other two; all three
	 * are null until a sort is picked.
	 */
	private String zan;
	private String hits;
	private String comment;
	private String key;
	/**
	 * The next page to request; refresh and search reset it to 1, and only a successful response
	 * increments it.
	 */
	private int page = 1;
	private List<Choosetypeentity> courselist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_listen);
		this.initTitleIcon("在线课程",1, 0,R.drawable.headsearch);
		findview();
		// The first page is requested right away with all filters unset; the filter popups wait
		// for the category response.
		getListCate();
		getData();	
	}
/**
 * 初始化控件
 */
	private void findview() {
		edittextinput = (EditText) findViewById(R.id.edit_input);
		linback = (LinearLayout) findViewById(R.id.linear_online);
		m_lv = (ListView) findViewById(R.id.vp_online_listen);
		pull = (AbPullToRefreshView) findViewById(R.id.vp_online_listen_pull);
		ll_time = (LinearLayout) findViewById(R.id.ll_time);
		ll_hot = (LinearLayout) findViewById(R.id.ll_hot);
		ll_course_filter = (LinearLayout) findViewById(R.id.ll_course_filter);
		tv_time=(TextView)findViewById(R.id.tv_time);
		tv_hot=(TextView)findViewById(R.id.tv_hot);
		tv_course_filter=(TextView)findViewById(R.id.tv_course_filter);
		 iv_time=(ImageView)findViewById(R.id.iv_time);
		 iv_hot=(ImageView)findViewById(R.id.iv_hot);
		 iv_course_filter=(ImageView)findViewById(R.id.iv_course_filter);
		ll_online_listen=(LinearLayout)findViewById(R.id.ll_online_listen);
		 adapter=new OnlineListenAdapter(self, list);
   		m_lv.setAdapter(adapter);
   		m_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		//item的点击
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(self, OnlineDetailActivity.class);
				// The position indexes list directly, since the adapter was built on this same
				// list instance.
				intent.putExtra("id", list.get(position).getId());
				startActivity(intent);
			}
		});

   		pull.setOnHeaderRefreshListener(this);
        pull.setOnFooterLoadListener(this);
		ll_time.setOnClickListener(this);
		ll_hot.setOnClickListener(this);
		ll_course_filter.setOnClickListener(this);
		 statelist1.add("按人气排序");
		 statelist1.add("按点赞排序");
		 statelist1.add("按评论排序");
		popuntilsehelp2=new Popuntilsehelp(self, AndroidUtil.getScreenSize(self, 1));
   		popuntilsehelp2.changeData(statelist1);
   		popuntilsehelp2.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
			@Override
			public void onPopupWindowItemClick(int position) {
				// Sort position 0 sets hits to "0", 1 sets zan to "1", 2 sets comment to "1"; any
				// other position changes nothing but still refreshes.
				if(position==0){
					tv_hot.setText("人气");
					hits="0";
					zan=null;
					comment=null;
				}else if(position==1){
					tv_hot.setText("点赞数");
					hits=null;
					zan="1";
					comment=null;
				}else if(position==2){
					tv_hot.setText("评论数");
					hits=null;
					zan=null;
					comment="1";
				}
				popuntilsehelp2.dismiss();
				// The refresh restarts from page 1 so that rows in the new order are not appended
				// after the old ones.
				onHeaderRefresh(pull);
			}
		});
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			//切换搜索框与筛选栏的显示
				if(edittextinput.getVisibility()==View.GONE){
					edittextinput.setVisibility(View.VISIBLE);
					ll_online_listen.setVisibility(View.GONE);
				}else if(edittextinput.getVisibility()==View.VISIBLE){
					edittextinput.setVisibility(View.GONE);
					ll_online_listen.setVisibility(View.VISIBLE);
				}
			}
		});		
		//输入框搜索
		edittextinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					// Searching restarts paging; getData reads the keyword from this box itself.
					page=1;
					list.clear();
	            	getData();
	            	return true;
	            }
	            return false;

	        }

	    });
	}
	//获取课程分类信息
	private void getListCate(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", dataprence.getUserId());	
	    map.put("token", dataprence.gettoken());	    
        HttpSender httpSender=new HttpSender("http://api.school.example/app/courseListen/gettypes","列表分类删选", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String result, String name, String msg,
					int code) {
				// The response holds slist, which feeds the first tab, and clist, which holds
				// categories each with its own sub-list.
				CourseCate coursecate=gsonUtil.getInstance().json2Bean(result, CourseCate.class);
			    courselist = coursecate.getClist();
			    final List<NameandId> slist = coursecate.getSlist();
			    final List<Choosetypeentity> clist = coursecate.getClist();
			    for(int i=0;i<slist.size();i++){
			    	statelist0.add(slist.get(i).getName());
			    }
			    for(int j=0;j<clist.size();j++){
			    	statelist2.add(clist.get(j).getName());
			    	for(int k=0;k<clist.get(j).getList().size();k++){
			    		statelist3.add(clist.get(j).getList().get(k).getName());
			    		Log.i("huanglei",statelist3.size()+"大小");
			    	}
			    }

			    // The width is read when the response arrives, so the popups match the filter
			    // bar's laid-out width.
			    popuntilsehelp3=new Popuntilsehelp(self, ll_online_listen.getWidth());
		   		popuntilsehelp3.changeData(statelist2);
		   		popuntilsehelp3.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
					@Override
					public void onPopupWindowItemClick(int position) {
						// Picking a top-level category only records it and shows its name; popup4
						// then lists all subcategories, not just this category's.
						cateposition=position;
						tv_course_filter.setText(statelist2.get(position));
						if (popuntilsehelp4!=null) {
							if (popuntilsehelp4.isShowing()) {
								popuntilsehelp4.dismiss();
							}else{
								popuntilsehelp4.showAsDropDown(ll_online_listen);	
							}
						}
					}
				});
				popuntilsehelp4=new Popuntilsehelp(self, ll_online_listen.getWidth());
		   		popuntilsehelp4.changeData(statelist3);
		   		popuntilsehelp4.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
					@Override
					public void onPopupWindowItemClick(int position) {
						sid=null;
						// 二级列表列出全部一级分类的子分类：按位置找到所属一级分类
						int c=0;
						// Maps a flat statelist3 index back to its category. With sub-list sizes
						// [3, 2] and position 4: 4 >= 3, so position becomes 1 and c becomes 1; 1
						// < 2 stops the loop, and cid is clist[1]'s second child.
						while(position>=clist.get(c).getList().size()){
							position-=clist.get(c).getList().size();
							c++;
						}
						cid=clist.get(c).getList().get(position).getId();
						tv_course_filter.setText(clist.get(c).getName());
						onHeaderRefresh(pull);
						popuntilsehelp4.dismiss();
						popuntilsehelp3.dismiss();
					}
				});
				popuntilsehelp1=new Popuntilsehelp(self, ll_online_listen.getWidth());
		   		popuntilsehelp1.changeData(statelist0);
		   		popuntilsehelp1.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
					@Override
					public void onPopupWindowItemClick(int position) {
						tv_time.setText(statelist0.get(position));
						cid=null;
						// Choosing from the first tab clears any category filter before
						// refreshing.
						sid=slist.get(position).getId();
						tv_time.setText(statelist0.get(position));
						sid=slist.get(position).getId();
						onHeaderRefresh(pull);
						popuntilsehelp1.dismiss();
					}
				});
			}
		});
		httpSender.setContext(self);
		httpSender.send();
	 }
	//获取课程列表
	private void getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", dataprence.getUserId());	
	    map.put("token", dataprence.gettoken());	
	    // Unselected filters are put into the map as null values.
	    map.put("cid", cid);
	    map.put("sid", sid);
	    map.put("hits", hits);
	    map.put("zan", zan);
	    map.put("comment", comment);
	    // The keyword is always sent, even while the search box is hidden.
	    map.put("keys", edittextinput.getText().toString());
	    map.put("page", page+"");
	    map.put("pagesize", 20+"");
		HttpSender httpSender=new HttpSender("http://api.school.example/app/courseListen/index","课程列表", map, new  MyOnHttpResListener() {
			@Override
			public void doSuccess(String result, String name, String msg,
					int code) {
				// page advances before the result is checked, so an empty page still moves the
				// counter.
				page++;
				HttpBaseList<Course_entity> temp=gsonUtil.getInstance().json2List(result,new TypeToken<HttpBaseList<Course_entity>>(){}.getType());
				List<Course_entity> finallist = temp.getList();
				// After the increment, page 2 means the first page came back empty ("暂无数据"); any
				// higher value means paging reached the end.
				if(finallist!=null&&finallist.size()>0){
					list.addAll(finallist);
				}else {
					// page已自增，等于2表示第一页
					toast(page==2?"暂无数据":"没有跟多数据了");
				}				
				// doSuccess(pull) is the inherited helper called once each page has been applied.
				adapter.notifyDataSetChanged();
				doSuccess(pull);
			}
		});
		// The activity is passed as context only for page 1 requests; footer loads pass null.
		httpSender.setContext(page==1?self:null);
		httpSender.send();
	}
	//按钮点击事件
	@Override
	public void onClick(View v) {
		// Each filter tab highlights itself in yellow with white text, resets the other two, and
		// toggles its own popup below the filter bar.
		switch (v.getId()) {
		case R.id.ll_time:
			ll_time.setBackgroundResource(R.color.font_color_yellow);
			ll_hot.setBackgroundResource(R.color.white);
			ll_course_filter.setBackgroundResource(R.color.white);
			tv_time.setTextColor(getResources().getColor(R.color.white));
			tv_hot.setTextColor(getResources().getColor(R.color.black));
			tv_course_filter.setTextColor(getResources().getColor(R.color.black));
			if (popuntilsehelp1!=null) {
				if (popuntilsehelp1.isShowing()) {
					popuntilsehelp1.dismiss();
				}else{
				popuntilsehelp1.showAsDropDown(ll_online_listen);	
				}
			}
			break;
		case R.id.ll_hot:
			ll_time.setBackgroundResource(R.color.white);
			ll_hot.setBackgroundResource(R.color.font_color_yellow);
			ll_course_filter.setBackgroundResource(R.color.white);
			tv_time.setTextColor(getResources().getColor(R.color.black));
			tv_hot.setTextColor(getResources().getColor(R.color.white));
			tv_course_filter.setTextColor(getResources().getColor(R.color.black));
			
			if (popuntilsehelp2!=null) {
			if (popuntilsehelp2.isShowing()) {
				popuntilsehelp2.dismiss();
			}else{
			popuntilsehelp2.showAsDropDown(ll_online_listen);
			}
		}
		
			break;
		case R.id.ll_course_filter:
			ll_time.setBackgroundResource(R.color.white);
			ll_hot.setBackgroundResource(R.color.white);
			ll_course_filter.setBackgroundResource(R.color.font_color_yellow);
			tv_time.setTextColor(getResources().getColor(R.color.black));
			tv_hot.setTextColor(getResources().getColor(R.color.black));
			tv_course_filter.setTextColor(getResources().getColor(R.color.white));
			
			if (popuntilsehelp3!=null) {
				if (popuntilsehelp3.isShowing()) {
					popuntilsehelp3.dismiss();
				}else{
				popuntilsehelp3.showAsDropDown(ll_online_listen);
				}
			}
				
			break;
		case R.id.app_add_click:
			// This case starts CourseSearchActivity, a separate screen from the inline search box.
			startact(CourseSearchActivity.class);
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Fetches the page after the last loaded one with the current filters and appends it to
		// list.
		getData();
		
	}
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// page and list must be reset before getData, or the results would be appended to the old
		// rows.
		page=1;
		list.clear();
		getData();		
	}
}
