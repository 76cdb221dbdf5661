package com.evdevex.gaodun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevex.gaodun.index.CommunityActivity;
import com.evdevex.gaodun.index.CommunityBQActivity;
import com.evdevex.gaodun.index.CommunityDetailActivity;
import com.evdevex.gaodun.index.GaodunMyanswerAct;
import com.evdevex.gaodun.index.GdQaActivity;
import com.evdevex.gaodun.index.GdquestionandAnswerActivity;
import com.evdevex.gaodun.index.IwillPoseActivity;
import com.evdevex.gaodun.index.PublishPostActivity;
import com.evdevex.gaodun.index.QAdetailActivity;
import com.evdevex.gaodun.index.SearchActivity;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.personcenter.MyQaActivity;
import com.evdevex.gaodun.personcenter.PersonCenterActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q&A and community (issue 8). */
public class Issue8Test extends AppTestBase {

	/** Types the text into the latest reply dialog and sends it. */
	private static void sendReply(String text) {
		// The reply dialog must be the latest dialog shown. An earlier dialog opened after it
		// would be typed into instead.
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.replay_dialog_edit)).setText(text);
		d.findViewById(R.id.replay_dialog_send).performClick();
	}

	/** Answers the picture picker the screen started with one new picture. */
	private void pick(final Activity to) throws Exception {
		// A one-element array, because the lambda can only write to an effectively final variable.
		final Intent[] req = new Intent[1];
		waitFor(() -> {
			// Each call takes the request off the queue, so the intent is kept the one time it is
			// seen.
			org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(to).getNextStartedActivityForResult();
			return (req[0] = r == null ? null : r.intent) != null;
		});
		// A start for result is recorded with the plain starts too. Taking it off here keeps later
		// getNextStartedActivity checks from seeing the picker.
		shadowOf(to).getNextStartedActivity();
		assertEquals("com.evdevex.gaodun.tools.SelectPictureActivity", req[0].getComponent().getClassName());
		// nanoTime keeps each pick in its own file, so two picks in one test don't overwrite each
		// other.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + System.nanoTime() + ".jpg");
		FileOutputStream out = new FileOutputStream(f);
		// A real 8×8 JPEG on disk, so upload code that reads the path finds an image.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(f.getPath());
		// The screen reads the chosen paths from this extra as a string list.
		shadowOf(to).receiveResult(req[0], Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", paths));
	}

	/** Taps the "add picture" tile of a SelectPicturesAdapter grid. */
	private static void addTile(Activity a, int gridId) {
		// The add tile is taken to be row 0 of the grid.
		row(a, gridId, 0).findViewById(R.id.adapter_select_pictures_iv).performClick();
	}

	private GdQaActivity qaHome() throws Exception {
		MainActivity main = main();
		return open(main, main.findViewById(R.id.ll_gd_question_answer), GdQaActivity.class);
	}

	/** How many pictures the newest row of the table with field = value was stored with. */
	private int pictures(String table, String field, String value, String album) {
		return pictures(table, field, value, album, 0);
	}

	/** The same for the row back rows before the newest. */
	private int pictures(String table, String field, String value, String album, int back) {
		JsonArray rows = server.store().filter(table, field, value);
		// back 0 is the newest row and back 1 the one before. Fewer than back + 1 rows throws an
		// index error.
		return rows.get(rows.size() - 1 - back).getAsJsonObject().getAsJsonArray(album).size();
	}

	/** Waits for n rows, then a while longer, so that a late answer would show too. */
	private void settled(Activity a, int listId, int n) throws Exception {
		waitCount(a, listId, n);
		// A late duplicate answer would raise the count past n during the pause, and the second
		// wait would then not see n.
		Thread.sleep(500);
		waitCount(a, listId, n);
	}

	/** Types the keyword into the search screen and presses enter (key down and up). */
	private static void search(SearchActivity s, String key) {
		TextView edit = (TextView) s.findViewById(R.id.edit_search);
		edit.setText(key);
		// The current focus is set by hand, since the key events are dispatched straight to the
		// field.
		shadowOf(s).setCurrentFocus(edit);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Down and up are both sent, so a listener firing on each would start the results twice
		// (checked at the first keyword search).
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/** The drawable shown left of a reply row's like count. */
	private static int heart(View row) {
		// Index 0 of the compound drawables is the left one.
		return shadowOf(((TextView) row.findViewById(R.id.adter_info_zannumb)).getCompoundDrawables()[0]).getCreatedFromResId();
	}

	/** Opens the reply box through the view, sends the text, with a new picture when asked, and waits for it. */
	private void reply(Activity a, View button, String text, boolean picture) throws Exception {
		button.performClick();
		if (picture) {
			ShadowDialog.getLatestDialog().findViewById(R.id.replay_dialog_add).performClick();
			pick(a);
		}
		sendReply(text);
		waitForToast("回复成功");
		// Cleared so the next reply's wait cannot match this toast.
		ShadowToast.reset();
	}

	private static void served(String url) throws Exception {
		// The first byte read is -1 only when the body is empty.
		assertTrue(new URL(url).openStream().read() != -1);
	}

	@Test
	public void qaHomeTagListKeywordSearchAndNextPage() throws Exception {
		// Adds 20 open questions, ids 710 to 729, under cid 8. The "more" list then holds 23: a
		// page of 20 plus 3.
		for (int i = 10; i < 30; i++)
			server.store().insert("qas", Store.obj("id", "7" + i, "uid", "3", "realname", "王强", "cid", "8",
					"content", "其他问题" + i, "solve", "未解决", "createtime", "16000000" + i, "praise", "0"));
		GdQaActivity qa = qaHome();
		waitCount(qa, R.id.gvisv_qabq, 8);
		waitCount(qa, R.id.lvisv_gdqz, 10);
		// tag 税务问题: its one open question
		((AdapterView<?>) qa.findViewById(R.id.gvisv_qabq)).performItemClick(null, 1, 1);
		ActivityController<GdquestionandAnswerActivity> c = Robolectric.buildActivity(GdquestionandAnswerActivity.class, nextStarted(qa)).setup();
		GdquestionandAnswerActivity tag = c.get();
		waitCount(tag, R.id.listgdanswer_more, 1);
		assertEquals("李娜", text(row(tag, R.id.listgdanswer_more, 0), R.id.tv_reply_name));
		// its own title's search answers back; the list reloads once, on resume
		tag.findViewById(R.id.app_add_click).performClick();
		// Paused before the search, so the resume afterwards is the only reload.
		c.pause();
		SearchActivity back = next(tag, SearchActivity.class);
		search(back, "CPA");
		deliver(back, tag);
		c.resume();
		// settled also catches a second reload adding the row again.
		settled(tag, R.id.listgdanswer_more, 1);
		assertEquals("CPA会计和财管哪科先复习比较好?", text(row(tag, R.id.listgdanswer_more, 0), R.id.tv_reply_content));
		// keyword search from the title bar
		SearchActivity s = open(qa, qa.findViewById(R.id.app_add_click), SearchActivity.class);
		search(s, "CPA");
		GdquestionandAnswerActivity found = start(GdquestionandAnswerActivity.class, nextStarted(s));
		assertTrue("one Enter opens the results once", shadowOf(s).getNextStartedActivity() == null);
		waitCount(found, R.id.listgdanswer_more, 1);
		assertEquals("CPA会计和财管哪科先复习比较好?", text(row(found, R.id.listgdanswer_more, 0), R.id.tv_reply_content));
		// all open questions: 20; a next page that fails to load is asked for again and adds the other 3
		GdquestionandAnswerActivity more = open(qa, qa.findViewById(R.id.tv_gdqa_more), GdquestionandAnswerActivity.class);
		waitCount(more, R.id.listgdanswer_more, 20);
		// Offline only for the call itself, so the retry below can succeed.
		offline(true);
		more.onFooterLoad(null);
		offline(false);
		waitForToast("网络连接失败");
		more.onFooterLoad(null);
		waitCount(more, R.id.listgdanswer_more, 23);
		// 回我的: all (my question), solved (the stand-in answers type 2 with my answers), unsolved
		GaodunMyanswerAct mine = open(more, more.findViewById(R.id.relay_todg), GaodunMyanswerAct.class);
		waitCount(mine, R.id.listgdanswer_mymore, 1);
		mine.findViewById(R.id.ll_have_mysolve).performClick();
		waitCount(mine, R.id.listgdanswer_mymore, 2);
		mine.findViewById(R.id.ll_myhavnt).performClick();
		waitCount(mine, R.id.listgdanswer_mymore, 1);
	}

	@Test
	public void askWithTagAndPictureShowsInListAndMyQaEmptyRefused() throws Exception {
		GdQaActivity qa = qaHome();
		final IwillPoseActivity pose = open(qa, qa.findViewById(R.id.rl_title_cliak_search), IwillPoseActivity.class);
		// With no content the submit is refused before anything is sent.
		pose.findViewById(R.id.sub_mit).performClick();
		waitForToast("提问内容不能为空!");
		// The tags arrive asynchronously, so the popup is reopened until it lists all eight.
		waitFor(() -> {
			pose.findViewById(R.id.linear_mytiwen).performClick();
			return ((ListView) popup().getContentView().findViewById(R.id.list_pop)).getCount() == 8;
		});
		((ListView) popup().getContentView().findViewById(R.id.list_pop)).performItemClick(null, 0, 0);
		assertEquals("会计实务", text(pose.getWindow().getDecorView(), R.id.tv_name_type));
		((TextView) pose.findViewById(R.id.edit_mytiwen_content)).setText("长期股权投资权益法怎么调整?");
		addTile(pose, R.id.act_iwill_pose_gv);
		pick(pose);
		addTile(pose, R.id.act_iwill_pose_gv);
		pick(pose);
		// Two pictures plus the add tile.
		waitCount(pose, R.id.act_iwill_pose_gv, 3);
		// pressed twice: each question goes with the two pictures
		pose.findViewById(R.id.sub_mit).performClick();
		waitForToast("提问成功");
		pose.findViewById(R.id.sub_mit).performClick();
		// The user's one seeded question and the two just asked.
		waitFor(() -> server.store().filter("qas", "uid", "1").size() == 3);
		assertEquals(2, pictures("qas", "uid", "1", "qa_album", 1));
		assertEquals(2, pictures("qas", "uid", "1", "qa_album"));
		GdquestionandAnswerActivity list = start(GdquestionandAnswerActivity.class, nextStarted(pose));
		waitCount(list, R.id.listgdanswer_more, 5);
		assertEquals("长期股权投资权益法怎么调整?", text(row(list, R.id.listgdanswer_more, 0), R.id.tv_reply_content));
		MyQaActivity my = open(qa, qa.findViewById(R.id.tv_my_asnter), MyQaActivity.class);
		waitCount(my, R.id.list_myqa_list, 3);
		// a tab tapped while the other tab's list is on its way shows its own rows only
		my.findViewById(R.id.ll_my_answer).performClick();
		my.findViewById(R.id.ll_my_ask).performClick();
		settled(my, R.id.list_myqa_list, 3);
		assertEquals("长期股权投资权益法怎么调整?", text(row(my, R.id.list_myqa_list, 0), R.id.adapter_collection_qa_descr));
		QAdetailActivity d = openItem(my, R.id.list_myqa_list, 0, QAdetailActivity.class);
		waitCount(d, R.id.gv_post_detail, 2);
		served((String) ((AdapterView<?>) d.findViewById(R.id.gv_post_detail)).getAdapter().getItem(0));
	}

	private MyQaActivity myQa() throws Exception {
		GdQaActivity qa = qaHome();
		MyQaActivity my = open(qa, qa.findViewById(R.id.tv_my_asnter), MyQaActivity.class);
		waitCount(my, R.id.list_myqa_list, 1);
		return my;
	}

	@Test
	public void questionDetailAnswerReplyLikeBestAndCollect() throws Exception {
		final QAdetailActivity d = openItem(myQa(), R.id.list_myqa_list, 0, QAdetailActivity.class);
		waitCount(d, R.id.lvisv_post_detail, 2);
		assertEquals("预收账款和合同负债在报表上怎么区分列示?", text(d.getWindow().getDecorView(), R.id.tv_replydet_content));
		reply(d, d.findViewById(R.id.tv_reply), "按是否形成履约义务区分", true);
		waitCount(d, R.id.lvisv_post_detail, 3);
		// The newest answer to 802 carries the one picture picked.
		assertEquals(1, pictures("qa_answers", "qid", "802", "qa_comment_album"));
		// reply to 李娜's answer, with a picture; my own answer can't be replied to
		reply(d, row(d, R.id.lvisv_post_detail, 0).findViewById(R.id.tv_reply_comments), "谢谢解答", true);
		waitCount(d, R.id.lvisv_post_detail, 4);
		// A reply to an answer is stored as an answer to 802 as well, with its own picture.
		assertEquals(1, pictures("qa_answers", "qid", "802", "qa_comment_album"));
		assertEquals("回复李娜:", text(row(d, R.id.lvisv_post_detail, 3), R.id.adter_info_reuname));
		// Row 2 is the user's own answer.
		row(d, R.id.lvisv_post_detail, 2).findViewById(R.id.tv_reply_comments).performClick();
		waitForToast("不能给自己回复");
		// like 李娜's answer (3 likes)
		TextView zan = (TextView) row(d, R.id.lvisv_post_detail, 0).findViewById(R.id.adter_info_zannumb);
		zan.performClick();
		waitForToast("点赞成功");
		assertEquals("4", zan.getText().toString());
		// the row bound again keeps the like; a liked row reused for an unliked one shows the empty heart
		View liked = row(d, R.id.lvisv_post_detail, 0);
		assertEquals("4", text(liked, R.id.adter_info_zannumb));
		assertEquals(R.drawable.heart_02, heart(liked));
		ListView answers = (ListView) d.findViewById(R.id.lvisv_post_detail);
		// The liked row's view is handed back as the convert view for item 1.
		assertEquals(R.drawable.heart, heart(answers.getAdapter().getView(1, liked, answers)));
		// the asker marks it best: the question is solved
		TextView best = (TextView) row(d, R.id.lvisv_post_detail, 0).findViewById(R.id.tv_answer_set);
		assertEquals("设为最佳答案", best.getText().toString());
		assertEquals(app().getResources().getColor(R.color.font_color_yellow), best.getCurrentTextColor());
		best.performClick();
		waitFor(() -> ((AdapterView<?>) d.findViewById(R.id.lvisv_post_detail)).getAdapter().getCount() == 4
				&& text(row(d, R.id.lvisv_post_detail, 0), R.id.tv_answer_set).equals("最佳答案"));
		best = (TextView) row(d, R.id.lvisv_post_detail, 0).findViewById(R.id.tv_answer_set);
		assertEquals(app().getResources().getColor(R.color.blue), best.getCurrentTextColor());
		assertEquals("已解决", Store.s(server.store().find("qas", "802"), "solve"));
		// 802 is in my favourites already: the title icon takes it out
		d.findViewById(R.id.app_title_iv_right).performClick();
		waitForToast("已取消收藏");
		// The store reports "0" once the question is no longer collected.
		assertEquals("0", server.store().collected("1", "qa", "802"));
		// a second answer without a picture sends none
		reply(d, d.findViewById(R.id.tv_reply), "补充:看控制权转移的时点", false);
		assertEquals(0, pictures("qa_answers", "qid", "802", "qa_comment_album"));
	}

	@Test
	public void onlyTheAskerMarksTheBestAnswer() throws Exception {
		myQa();
		// question 803 was asked by 王强; 刘洋's answer is not the best one
		final QAdetailActivity d = start(QAdetailActivity.class, new Intent(app(), QAdetailActivity.class).putExtra("id", "803"));
		waitCount(d, R.id.lvisv_post_detail, 2);
		TextView set = (TextView) row(d, R.id.lvisv_post_detail, 1).findViewById(R.id.tv_answer_set);
		// For anyone but the asker the best-answer label is empty, yet tapping it still reaches
		// the refusal.
		assertEquals("", set.getText().toString());
		set.performClick();
		waitForToast("只有提问者可以设置最佳答案");
		assertEquals("0", Store.s(server.store().find("qa_answers", "8105"), "isanswer"));
		// share tapped before the question has come does nothing
		offline(true);
		QAdetailActivity early = start(QAdetailActivity.class, new Intent(app(), QAdetailActivity.class).putExtra("id", "803"));
		offline(false);
		early.findViewById(R.id.app_title_iv_right2).performClick();
		assertNull(shadowOf(early).getNextStartedActivity());
	}

	private PostsDetailActivity openPost(Activity from, int listId, int pos) throws Exception {
		PostsDetailActivity p = openItem(from, listId, pos, PostsDetailActivity.class);
		// The right title icon only becomes visible once the post has loaded.
		waitFor(() -> p.findViewById(R.id.app_title_iv_right).getVisibility() == View.VISIBLE);
		return p;
	}

	private MyPostActivity myPosts(int n) throws Exception {
		PersonCenterActivity pc = start(PersonCenterActivity.class);
		MyPostActivity my = open(pc, pc.findViewById(R.id.ll_my_post), MyPostActivity.class);
		waitCount(my, R.id.act_mypost_lv, n);
		return my;
	}

	@Test
	public void communityBoardsPinnedFirstPublishShowsInBoardAndMyPosts() throws Exception {
		MainActivity main = main();
		CommunityBQActivity bq = open(main, main.findViewById(R.id.ll_community), CommunityBQActivity.class);
		waitCount(bq, R.id.gvisv_community, 4);
		waitCount(bq, R.id.gvisv_community_bq, 5);
		CommunityActivity tag = openItem(bq, R.id.gvisv_community_bq, 0, CommunityActivity.class);
		waitCount(tag, R.id.gv_community, 1);
		// a refresh that fails is shown and ends, so the next pull refreshes again
		offline(true);
		drag(tag.findViewById(R.id.pullview_communty_pull), 195);
		offline(false);
		waitForToast("网络连接失败");
		drag(tag.findViewById(R.id.pullview_communty_pull), 195);
		waitCount(tag, R.id.gv_community, 1);
		CommunityDetailActivity b = openItem(tag, R.id.gv_community, 0, CommunityDetailActivity.class);
		// Kept to reopen the same board further down.
		Intent board = b.getIntent();
		waitCount(b, R.id.lv_commity, 1);
		waitCount(b, R.id.lv_commity_detail, 2);
		assertEquals("【版规】税务实务交流版发帖须知", text(row(b, R.id.lv_commity, 0), R.id.tv_statick_title));
		PublishPostActivity pub = open(b, b.findViewById(R.id.app_add_click), PublishPostActivity.class);
		pub.findViewById(R.id.tv_post_post).performClick();
		waitForToast("标题不能为空");
		((TextView) pub.findViewById(R.id.edit_post_title)).setText("个税汇算的常见问题");
		((TextView) pub.findViewById(R.id.edit_post_content)).setText("整理了几条今年汇算遇到的问题。");
		addTile(pub, R.id.act_publish_post_gv);
		pick(pub);
		addTile(pub, R.id.act_publish_post_gv);
		pick(pub);
		// pressed twice: each post goes with the two pictures
		pub.findViewById(R.id.tv_post_post).performClick();
		waitForToast("发布成功");
		pub.findViewById(R.id.tv_post_post).performClick();
		// The user's two seeded posts plus the two just published.
		waitFor(() -> server.store().filter("posts", "uid", "1").size() == 4);
		assertEquals(2, pictures("posts", "uid", "1", "images", 1));
		assertEquals(2, pictures("posts", "uid", "1", "images"));
		assertTrue(pub.isFinishing());
		// the add button tapped before the board has come does nothing
		offline(true);
		b = start(CommunityDetailActivity.class, board);
		offline(false);
		b.findViewById(R.id.app_add_click).performClick();
		assertNull(shadowOf(b).getNextStartedActivity());
		b = start(CommunityDetailActivity.class, board);
		// The board now lists the two earlier posts plus the two new ones, newest first.
		waitCount(b, R.id.lv_commity_detail, 4);
		assertEquals("个税汇算的常见问题", text(row(b, R.id.lv_commity_detail, 0), R.id.tv_post_title));
		MyPostActivity my = myPosts(4);
		assertEquals("个税汇算的常见问题", text(row(my, R.id.act_mypost_lv, 0), R.id.tv_mypost_title));
		PostsDetailActivity p = openPost(my, R.id.act_mypost_lv, 0);
		waitCount(p, R.id.gv_post_detail, 2);
		served((String) ((AdapterView<?>) p.findViewById(R.id.gv_post_detail)).getAdapter().getItem(0));
	}

	@Test
	public void postReplyWithPictureLikeCollectAndDeleteMyPost() throws Exception {
		main();
		MyPostActivity my = myPosts(2);
		final PostsDetailActivity p = openPost(my, R.id.act_mypost_lv, 0);
		waitCount(p, R.id.lvisv_post_detail, 2);
		reply(p, p.findViewById(R.id.tv_postdetail_comments), "人员人工还包括外聘人员的劳务费", true);
		waitCount(p, R.id.lvisv_post_detail, 3);
		AdapterView<?> pics = (AdapterView<?>) row(p, R.id.lvisv_post_detail, 2).findViewById(R.id.gv_reply_item_pic);
		assertEquals(1, pics.getAdapter().getCount());
		served((String) pics.getAdapter().getItem(0));
		// the next reply, and a second reply to a comment, without a picture send none
		String post = p.getIntent().getStringExtra("bundle");
		reply(p, p.findViewById(R.id.tv_postdetail_comments), "补充一点", false);
		assertEquals(0, pictures("post_replies", "pid", post, "pic"));
		// Each check reads the newest reply, so every step tests only the reply just sent.
		reply(p, row(p, R.id.lvisv_post_detail, 0).findViewById(R.id.tv_reply_comments), "同意", true);
		assertEquals(1, pictures("post_replies", "pid", post, "pic"));
		reply(p, row(p, R.id.lvisv_post_detail, 0).findViewById(R.id.tv_reply_comments), "再补充", false);
		assertEquals(0, pictures("post_replies", "pid", post, "pic"));
		// (test timing) the reload after the last reply comes before the like, else it could reset the count
		waitCount(p, R.id.lvisv_post_detail, 6);
		p.findViewById(R.id.tv_postdetail_praise).performClick();
		waitForToast("点赞成功");
		// One more than the post's like count before the tap.
		assertEquals("4", text(p.getWindow().getDecorView(), R.id.tv_postdetail_praise));
		// a liked reply's row bound again keeps the like
		ShadowToast.reset();
		row(p, R.id.lvisv_post_detail, 0).findViewById(R.id.adter_info_zannumb).performClick();
		waitForToast("点赞成功");
		assertEquals("3", text(row(p, R.id.lvisv_post_detail, 0), R.id.adter_info_zannumb));
		assertEquals(R.drawable.heart_02, heart(row(p, R.id.lvisv_post_detail, 0)));
		p.findViewById(R.id.app_title_iv_right).performClick();
		waitForToast("收藏成功");
		// delete through the row's swipe menu button
		ListView lv = (ListView) my.findViewById(R.id.act_mypost_lv);
		// A fresh row: its second child is taken as the swipe menu, and that menu's first child as
		// the delete button.
		ViewGroup r = (ViewGroup) lv.getAdapter().getView(0, null, lv);
		((ViewGroup) r.getChildAt(1)).getChildAt(0).performClick();
		waitForToast("删除成功");
		// The adapter drops the row at once. myPosts(1) then shows the server agrees after a
		// reload.
		assertEquals(1, lv.getAdapter().getCount());
		myPosts(1);
	}
}
