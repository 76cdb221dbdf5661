/*
 * Exercises group screens, group chat over the websocket, and the enterprise member list against
 * the stub server, after a login in each test. chat() opens a group's chat and waits for its
 * history, and last() reads the newest row. laidOut() measures a row at 480 px so the positions of
 * the avatars can be checked. myGroups() and groupsTab() open a fresh main screen to see what the
 * server now lists. A second WebSocketClient logged in as user "2" plays the other group member,
 * and the Media provider serves picture paths for the picture picker.
 */
package com.evdevex.gaodun;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evdevex.gaodun.adapter.TalkeAdter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.MenberEntity;
import com.evdevex.gaodun.entity.Talk;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.group.GroupDataActivity;
import com.evdevex.gaodun.group.GroupRecommendActivity;
import com.evdevex.gaodun.tools.SelectPictureActivity;
import com.evdevex.socket.MyWebSocketListener;
import com.evdevex.socket.TalkAct;
import com.evdevex.socket.WebSocketUtil;
import com.talmevik.chat.tool.ChatFaceView;
import com.talmevik.chat.tool.VoiceTools;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups, group chat over the websocket, enterprise members (issue 4). */
public class Issue4Test extends AppTestBase {

	/**
	 * The group id travels in the "bundle" extra; the wait for three rows means the history has
	 * loaded.
	 */
	private TalkAct chat(String gid) throws Exception {
		final TalkAct talk = start(TalkAct.class, new Intent(app(), TalkAct.class).putExtra("bundle", gid));
		waitCount(talk, R.id.lv_chat, 3);
		return talk;
	}

	private static View laidOut(Activity talk, int pos) {
		View v = row(talk, R.id.lv_chat, pos);
		// The width is exactly 480 and the height unspecified; laying out at the measured height
		// makes getLeft and getRight of the avatars relative to a 0 to 480 row.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		v.layout(0, 0, 480, v.getMeasuredHeight());
		return v;
	}

	private static Talk last(Activity talk) {
		ListView lv = (ListView) talk.findViewById(R.id.lv_chat);
		// New messages are appended, so the adapter's last item is the newest one.
		return (Talk) lv.getAdapter().getItem(lv.getAdapter().getCount() - 1);
	}

