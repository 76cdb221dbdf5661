/*
 * Base activity that the app's screens extend for shared behaviour: title bar setup, a two-tab bar
 * tied to a ViewPager, fragment switching, bitmap downscaling, sharing and double-back exit. Each
 * instance registers with ActUtil in onCreate and is removed in onDestroy, and ActUtil's count
 * decides whether Back starts the exit check. The socket client and its two handshake flags are
 * static, so every screen shares them. onResume creates or reconnects that client while a user id
 * is stored and disconnects it otherwise. Incoming room messages are rebroadcast as intents, so
 * any component can receive them.
 */
package com.evdevex.gaodun.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.entity.ChatStatueObj;
import com.evdevex.gaodun.tools.ActUtil;
import com.evdevex.gaodun.tools.DataSharedPreference;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.socket.MyWebSocketListener;
import com.evdevex.socket.WebSocketUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FiveParentAc {
	/**
	 * Index in list_fgment of the fragment last shown. While it equals 1, showFragment skips its
	 * "already current" check, so those calls always rebuild the transactions.
	 */
	private int cuurent = 1;
	public LinearLayout back;
	public LinearLayout add;
	public DataSharedPreference dataprence;
	/**
	 * Static, so it points at the most recently created instance. startact builds its intents from
	 * it rather than from the activity it is called on.
	 */
	protected static BaseActivity self;
	protected ImageView iv_left;
	protected ImageView iv_right;
	protected TextView tv;
	protected TextView tv_left;
	protected TextView tv_right;
	/**
	 * Shared by all screens. isLoginSocket becomes true on a login-success reply, and isConnSocket
	 * once a re_login message has been sent. Both are cleared on disconnect and before a
	 * reconnect.
	 */
	protected static WebSocketUtil cilent;
	protected static boolean isLoginSocket;
	protected static boolean isConnSocket;
	public EditText et_search;
	/**
	 * 用于Fragment切换
	 */
	protected List<Fragment> list_fgment;
	protected HashMap<String, String> baseMap = new HashMap<String, String>();

	/**
	 * The order of adding sets the indexes that showFragment and getCurrentFrl use.
	 */
	protected void addFragment(Fragment fragment) {
		if (list_fgment == null) {
			list_fgment = new ArrayList<Fragment>();
		}
		list_fgment.add(fragment);
	}

	/**
	 * Needs a non-zero fragmentId container. The chosen fragment is added if needed, then every
	 * fragment in the list is shown or hidden in its own transaction. Example: with three
	 * fragments and index 2, fragment 2 is shown and fragments 0 and 1 are hidden.
	 */
	protected void showFragment(int index) {
		if (fragmentId == 0) {
			log("======ParentFragment \ufffd\ufffd\ufffd\ufffd\u0534id  is  null=============");
			return;
		}
		if (cuurent != 1 && getCurrentFrl() == list_fgment.get(index)) {
			return;
		}
		FragmentManager manage = getSupportFragmentManager();
		FragmentTransaction transaction = manage.beginTransaction();
		Fragment frl = list_fgment.get(index);
		// show and hide do not run the fragment's lifecycle callbacks, so a fragment that is
		// already added gets onResume called directly.
		if (frl.isAdded()) {
			frl.onResume();
		} else {
			transaction.add(fragmentId, frl);
		}

		for (int i = 0; i < list_fgment.size(); i++) {

			Fragment fragment = list_fgment.get(i);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (index == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commit();
		}

		transaction.commit();
		// Stored so the next call's repeat check and getCurrentFrl refer to this fragment.
		cuurent = index;
	}
	protected Fragment getCurrentFrl() {
		return list_fgment.get(cuurent);
	}

	public void startact(Class<? extends BaseActivity> clazz) {
		startActivity(new Intent(self, clazz));
	}
	// 把字符串放入"bundle"后启动下一个页面
	public void startact(Class<? extends Activity> activityClass,
			String bundle) {
		Intent intent = new Intent(self, activityClass);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * Shortcut for the default back arrow with no right icons, followed by a fixed left label and
	 * no right text.
	 */
	public void initTitleIcon(String title) {
		initTitleIcon(title, 1, 0, 0);
		initTitleText("\ufffd\ufffd\ufffd\ufffd", "");
	}

	/**
	 * Each drawable argument works as a code. 0 hides the icon and 1 shows it with its layout
	 * image. For the left icon only, 3 makes the whole back area invisible. Any other value is
	 * used as a drawable resource id. Example: (title, 0, R.drawable.x, 0) hides the left icon,
	 * shows the search area with image x, and hides the second right icon.
	 */
	public void initTitleIcon(String title, int left_drawable,
			int right_drawable, int right_drawable2) {
		// Views are looked up once, on the first call, so the layout must contain every one of
		// these ids.
		if (tv == null) {
			tv = (TextView) findViewById(R.id.app_title);
			iv_right = (ImageView) findViewById(R.id.app_title_iv_right);
			iv_right2 = (ImageView) findViewById(R.id.app_title_iv_right2);
			iv_left = (ImageView) findViewById(R.id.app_title_iv_left);
			back = (LinearLayout) findViewById(R.id.app_back_click);
			add = (LinearLayout) findViewById(R.id.app_add_click);
			tv_left = (TextView) findViewById(R.id.app_title_tv_left);
			tv_left.setVisibility(View.INVISIBLE);
		}
		if ("".equals(title)) {
			tv.setVisibility(View.GONE);
		} else
			tv.setText(title);
		switch (left_drawable) {
		case 0:
			iv_left.setVisibility(View.GONE);
			break;
		case 1:
			iv_left.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			break;
		case 3:
			back.setVisibility(View.INVISIBLE);
			break;
		default:
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(left_drawable);
			back.setVisibility(View.VISIBLE);
			break;
		}
		switch (right_drawable) {
		case 0:
			iv_right.setVisibility(View.GONE);
			break;
		case 1:
			iv_right.setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
			break;

		default:
			// Only a custom right drawable reveals the search click area.
			findViewById(R.id.rl_title_cliak_search).setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(right_drawable);
			break;
		}
		switch (right_drawable2) {
		case 0:
			iv_right2.setVisibility(View.GONE);
			break;
		case 1:
			iv_right2.setVisibility(View.VISIBLE);
			add.setVisibility(View.VISIBLE);
			break;

		default:
			add.setVisibility(View.VISIBLE);
			iv_right2.setVisibility(View.VISIBLE);
			iv_right2.setImageResource(right_drawable2);
			break;
		}
		// Back always finishes this activity, whatever the left code was.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		findViewById(R.id.rl_title_cliak_search).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						search();
					}
				});
	}
