/*
 * Runs the main screen: a radio group switches among three fragments in one container, and a left
 * drawer shows the user's name, points, money and photo, with links to the personal screens.
 * Stored user type "4" keeps the member and balance sections visible; any other type hides them.
 * HomeFragment is given a Handler, and a message with what 1 opens the drawer. A child screen that
 * returns result code 20 with a "result" extra triggers a sign-in request for that id. The drawer
 * profile is loaded by a GET request when the screen is created.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Infoeindexentity;
import com.evdevex.gaodun.fragment.GroupFragment;
import com.evdevex.gaodun.fragment.HomeFragment;
import com.evdevex.gaodun.fragment.PhonerFragment;
import com.evdevex.gaodun.index.MyActivity;
import com.evdevex.gaodun.personcenter.MyCollectionActivity;
import com.evdevex.gaodun.personcenter.MyQaActivity;
import com.evdevex.gaodun.personcenter.PersonalInfoActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.HashMap;

/**
 * 首页(左右两边)
 * 
 * 
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private RadioGroup group;
	private LinearLayout ll_hyzx;
	private TextView dname;
	private TextView dpoint;
	private TextView dmoney;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findView();

	}

	private void findView() {
		group = (RadioGroup) findViewById(R.id.act_main_radiogroup);
		ll_hyzx = (LinearLayout) findViewById(R.id.ll_hyzx);
		// The type is the utype stored at login; only the exact string "4" shows the balance row
		// and keeps ll_hyzx visible.
		if (dataprence.gettype().equals("4")){// 是否是会员
			findViewById(R.id.linear_yuee).setVisibility(View.VISIBLE);
		}else{
			ll_hyzx.setVisibility(View.GONE);
			findViewById(R.id.linear_yuee).setVisibility(View.GONE);
		}

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				// Checked button ids map to fragment indexes 0, 1 and 2, which match the order the
				// fragments are added in below.
				switch (checkId) {
				case R.id.act_main_radiobutton1:
					showFragment(0);
					break;
				case R.id.act_main_radiobutton2:
					showFragment(1);
					break;
				case R.id.act_main_radiobutton3:
					showFragment(2);
					break;

				default:
					break;
				}

			}
		});
		// The handler passed here lets the home fragment open the drawer by sending what 1.
		HomeFragment frg1 = new HomeFragment(handler);
		GroupFragment frg2 = new GroupFragment();
		PhonerFragment frg3 = new PhonerFragment();
		// fragmentId is set to the fl_main view before the three addFragment calls that follow.
		fragmentId = R.id.fl_main;
		addFragment(frg1);
		addFragment(frg2);
		addFragment(frg3);
		// The home fragment (index 0) is shown first.
		showFragment(0);
		// The drawer must be looked up before the handler can receive a message, because
		// handleMessage calls openDrawer on it.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		initDrawerlayout();
		// Called last, because its success callback writes into dname, dpoint, dmoney and m_head,
		// which initDrawerlayout has just looked up.
		getdata();
	}

	/**
	 * 初始化抽屉式布局
	 */
	private void initDrawerlayout() {
		// m_head is both a click target that opens personal info and the image view filled from
		// the loaded profile photo.
		m_head = (RoundImageView) findViewById(R.id.round_drawer_head);// 头像
		findViewById(R.id.main_drawer_member).setOnClickListener(this);// 企业会员中心
		findViewById(R.id.main_drawer_question).setOnClickListener(this);// 我的问答
		findViewById(R.id.main_drawer_activity).setOnClickListener(this);// 我的活动
		findViewById(R.id.main_drawer_wineshop).setOnClickListener(this);// 我的酒店
		findViewById(R.id.main_drawer_subscribe).setOnClickListener(this);// 我的预约
		findViewById(R.id.main_drawer_collect).setOnClickListener(this);// 我的收藏
		findViewById(R.id.main_drawer_service).setOnClickListener(this);// 客服咨询
		findViewById(R.id.main_drawer_setting).setOnClickListener(this);// 设置界面
		dname = (TextView) findViewById(R.id.tv_drawer_name); // 名字
		dpoint = (TextView) findViewById(R.id.tv_drawer_point);// 积分
		dmoney = (TextView) findViewById(R.id.tv_drawer_money);// 金币
		m_head.setOnClickListener(this);

	}

	/**
	 * 点击事件,初始化事件的集成
	 * 
	 */
	@Override
	public void onClick(View view) {
		// There is no default branch; clicks from any other view are ignored.
		switch (view.getId()) {
		case R.id.round_drawer_head:// 个人信息中心
			startact(PersonalInfoActivity.class);
			break;
		case R.id.main_drawer_member:// 企业会员中心
			startact(MemberCenterAct.class);
			break;
		case R.id.main_drawer_question:// 我的问答
			startact(MyQaActivity.class);
			break;
		case R.id.main_drawer_activity:// 我的活动
			startact(MyActivity.class);
			break;
		case R.id.main_drawer_wineshop:// 我的酒店
			startact(MyWineShopActivity.class);
			break;
		case R.id.main_drawer_subscribe:// 我的预约
			startact(MySubscribeActivity.class);
			break;
		case R.id.main_drawer_collect:// 我的收藏
			startact(MyCollectionActivity.class);
			break;
		case R.id.main_drawer_service:// 客服咨询
			startact(CustomerServiceAct.class);
			break;
		case R.id.main_drawer_setting:// 设置信息
			startact(SettingActivity.class);
			break;
		}

	}

	private DrawerLayout mDrawerLayout = null;
	private RoundImageView m_head;
	private Infoeindexentity entity;
	/**
	 * Created while the activity is constructed on the main thread, so its messages run there. It
	 * handles only what 1; other messages do nothing.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null Intent is ignored whatever the result code; only code 20 reaches Sign, with the
		// "result" string as the id.
		if(data!=null){
			if (resultCode == 20) {
				String id = data.getStringExtra("result");
				Sign(id);

			}
		}
	}

	/**
	 * 签到,传的id是活动,讲座,酒店等的id
	 * 
	 * @param id
	 */
	private void Sign(String id) {
		// The request carries the stored uid and token along with the id of the target being
		// signed in to.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", id);
		HttpSender hs = new HttpSender("http://app.example/app/index/sign", "签到", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String result, String method,
							String canshu, int w) {
						_Toast.show("签到成功!");
					}

					public void doFailure(String error_msg, String method,
							String canshu, int error_code) {
						// On failure the toast shows the canshu argument.
						_Toast.show(canshu);
					};
				});
		hs.send();
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender hs = new HttpSender("http://app.example/app/info/index", "首页信息",
				map, new OnHttpResListener() {
					@Override
					public void doSuccess(String result, String method,
							String canshu, int w) {
						// The response is parsed into entity, and its name, point and money are
						// shown in the drawer.
						entity = gsonUtil.getInstance().json2Bean(result,
								Infoeindexentity.class);
						// Appending "" turns each value into text, so a null field is displayed as
						// the word "null".
						dname.setText(entity.getName() + "");
						dpoint.setText(entity.getPoint() + "");
						dmoney.setText(entity.getMoney() + "");
						ImageLoaderUtil.getInstance().setImagebyurl(entity.getPhoto(), m_head);
					}
				});
		hs.send(URLl.get);
		hs.setContext(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JPush pause and resume calls are paired with the activity lifecycle.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
}
