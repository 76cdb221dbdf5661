/*
 * Shows one online course's details for the course id passed in the intent. onCreate finds the
 * views, stacks three fragments (intro, related courses, comments) in one container and calls
 * getData1, whose response fills the header and the intro fragment. The tabs swap fragments; the
 * related tab loads one fixed page of 10, and the comments tab loads pages of 3 that pull-up
 * appends through the shared page counter. Pull-down refresh, returning from the comment screen
 * and onNewIntent reset page to 1 and reload. index records the open tab for the refresh and load
 * handlers.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.WebAct;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Ckdiscussentity;
import com.evdevex.gaodun.entity.CourseInfo;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.fragment.OnlineCommentFragment;
import com.evdevex.gaodun.fragment.OnlineCourseFragment;
import com.evdevex.gaodun.main.ClassIntroFragment;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.MediaController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//在线课程详情
public class OnlineDetailActivity extends BaseActivity implements OnClickListener ,AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener{
	
    /**
     * Comment-entry button, visible only while the comments tab (index 2) is shown.
     */
    private LinearLayout ll_iwill_comment;
     
    private TextView m_zan,m_title,m_price,m_time,m_object,tv_class_tro,tv_about_class,tv_comments,m_name;
    private FrameLayout fl_choose_class;
	/**
	 * 1-based page number used only by the comment list; set back to 1 on entering the comments
	 * tab, on header refresh and after the comment screen returns.
	 */
	private int page =1;
	private MediaController mMediaController;
	/**
	 * Course id from the intent extra "id"; sent with every request and replaced in onNewIntent.
	 */
	private String id;
	/**
	 * Holds the course photo; tapping it opens WebAct with url.
	 */
	private ImageView mvideoview;
	
	private ClassIntroFragment fragment1;
	private OnlineCourseFragment fragment2 ;
	private OnlineCommentFragment fragment3 ;
	/**
	 * Starts at 0 to match showFragment(0) in findview; onFooterLoad and onHeaderRefresh read it
	 * to pick which list to load.
	 */
	private int index ; //记录查看哪个列表 0,课程介绍,1,相关课程,2,评论列表
    private AbPullToRefreshView pull ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_detail);
		// findview must run first because getData1's response writes to the views and to
		// fragment1.
		findview();
		getData1();
	}
	
	private void findview(){
		
		initTitleIcon("在线课程详情", 1, 0, R.drawable.icon_sc);
		id = getIntent().getStringExtra("id");
		
		tv_class_tro = (TextView) findViewById(R.id.tv_class_tro);
		tv_about_class = (TextView) findViewById(R.id.tv_about_class);
		tv_comments = (TextView) findViewById(R.id.tv_comments);
		pull = (AbPullToRefreshView) findViewById(R.id.act_online_detail_pull);
		pull.setOnHeaderRefreshListener(this);
		pull.setOnFooterLoadListener(this);
		
		mvideoview = (ImageView) findViewById(R.id.act_online_detail_photo);
		mvideoview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// url is only filled in by the details response, so a tap before then, or on a
				// course with a blank video address, does nothing.
				if(!StringUtil.isBlank(url)){
					Intent intent = new Intent(OnlineDetailActivity.this,WebAct.class);
					intent.putExtra("title", "视频播放");
					intent.putExtra("bundle", url);
					startActivity(intent);
				}
			}
		}); 
		
		
		m_zan = (TextView) findViewById(R.id.act_online_detail_zan);
		m_title = (TextView) findViewById(R.id.act_online_detail_title);
		m_price = (TextView) findViewById(R.id.act_online_detail_price);
		m_time = (TextView) findViewById(R.id.act_online_detail_time);
		m_object = (TextView) findViewById(R.id.act_online_detail_object);
		m_name = (TextView) findViewById(R.id.act_online_detail_name);
		fl_choose_class	= (FrameLayout) findViewById(R.id.fl_choose_class);
		ll_iwill_comment = (LinearLayout) findViewById(R.id.ll_iwill_comment);
		// Alpha 75 of 255 leaves the like button's background about 29% opaque.
		findViewById(R.id.act_online_detail_clickzan).getBackground().setAlpha(75);
		
		// The container id is set before the addFragment calls, and showFragment's indices 0, 1, 2
		// follow the order in which the fragments are added.
		fragmentId = R.id.fl_choose_class;
		fragment1 = new ClassIntroFragment();
		fragment2 = new OnlineCourseFragment();
		fragment3 = new OnlineCommentFragment();
		
		addFragment(fragment1);
		addFragment(fragment2);
		addFragment(fragment3);
		showFragment(0);
		
		tv_class_tro.setOnClickListener(this);
		tv_about_class.setOnClickListener(this);
		tv_comments.setOnClickListener(this);
		
		ll_iwill_comment.setOnClickListener(this);
		ll_iwill_comment.setVisibility(View.GONE);
		
		// add is inherited; tapping it sends the collect request for this course.
		add.setOnClickListener(new OnClickListener() {


			@Override
			public void onClick(View view) {
				Collect();
			}
		});
		
	}


	/**
	 * Posts uid, token, course id and type "courses"; the reply's iscollect is cast to Double, so
	 * it must come back as a JSON number. A value of 1 shows the collected icon and any other
	 * value the plain one, and both branches also retitle the bar to 在线试听详情.
	 */
	private void Collect(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		map.put("type", "courses");
		
		
		HttpSender sender = new HttpSender("http://api.example/app/myCenter/collect", "收藏", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				Double iscollect = (Double) gsonUtil.getInstance().getValue(data, "iscollect");
				if(iscollect.intValue()==1){	
					initTitleIcon("在线试听详情", 1, 0, R.drawable.collected);
				}else{																		
					initTitleIcon("在线试听详情", 1, 0, R.drawable.icon_sc);
				}
				_Toast.show(info);	
				}	
		});		
		sender.send();
	} 
	
	
	
	
	/**
	 * Video address from the course details, opened by the photo tap.
	 */
	String url;
	//课程详情
	private void getData1() {
		// The response fills the header texts, sends the intro to fragment1, stores url and picks
		// the collect icon from iscollect "1" or not.
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		
		HttpSender sender ;
		sender = new HttpSender("http://api.example/app/courseListen/courseInfo", "课程详情", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				CourseInfo courseinfo = gsonUtil.getInstance().json2Bean(data, CourseInfo.class);
				// The like button gets its listener only when iszan is not "1"; nothing here
				// detaches it, so it stays attached after later refreshes.
				if(!courseinfo.getIszan().equals("1")){
					findViewById(R.id.act_online_detail_clickzan).setOnClickListener(OnlineDetailActivity.this);
				}
				ImageLoaderUtil.getInstance().setImagebyurl(courseinfo.getPhoto(), mvideoview);
				m_zan.setText(courseinfo.getZan());
				m_title.setText(courseinfo.getName());
				m_name.setText(courseinfo.getName());
				m_price.setText("￥"+courseinfo.getPrice());
				m_time.setText(courseinfo.getDuration()+"分钟");
				m_object.setText("培训对象："+courseinfo.getTrainingpeople());
				// For example, num 12 gives "评论（12）".
				tv_comments.setText("评论（" + courseinfo.getNum() + "）");
				url = courseinfo.getVideo();
				fragment1.updata(courseinfo.getIntro());
				if(courseinfo.getIscollect().equals("1")){
					initTitleIcon("在线试听详情", 1, 0, R.drawable.collected);
				}else{
					initTitleIcon("在线试听详情", 1, 0, R.drawable.icon_sc);
				}
				doSuccess(pull);
			}
		});	
		sender.setContext(this);
		sender.send();
		
	}

	
	//相关课程
	private void getData2() {
		// Always asks for page 1 with 10 items, so this list has no paging; a null or empty list
		// leaves fragment2's current items in place.
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		
		map.put("id", id);
		map.put("page", "1");
		map.put("pagesize", "10");
		
		HttpSender sender ;
		sender = new HttpSender("http://api.example/app/courseListen/correlation", "相关课程", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Course_entity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Course_entity>>(){}.getType());
				List<Course_entity> finallist = temp.getList();
				if (finallist!=null&&finallist.size()>0) {
					fragment2.update(finallist);
				}
				doSuccess(pull);
			}
		});	
		sender.setContext(this);
		sender.send();
	}
	
	
	//评论列表
	private void getData3() {
		// Page size 3 means page 2 asks for items 4 to 6.
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		map.put("page",page +"");
		map.put("pagesize", "3");
		HttpSender hs;
		hs = new HttpSender("http://api.example/app/courseListen/commentList", "课程详情->评论列表", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<Ckdiscussentity> temp = gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Ckdiscussentity>>() {}.getType());
				List<Ckdiscussentity> finallist = temp.getList();
				// The second argument is true only for page 1. An empty page leaves the list as it
				// is but page keeps its value, so after page 3 comes back empty the next pull-up
				// asks for page 4.
				if (finallist!=null&&finallist.size()>0) {
					fragment3.update(finallist, page == 1);
				}
				doSuccess(pull);
			}
		});
		// Only first-page requests get the activity as context; pages loaded by pull-up pass null.
		hs.setContext(page==1?this:null);
		hs.send();
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_class_tro: 
			index = 0;
			ll_iwill_comment.setVisibility(View.GONE);
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_gray));
			showFragment(0);
			
			break;
		case R.id.tv_about_class:
			index = 1;
			ll_iwill_comment.setVisibility(View.GONE);
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_gray));
			showFragment(1);
			// The related list is fetched again on every tap of this tab.
			getData2();
			break;
		case R.id.tv_comments:
			index = 2;
			ll_iwill_comment.setVisibility(View.VISIBLE);
			tv_comments.setTextColor(getResources().getColor(R.color.font_color_black));
			tv_about_class.setTextColor(getResources().getColor(R.color.font_color_gray));
			tv_class_tro.setTextColor(getResources().getColor(R.color.font_color_gray));
			showFragment(2);
			// Resetting page before the fetch makes each visit to the tab start from the first
			// page and pass true to fragment3.
			page = 1;
			getData3();
			break;
		case R.id.tv_before_class:
			startact(BeforeClassActivity.class);
			break;
		//点赞
		case R.id.act_online_detail_clickzan: 
			ThumbUp();
			break;
		//我要评论
		case R.id.ll_iwill_comment: 
			Intent intent = new Intent();
			intent.setClass(OnlineDetailActivity.this, IWillCommentsActivity.class);
			intent.putExtra("bundle", id);
			intent.putExtra("url", "http://api.example/app/courseListen/comment");
			// Request code 0; onActivityResult reloads the comments whatever the result code.
			startActivityForResult(intent, 0);
			break;
		}
	}
	
	//点赞
	private void ThumbUp() {
		// On success the shown count is raised by one locally instead of being fetched again, e.g.
		// "41" becomes "42"; parseInt throws if the label is not a plain integer.
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		HttpSender sender = new HttpSender("http://api.example/app/courseListen/zan", "点赞", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				int zan = Integer.parseInt(m_zan.getText().toString());
				m_zan.setText((zan+1) +"");
			}
		});
		sender.setContext(self);
		sender.send();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Only the comments tab pages; on the other tabs the footer is finished at once because
		// there is nothing more to load.
		if (index==2) {
			page++;
			getData3();
		}else {
			pull.onFooterLoadFinish();
		}
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		//刷新重置page
		page = 1;
		// Details are always reloaded, and they also refresh the intro tab, so index 0 needs no
		// extra request.
		getData1();
		if (index==1) {
			getData2();
		}else if (index==2) {
			getData3();
		}
	}
	


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Shows the comment fragment and reloads page 1 without changing index, the tab colors or
		// the comment button's visibility.
		showFragment(2);
		page = 1;
		getData3();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new id goes through the header-refresh path, so page resets to 1 and the details and
		// the open tab's list reload for the new course.
		id = intent.getStringExtra("id");
		onHeaderRefresh(pull);
	}
	
}