protected void search(){}
	/**
	 * On the first call the field is looked up, made visible, and false is returned. Later calls
	 * only report whether it is currently shown.
	 */
	protected boolean showSearhView() {
		boolean isShow=false;
		if(et_search==null){
			et_search = (EditText) findViewById(R.id.et_title_search);
			et_search.setVisibility(View.VISIBLE);
		}else{
			isShow=et_search.isShown();
		}
		return isShow;
	}

	/**
	 * Also reveals the field if it has not been looked up yet. The result is trimmed, so text of
	 * only spaces comes back as "".
	 */
	protected String getSearchContent() {
		if(et_search==null){
			et_search = (EditText) findViewById(R.id.et_title_search);
			et_search.setVisibility(View.VISIBLE);
		}
		return et_search.getText().toString().trim();
	}
/**
 * Relies on back and add, which are assigned only in initTitleIcon, so that method must run first.
 * A blank left text keeps its space (INVISIBLE), while a blank right text collapses (GONE).
 */
public void initTitleText(String left_text, String right_text) {
	tv_left = (TextView) findViewById(R.id.app_title_tv_left);
	tv_right = (TextView) findViewById(R.id.app_title_tv_right);
	if (!StringUtil.isBlank(left_text)) {
		tv_left.setText(left_text);
		tv_left.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
	} else {
		tv_left.setVisibility(View.INVISIBLE);
	}
	if (!StringUtil.isBlank(right_text)) {
		tv_right.setText(right_text);
		tv_right.setVisibility(View.VISIBLE);
		add.setVisibility(View.VISIBLE);
	} else {
		tv_right.setVisibility(View.GONE);
	}
}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActUtil.getInstance().addActivity(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏锁定
		dataprence = new DataSharedPreference(this);
		self = this;
	}
	
	
	
	
	protected TextView tv_text1_name;
	protected TextView tv_text2_name;
	protected ImageView iv_text1;
	protected ImageView iv_text2;
	protected LinearLayout ll_text1;
	protected LinearLayout ll_text2;
	protected ImageView iv_right2;

	/**
	 * Wires the two tabs to pages 0 and 1 of the pager. The page argument only sets which tab is
	 * highlighted; values other than 0 or 1 leave the colours unchanged.
	 */
	public void initButton(String text1, String text2, int page,
			ViewPager viewpager) {
		tv_text1_name = (TextView) findViewById(R.id.tv_text1_name);
		tv_text2_name = (TextView) findViewById(R.id.tv_text2_name);
		ll_text1 = (LinearLayout) findViewById(R.id.ll_text1);
		ll_text2 = (LinearLayout) findViewById(R.id.ll_text2);
		iv_text1 = (ImageView) findViewById(R.id.iv_text1);
		iv_text2 = (ImageView) findViewById(R.id.iv_text2);
		tv_text1_name.setText(text1);
		tv_text2_name.setText(text2);
		ll_text1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewpager.setCurrentItem(0);
				
			}
		});
		ll_text2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewpager.setCurrentItem(1);
				
			}
		});
		if (page == 0) {
			ll_text1.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_text2.setBackgroundColor(getResources().getColor(R.color.white));
			tv_text1_name.setTextColor(getResources().getColor(R.color.white));
			tv_text2_name.setTextColor(getResources().getColor(R.color.black));
			iv_text1.setBackgroundResource(R.drawable.icon_down_white);
			iv_text2.setBackgroundResource(R.drawable.icon_down_black);
		} else if (page == 1) {
			ll_text1.setBackgroundColor(getResources().getColor(R.color.white));
			ll_text2.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			tv_text1_name.setTextColor(getResources().getColor(R.color.black));
			tv_text2_name.setTextColor(getResources().getColor(R.color.white));
			iv_text1.setBackgroundResource(R.drawable.icon_down_black);
			iv_text2.setBackgroundResource(R.drawable.icon_down_white);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * With a stored user id, the shared client is created on first use or reconnected if it
	 * dropped. The flags are cleared before connect so the ping/re_login handshake runs again.
	 * Without a user id, a live connection is closed. Exceptions are swallowed, so socket trouble
	 * never stops the resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (dataprence != null
					&& !StringUtil.isBlank(dataprence.getUserId())) {
				if (cilent == null) {
					initWebSorket();
				} else if (!cilent.isConnect()) {
					isLoginSocket = false;
					isConnSocket = false;
					cilent.connect();
				}
			} else {
				if (cilent != null && cilent.isConnect()) {
					cilent.disconnect();
					isLoginSocket = false;
					isConnSocket = false;
				}
			}
		} catch (Exception e) {
		}

	}


	/**
	 * Returns the smaller of the rounded height and width ratios. Example: a 2000×3000 source
	 * against 480×800 gives round(3.75)=4 and round(4.17)=4, so 4. A 1000×900 source gives a
	 * height ratio of 1 and a width ratio of 2, so 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中较小的比率作为inSampleSize的值
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/** * 根据路径获得图片并压缩 */
	public static Bitmap getSmallBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns no
		// bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		
		// Calculate inSampleSize 
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		
		// Decode bitmap with inSampleSize set  
		options.inJustDecodeBounds = false;
		
		return  BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Overwrites the file at path with the downscaled image as a JPEG at quality 100. The same
	 * File is returned whether or not the write succeeded.
	 */
	public static File SaveBitmap(Context context,
			String path){
			Bitmap bitMap = getSmallBitmap(path);
			File file=new File(path);
			final File pfile=file.getParentFile();
			if(!pfile.exists()){
				pfile.mkdirs();
			}
	        try {
	        	final BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
	            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	            bos.flush();
	            bos.close();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        return file;
	    }
	 /**
	  * 
	  * @param title
	  * @param imageURL
	  *            分享图片 的Url
	  */
	public void showShare(String title, String imageURL,String webUrL) {
		// The share link and image come from the arguments, while the title link is a fixed
		// constant.
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		// titleUrl是标题的网络链接
		oks.setTitle(title);
		oks.setTitleUrl("http://sharesdk.cn");
		// 分享的网页链接
		oks.setUrl(webUrL);
		// imageURL
		oks.setImageUrl(imageURL);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back is intercepted only when ActUtil holds exactly one activity, so earlier screens
		 // still close normally.
		 if (keyCode == KeyEvent.KEYCODE_BACK
		 && ActUtil.getInstance().getActSize() == 1) {
		 onBackExit();
		 return true;
		 }
		return super.onKeyDown(keyCode, event);
	}

	/** 第一次按下返回键的系统时间 */
	private long exitTime = 0;

	/**
	 * 双击退出程序
	 */
	private void onBackExit() {
		// exitTime starts at 0, so the first press always shows the toast. A second press within
		// 2000 ms exits, while a slower one just restarts the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else { // 退出程序
			ActUtil.getInstance().AppExit(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActUtil.getInstance().killActivity(this);
	}

	/**
	 * 初始化socket
	 */
	private void initWebSorket() {
		// The client's listener keeps using the dataprence and broadcasts of the activity that
		// created it, because the client is static and built only once.
		if (cilent == null) {
			cilent = new WebSocketUtil(this, "ws://203.0.113.10:222",
					new MyWebSocketListener() {
						@Override
						public void onMessage(String message) {
							log("chatMsg", "==gaodun===="
									+ dataprence.getUserId()
									+ "===onMessage==============" + message);
							ChatStatueObj chat = gsonUtil.getInstance()
									.json2Bean(message, ChatStatueObj.class);
							try {

								// Answer only the first ping per connection with re_login and the
								// user id. isConnSocket stops later pings from sending it again.
								if ("ping".equals(chat.getType())
										&& !isConnSocket
										&& !StringUtil.isBlank(dataprence
												.getUserId())) {
									isConnSocket = true;
									JSONObject jobject1 = new JSONObject();
									jobject1.put("type", "re_login");
									jobject1.put("uid", dataprence.getUserId());
									cilent.sendMsg(jobject1.toString());
									log("chatMsg",
											"==gaodun注册===="
													+ jobject1.toString());
								}
								if ("login success".equals(chat.getMgs())
										|| "true".equals(chat.getStatus())) {
									isLoginSocket = true;
									log("chatMsg", "==login success====");
								}
								// Clearing the flag lets the next ping send re_login again.
								if ("login failed".equals(chat.getMgs())) {
									isConnSocket = false;
								}
								if ("roomsay".equals(chat.getType())) {
									sendBrocastver(message);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

						@Override
						public void onConnect() {
							super.onConnect();

						}

						@Override
						public void onDisconnect(Exception error,
								String allertMsg) {
							super.onDisconnect(error, allertMsg);
							isLoginSocket = false;
							isConnSocket = false;
						}

					}, false);
			cilent.connect();
		}
	}
	/**
	 * Sends the raw JSON under extra "msg" with action "gaodun". Receivers must register for that
	 * action to get room messages.
	 */
	private void sendBrocastver(String mes){
		Intent intent=new Intent();
		intent.setAction("gaodun");
		intent.putExtra("msg", mes);
		sendBroadcast(intent);
	}
}
