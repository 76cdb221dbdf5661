/*
 * Runs a group chat screen: it pages in message history for the group id passed in the launching
 * intent, shows it in a list, and appends live messages that arrive as broadcasts. Typed text is
 * serialized to JSON and handed to the socket client from the base class; it is not added to the
 * list here, because the list only gains text through the receiver. Pictures and voice clips are
 * uploaded over HTTP, and on success they are added as the user's own bubbles. listdata holds the
 * reversed history followed by live messages, listhistory holds every history page in arrival
 * order, and the history merge depends on that layout. A background counter times each voice
 * recording and stops it at 30 seconds.
 */
package com.evdevex.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.talmevik.chat.tool.ChatFaceView;
import com.talmevik.chat.tool.Expressions;
import com.talmevik.chat.tool.FaceImageDeal;
import com.talmevik.chat.tool.VoiceTools;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.TalkeAdter1;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChatMsgObj;
import com.evdevex.gaodun.entity.Chatcontententity;
import com.evdevex.gaodun.entity.ContentBean;
import com.evdevex.gaodun.entity.GetChatentity;
import com.evdevex.gaodun.entity.ImageBean;
import com.evdevex.gaodun.entity.Imagesentity;
import com.evdevex.gaodun.entity.Talk;
import com.evdevex.gaodun.entity.Talkeentity;
import com.evdevex.gaodun.entity.VoiceBean;
import com.evdevex.gaodun.group.GroupDataActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.SelectPictureActivity;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.Tools;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.RollViewPage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pulling down on the list loads the next older page of history; loading from the footer is
 * switched off in init.
 */