	/** The names in "my groups" on a newly opened main screen's groups tab. */
	private List<String> myGroups() throws Exception {
		// A new MainActivity is started on each call so the list reflects the server after the
		// change under test.
		final ListView lv = (ListView) groupsTab(start(MainActivity.class)).findViewById(R.id.lvsv_group);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lv.getAdapter().getCount() > 0;
			}
		});
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			names.add(((Tuejiaentity) lv.getAdapter().getItem(i)).getName());
		return names;
	}

	/** The groups tab's view, once shown. */
	private View groupsTab(final MainActivity main) throws Exception {
		main.findViewById(R.id.act_main_radiobutton2).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.lvsv_group) != null;
			}
		});
		View v = main.findViewById(R.id.lvsv_group);
		// Climbs from the list to the view whose parent is fl_main, the tab's root, so buttons
		// inside that tab such as app_add_click can be found.
		while (((View) v.getParent()).getId() != R.id.fl_main)
			v = (View) v.getParent();
		return v;
	}

	@Test
	public void recommendedGroupApplyMakesItPending() throws Exception {
		loginAs("13800000000", "123456");
		GroupRecommendActivity rec = start(GroupRecommendActivity.class);
		ListView lv = (ListView) rec.findViewById(R.id.lv_group_recom);
		// Waits for three recommended groups before reading items.
		waitCount(rec, R.id.lv_group_recom, 3);
		assertEquals("财务管理沙龙", ((Tuejiaentity) lv.getAdapter().getItem(0)).getName());
		// the row of the group applied to (1), reused for one not applied to, shows its apply button
		assertEquals("1", ((Tuejiaentity) lv.getAdapter().getItem(1)).getIsapply());
		View reused = lv.getAdapter().getView(0, lv.getAdapter().getView(1, null, lv), lv);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_grouptj_sq).getVisibility());
		// the join button does nothing while the group's info is missing
		GroupDataActivity none = start(GroupDataActivity.class,
				new Intent(app(), GroupDataActivity.class).putExtra("bundle", "99"));
		waitForToast("该群不存在");
		none.findViewById(R.id.tv_group_jr).performClick();
		assertEquals(null, shadowOf(none).getNextStartedActivity());
		// Clicking position 0 opens the first group's profile, handed on through the next started
		// intent.
		lv.performItemClick(null, 0, 0);
		final GroupDataActivity data = start(GroupDataActivity.class, nextStarted(rec));
		// The join button reads the apply text only once the group has loaded and the user is not
		// a member.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(data.getWindow().getDecorView(), R.id.tv_group_jr).equals("申请加入");
			}
		});
		data.findViewById(R.id.tv_group_jr).performClick();
		// The apply screen is started for a result; it finishes with code 2, which the test passes
		// back by hand since Robolectric does not route results.
		ShadowActivity.IntentForResult req = shadowOf(data).getNextStartedActivityForResult();
		final ApplyForAct apply = start(ApplyForAct.class, req.intent);
		type(apply, R.id.edit_input_content, "我是张伟");
		apply.findViewById(R.id.tvcontent).performClick();
		waitForToast("申请已提交,等待群主审核");
		assertTrue(apply.isFinishing());
		assertEquals(2, shadowOf(apply).getResultCode());
		shadowOf(data).receiveResult(req.intent, 2, null);
		// Clearing earlier intents makes the final assertion see only what the second click
		// starts: a pending application gives a toast and opens nothing.
		shadowOf(data).clearNextStartedActivities();
		data.findViewById(R.id.tv_group_jr).performClick();
		waitForToast("正在审核中");
		assertEquals(null, shadowOf(data).getNextStartedActivity());
	}

	@Test
	public void groupProfileShowsMembersAndOwnerRenamesIt() throws Exception {
		loginAs("13800000000", "123456");
		final GroupDataActivity data = start(GroupDataActivity.class,
				new Intent(app(), GroupDataActivity.class).putExtra("bundle", "1"));
		waitCount(data, R.id.gv_group_data, 3);
		View root = data.getWindow().getDecorView();
		// The member count and the description come from group "1" as seeded on the server.
		assertEquals("3", text(root, R.id.tv_groupinfo_numbs));
		assertEquals("CPA考生互助交流,分享备考资料与经验。", text(root, R.id.tv_groupinfo_content));
		assertEquals("屏蔽该群", text(root, R.id.tv_group_jr));
		// The settings row is shown to this user, and the rename it opens succeeds.
		assertEquals(View.VISIBLE, data.findViewById(R.id.linear_set).getVisibility());
		data.findViewById(R.id.linear_set).performClick();
		ApplyForAct set = start(ApplyForAct.class, nextStarted(data));
		type(set, R.id.edit_input_content, "CPA冲刺群");
		set.findViewById(R.id.tvcontent).performClick();
		waitForToast("修改成功");
		assertTrue(myGroups().contains("CPA冲刺群"));
	}

	@Test
	public void onlyTheOwnerMayChangeGroupSettings() throws Exception {
		loginAs("13900000000", "654321");
		// ApplyForAct opened with type "2" and a group id edits that group's settings; a user
		// other than the owner is refused, and the screen stays open.
		ApplyForAct set = start(ApplyForAct.class,
				new Intent(app(), ApplyForAct.class).putExtra("type", "2").putExtra("id", "1"));
		type(set, R.id.edit_input_content, "改名");
		set.findViewById(R.id.tvcontent).performClick();
		waitForToast("只有群主可以修改群设置");
		assertFalse(set.isFinishing());
	}

	@Test
	public void createGroupRefusesEmptyNameThenShowsInMyGroups() throws Exception {
		loginAs("13800000000", "123456");
		MainActivity main = start(MainActivity.class);
		groupsTab(main).findViewById(R.id.app_add_click).performClick();
		NewGroupAct create = start(NewGroupAct.class, nextStarted(main));
		create.findViewById(R.id.tv_group_sub).performClick();
		// An empty name is refused with a toast before any group is made.
		waitForToast("群名称不能为空!");
		type(create, R.id.edit_group_name, "审计实务群");
		type(create, R.id.edit_group_intro, "审计工作交流");
		create.findViewById(R.id.tv_group_sub).performClick();
		waitForToast("创建成功");
		assertTrue(create.isFinishing());
		assertTrue(myGroups().contains("审计实务群"));
	}

	@Test
	public void chatHistoryShowsAndSentTextComesBackToBothMembers() throws Exception {
		// onMessage runs on the client's own thread while the test reads the list, hence a
		// copy-on-write list.
		final List<String> other = new CopyOnWriteArrayList<String>();
		WebSocketClient li = new WebSocketClient(URI.create(server.chatUrl())) {
			public void onOpen(ServerHandshake h) {
				// On open, the client logs in as user "2" so it receives that member's room
				// messages.
				send("{\"type\":\"re_login\",\"uid\":\"2\"}");
			}

			public void onMessage(String m) {
				other.add(m);
			}

			public void onClose(int code, String reason, boolean remote) {
			}

			public void onError(Exception e) {
			}
		};
		// Blocks until the handshake is done, so the client is connected before the app sends
		// anything.
		li.connectBlocking();
		loginAs("13800000000", "123456");
		final TalkAct talk = chat("1");
		assertEquals("我准备下周开始做第一轮习题。", last(talk).getContent().getContent());
		// A header refresh with no older history left shows the no-more-data toast.
		talk.onHeaderRefresh(null);
		waitForToast("已无更多数据");
		// Sending waits until both the app's socket and the other client are logged in, so the
		// other member cannot miss the message.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return (Boolean) get(BaseActivity.class, "isLoginSocket") && other.toString().contains("login success");
			}
		});
		type(talk, R.id.et_chat_content, "今晚八点答疑");
		talk.findViewById(R.id.btn_chat_send).performClick();
		waitCount(talk, R.id.lv_chat, 4);
		assertEquals("今晚八点答疑", last(talk).getContent().getContent());
		// Types "1" marks a message sent by this user; the one from the other member below comes
		// back with "0".
		assertEquals("1", last(talk).getTypes());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return other.toString().contains("今晚八点答疑");
			}
		});
		// 李娜's message is drawn on the other side: hers at the left edge, mine at the right
		li.send("{\"type\":\"roomsay\",\"room_id\":\"1\",\"content\":{\"types\":\"1\",\"content\":\"收到\"}}");
		waitCount(talk, R.id.lv_chat, 5);
		assertEquals("0", last(talk).getTypes());
		assertEquals(0, laidOut(talk, 4).findViewById(R.id.you_talk_head).getLeft());
		assertEquals(480, laidOut(talk, 3).findViewById(R.id.my_talk_head).getRight());
		// older history pulled after live messages keeps them at the end
		Field size = TalkAct.class.getDeclaredField("pagesize");
		size.setAccessible(true);
		size.setInt(talk, 1);
		talk.onHeaderRefresh(null);
		waitCount(talk, R.id.lv_chat, 6);
		assertEquals("收到", last(talk).getContent().getContent());
		// Closes the second member's client before the app's own socket is tried.
		li.closeBlocking();
		// the socket tells its listener it is up; a network change on a device without a mobile
		// radio and a second disconnect do not throw
		final AtomicBoolean up = new AtomicBoolean();
		WebSocketUtil ws = new WebSocketUtil(app(), server.chatUrl(), new MyWebSocketListener() {
			public void onConnect() {
				up.set(true);
			}
		}, false);
		ws.connect();
		waitFor(() -> up.get());
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling delivers the connectivity broadcast to the socket's receiver.
		shadowOf(Looper.getMainLooper()).idle();
		ws.disconnect();
		ws.disconnect();
	}

	/** The device's pictures, as MediaStore serves them. */
	public static class Media extends ContentProvider {
		/**
		 * Static, so the test can fill it before Robolectric creates the provider instance; it is
		 * shared across tests and is cleared at the start of the test that uses it.
		 */
		static List<String> paths = new ArrayList<String>();

		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores projection, selection and order, and returns one DATA column with one row per
		 * path.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String path : paths)
				c.addRow(new Object[] { path });
			return c;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void chatPictureAndVoiceUploadAndShow() throws Exception {
		// The static list would otherwise keep paths from an earlier run in the same JVM.
		Media.paths.clear();
		for (String n : new String[] { "a.png", "b.png" }) {
			File f = new File(app().getCacheDir(), n);
			FileOutputStream out = new FileOutputStream(f);
			// Writes two 40×40 PNG files to the cache directory for the picker to list.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Media.paths.add(f.getPath());
		}
		// Registered under the authority "media", the MediaStore authority, so MediaStore.Images
		// queries reach this provider.
		Robolectric.buildContentProvider(Media.class).create("media");
		loginAs("13800000000", "123456");
		final TalkAct talk = chat("1");
		talk.findViewById(R.id.btn_chat_camer).performClick();
		ShadowActivity.IntentForResult req = shadowOf(talk).getNextStartedActivityForResult();
		SelectPictureActivity pick = start(SelectPictureActivity.class, req.intent);
		AdapterView<?> grid = (AdapterView<?>) pick.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		// Picking a second picture goes past the limit of one and is refused with a toast.
		waitForToast("最多选择1张图片");
		pick.findViewById(R.id.btn_ok).performClick();
		// The picker's result intent is handed to the chat by hand, since Robolectric does not
		// deliver results.
		shadowOf(talk).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		waitCount(talk, R.id.lv_chat, 4);
		// The sent picture's path points into the stub server's /upload/ area, so it was uploaded.
		assertTrue(last(talk).getContent().getImage().getSmall_path().startsWith(server.httpUrl() + "/upload/"));

		talk.findViewById(R.id.btn_chat_voice).performClick();
		View press = talk.findViewById(R.id.tv_chat_voice_press);
		// Pressing starts a recording; a small file is written at the recorder's path before
		// release so there is something to upload.
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Files.write(new File(VoiceTools.getVoiceName()).toPath(), new byte[] { 35, 33, 65, 77, 82 });
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		waitCount(talk, R.id.lv_chat, 5);
		// Content type "3" is the voice message.
		assertEquals("3", last(talk).getContent().getTypes());
		assertTrue(last(talk).getContent().getVoice().getVoiceUrl().startsWith(server.httpUrl() + "/upload/"));
		// a voice row showing its end frame after playback binds again
		TalkeAdter voice = new TalkeAdter(talk, Arrays.asList(last(talk)));
		View v = voice.getView(0, null, null);
		((ImageView) v.findViewById(R.id.iv_my_video)).setImageResource(R.drawable.right_video3);
		voice.getView(0, v, null);
		// a quick second press counts the length once: after 4.5 s it is at most 6, not 8
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Thread.sleep(4500);
		// The time field is read by reflection while the second press is still held.
		assertTrue((Integer) get(TalkAct.class, talk, "time") <= 6);
		press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/**
	 * Depth-first search of the view tree; returns the first ChatFaceView found, or null when
	 * there is none.
	 */
	private static ChatFaceView face(View v) {
		if (v instanceof ChatFaceView)
			return (ChatFaceView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ChatFaceView f = face(((ViewGroup) v).getChildAt(i));
				if (f != null)
					return f;
			}
		return null;
	}

	@Test
	public void chatFaceInsertsIntoText() throws Exception {
		loginAs("13800000000", "123456");
		TalkAct talk = chat("1");
		talk.findViewById(R.id.btn_chat_phiz).performClick();
		final View panel = talk.findViewById(R.id.rl_chat_show_function);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return face(panel) != null;
			}
		});
		// Clicking the first face inserts its text token into the input, drawn through one
		// ImageSpan.
		face(panel).performItemClick(null, 0, 0);
		EditText et = (EditText) talk.findViewById(R.id.et_chat_content);
		assertEquals("[expression_1]", et.getText().toString());
		assertEquals(1, et.getText().getSpans(0, et.length(), ImageSpan.class).length);
		// leaving the chat lets go of its message receiver
		ActivityController<TalkAct> left = Robolectric.buildActivity(TalkAct.class,
				new Intent(app(), TalkAct.class).putExtra("bundle", "1")).setup();
		// Counted after the second chat has been set up, so its own receiver for the "gaodun"
		// action is included.
		int n = shadowOf((Application) app()).getReceiversForIntent(new Intent("gaodun")).size();
		// Destroying the activity must unregister that receiver, leaving one fewer.
		left.pause().stop().destroy();
		assertEquals(n - 1, shadowOf((Application) app()).getReceiversForIntent(new Intent("gaodun")).size());
	}

	@Test
	public void membersSortedByPinyinSearchAndSideBar() throws Exception {
		loginAs("13800000000", "123456");
		MemberCenterAct act = start(MemberCenterAct.class);
		final ListView lv = (ListView) act.findViewById(R.id.act_member_lv);
		waitCount(act, R.id.act_member_lv, 3);
		String order = "";
		for (int i = 0; i < 3; i++)
			order += ((MenberEntity) lv.getAdapter().getItem(i)).getChiefly();
		assertEquals("LWZ", order);
		// two members whose names begin with no letter both sort under "#" and compare as equal
		assertEquals(0, new MenberEntity(null, "1号", "8", null, "#").compareTo(new MenberEntity(null, "2号", "9", null, "#")));
		View bar = act.findViewById(R.id.slide_basr);
		// Touches the side bar at 22.5/27 of its height, the middle of the 23rd of 27 equal bands;
		// the list must then select position 1, the second member.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 22.5f / 27, 0));
		assertEquals(1, lv.getSelectedItemPosition());
		EditText search = (EditText) act.findViewById(R.id.et_member_search);
		search.setText("王");
		// The search action filters the list down to the one matching member.
		search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		waitCount(act, R.id.act_member_lv, 1);
		assertEquals("王强", ((MenberEntity) lv.getAdapter().getItem(0)).getName());
	}
}
