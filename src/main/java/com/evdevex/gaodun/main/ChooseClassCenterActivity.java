/*
 * Shows one course-selection entry: onCreate reads the id from the "bundle" extra, init builds the
 * views and three tab fragments, and getdata fetches the course info that fills the header, the
 * class list and the intro tab. The tab clicks choose which list the shared pull view pages: type
 * "1" loads related courses by classId, type "2" loads comments by courseid. courseid is taken
 * from the first class returned by getdata. The like, collect, apply and outline actions all need
 * the loaded entity and check for it first.
 */
package com.evdevex.gaodun.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.QyPeopleAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChooseCenterentity;
import com.evdevex.gaodun.entity.ChoosecenterAreaentity;
import com.evdevex.gaodun.entity.Ckdiscussentity;
import com.evdevex.gaodun.entity.Correlationentity;
import com.evdevex.gaodun.index.CourseOrderActivity;
import com.evdevex.gaodun.index.DemandCourseActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 选课中心详情
 * 
 *
 */
public class ChooseClassCenterActivity extends BaseActivity implements
		View.OnClickListener,AbPullToRefreshView.OnFooterLoadListener,AbPullToRefreshView.OnHeaderRefreshListener{
	private TextView tvnamb;
	private TextView tv_about_class;
	private TextView tv_comments;
	private TextView tvduixiang;
	private TextView tvtitle;		//标题
	private TextView tvkechname;	//课程名
	private TextView tvprice;		//现价
	private TextView tvdays;		//时长
	private TextView tv_order_apply;
	private ImageView imagebg;
	private ImageView imagetop;
	private LinearLayout ll_xiala;
	private ListViewInScrollView lvisv_chooseclass;
	private TextView tv_class_tro;
	private TextView tv_getclass_outline;
	/**
	 * Rows shown by the class list; getdata replaces this with the entity's own list.
	 */
	private List<ChoosecenterAreaentity> list=new ArrayList<ChoosecenterAreaentity>();
	private QyPeopleAdapter adapter;
	private FrameLayout fl_choose_class;
	private LinearLayout linback;
	/**
	 * Flipped by each ll_xiala click and passed to every QyPeopleAdapter built here.
	 */
	private boolean state = false;
	public String courseid ="";
	/**
	 * Null until the related-courses or comments tab is first picked; the pull callbacks use it to
	 * pick which list to reload or extend.
	 */
	private String type;
	private AbPullToRefreshView pullview;
	public String classId;
	public ChooseCenterentity entity;
	public String intro;			//课程介绍
	private List<Correlationentity> listkech=new ArrayList<Correlationentity>();
	private List<Ckdiscussentity> listdiscuss = new ArrayList<Ckdiscussentity>();
	/**
	 * Page counters for comments and related courses; 1 means the next response replaces the list
	 * instead of appending to it.
	 */
	private int dispage =1;
	private int kepage =1;
	private int pagesize =20;
	/**
	 * Local like count, parsed from the course info and bumped by each successful like.
	 */
	private int  praise;		//点赞次数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_class_center);
		initTitleIcon("选课中心详情",1,0,R.drawable.icon_sc);
		classId = getIntent().getStringExtra("bundle");
		// init must run before getdata, because the response callback writes into the views, the
		// adapter and the fragments that init creates.
		init();
		getdata();
	}
	
	private void init(){
		pullview=(AbPullToRefreshView) findViewById(R.id.pullview_choose_detail);
		pullview.setOnFooterLoadListener(this);
		pullview.setOnHeaderRefreshListener(this);
		linback =(LinearLayout) findViewById(R.id.lin_back_choose);
		linback.getBackground().setAlpha(75);
		tvnamb =(TextView) findViewById(R.id.tv_choosedetail_hits);
		tvtitle = (TextView) findViewById(R.id.tv_choosedetail_title);
		tvkechname=(TextView) findViewById(R.id.tv_choosekech_name);
		tvprice = (TextView) findViewById(R.id.tv_choose_price);
		tvdays =(TextView) findViewById(R.id.tv_choose_days);
		tvduixiang=(TextView) findViewById(R.id.tv_choose_duixiang);
		imagebg=(ImageView) findViewById(R.id.image_choosedetati_head);
		imagetop = (ImageView) findViewById(R.id.image_choosedetail_top);
		lvisv_chooseclass=(ListViewInScrollView) findViewById(R.id.lvisv_chooseclass);
		ll_xiala=(LinearLayout) findViewById(R.id.ll_xiala);
		tv_class_tro = (TextView) findViewById(R.id.tv_class_tro);
		tv_about_class = (TextView) findViewById(R.id.tv_about_class);
		tv_comments = (TextView) findViewById(R.id.tv_comments);
		fl_choose_class=(FrameLayout) findViewById(R.id.fl_choose_class);
		tv_getclass_outline = (TextView) findViewById(R.id.tv_getclass_outline);
		tv_order_apply = (TextView) findViewById(R.id.tv_order_apply);
		fragmentId = R.id.fl_choose_class;
		// Added in the order intro, related courses, comments; indices 0, 1 and 2 stand for these
		// three in the showFragment calls and the list_fgment casts below.
		addFragment(new ClassIntroFragment());
		addFragment(new AboutClassFragment());
		addFragment(new CommentsFragment());
		showFragment(0);
		adapter =new QyPeopleAdapter(this,list,state);
		lvisv_chooseclass.setAdapter(adapter);
		ll_xiala.setOnClickListener(this);
		tv_class_tro.setOnClickListener(this);
		tv_about_class.setOnClickListener(this);
		tv_comments.setOnClickListener(this);
		tv_getclass_outline.setOnClickListener(this);
		tv_order_apply.setOnClickListener(this);
		tvnamb.setOnClickListener(this);
		lvisv_chooseclass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Only rows whose getCanApply() is 1 open the order screen, which gets the whole
				// entity plus the tapped row index.
				if(list.get(arg2).getCanApply()==1){
					Intent intent=new Intent();
					intent.setClass(ChooseClassCenterActivity.this, CourseOrderActivity.class);
					intent.putExtra("entity", entity);
					intent.putExtra("position", arg2);
					startActivity(intent);
				}
				
			}
		});
		
		iv_right2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // Ignored until getdata has filled entity.
				 if(entity!=null) Collect();
			}
		});
	}
	/**
	 * Posts a course collect request with the user's uid and token; the response's "iscollect"
	 * number decides both the title text and the star icon.
	 */
	private void Collect(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", entity.getId());
		map.put("type", "course");
		HttpSender sender=new HttpSender("http://jw.course-portal.example/app/myCenter/collect", "收藏", map , 
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String json, String method,
							String info, int status) {
						_Toast.show(info);
						// Gson reads JSON numbers as Double, hence the cast and intValue().
						Double collect = (Double) gsonUtil.getInstance().getValue(json, "iscollect");
						if(collect.intValue()==1){
							initTitleIcon("我的课程详情",1,0,R.drawable.collected);
						}else {
							initTitleIcon("选课中心详情",1,0,R.drawable.icon_sc);
						}
					}
				});
		sender.send();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_choosedetail_hits:			//点赞
			if(entity!=null) zan();
			break;
		case R.id.ll_xiala:
			// Each click builds a fresh adapter with the current flag, then flips the flag.
			if(state==true){
				adapter =new QyPeopleAdapter(this,list,state);
				state=false;
			}else {
				adapter =new QyPeopleAdapter(this,list,state);
				state=true;
			}
			break;
		case R.id.tv_class_tro:
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_gray));
			showFragment(0);
			break;
		case R.id.tv_about_class:
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_gray));
			// Switching to a list tab enables pull and load-more and restarts from page 1.
			type="1";
			pullview.setPullRefreshEnable(true);
			pullview.setLoadMoreEnable(true);
			showFragment(1);
			kepage=1;
			getkcdata();
			break;
		case R.id.tv_comments:
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_gray));
			type="2";
			pullview.setPullRefreshEnable(true);
			pullview.setLoadMoreEnable(true);
			showFragment(2);
			dispage=1;
			getkcdiscuss();
			break;
		case R.id.tv_order_apply:
			if(entity==null){
				toast("数据有误");
			}else if(dataprence==null||dataprence.gettype().equals("3")){
				toast("讲师不能预约报名");
			}else {
				Intent intent=new Intent();
				intent.setClass(this, CourseOrderActivity.class);
				intent.putExtra("entity", entity);
				// Request code 2 lets onActivityResult mark the entity as applied on return.
				intent.putExtra("position", 0);
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.tv_getclass_outline:
			if(entity!=null){
				Intent intent =new Intent();
				intent.setClass(this, DemandCourseActivity.class);
				intent.putExtra("id", courseid);
				// The outline screen gets the course name, or the entry name when the course name
				// is blank.
				intent.putExtra("name", StringUtil.isBlank(entity.getCoursesname())?entity.getName():entity.getCoursesname());
				startActivity(intent);			
			}
			break;
		}
	}
	
	/*
	 * 点赞
	 */
	private void zan(){
		// Sends a like for entity.getId() and, on status 200, raises the shown count by one
		// locally instead of reloading the course info.
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", entity.getId());		//课程id
		HttpSender sender=new HttpSender("http://jw.course-portal.example/app/courseOnline/zan", "点赞", map 
				, new MyOnHttpResListener() {
					@Override
					public void doSuccess(String json, String method,
										  String info, int status) {
						_Toast.show(info);
						if(status==200){
							praise =  praise+1;	
							tvnamb.setText(praise+"");
						}
					}
				});
		sender.send();
		
		
	}
	/*
	 * 获取数据
	 */
	private void getdata(){
		// Loads the course info for classId and spreads it over the header texts, the top badge,
		// the collect icon, the class list and the intro fragment.
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());	
		map.put("id",classId );
		HttpSender sender=new HttpSender( "http://jw.course-portal.example/app/courseOnline/courseInfo", "选课详情", map 
				, new MyOnHttpResListener() {
					@Override
					public void doSuccess(String json, String method,
							String info, int status) {
						entity=gsonUtil.getInstance().json2Bean(json, ChooseCenterentity.class);
						//课程的ID
						if(!StringUtil.isBlank(courseid)){}else 
						if(entity.getList().size()>0){
							courseid=entity.getList().get(0).getCoursesid();
						}
						tvnamb.setText(entity.getZan());
						tvtitle.setText(entity.getName());
						tvkechname.setText(entity.getCoursesname());
						tvprice.setText(entity.getPrice());
						tvdays.setText(entity.getDay());
						tv_comments.setText("评价"+entity.getCommentnum());
						// Integer.valueOf needs the like count to be a plain number string.
						praise =Integer.valueOf(entity.getZan());	
						ImageLoaderUtil.getInstance().setImagebyurl(entity.getPic(), imagebg);
						// Top "1" and "2" pick their own badge; any other value gets the third
						// one.
						if(entity.getTop().equals("1")){
							imagetop.setImageResource(R.drawable.icon_gkk);
						}else if(entity.getTop().equals("2")){
							imagetop.setImageResource(R.drawable.icon_nx);
						}else {
							imagetop.setImageResource(R.drawable.icon_fh);
						}
						if(entity.getIscollect().equals("1")){
							initTitleIcon("我的课程详情", 1, 0, R.drawable.collected);
						}else {
							initTitleIcon("选课中心详情",1,0,R.drawable.icon_sc);
						}
						tvduixiang.setText("培训对象:"+entity.getTrainingpeople());
						list=entity.getList();
						// The adapter takes the entity's list through an ArrayList cast, so the
						// list returned by getList must be an ArrayList.
						adapter.setDeviceList((ArrayList<ChoosecenterAreaentity>) list);
						//课程介绍
						ClassIntroFragment fragment=(ClassIntroFragment) list_fgment.get(0);
						fragment.updata(entity.getIntro());
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
		
	}
	/*
	 * 相关课程
	 */
	private void getkcdata(){
		// Requests one page of related courses for classId (pagesize 20) and merges it into
		// listkech.
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", classId);
		map.put("page", kepage);
		map.put("pagesize", pagesize);
		HttpSender sender=new HttpSender( "http://jw.course-portal.example/app/courseOnline/correlation", "相关课程", map 
				, new MyOnHttpResListener() {
					@Override
					public void doSuccess(String json, String method,
							String info, int status) {
						HttpBaseList<Correlationentity> temp = gsonUtil.getInstance().json2List(json, new TypeToken<HttpBaseList<Correlationentity>>(){}.getType());
						// For page 1 the old rows are dropped; e.g. a footer load moves kepage
						// from 1 to 2 and the 20 new rows are appended after the first 20.
						if(kepage==1){
							listkech.clear();
						}
						listkech.addAll(temp.getList());
						if(listkech!=null&&listkech.size()>0){
							AboutClassFragment aboutfag=(AboutClassFragment) list_fgment.get(1);
							// The fragment is only updated when the merged list has rows; both
							// branches end the header and footer spinners.
							aboutfag.update(listkech);
							pullview.onFooterLoadFinish();
							pullview.onHeaderRefreshFinish();
						}else {
							pullview.onFooterLoadFinish();
							pullview.onHeaderRefreshFinish();
						}
						_Toast.show(info);
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
		
	}
			/*
			 * 评论列表
			 */
		private void getkcdiscuss(){
			// Same paging scheme as getkcdata, but keyed by courseid and filling listdiscuss for
			// the comments tab.
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("uid", dataprence.getUserId());
			map.put("token", dataprence.gettoken());
			map.put("id", courseid);
			map.put("page", dispage);
			map.put("pagesize", pagesize);
			HttpSender sender=new HttpSender( "http://jw.course-portal.example/app/courseOnline/commentList", "相关课程评价", map 
					, new MyOnHttpResListener() {
						@Override
						public void doSuccess(String json, String method,
								String info, int status) {
							HttpBaseList<Ckdiscussentity> temp = gsonUtil.getInstance().json2List(json, new TypeToken<HttpBaseList<Ckdiscussentity>>(){}.getType());
							if(dispage==1){
								listdiscuss.clear();
							}
							listdiscuss.addAll(temp.getList());
							if(listdiscuss!=null&&listdiscuss.size()>0){
								CommentsFragment comfrg=(CommentsFragment) list_fgment.get(2);
								comfrg.update(listdiscuss);
								pullview.onHeaderRefreshFinish();
								pullview.onFooterLoadFinish();
							}else {
								pullview.onHeaderRefreshFinish();
								pullview.onFooterLoadFinish();
							}
							_Toast.show(info);
						}
					});
			sender.send(URLl.get);
			sender.setContext(this);
			
		}
		@Override
		public void onHeaderRefresh(AbPullToRefreshView arg0) {
			// On the intro tab there is nothing to page, so pull and load-more are switched off
			// and the spinner stopped.
			if(type==null){
				arg0.setPullRefreshEnable(false);
				arg0.setLoadMoreEnable(false);
				arg0.onHeaderRefreshFinish();
			}else if(type.equals("1")){
				// A pull-down resets to page 1 and clears the list before reloading.
				kepage=1;
				listkech.clear();
				getkcdata();
			}else {
				dispage=1;
				listdiscuss.clear();
				getkcdiscuss();
			}
		}
		@Override
		public void onFooterLoad(AbPullToRefreshView arg0) {
			// Load-more only advances the page counter; the callback appends because the page is
			// no longer 1.
			if(type==null){
				arg0.setLoadMoreEnable(false);
				arg0.setPullRefreshEnable(false);
				arg0.onFooterLoadFinish();
			}else if(type.equals("1")){
				kepage=kepage+1;
				getkcdata();
			}else {
				dispage=dispage+1;
				getkcdiscuss();
			}
			
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Any result from request 2, whatever its resultCode, marks the entity as applied.
			if(requestCode == 2){
				entity.setIsapply("1");
			}
		}
		
}