public class TalkAct extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener,
		View.OnClickListener, AbPullToRefreshView.OnFooterLoadListener {

	/**
	 * Read from the "bundle" extra; it is sent as circleid when fetching history and as room_id
	 * when sending text.
	 */
	private String groupId;
	/**
	 * One-based history page number; onHeaderRefresh increments it before each fetch, so the first
	 * pull asks for page 2.
	 */
	private int page = 1;
	private int pagesize = 10;
	// 输入框
	private EditText editinput;
	// 切换语音文字按钮
	private Button btn_voice;
	// 显示更多功能按钮
	private Button btn_show_function;
	// 点击显示小表情框
	private Button btn_face;
	// 更多功能面板
	private LinearLayout linearphotos;
	// 聊天列表
	private ListView listchat;
	// 下拉刷新
	private AbPullToRefreshView pullview;
	// 聊天列表适配器
	private TalkeAdter1 taleadpter;
	// 聊天发送按钮
	private Button btn_send;
	// 底层面板
	private RelativeLayout ll_buttom;
	// 表情工具
	private Expressions expressions;
	// 按住录音
	private TextView tv_press_voice;

	/**
	 * True while the emoji panel is open; the face button flips it and swaps the icon to match.
	 */
	private boolean isShowFace;

	/**
	 * Adapter data: the reversed history first, then messages added live by bindData or the upload
	 * callbacks.
	 */
	private List<Talk> listdata = new ArrayList<Talk>();
	/**
	 * Raw history pages appended in the order they arrive; its size marks where live messages
	 * begin in listdata.
	 */
	private List<Talk> listhistory = new ArrayList<Talk>();
	private List<String> listpictures = new ArrayList<String>();
	private List<View> listViewFace = new ArrayList<View>();

	/**
	 * Only the first history load scrolls to the bottom; later loads keep the view near the old
	 * top row.
	 */
	private boolean isfirst = true;
	private MyBroadcastReciver br;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talk);
		initTitleIcon("群聊天", 1, 0, R.drawable.head);
		groupId = this.getIntent().getStringExtra("bundle");
		init();
		gethistoryDtaa();
	}

	private void init() {
		// add and startact come from BaseActivity; the click opens the group's detail screen with
		// the group id.
		add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startact(GroupDataActivity.class, groupId);
			}
		});
		editinput = (EditText) findViewById(R.id.et_chat_content);
		editinput.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				linearphotos.setVisibility(View.GONE);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Once the list holds more than 5 rows, typing jumps it to the end. The send button
			// shows only when the trimmed text is non-blank.
			public void afterTextChanged(Editable s) {
				if (listdata.size() > 5)
					listchat.setSelection(listdata.size());
				linearphotos.setVisibility(View.GONE);
				isShowSendBuutom(!StringUtil.isBlank(s.toString().trim()));
			}
		});
		btn_show_function = (Button) findViewById(R.id.btn_chat_show);
		btn_send = (Button) findViewById(R.id.btn_chat_send);
		pullview = (AbPullToRefreshView) findViewById(R.id.pull_chat);
		findViewById(R.id.btn_chat_camer).setOnClickListener(this);
		linearphotos = (LinearLayout) findViewById(R.id.ll_chat_show_funtion);
		listchat = (ListView) findViewById(R.id.lv_chat);
		btn_voice = (Button) findViewById(R.id.btn_chat_voice);
		btn_face = (Button) findViewById(R.id.btn_chat_phiz);
		ll_buttom = (RelativeLayout) findViewById(R.id.rl_chat_show_function);
		tv_press_voice = (TextView) findViewById(R.id.tv_chat_voice_press);

		btn_show_function.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setLoadMoreEnable(false);
		btn_voice.setOnClickListener(this);
		btn_face.setOnClickListener(this);

		taleadpter = new TalkeAdter1(TalkAct.this, listdata);
		listchat.setAdapter(taleadpter);

		// Live messages arrive as broadcasts with this action; onDestroy unregisters the receiver.
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction("gaodun");
		br = new MyBroadcastReciver();
		registerReceiver(br, intFilter);

		tv_press_voice.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					tv_press_voice.setText("松开结束");
					tv_press_voice
							.setBackgroundResource(R.drawable.shape_bg_gray_radio);
					tv_press_voice.setTextColor(getResources().getColor(
							R.color.white));
					VoiceTools.startRecord();
					time();
					
				} else if (action == MotionEvent.ACTION_UP) {
					tv_press_voice.setText("按住录音");
					tv_press_voice
							.setBackgroundResource(R.drawable.shape_bg_white_radio);
					tv_press_voice.setTextColor(getResources().getColor(
							R.color.person_text_color_gray));
					VoiceTools.stopRecord();
					// Clearing isGet ends the timing thread after its current sleep. The elapsed
					// seconds stay in time, which voiceUpload reads as the clip length.
					isGet = false;
					File file = new File(VoiceTools.getVoiceName());
					voiceUpload(file);
				}
				return true;
			}
		});
	}
	/**
	 * time holds the seconds counted for the current recording, and isGet keeps the counting loop
	 * alive. presses is bumped on each press, and each thread captures its own value and exits
	 * once a newer press starts.
	 */
	int time = 0;
	boolean isGet = true;
	volatile int presses;
	private void time(){
		time = 0;
		isGet = true;
		final int press = ++presses;
		// Each second it posts message 100 carrying the running count to the UI-thread handler; a
		// thread from an earlier press stops at its next check because press no longer equals
		// presses.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(isGet && press == presses){
					try {
						Thread.sleep(1000);
						time++;
						handler.obtainMessage(100,time).sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			 switch (msg.what) {
			case 100:
				log("chatMsg","=====语音长度========"+(int)msg.obj);
				// At 30 counted seconds, recording stops and a toast is shown; e.g. the thirtieth
				// tick posts 30, which meets the limit.
				if ((int)msg.obj >= 30) {
					isGet = false;
					VoiceTools.stopRecord();
					toast("时间太长了");
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(br);
	}

	/**
	 * Only one of the send button and the more-functions button is visible at a time.
	 */
	private void isShowSendBuutom(boolean isShow) {
		btn_send.setVisibility(isShow ? View.VISIBLE : View.GONE);
		btn_show_function.setVisibility(isShow ? View.GONE : View.VISIBLE);
	}

	/**
	 * Fetches one page of group history using the current page and pagesize, and merges it into
	 * the list in the success callback.
	 */
	private void gethistoryDtaa() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("circleid", groupId);
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		HttpSender sender = new HttpSender("http://chat-api.example/app/cricle/circleChat", "获取历史记录", map,
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						Talkeentity bean = gsonUtil.getInstance().json2Bean(
								data, Talkeentity.class);
						if (bean.getList() != null && bean.getList().size() > 0) {
							// Keeps messages appended since the last load. E.g. with 10 history
							// rows and 12 in listdata, rows 10 and 11 are saved; after a new page
							// of 10, listdata is the 20 reversed rows plus those 2.
							List<Talk> live = new ArrayList<Talk>(listdata.subList(listhistory.size(), listdata.size()));
							listhistory.addAll(bean.getList());
							listdata = rev(listhistory);
							listdata.addAll(live);
							System.out.println("========listdata=========="
									+ listdata);
							// listdata is now a new list object, so a fresh adapter is built; the
							// previous adapter still references the old list.
							taleadpter = new TalkeAdter1(TalkAct.this, listdata);
							listchat.setAdapter(taleadpter);
							pullview.onHeaderRefreshFinish();
						} else {
							pullview.onHeaderRefreshFinish();
							if (page > 1)
								toast("已无更多数据");
						}
						// Later pages select row 10, which equals pagesize; the previous top row
						// moves down by one page, so the view stays roughly where the user was.
						if (isfirst)
							listchat.setSelection(taleadpter.getCount() - 1);
						else {
							listchat
							.setSelection(10);
						}
						isfirst = false;
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);

	}
	
	/**
	 * Returns a new reversed copy and leaves the input unchanged; [a, b, c] gives [c, b, a].
	 */
	public ArrayList<Talk> rev(List<Talk> list) {
		ArrayList<Talk> list1 = new ArrayList<Talk>();
		for (int i = 0; i < list.size(); i++) {
			list1.add(list.get(list.size() -1- i));
		}
		return list1;
	}

	/**
	 * 发送图片接口
	 * 
	 * @param picurl
	 */
	private void senPictures(final String picurl) {
		// Uploads the chosen picture under the "imgpath" file field. On success it adds a bubble
		// with types "1" (the user's own, matching the receiver's rule) and content types "2" for
		// an image.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://chat-api.example/app/cricle/chatUpload", "发送图片", map,
				new MyOnHttpResListener() {

					public void doSuccess(String data, String name,
							String info, int status) {
						Talk talk = new Talk();
						talk.setTypes("1");
						// Creation time is stored as whole epoch seconds in text form.
						talk.setCreatetime(System.currentTimeMillis() / 1000
								+ "");
						talk.setHead(dataprence.getUserIcon());
						talk.setId("");
						talk.setName("");
						ContentBean conten = new ContentBean();
						ImageBean image = new ImageBean();
						image.setPath(picurl);
						// the bubble shows small_path: the uploaded picture's URL
						image.setSmall_path((String) gsonUtil.getInstance().getValue(data, "small_path"));
						conten.setImage(image);
						conten.setTypes("2");
						talk.setContent(conten);
						listdata.add(talk);
						taleadpter.notifyDataSetChanged();
						listchat.setSelection(taleadpter.getCount() - 1);
						
					}
				});
		// SaveBitmap from the base class turns the picked path into the file that is attached to
		// the upload.
		File file = SaveBitmap(TalkAct.this, picurl);
		sender.addFile("imgpath", file);
		sender.send(URLl.post);
		sender.setContext(this);
	}

	/**
	 * 发送声音
	 * 
	 * @param picurl
	 */
	private void sendVoice(final String picurl) {
		// Follows the same flow as senPictures, but the bubble it adds has only the local path and
		// no small_path.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://chat-api.example/app/cricle/voiceUpload", "发送图片", map,
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						Talk talk = new Talk();
						talk.setTypes("1");
						talk.setCreatetime(System.currentTimeMillis() / 1000
								+ "");
						talk.setHead(dataprence.getUserIcon());
						talk.setId("");
						talk.setName("");
						ContentBean conten = new ContentBean();
						ImageBean image = new ImageBean();
						image.setPath(picurl);
						conten.setImage(image);
						conten.setTypes("2");
						talk.setContent(conten);
						listdata.add(talk);
						taleadpter.notifyDataSetChanged();
						listchat.setSelection(taleadpter.getCount() - 1);
					}
				});
		File file = SaveBitmap(TalkAct.this, picurl);
		sender.addFile("imgpath", file);
		sender.send(URLl.post);
		sender.setContext(this);
	}

	/**
	 * 发送语音接口
	 * 
	 * @param file
	 */
	private void voiceUpload(File file) {
		// Uploads the recorded file under the "voice" field and, on success, adds a voice bubble
		// (content types "3") using the URL returned in the "path" field.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://chat-api.example/app/cricle/voiceUpload", "发送语音", map,
				new MyOnHttpResListener() {
					public void doSuccess(String data, String name,
							String info, int status) {
						 String voiceUrl =
						  (String)gsonUtil.getInstance().getValue(data, "path");
						Talk talk = new Talk();
						talk.setTypes("1");
						talk.setCreatetime(System.currentTimeMillis() / 1000
								+ "");
						talk.setHead(dataprence.getUserIcon());
						talk.setId("");
						talk.setName("");
						ContentBean conten = new ContentBean();
						VoiceBean voice = new VoiceBean();
						voice.setVoiceUrl(voiceUrl);
						// time is read when the response arrives, so it reflects the recording the
						// timer last counted.
						voice.setVoiceLength(time+"");
						conten.setVoice(voice);
						conten.setTypes("3");
						talk.setContent(conten);
						listdata.add(talk);
						taleadpter.notifyDataSetChanged();
						listchat.setSelection(taleadpter.getCount() - 1);
					}
				});
		sender.addFile("voice", file);
		sender.send(URLl.post);
		sender.setContext(this);
	}

	/**
	 * Converts a received message into a Talk, appends it to the live part of listdata, and
	 * scrolls to the end. Content types "1", "2" and "3" carry text, image and voice; any other
	 * type gets only its types value copied.
	 */
	private void bindData(ChatMsgObj obj) {
		Talk talk = new Talk();
		talk.setTypes(obj.getType());
		talk.setCreatetime(obj.getTime());
		talk.setHead(obj.getHead());
		talk.setId("");
		talk.setName("");
		ContentBean conten = new ContentBean();
		conten.setTypes(obj.getContent().getTypes());
		if (obj.getContent().getTypes().equals("1")) {
			conten.setContent(obj.getContent().getContent());
		} else if (obj.getContent().getTypes().equals("2")) {
			ImageBean bean = new ImageBean();
			bean.setPath(obj.getContent().getImage().getPath());
			// The received path is used for both the full and small image, since only one path
			// arrives.
			bean.setSmall_path(obj.getContent().getImage().getPath());
			conten.setImage(bean);
		} else if (obj.getContent().getTypes().equals("3")) {
			VoiceBean bean = new VoiceBean();
			bean.setVoiceLength("5");
			bean.setVoiceUrl(obj.getContent().getVoice());
			conten.setVoice(bean);
		}
		talk.setContent(conten);
		listdata.add(talk);
		taleadpter.notifyDataSetChanged();
		listchat.setSelection(taleadpter.getCount() - 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request and result codes are not checked; any returned intent is treated as a picker
		// result, and the first selected path is sent, since the picker is opened with a maximum
		// of 1.
		if (data != null) {
			listpictures = data
					.getStringArrayListExtra("intent_selected_picture");
			senPictures(listpictures.get(0));
		}
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// The page is advanced before the fetch, so the request asks for the next older page.
		page++;
		listchat.setSelection(taleadpter.getCount() - 1);
		gethistoryDtaa();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The checks run in order: empty text, then whether the socket is connected, then whether
		// it is logged in. The message goes out only if all three pass.
		case R.id.btn_chat_send:
			if (StringUtil.isBlank(editinput.getText().toString()))
				_Toast.show("请填写内容!");
			else if (isConnSocket == false) {
				_Toast.show("正在连接服务器!");
			} else if (isLoginSocket == false) {
				_Toast.show("聊天登录失败!请重新登陆!");
			} else {
				Talk talk = new Talk();
				talk.setTypes("1");
				talk.setCreatetime(DateUtil.Phplong2Date(System
						.currentTimeMillis()));
				talk.setHead(dataprence.getUserIcon());
				talk.setId("");
				talk.setName(dataprence.getUserName());
				ContentBean conten = new ContentBean();
				conten.setTypes("1");
				conten.setContent(editinput.getText().toString());
				talk.setContent(conten);
				SendMsg(talk);
			}
			break;
		case R.id.btn_chat_voice:
			// The visibility of the text box decides the direction, switching between typing and
			// hold-to-record. Either way the keyboard and bottom panel are hidden.
			int visibility = editinput.getVisibility();
			isNowVoice(visibility == View.GONE);
			isShowKeyBoard(false);
			ll_buttom.setVisibility(View.GONE);
			break;
		case R.id.btn_chat_phiz:
			// Closing the emoji panel brings back the keyboard; opening it hides the keyboard and
			// rebuilds the panel's pages.
			if (isShowFace) {
				isShowFace = false;
				btn_face.setBackgroundResource(R.drawable.icon_keyboard);
				ll_buttom.setVisibility(View.GONE);
				isShowKeyBoard(true);
			} else {
				isShowFace = true;
				btn_face.setBackgroundResource(R.drawable.icon_chat_face);
				ll_buttom.setVisibility(View.VISIBLE);
				isShowKeyBoard(false);
				ll_buttom.removeAllViews();
				addQQfaceView();
			}
			break;
		case R.id.btn_chat_show:
			if (linearphotos.getVisibility() != View.VISIBLE)
				linearphotos.setVisibility(View.VISIBLE);
			else
				linearphotos.setVisibility(View.GONE);
			break;
		// Opens the picture picker for one image; the result comes back in onActivityResult.
		case R.id.btn_chat_camer:
			Intent intent = new Intent(TalkAct.this,
					SelectPictureActivity.class);
			intent.putExtra("intent_max_num", 1);
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Only the text content is taken from talk. The payload addresses the whole room and includes
	 * the sender's id, token, name and icon. It is serialized with gson and passed to cilent.
	 */
	private void SendMsg(Talk talk) {
		ContentBean conten = new ContentBean();
		conten.setTypes(talk.getContent().getTypes());
		conten.setContent(talk.getContent().getContent());
		conten.setTypes("1");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("room_id", groupId);
		map.put("to_client_id", "all");
		map.put("type", "roomsay");

		map.put("from_client_id", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("uname", dataprence.getUserName());
		map.put("uicon", dataprence.getUserIcon());
		map.put("content", conten);
		cilent.sendMsg(gsonUtil.getInstance().toJson(map));
		// Clearing the box fires the text watcher, which brings back the more-functions button.
		editinput.setText("");
	}

	/**
	 * 点击切换键盘
	 */
	private void isShowKeyBoard(boolean isShow) {
		Tools.IsShowKeyBoard(this, isShow, editinput);
	}

	/**
	 * The emoji pages are built once and cached in expressions and listViewFace; later openings
	 * reuse the same views in a new pager. The panel height is set only on first build, and the
	 * layout params keep it after that.
	 */
	private void addQQfaceView() {
		ll_buttom.removeAllViews();
		if (expressions == null) {
			expressions = new Expressions(this);
			List<int[]> listFace = expressions.getFaceArray();
			for (int i = 0; i < listFace.size(); i++) {
				ChatFaceView gv = new ChatFaceView(this, listFace.get(i),
						new ChatFaceView.QQFaceClickBack() {
							@Override
							public void back(int res, boolean isbacak) {
								if (isbacak) {// 回删 键
									// A synthetic delete key press removes one character before
									// the cursor, as the keyboard would.
									KeyEvent event = new KeyEvent(
											KeyEvent.ACTION_DOWN,
											KeyEvent.KEYCODE_DEL);
									editinput.onKeyDown(
											KeyEvent.KEYCODE_DEL, event);
								} else {
									setTextMsg(res);// 表情
								}
							}
						});
				listViewFace.add(gv);
			}
			ll_buttom.getLayoutParams().height = (int) getResources()
					.getDimension(R.dimen.chat_face_view_height);
			new RollViewPage(this, listViewFace, ll_buttom);
		} else {
			new RollViewPage(this, listViewFace, ll_buttom);
		}
	}

	/**
	 * Maps the face resource id to its name key, turns the key into a styled span, and appends it.
	 * If no span is produced, a toast is shown instead.
	 */
	private void setTextMsg(int id) {
		String key = expressions.getImageNameToResId(id + "");
		SpannableString spannableString = FaceImageDeal.valueToString(this, key);
		if (spannableString != null && spannableString.length() != 0)
			editinput.append(spannableString);
		else
			toast("=SpannableString  is null="+spannableString);
	}

	/**
	 * true shows the text box with the voice icon; false shows the hold-to-record label with the
	 * keyboard icon.
	 */
	private void isNowVoice(boolean isVoice) {
		editinput.setVisibility(isVoice ? View.VISIBLE : View.GONE);
		tv_press_voice.setVisibility(isVoice ? View.GONE : View.VISIBLE);
		btn_voice.setBackgroundResource(isVoice ? R.drawable.icon_voice
				: R.drawable.icon_keyboard);
	}
	
	/**
	 * 定义广播接收
	 * 
	 * @ClassName: MyBroadcastReciver
	 */
	private class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Parses the "msg" extra into GetChatentity and ignores it when it is blank, fails to
			// parse, or has no sender id.
			String action = intent.getAction();
			System.out.println("======MyBroadcastReciver=========");
			if (action.equals("gaodun")) {
				String mes = intent.getStringExtra("msg");
				if (StringUtil.isBlank(mes) == false) {
					GetChatentity msg = gsonUtil.getInstance().json2Bean(mes,
							GetChatentity.class);
					if (msg != null
							&& StringUtil.isBlank(msg.getFrom_client_id()) == false) {
						ChatMsgObj chatobj = new ChatMsgObj();
						Chatcontententity entity = new Chatcontententity();
						// For images and voice the payload string itself is the path or URL;
						// unknown types fall back to being treated as text.
						if (msg.getContent().getTypes().equals("1")) {// 文本
							entity.setContent(msg.getContent().getContent());
						} else if (msg.getContent().getTypes().equals("2")) {// 图片
							Imagesentity images = new Imagesentity();
							images.setPath(msg.getContent().getContent());
							entity.setImage(images);
						} else if (msg.getContent().getTypes().equals("3")) {// 声音
							entity.setVoice(msg.getContent().getContent());
						} else {
							entity.setContent(msg.getContent().getContent());
						}
						entity.setTypes(msg.getContent().getTypes());
						chatobj.setContent(entity);
						// Marks the message as the user's own ("1") when the sender id equals the
						// stored user id, and "0" otherwise.
						chatobj.setType(msg.getFrom_client_id().equals(dataprence.getUserId()) ? "1" : "0");
						chatobj.setHead(msg.getUicon());
						chatobj.setTime(msg.getTime());
						bindData(chatobj);
					}
				}
			}
		}
	}
}
