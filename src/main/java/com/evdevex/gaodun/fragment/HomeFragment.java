/*
 * Builds the home screen: a title bar with the user's avatar, a two-page swipeable grid of feature
 * shortcuts with dot indicators, a banner carousel, and four sections (recommended courses, news,
 * activities, hot topics) filled from one home-page request. onCreateView inflates the main layout
 * and both shortcut pages, then calls init to bind views, adapters and click handlers, getdata to
 * fetch content, and erviewpager to set up the shortcut pager. onResume calls getdata again. The
 * parsed response is kept in homenentity, and the item click handlers look up the clicked entry in
 * it by position. Shortcut and section-header clicks all go through onClick, which maps each view
 * id to an activity.
 */
package com.evdevex.gaodun.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevex.gaodun.MipcaActivityCapture;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.ActivityRecAdapter;
import com.evdevex.gaodun.adapter.HotTalkAdapter;
import com.evdevex.gaodun.adapter.NewsItemAdapter;
import com.evdevex.gaodun.adapter.RecommendClassAdapter;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Homecoursesenty;
import com.evdevex.gaodun.entity.Homeentity;
import com.evdevex.gaodun.entity.Homenewenty;
import com.evdevex.gaodun.entity.Homepic;
import com.evdevex.gaodun.index.CommunityBQActivity;
import com.evdevex.gaodun.index.GdQaActivity;
import com.evdevex.gaodun.index.MyClassActivity;
import com.evdevex.gaodun.index.NewsandInformationActivity;
import com.evdevex.gaodun.index.NotificationActivity;
import com.evdevex.gaodun.index.OffLineActivity;
import com.evdevex.gaodun.index.OnlineListenActivity;
import com.evdevex.gaodun.index.SelectCoursesCenterActivity;
import com.evdevex.gaodun.main.ActivityDetailActivity;
import com.evdevex.gaodun.main.ChooseClassCenterActivity;
import com.evdevex.gaodun.main.NewsDetailActivity;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.personcenter.PersonCenterActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.ListViewInScrollView;
import com.evdevex.gaodun.view.RollViewPage;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The lint check is suppressed because the only constructor takes a Handler instead of being the
 * no-argument form that check expects.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * view is the fragment root; view1 and view2 are the two shortcut pages, kept in viewList and
	 * shown in view_page.
	 */
	private View	view, view1, view2;
	private RelativeLayout rl_page;

	/**
	 * group1 holds the shortcut pager's indicator dots, one per entry in viewList.
	 */
	private ViewGroup			group, group1;
	private ImageView[]			imageViews			= null;
	/**
	 * One dot per shortcut page, indexed by page position, so the page change listener can
	 * highlight the matching dot.
	 */
	private ImageView[]			imageViews2			= null;
	private ImageView			imageView			= null;
	private ImageView			imageView2			= null;
	private ViewPager			advPager			= null;
	private ViewPager			view_page			= null;
	private List<View>			viewList;
	private RoundImageView  headimage;
	/** 记录当前选中位置 **/
	private AtomicInteger		what				= new AtomicInteger(0);
	/**
	 * Records the index of the shortcut page last selected, set in onPageSelected.
	 */
	private AtomicInteger		what1				= new AtomicInteger(0);
	private boolean				isContinue			= true;
	private boolean				isContinue1			= true;
	// 首页信息
	private List<Homecoursesenty> courses=new ArrayList<Homecoursesenty>();
	 private List<Homecoursesenty> activities=new ArrayList<Homecoursesenty>();
	 private List<Homenewenty> news=new ArrayList<Homenewenty>();
	 private List<Homenewenty> topics=new ArrayList<Homenewenty>();
	private static final int	SCANNIN_GREQUEST_CODE	= 1;
	 /**
	  * Banner photo values in response order; cleared and refilled on each response, then passed
	  * to RollViewPage.
	  */
	 private List<String> banerPicList=new ArrayList<String>();
	private ListViewInScrollView lvisv_rec_class;
	private GridViewInScorllView gvisv_news_class;
	private GridViewInScorllView gvisv_activity_rec_class;
	private GridViewInScorllView gvisv_hot_talk_class;
	private RecommendClassAdapter recoClassAdt;
	private NewsItemAdapter newadt;
	private ActivityRecAdapter actadter;
	private RollViewPage page;

	private HotTalkAdapter hotadter;
	private LinearLayout ll_notification ;		//通知提醒
	private LinearLayout ll_my_class ;			//我的课堂
	private LinearLayout ll_gd_question_answer ;	//问答
	private LinearLayout ll_community ;			//社区
	private LinearLayout ll_choose_center ;		//选课中心
	private LinearLayout ll_offline ;			//离线课程
	private LinearLayout ll_online_class ;		//在线听课，
	private LinearLayout ll_newsconsult ;			//资讯活动
	private LinearLayout ll_membercenter_center ;	//会员中心
	TextView tv_dot;
	/**
	 * Last parsed home response; the item click handlers read courses, news, activities and topics
	 * from it by the clicked position, so they rely on it matching what the adapters currently
	 * show.
	 */
	private Homeentity homenentity;
	/**
	 * Supplied by the host; an avatar tap sends it message code 1.
	 */
	private Handler handler;
	public HomeFragment(Handler handler){
		this.handler= handler;
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_home, null);
		initTitleIcon(view, "示例学院", 0, 0, R.drawable.head_ewm);
		headimage= (RoundImageView) view.findViewById(R.id.app_title_iv_left1);
		headimage.setVisibility(View.VISIBLE);
		view1 = inflater.inflate(R.layout.layout_viewpager1, null);
		view2 = inflater.inflate(R.layout.layout_viewpager2, null);
		viewList = new ArrayList<View>();
		viewList.add(view1);
		viewList.add(view2);
		// Order matters: init looks up shortcut views inside view1 and view2, and erviewpager
		// builds its pages and dots from viewList, so both must be inflated and filled first.
		init();
		getdata();
		erviewpager();
		return view;
	}

	private void init()
	{
		rl_page =(RelativeLayout) view.findViewById(R.id.image);
		TextView app_title= (TextView) view.findViewById(R.id.app_title);
		// The avatar image is loaded from the user icon stored in dataprence.
		ImageLoaderUtil.getInstance().setImagebyurl(dataprence.getUserIcon(), headimage);
		app_title.setTextColor(getResources().getColor(R.color.app_title_text_color));
		lvisv_rec_class = (ListViewInScrollView) view.findViewById(R.id.lvisv_rec_class);
		gvisv_news_class = (GridViewInScorllView) view.findViewById(R.id.gvisv_news_class);
		gvisv_activity_rec_class = (GridViewInScorllView) view.findViewById(R.id.gvisv_activity_rec_class);
		gvisv_hot_talk_class = (GridViewInScorllView) view.findViewById(R.id.gvisv_hot_talk_class);
		view.findViewById(R.id.frag_home_morecourse).setOnClickListener(this);
		view.findViewById(R.id.frag_home_news).setOnClickListener(this);
		
		view.findViewById(R.id.frag_home_activity).setOnClickListener(this);
		view.findViewById(R.id.frag_home_topic).setOnClickListener(this);
		// add is not declared in this class; its clicks are routed to onClick like the other
		// headers.
		add.setOnClickListener(this);
		
		
        //第一页
        tv_dot=(TextView) view1.findViewById(R.id.tv_dot);
		ll_notification= (LinearLayout) view1.findViewById(R.id.ll_notification) ;		//通知提醒
		ll_my_class= (LinearLayout) view1.findViewById(R.id.ll_my_class) ;			//我的课堂
		ll_gd_question_answer= (LinearLayout) view1.findViewById(R.id.ll_gd_question_answer) ;	//问答
		ll_community= (LinearLayout) view1.findViewById(R.id.ll_community) ;			//社区
		ll_choose_center= (LinearLayout) view1.findViewById(R.id.ll_choose_center) ;		//选课中心
		ll_offline= (LinearLayout) view1.findViewById(R.id.ll_offline) ;			//离线课程
		ll_online_class= (LinearLayout) view1.findViewById(R.id.ll_online_class) ;		//在线听课
		ll_newsconsult= (LinearLayout) view1.findViewById(R.id.ll_newsconsult) ;			//资讯活动
		
		// The member center entry is the only shortcut bound from the second page; the other eight
		// are on view1.
		ll_membercenter_center= (LinearLayout) view2.findViewById(R.id.ll_membercenter_center) ;	//会员中心
		ll_notification.setOnClickListener(this);
		ll_my_class.setOnClickListener(this);
		ll_gd_question_answer.setOnClickListener(this);
		ll_community.setOnClickListener(this);
		ll_choose_center.setOnClickListener(this);
		ll_offline.setOnClickListener(this);
		ll_online_class.setOnClickListener(this);
		ll_newsconsult.setOnClickListener(this);
		ll_membercenter_center.setOnClickListener(this);
		
		
		// Each adapter starts on an empty list and is refilled when the response arrives.
		recoClassAdt=new RecommendClassAdapter(activity, courses);
		lvisv_rec_class.setAdapter(recoClassAdt);
		newadt=new NewsItemAdapter(activity, news);
		gvisv_news_class.setAdapter(newadt);
		actadter=new ActivityRecAdapter(activity, activities);
		gvisv_activity_rec_class.setAdapter(actadter );
		hotadter=new HotTalkAdapter(activity, topics);
		gvisv_hot_talk_class.setAdapter(hotadter);
		lvisv_rec_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
					Intent intentclass=new Intent();
					intentclass.setClass(activity, ChooseClassCenterActivity.class);
					// The "bundle" extra carries the course id and "courseid" carries the course
					// category id.
					intentclass.putExtra("bundle", homenentity.getCourses().get(position).getId());
					intentclass.putExtra("courseid", homenentity.getCourses().get(position).getCoursescateid());
					startActivity(intentclass);
			}
		});
		gvisv_news_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
					Intent intentnew=new Intent(activity, NewsDetailActivity.class);
					intentnew.putExtra("url", homenentity.getNews().get(position).getUrl());
					intentnew.putExtra("collect", homenentity.getNews().get(position).getIscollect());
					intentnew. putExtra("id", homenentity.getNews().get(position).getId());
					startActivity(intentnew);
			}
		});
		
		

		gvisv_activity_rec_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				Intent intent = new Intent(activity,ActivityDetailActivity.class);
				
				// Type "1" is passed with the activity id, the same value MyActivityFrag sends to
				// this detail screen.
				intent.putExtra("type", "1");
				intent.putExtra("id", homenentity.getActivities().get(position).getId());
				getActivity().startActivity(intent);
			}
		});
		gvisv_hot_talk_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
					activity.startact(PostsDetailActivity.class, homenentity.getTopics().get(position).getId());
			}
		});
		
		headimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(handler!=null){
					// Message code 1 is delivered to the host's Handler, which decides what an
					// avatar tap does.
					handler.obtainMessage(1).sendToTarget();
				}
			}
		});
	}

	/**
	 * Posts uid and token; on success the JSON is parsed into a Homeentity and, only if that is
	 * non-null, the banner is rebuilt, all four adapters get the new lists, and the notification
	 * badge is updated.
	 */
	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", activity.dataprence.getUserId());
		map.put("token", activity.dataprence.gettoken());
		HttpSender hs = new HttpSender("http://jw.school.example/app/index/index", "首页", map, new OnHttpResListener() {
			
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				homenentity=gsonUtil.getInstance().json2Bean(data, Homeentity.class);
				if(homenentity!=null){
					List<Homepic> bannerList=homenentity.getBanners();
					 initViewPager(bannerList);
					 // Gson builds ArrayList instances for List fields, which these casts depend
					 // on.
					 recoClassAdt.setDeviceList((ArrayList<Homecoursesenty>) homenentity.getCourses());
					 newadt.setDeviceList((ArrayList<Homenewenty>) homenentity.getNews());
					 actadter.setDeviceList((ArrayList<Homecoursesenty>) homenentity.getActivities());
						hotadter.setDeviceList((ArrayList<Homenewenty>) homenentity.getTopics());
					 // noticeCount is read from the raw JSON rather than the entity and parsed as
					 // a float, because Gson can yield numbers as doubles; for example "3.0" shows
					 // the badge as "3", while a blank value or anything not above zero hides it.
					 String count=gsonUtil.getInstance().getValue(data, "noticeCount").toString();
					 if(StringUtil.isBlank(count)){
						tv_dot.setVisibility(View.GONE);
					 }else{
					 float nnum=Float.parseFloat(count);
					 if(nnum>0){
							tv_dot.setText(""+(int)nnum);
							tv_dot.setVisibility(View.VISIBLE);

					 }else{
							tv_dot.setVisibility(View.GONE);

					 }
					 }
				}
				
			}
		});
		hs.send(URLl.get);
		hs.setContext(activity);
		
	}
	/** 首页功能入口分页及其指示点 **/
	private void erviewpager()
	{
		view_page = (ViewPager) view.findViewById(R.id.view_page);
		group1 = (ViewGroup) view.findViewById(R.id.viewGroup1);
		PagerAdapter pagerAdapter1 = new PagerAdapter()
		{
			@Override
			public boolean isViewFromObject(View arg0, Object arg1)
			{
				// Each page object is the page view itself, so an identity check is enough.
				return arg0 == arg1;
			}

			@Override
			public int getCount()
			{
				return viewList.size();
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object)
			{
				// The same page view is removed here and added back in instantiateItem, so it
				// keeps its bound listeners across swipes.
				container.removeView(viewList.get(position));
			}

			@Override
			public int getItemPosition(Object object)
			{
				return super.getItemPosition(object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
			{
				container.addView(viewList.get(position));
				return viewList.get(position);
			}
		};
		imageViews2 = new ImageView[viewList.size()];
		for (int i = 0; i < viewList.size(); i++)
		{
			imageView2 = new ImageView(getActivity());
			// Dot size and margins are given in pixels, since LayoutParams takes raw pixel values.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(15, 15);
			params1.setMargins(5, 5, 5, 5);
			imageView2.setLayoutParams(params1);
			imageViews2[i] = imageView2;
			// The first dot starts highlighted because the pager opens on page 0.
			if (i == 0)
			{
				imageViews2[i].setBackgroundResource(R.drawable.dian_on3x);
			} else
			{
				imageViews2[i].setBackgroundResource(R.drawable.dian3x);
			}
			group1.addView(imageViews2[i]);
		}
		view_page.setAdapter(pagerAdapter1);
		view_page.setOnPageChangeListener(new GuidePageChangeListener1());
	}

	  /**
	   * 广告图片展示的自定义控件
	   */
	private void setViewPager()
	{
		// Earlier carousel views are removed first, since each response builds a fresh
		// RollViewPage in the same container.
		rl_page.removeAllViews();
		page = new RollViewPage(getActivity(), rl_page,banerPicList, true);
		page.init1(banerPicList);
	    }  
	/**
	 * 显示广告图
	 * @param pictures
	 */

	private void initViewPager(List<Homepic> pictures){
		// Clearing first keeps repeated responses, such as the one from each onResume, from
		// appending duplicate banners.
		banerPicList.clear();
		for(int i=0;i<pictures.size();i++){
			 banerPicList.add(pictures.get(i).getPhoto());
		}
		  setViewPager();  

	}
	@Override
	public void onClick(View v)
	{
		// Shortcut tiles and section headers share this handler; some ids lead to the same screen,
		// such as ll_community and frag_home_topic.
		switch (v.getId())
		{
		case R.id.ll_my_class :
			startact(MyClassActivity.class);
			break;

		case R.id.app_add_click:                             //调用扫一扫
			Intent intent = new Intent();
			intent.setClass(getActivity(), MipcaActivityCapture.class);
			// FLAG_ACTIVITY_CLEAR_TOP lets an existing scanner instance in the task be reused,
			// with the activities above it closed, instead of stacking another.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The result returns to onActivityResult under SCANNIN_GREQUEST_CODE.
			startActivityForResult(intent, SCANNIN_GREQUEST_CODE);

			break;

		case R.id.frag_home_morecourse:
			startact(SelectCoursesCenterActivity.class);

			break;
			
		case R.id.frag_home_news:
			startact(NewsandInformationActivity.class);
			break;
			
		case R.id.frag_home_activity:
			//线下活动
			startact(OffLineActivity.class);
			break;
		case R.id.frag_home_topic:
			//话题首页
			startact(CommunityBQActivity.class);
			break;
		case R.id.ll_notification:                     //通知提醒
			startact(NotificationActivity.class);
			break;

		case R.id.ll_gd_question_answer:   //问答
			startact(GdQaActivity.class);
			break;

		case R.id.ll_community:           //社区首页
			startact(CommunityBQActivity.class);
			break;

		case R.id.ll_choose_center:      //选课中心
			startact(SelectCoursesCenterActivity.class);
			break;

		case R.id.ll_offline:           //离线课程
			startact(OffLineActivity.class);
			break;

		case R.id.ll_online_class:   //    在线听课
			startact(OnlineListenActivity.class);
			break;

		case R.id.ll_newsconsult:   //   资讯活动首页
			startact(NewsandInformationActivity.class);
			break;

		case R.id.ll_membercenter_center:     //会员中心
			startact(PersonCenterActivity.class);
			break;

		default:
			break;
		}
	}

	/** 扫描二维码 **/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the scan request code is matched; other request codes fall through to default.
		switch (requestCode)
		{
			case SCANNIN_GREQUEST_CODE:
				getActivity();
				if (resultCode == Activity.RESULT_OK)
				{
					data.getExtras();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads the home content each time the fragment resumes; on first display this follows
		// the getdata call already made in onCreateView, so two requests are sent.
		getdata();
	}

	/*** 功能分页选择监听 */
	private final class GuidePageChangeListener1 implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int arg0)
		{

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		@Override
		public void onPageSelected(int arg0)
		{
			what1.getAndSet(arg0);
			for (int i = 0; i < imageViews2.length; i++)
			{
				// With two pages and page 1 selected, dot 1 gets dian02_on and dot 0 is reset to
				// dian02.
				imageViews2[arg0].setBackgroundResource(R.drawable.dian02_on);
				if (arg0 != i)
				{
					imageViews2[i].setBackgroundResource(R.drawable.dian02);
				}
			}
		}
	}
}
