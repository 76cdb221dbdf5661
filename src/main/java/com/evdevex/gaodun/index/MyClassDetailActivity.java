/*
 * Shows the detail screen for one of the user's courses, identified by the "bundle" string extra.
 * onCreate builds three tab fragments (intro, related courses, comments) and requests the course
 * detail. That response stores classdet, fills the header views, the class session rows and the
 * intro fragment. Later requests and click handlers read classdet. Choosing the related or
 * comments tab sets type, resets that tab's page and fetches it. After that, the pull view's
 * header and footer gestures reload or page that list. The title's right icon toggles collect, and
 * returning from the comment screen reloads the whole detail.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.DetailsAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.WebAct;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Ckdiscussentity;
import com.evdevex.gaodun.entity.ClassDetailEnty;
import com.evdevex.gaodun.entity.Classlist;
import com.evdevex.gaodun.entity.Correlationentity;
import com.evdevex.gaodun.main.AboutClassFragment;
import com.evdevex.gaodun.main.ClassIntroFragment;
import com.evdevex.gaodun.main.CommentsFragment;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:我的课程详情界面
 */
public class MyClassDetailActivity extends BaseActivity implements View.OnClickListener,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Shared by both list tabs; every path through getkcdata and getkcdiscuss must call
	 * onHeaderRefreshFinish and onFooterLoadFinish, or the pull indicator keeps spinning.
	 */
	private AbPullToRefreshView pullview;
	private LinearLayout linear_add;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView tv_before_class;

	private TextView tv_getclass_outline;
	private ImageView imagebg;
	private ImageView imagetop;
	private TextView tvstatus;
	private TextView tvzannums;

	private TextView tvtitle;
	private TextView tvsmltitle;
	private TextView tvprice;
	private TextView tvdays;
	private TextView tvduixiang;
	private TextView tvshuom;
	private TextView tvdate;
	private TextView tvaddress;
	private TextView tv_class_tro, tv_about_class, tv_comments;
	/**
	 * Course id from the "bundle" extra; the detail and collect requests send it, while the list
	 * requests use classdet's course id instead.
	 */
	private String classid;
	/**
	 * Parsed detail response; it is reassigned on every successful getdata, including the reload
	 * after commenting.
	 */
	private ClassDetailEnty classdet;
	/**
	 * Accumulated pages of related courses, handed to the fragment at index 1 after each response.
	 */
	private List<Correlationentity> listkech = new ArrayList<>();
	/**
	 * Accumulated pages of comments, handed to the fragment at index 2 after each response.
	 */
	private List<Ckdiscussentity> listdiscuss = new ArrayList<>();
	/**
	 * Page numbers start at 1 and are reset to 1 when their tab is opened or pulled down. Each
	 * footer load increments them by one.
	 */
	private int dispage = 1;
	private int kepage = 1;
	private int pagesize = 20;
	/**
	 * Null until the related or comments tab is first opened. Then "1" for related or "2" for
	 * comments, and it keeps the last list tab chosen; the pull handlers branch on it.
	 */
	private String type;
	private FrameLayout fl_choose_class;
	/**
	 * When true, the before-class entry is hidden and the outline reads as booked. The flag is
	 * also passed on to each session's detail screen.
	 */
	boolean isMyOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_class_detail);
		initTitleIcon("我的课程详情", 1, R.drawable.icon_sc, R.drawable.per);
		classid = getIntent().getStringExtra("bundle");
		// init must run before the isMyOrder branch, because it assigns tv_before_class and
		// tv_getclass_outline, which that branch dereferences.
		init();
		isMyOrder = getIntent().getBooleanExtra("isMyOrder", false);
		if (isMyOrder) {
			//如果是我的订单跳转则不显示 “课前提问”
			tv_before_class.setVisibility(View.GONE);
			findViewById(R.id.view_line).setVisibility(View.GONE);
			tv_getclass_outline.setText("已预约");
		} else {
			// Only outside the my-order path does the outline text get a click listener; in
			// my-order mode tapping it does nothing.
			tv_getclass_outline.setOnClickListener(this);
		}

		// classdet stays null until this response arrives. Until then, the outline, before-class,
		// related, comments and "+" handlers do nothing.
		getdata();
	}

	private void init() {
		linear_add = (LinearLayout) findViewById(R.id.linear_class);
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_class_det);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);
		linear1 = (LinearLayout) findViewById(R.id.linear_1);
		// Alpha is on a 0–255 scale, so 75 leaves these backgrounds at roughly 29% opacity.
		linear1.getBackground().setAlpha(75);
		linear2 = (LinearLayout) findViewById(R.id.linear_2);
		linear2.getBackground().setAlpha(75);

		imagebg = (ImageView) findViewById(R.id.image_classdeta_bg);
		imagetop = (ImageView) findViewById(R.id.image_classdeta_top);
		tvstatus = (TextView) findViewById(R.id.tv_complete);
		tvzannums = (TextView) findViewById(R.id.tv_classdet_numbs);
		tvtitle = (TextView) findViewById(R.id.tv_classdeta_title);
		tvsmltitle = (TextView) findViewById(R.id.tv_classdeta_name);
		tvprice = (TextView) findViewById(R.id.tv_classdeta_price);
		tvdays = (TextView) findViewById(R.id.tv_classdeta_days);
		tvduixiang = (TextView) findViewById(R.id.tv_classdeta_duixiang);
		tvshuom = (TextView) findViewById(R.id.tv_classdeta_shuom);
		tvdate = (TextView) findViewById(R.id.tv_classdeta_time);
		tvaddress = (TextView) findViewById(R.id.tv_classdeta_address);

		tv_class_tro = (TextView) findViewById(R.id.tv_class_tro);
		tv_about_class = (TextView) findViewById(R.id.tv_about_class);
		tv_comments = (TextView) findViewById(R.id.tv_comments);
		fl_choose_class = (FrameLayout) findViewById(R.id.fl_choose_class);
		tv_getclass_outline = (TextView) findViewById(R.id.tv_getclass_outline);
		tv_before_class = (TextView) findViewById(R.id.tv_before_class);

		fragmentId = R.id.fl_choose_class;
		// Fragments are added in the order intro, related, comments. The casts of
		// list_fgment.get(0), get(1) and get(2) in the response handlers depend on this order, and
		// reordering would throw ClassCastException.
		addFragment(new ClassIntroFragment());
		addFragment(new AboutClassFragment());
		addFragment(new CommentsFragment());

		showFragment(0);

		tv_class_tro.setOnClickListener(this);
		tv_about_class.setOnClickListener(this);
		tv_comments.setOnClickListener(this);
		tv_before_class.setOnClickListener(this);

		// The "+" button goes through this class's onClick, which opens the comment screen once
		// classdet is loaded.
		add.setOnClickListener(this);

		iv_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Collecting is a server-side toggle; the response decides which icon is shown.
				Collect();
			}
		});

	}

	/**
	 * Every successful getdata(), including the reload after commenting, replaces the rows.
	 */
	private void addview(final List<Classlist> list) {
		// Cleared first, so a reload shows only the sessions of the latest response.
		linear_add.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			// Each row captures its own index, so a tap opens the session at that position in this
			// response's list.
			final int position = i;
			View view = LayoutInflater.from(this).inflate(
					R.layout.view_class_item, null);
			TextView tvname = (TextView) view.findViewById(R.id.tv_time_class);
			tvname.setText(DateUtil.dateToString(list.get(position)
					.getConcreatetime()));
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(MyClassDetailActivity.this,
							DetailsAct.class);
					intent.putExtra("id", list.get(position).getId());
					// classdet is already set here, because addview is only called from getdata's
					// success path after classdet is assigned.
					intent.putExtra("entid", classdet.getApplyid());
					intent.putExtra("isMyOrder", isMyOrder);
					startActivity(intent);
				}

			});

			linear_add.addView(view);

		}

	}

	private void Collect() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", classid);
		map.put("type", "course");
		HttpSender sender = new HttpSender("https://edu-portal.example/app/myCenter/collect",
				"收藏", map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String result, String method,
							String info, int status) {
						_Toast.show(info);
						// An "iscollect" of 1 shows the collected icon and any other value shows
						// the uncollected one. Calling initTitleIcon again is how the right icon
						// is swapped.
						Double collect = (Double) gsonUtil.getInstance()
								.getValue(result, "iscollect");
						if (collect.intValue() == 1) {

							initTitleIcon("我的课程详情", 1, R.drawable.collected,
									R.drawable.per);
						} else {

							initTitleIcon("我的课程详情", 1, R.drawable.icon_sc,
									R.drawable.per);
						}
					}

				});
		sender.send();
	}

	private void getdata() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", classid);
		HttpSender sender = new HttpSender("https://edu-portal.example/app/courseCenter/courseInfo",
				"我的课程详情", map,
				new OnHttpResListener() {

					@Override
					public void doSuccess(String result, String method,
										  String info, int status) {

						// A "{}" body carries no course, so the message is toasted and the screen
						// closes without touching any views.
						if (result.equals("{}")) {
							_Toast.show(info);
							finish();
						} else {
							// Assigned before upgetdata and addview run, since both, and the
							// session row click handlers, read it.
							classdet = gsonUtil.getInstance().json2Bean(result,
									ClassDetailEnty.class);

							upgetdata(classdet);

							// The same JSON is parsed a second time as a list wrapper, to pull out
							// the class session entries.
							HttpBaseList<Classlist> temp = gsonUtil
									.getInstance().json2List(result,
											new TypeToken<HttpBaseList<Classlist>>() {
											}.getType());
							addview(temp.getList());

							ClassIntroFragment fragment =
									(ClassIntroFragment) list_fgment.get(0);
							// Index 0 is the intro fragment, per the order in init.
							fragment.updata(classdet.getIntro());
						}
					}

				});
		sender.send(URLl.get);
		sender.setContext(MyClassDetailActivity.this);

	}

	private void getkcdata() {
		// With no detail yet there is no course id to send, so both indicators are stopped and
		// nothing is requested.
		if (classdet == null) {
			pullview.onFooterLoadFinish();
			pullview.onHeaderRefreshFinish();
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", classdet.getCoursesid());
		map.put("page", kepage);
		map.put("pagesize", pagesize);
		HttpSender sender = new HttpSender("https://edu-portal.example/app/courseOnline/correlation",
				"相关课程", map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String result, String method,
										  String info, int status) {

						HttpBaseList<Correlationentity> temp = gsonUtil
								.getInstance().json2List(
										result,
										new TypeToken<HttpBaseList<Correlationentity>>() {
										}.getType());
						// Page 1 replaces the list; later pages append. With pagesize 20, kepage 3
						// appends entries 41–60.
						if (kepage == 1) {
							listkech.clear();
						}
						listkech.addAll(temp.getList());

						// The fragment is only updated when the list has entries, so an empty
						// result never reaches it.
						if (listkech != null && listkech.size() > 0) {
							AboutClassFragment aboutfag = (AboutClassFragment) list_fgment
									.get(1);
							aboutfag.update(listkech);
						}

						pullview.onFooterLoadFinish();
						pullview.onHeaderRefreshFinish();
					}

				});
		sender.send(URLl.get);
		sender.setContext(MyClassDetailActivity.this);
	}

	private void getkcdiscuss() {
		// Same guard as getkcdata: without the detail there is no course id, and the gesture must
		// still be finished.
		if (classdet == null) {
			pullview.onHeaderRefreshFinish();
			pullview.onFooterLoadFinish();
			return;
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", classdet.getCoursesid());
		map.put("page", dispage);
		map.put("pagesize", pagesize);
		HttpSender sender = new HttpSender("https://edu-portal.example/app/courseOnline/commentList",
				"相关课程评价", map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String result, String method,
										  String info, int status) {

						HttpBaseList<Ckdiscussentity> temp = gsonUtil
								.getInstance().json2List(
										result,
										new TypeToken<HttpBaseList<Ckdiscussentity>>() {
										}.getType());
						// As with related courses, page 1 replaces the comments and later pages
						// append to them.
						if (dispage == 1) {
							listdiscuss.clear();
						}
						listdiscuss.addAll(temp.getList());

						if (listdiscuss != null && listdiscuss.size() > 0) {
							CommentsFragment comfrg = (CommentsFragment) list_fgment
									.get(2);
							comfrg.update(listdiscuss);
						}
						pullview.onHeaderRefreshFinish();
						pullview.onFooterLoadFinish();

					}

					@Override
					public void doFailure(String result, String method,
										  String info, int retCode) {
						// A failed request must also end both indicators, or the pull view stays
						// in its loading state.
						super.doFailure(result, method, info, retCode);
						pullview.onHeaderRefreshFinish();
						pullview.onFooterLoadFinish();
					}

				});
		sender.send(URLl.get);
		sender.setContext(MyClassDetailActivity.this);

	}

	private void upgetdata(ClassDetailEnty classdet) {
		// A value of "1" means the course is collected and shows the filled icon; any other value
		// shows the outline icon.
		if (classdet.getIscollect().equals("1")) {

			initTitleIcon("我的课程详情", 1, R.drawable.collected, R.drawable.per);
		} else {

			initTitleIcon("我的课程详情", 1, R.drawable.icon_sc, R.drawable.per);
		}
		ImageLoaderUtil.getInstance().setImagebyurl(classdet.getPic(), imagebg);
		// "1" and "2" each pick a badge; any other value, including an empty string, gets the
		// third.
		if (classdet.getTop().equals("1")) {
			imagetop.setImageResource(R.drawable.icon_gkk);
		} else if (classdet.getTop().equals("2")) {
			imagetop.setImageResource(R.drawable.icon_nx);
		} else {
			imagetop.setImageResource(R.drawable.icon_fh);
		}
		// Two status strings are matched exactly; anything else is shown as the third, completed
		// state in blue.
		if (classdet.getStatus().equals("未开始")) {
			tvstatus.setText("未开始");
			tvstatus.setTextColor(getResources().getColor(
					R.color.font_color_red));
		}else if (classdet.getStatus().equals("进行中")) {

			tvstatus.setText("进行中");
			tvstatus.setTextColor(getResources().getColor(
					R.color.font_color_green));
		} else {

			tvstatus.setText("已完成");
			tvstatus.setTextColor(getResources().getColor(
					R.color.font_color_blue));
		}
		tvzannums.setText(classdet.getZan());
		// "0" means the user hasn't liked the course and shows the plain heart; any other value
		// shows the second heart.
		if (classdet.getIszan().equals("0")) {

			tvzannums.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.heart), null, null, null);
		} else {

			tvzannums.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.heart_02), null, null, null);
		}

		tvtitle.setText(classdet.getCoursesname());
		tvsmltitle.setText(classdet.getSubtitle());
		tvprice.setText(classdet.getPrice());
		tvdays.setText(classdet.getDay());
		tvduixiang.setText("培训对象" + classdet.getTrainingpeople());
		tvshuom.setText(classdet.getTution());

		// The tab label carries the count; a count of 12 reads "评价(12)".
		tv_comments.setText("评价(" + classdet.getCommentnum() + ")");
	}

	private boolean state = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_xiala:
                if (state) {
                    state = false;
                } else {
                    state = true;
                }
                break;
			// Only switches tab colors and the shown fragment; it leaves type and the pull
			// gestures unchanged.
			case R.id.tv_class_tro:
				tv_class_tro.setTextColor(getResources().getColor(
						R.color.font_color_black));
				tv_about_class.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				tv_comments.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				showFragment(0);
				break;

			case R.id.tv_about_class:
				tv_about_class.setTextColor(getResources().getColor(
						R.color.font_color_black));
				tv_class_tro.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				tv_comments.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				// type is set before the fetch, so later header and footer gestures act on this
				// tab's list.
				type = "1";
				pullview.setPullRefreshEnable(true);
				pullview.setLoadMoreEnable(true);
				showFragment(1);
				// The page is reset before fetching, so the response replaces the related list
				// instead of appending to it.
				kepage = 1;
				getkcdata();
				break;

			case R.id.tv_comments:
				tv_comments.setTextColor(getResources().getColor(
						R.color.font_color_black));
				tv_about_class.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				tv_class_tro.setTextColor(getResources().getColor(
						R.color.font_color_gray));
				type = "2";
				pullview.setPullRefreshEnable(true);
				pullview.setLoadMoreEnable(true);
				showFragment(2);
				// The page is reset before fetching, so the response replaces the comments instead
				// of appending to them.
				dispage = 1;
				getkcdiscuss();
				break;

			case R.id.tv_getclass_outline:
				if (classdet == null) break;
				// Opens the course outline page given by the detail's url field.
				startact(WebAct.class, classdet.getUrl());
				break;

			case R.id.tv_before_class:
				if (classdet == null) break;
				Intent intent5 = new Intent();
				// The detail's id goes out as "bundle" and its apply id as "id", along with the
				// check flag.
				intent5.putExtra("bundle", classdet.getId());
				intent5.putExtra("id", classdet.getApplyid());
				intent5.putExtra("ischecked", classdet.getIscheck());
				intent5.setClass(MyClassDetailActivity.this, BeforeClassActivity.class);
				startActivity(intent5);
				break;

			case R.id.app_add_click: // +
				if (classdet != null) {
					Intent intent = new Intent();
					intent.setClass(this, IWillCommentsActivity.class);
					intent.putExtra("bundle", classdet.getCoursesid());
					intent.putExtra("url", "https://edu-portal.example/app/courseCenter/comment");
					// Request code 10 is what onActivityResult listens for to reload the detail
					// after commenting.
					startActivityForResult(intent, 10);
				}
				break;

			default:
				break;
		}

	}

	@Override
	public void onFooterLoad(AbPullToRefreshView pullView) {
		// While on the intro tab both gestures are disabled. Leaving it for the related or comments
		// tab turns them back on.
		if (type == null) {
			pullView.setPullRefreshEnable(false);
			pullView.setLoadMoreEnable(false);
			pullView.onHeaderRefreshFinish();
		} else {
			if (type.equals("1")) {
				// The incremented page is sent with the request and added to the pages shown.
				kepage++;
				getkcdata();
			} else {
				// Any type other than "1" pages the comments list.
				dispage++;
				getkcdiscuss();
			}
		}

	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView pullView) {
		if (type == null) {
			pullView.setLoadMoreEnable(false);
			pullView.setPullRefreshEnable(false);
			pullView.onFooterLoadFinish();
		} else {

			if (type.equals("1")) {
				// The list is cleared right away, and the page-1 response also clears it before
				// adding rows.
				kepage = 1;
				listkech.clear();
				getkcdata();
			} else {
				dispage = 1;
				listdiscuss.clear();
				getkcdiscuss();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode isn't checked, so any return from the comment screen reloads the detail,
		// sessions and intro.
		if (requestCode == 10) {
			getdata();
		}
	}

}
