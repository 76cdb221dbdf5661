/*
 * Builds the personal center screen: findview binds the header views, loads the stored avatar and
 * wires each menu row to onClick, then getdata asks the server for the user's summary. doSuccess
 * parses the reply into entity and fills in the point, money and name text. onClick opens a fixed
 * screen for each row, or, for the three record buttons, a web page with a fixed title and a url
 * taken from entity. The linear_yuee_person block and the member center row are shown only when
 * the stored user type equals "4".
 */
package com.evdevex.gaodun.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.CustomerServiceAct;
import com.evdevex.gaodun.DownloadAct;
import com.evdevex.gaodun.FeedbackActivity;
import com.evdevex.gaodun.MemberCenterAct;
import com.evdevex.gaodun.MyPostActivity;
import com.evdevex.gaodun.MySubscribeActivity;
import com.evdevex.gaodun.MyWineShopActivity;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.SeeWebAct;
import com.evdevex.gaodun.SettingActivity;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Infoeindexentity;
import com.evdevex.gaodun.index.MyActivity;
import com.evdevex.gaodun.index.MyClassActivity;
import com.evdevex.gaodun.index.NotificationActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.HashMap;

/**
 * 个人中心首页
 **/
public class PersonCenterActivity extends BaseActivity implements
		View.OnClickListener {
	private RoundImageView roundhead;
	private LinearLayout ll_personal_info, ll_my_class, ll_my_activity,
			ll_myqa, ll_my_collection, ll_my_order, ll_wine_shop, ll_my_post,
			ll_file_feedback, ll_member_center, ll_notifaction,
			ll_online_phoner, ll_account_setting;
	private TextView tvponit, tvmoney, tvname;
	/**
	 * Null until the summary request succeeds; the three record buttons read their urls from it,
	 * so they do nothing before then.
	 */
	private Infoeindexentity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center);
		initTitleIcon("个人中心", 1, 0, 0);

		// findview must run first, because doSuccess writes into tvponit, tvmoney and tvname,
		// which are only assigned there.
		findview();
		getdata();
	}

	private void findview() {
		roundhead = (RoundImageView) findViewById(R.id.roundimage_head);
		tvponit = (TextView) findViewById(R.id.tv_point);
		tvmoney = (TextView) findViewById(R.id.tv_money);
		tvname = (TextView) findViewById(R.id.tv_name);
		// The avatar comes from locally stored user data, not from the summary response, so it
		// appears before the request returns.
		String url = dataprence.getUserIcon();
		ImageLoaderUtil.getInstance().setImagebyurl(url, roundhead);
		ll_personal_info = (LinearLayout) findViewById(R.id.ll_personal_info);
		ll_my_class = (LinearLayout) findViewById(R.id.ll_my_class);
		ll_my_activity = (LinearLayout) findViewById(R.id.ll_my_activity);
		ll_myqa = (LinearLayout) findViewById(R.id.ll_myqa);
		ll_my_collection = (LinearLayout) findViewById(R.id.ll_my_collection);
		ll_my_order = (LinearLayout) findViewById(R.id.ll_my_order);
		ll_wine_shop = (LinearLayout) findViewById(R.id.ll_wine_shop);
		ll_my_post = (LinearLayout) findViewById(R.id.ll_my_post);
		ll_file_feedback = (LinearLayout) findViewById(R.id.ll_file_feedback);
		ll_member_center = (LinearLayout) findViewById(R.id.ll_member_center);
		// Compared as a string; any other value hides both the member center row and the
		// linear_yuee_person block, though their click listeners are still attached below.
		if (dataprence.gettype().equals("4")) {
			findViewById(R.id.linear_yuee_person).setVisibility(View.VISIBLE);
		} else {
			ll_member_center.setVisibility(View.GONE);
			findViewById(R.id.linear_yuee_person).setVisibility(View.GONE);
		}

		ll_notifaction = (LinearLayout) findViewById(R.id.ll_notifaction);
		ll_online_phoner = (LinearLayout) findViewById(R.id.ll_online_phoner);
		ll_account_setting = (LinearLayout) findViewById(R.id.ll_account_setting);

		ll_personal_info.setOnClickListener(this);
		ll_my_class.setOnClickListener(this);
		ll_my_activity.setOnClickListener(this);
		ll_myqa.setOnClickListener(this);
		ll_my_collection.setOnClickListener(this);
		ll_my_order.setOnClickListener(this);
		ll_wine_shop.setOnClickListener(this);
		ll_my_post.setOnClickListener(this);
		ll_file_feedback.setOnClickListener(this);
		ll_member_center.setOnClickListener(this);
		ll_notifaction.setOnClickListener(this);
		ll_online_phoner.setOnClickListener(this);
		ll_account_setting.setOnClickListener(this);
		// These four views are looked up only to attach the listener; no fields are kept for them.
		findViewById(R.id.ll_file_dpwn).setOnClickListener(this);
		
		findViewById(R.id.sb_1).setOnClickListener(this);
		findViewById(R.id.sb_2).setOnClickListener(this);
		findViewById(R.id.sb_3).setOnClickListener(this);

	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("https://api.qa-app.example/app/info/index", "首页信息", map,
				new OnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						// Assigning entity here is what enables the record buttons; a later
						// successful reply replaces it.
						entity = gsonUtil.getInstance().json2Bean(data,
								Infoeindexentity.class);

						tvponit.setText("" + entity.getName());
						// Concatenating with an empty string lets values of any type be passed to
						// setText.
						tvponit.setText(""+entity.getPoint());
						tvmoney.setText(""+entity.getMoney());
						tvname.setText(entity.getName());
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {

		// One intent variable serves the three web-record cases; every other case goes through
		// startact.
		Intent intent;
		switch (v.getId()) {
		// 我的信息
		case R.id.ll_personal_info:
			startact(PersonalInfoActivity.class);
			break;
		// 我的课程
		case R.id.ll_my_class:
			startact(MyClassActivity.class);
			break;
		// 我的活动
		case R.id.ll_my_activity:
			startact(MyActivity.class);
			break;
		//报名记录
		case R.id.sb_1:
			// 数据未加载时没有链接
			if (entity == null) {
				break;
			}
			// SeeWebAct gets the page title and url as the "title" and "url" extras; the three
			// record buttons differ only in the title and in which entity url they pass.
			intent = new Intent(this, SeeWebAct.class);
			intent.putExtra("title", "报名记录");
			intent.putExtra("url", entity.getApplyUrl());
			startActivity(intent);
			break;
		//签到记录
		case R.id.sb_2:
			if (entity == null) {
				break;
			}
			intent = new Intent(this, SeeWebAct.class);
			intent.putExtra("title", "签到记录");
			intent.putExtra("url", entity.getCheckUrl());
			startActivity(intent);
			break;
		//课后评估
		case R.id.sb_3:
			if (entity == null) {
				break;
			}
			intent = new Intent(this, SeeWebAct.class);
			intent.putExtra("title", "课后评估");
			intent.putExtra("url", entity.getPsqUrl());
			startActivity(intent);
			break;
		// 我的问答
		case R.id.ll_myqa:
			startact(MyQaActivity.class);
			break;
		// 我的收藏
		case R.id.ll_my_collection:
			startact(MyCollectionActivity.class);
			break;
		// 我的订单
		case R.id.ll_my_order:
			startact(MySubscribeActivity.class);
			break;
		// 我的酒店
		case R.id.ll_wine_shop:
			startact(MyWineShopActivity.class);
			break;
		// 发表的帖子
		case R.id.ll_my_post:
			startact(MyPostActivity.class);
			break;
		// 意见反馈
		case R.id.ll_file_feedback:
			startact(FeedbackActivity.class);
			break;
		// Opens the download screen; this row has no field and is wired directly in findview.
		case R.id.ll_file_dpwn:
			startact(DownloadAct.class);
			break;
		// 高顿会员
		case R.id.ll_member_center:
			startact(MemberCenterAct.class);
			break;
		// 通知
		case R.id.ll_notifaction:
			startact(NotificationActivity.class);
			break;
		// 在线客服
		case R.id.ll_online_phoner:
			startact(CustomerServiceAct.class);
			break;
		// 账号设置
		case R.id.ll_account_setting:
			startact(SettingActivity.class);
			break;

		default:
			break;
		}

	}

}
