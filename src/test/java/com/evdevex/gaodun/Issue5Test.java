/*
 * Robolectric tests that drive the app's own course screens against a stub server whose Store both
 * seeds the data and is read back for assertions. The screens covered are my-course paging, the
 * calendar and status filters, the course detail tabs, comments, collecting, attachment downloads,
 * postponing or changing a class, notices and pre-class check-in. Each test starts from the main
 * screen, or from an activity started with a hand-built intent, taps real views, and passes
 * results between activities with deliver or receiveResult. It polls with the wait helpers until
 * the asynchronous loads land, then asserts on view text, list counts, toasts or Store rows. Store
 * inserts are made before the screen that reads them loads or reloads, so the new rows show up.
 */
package com.evdevex.gaodun;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.evdevex.gaodun.adapter.BeforeClassAdapter;
import com.evdevex.gaodun.index.BeforeClassActivity;
import com.evdevex.gaodun.index.IWillCommentsActivity;
import com.evdevex.gaodun.index.MyClassActivity;
import com.evdevex.gaodun.index.MyClassDetailActivity;
import com.evdevex.gaodun.index.NotificationActivity;
import com.evdevex.gaodun.index.NotificationDetailActivity;
import com.evdevex.gaodun.index.WineShopActivity;
import com.evdevex.gaodun.personcenter.PersonCenterActivity;
import com.evdevex.gaodun.tools.FileUtil;
import com.evdevex.gaodun.view.KCalendar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, course detail, downloads, comments, change/postpone and notices (issue 5). */
public class Issue5Test extends AppTestBase {

	/**
	 * Opens the course list from the main screen's tile and returns only once the list holds
	 * exactly rows entries. The seeded data gives 3 rows; a test that adds enrollments passes the
	 * larger first-page count.
	 */
	private MyClassActivity myClasses(MainActivity main, int rows) throws Exception {
		MyClassActivity my = open(main, main.findViewById(R.id.ll_my_class), MyClassActivity.class);
		waitCount(my, R.id.list_class, rows);
		return my;
	}

	@Test
	public void myCoursesListNextPageCalendarAndFilter() throws Exception {
		// Nine more enrollments for user 1 join the three seeded ones, giving 12 classes: the
		// first page shows 10 and the footer load must bring the last 2.
		for (String t : new String[] { "104", "105", "106", "107", "108", "104", "105", "106", "107" })
			server.store().insert("enrollments", Store.obj("uid", "1", "timetableid", t, "ischeck", "0"));
		MainActivity main = main();
		final MyClassActivity my = myClasses(main, 10);
		// A footer load with a null view still asks for the next page; the wait below expects 10 +
		// 2 = 12 rows.
		my.onFooterLoad(null);
		waitCount(my, R.id.list_class, 12);
		// the calendar marks today (class 102 runs from yesterday to tomorrow); picking it lists that class
		my.findViewById(R.id.app_add_click).performClick();
		// The calendar is not in the activity layout but in the content view of the popup the "+"
		// button opens.
		KCalendar cal = (KCalendar) popup().getContentView()
				.findViewById(R.id.popupwindow_calendar);
		// Today's day of the month as shown in a cell, e.g. "17", used to find the marked cell.
		String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		TextView marked = null;
		// Child 0 of the calendar is skipped; every later child is read as a row of 7 day cells.
		for (int r = 1; r < cal.getChildCount(); r++)
			for (int c = 0; c < 7; c++) {
				TextView cell = (TextView) ((ViewGroup) cal.getChildAt(r)).getChildAt(c);
				// A cell counts only when it shows today's number and also has a background, so an
				// unmarked cell with the same number is not picked.
				if (cell.getText().toString().equals(today) && cell.getBackground() != null)
					marked = cell;
			}
		// If no cell was marked, marked is still null and this call fails the test.
		marked.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView lv = (ListView) my.findViewById(R.id.list_class);
				return lv.getCount() == 1 && text(row(my, R.id.list_class, 0), R.id.tv_class_title).equals("金税四期下的税务筹划");
			}
		});
		// status filter 已结束 (a new list screen): only the class that ended
		final MyClassActivity my2 = myClasses(main, 10);
		// The filter options are read from the field gettype, by reflection; tapping the filter
		// before it is set would show nothing to pick.
		waitFor(new Callable<Boolean>() { // the filters arrive with #25
			public Boolean call() throws Exception {
				return get(MyClassActivity.class, my2, "gettype") != null;
			}
		});
		my2.findViewById(R.id.ll_my_state).performClick();
		PopupWindow pop = popup();
		((ListView) pop.getContentView().findViewById(R.id.list_pop)).performItemClick(null, 2, 0);
		waitCount(my2, R.id.list_class, 1);
		assertEquals("企业财务报表分析", text(row(my2, R.id.list_class, 0), R.id.tv_class_title));
	}

	@Test
	public void courseDetailInfoRelatedCommentsCollectAndSession() throws Exception {
		// Row 2 of the three seeded classes is the ended course; the detail is started from the
		// intent the list tap fired.
		MyClassActivity my = myClasses(main(), 3);
		((ListView) my.findViewById(R.id.list_class)).performItemClick(null, 2, 0);
		final MyClassDetailActivity d = start(MyClassDetailActivity.class, nextStarted(my));
		waitText(d, R.id.tv_classdeta_title, "企业财务报表分析");
		// Two comments are seeded for this course, so the tab label shows 2 before any is added.
		assertEquals("评价(2)", text(d, R.id.tv_comments));
		AbPullToRefreshView pull = (AbPullToRefreshView) d.findViewById(R.id.pullview_class_det);
		drag(pull, 300); // on the intro tab: nothing to reload
		ViewGroup sessions = (ViewGroup) d.findViewById(R.id.linear_class);
		// Session rows are counted now, so that after the reload below a doubled list would show
		// as a larger count.
		int rows = sessions.getChildCount();
		// back from the "+" comment screen the detail reloads: its session rows are not added again
		d.findViewById(R.id.app_add_click).performClick();
		// The comment is inserted before the result arrives, so the reload it triggers reads 3
		// comments.
		server.store().insert("comments", Store.obj("type", "course", "cid", "11", "uid", "2", "content", "好",
				"cratetime", Store.now()));
		// Returning RESULT_OK from the comment screen makes the detail reload.
		shadowOf(d).receiveResult(nextStarted(d), Activity.RESULT_OK, null);
		waitText(d, R.id.tv_comments, "评价(3)");
		assertEquals(rows, sessions.getChildCount());
		d.findViewById(R.id.tv_about_class).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView lv = (ListView) d.findViewById(R.id.lv_aboutclass);
				return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
			}
		});
		// pulling up adds the next page (empty here) to what the tab shows
		int related = count(d, R.id.lv_aboutclass);
		d.onFooterLoad(null);
		assertEquals(related, count(d, R.id.lv_aboutclass));
		d.findViewById(R.id.tv_comments).performClick();
		waitCount(d, R.id.lv_comments, 3);
		// after the pull on the intro tab, a pull down here reloads the comments
		server.store().insert("comments", Store.obj("type", "course", "cid", "11", "uid", "3", "content", "好",
				"cratetime", Store.now()));
		// The same pull as on the intro tab, now on the comments tab, must fetch the fourth
		// comment inserted just above.
		drag(pull, 300);
		waitCount(d, R.id.lv_comments, 4);
		// There are only 4 comments, so a pull up must not add or duplicate rows.
		d.onFooterLoad(null);
		assertEquals(4, count(d, R.id.lv_comments));
		// The right title icon toggles the collect state: the first tap stores "1" for user 1 and
		// course 501, the second tap stores "0".
		d.findViewById(R.id.app_title_iv_right).performClick();
		waitForToast("收藏成功");
		assertEquals("1", server.store().collected("1", "course", "501"));
		d.findViewById(R.id.app_title_iv_right).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store().collected("1", "course", "501").equals("0");
			}
		});
		// The outline link opens the web screen on the server's outline page for class 101.
		WebAct web = open(d, d.findViewById(R.id.tv_getclass_outline), WebAct.class);
		assertEquals(server.httpUrl() + "/page/outline101", shadowOf((WebView) web.findViewById(R.id.web_qa)).getLastLoadedUrl());
		// Tapping the first session row opens that session's day and classroom.
		DetailsAct s = open(d, sessions.getChildAt(0), DetailsAct.class);
		waitText(s, R.id.tv_cn_2, "企业财务报表分析 第1天");
		assertEquals("教室 : 2号教室", text(s, R.id.tv_cn_3));
	}

	@Test
	public void attachmentDownloadsAndShowsInDownloads() throws Exception {
		// External storage is reported as mounted so the download has an SD path to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyClassActivity my = myClasses(main(), 3);
		// a recycled row shows its own entries: the ended row's view, rebound to row 0 (no attachment, not
		// started), then to row 1 (attachment)
		ListView lv = (ListView) my.findViewById(R.id.list_class);
		// Row 2's view, belonging to the ended class, is passed as the recycled view for position
		// 0. The assertion checks it shows position 0's hotel entry, not the ended row's own
		// label.
		View recycled = lv.getAdapter().getView(0, row(my, R.id.list_class, 2), lv);
		assertEquals("酒店", text(recycled, R.id.tv_class_hometon));
		// Rebinding the same view to position 1 must make its attachment entry visible again.
		recycled = lv.getAdapter().getView(1, recycled, lv);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.linear_class_upload).getVisibility());
		row(my, R.id.list_class, 2).findViewById(R.id.linear_class_upload).performClick();
		// Attachments are saved into the gaodundownload folder under the SD path.
		final File dir = new File(FileUtil.getSdPath(), "gaodundownload");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The wait ends only when exactly one file has been written.
				return dir.list() != null && dir.list().length == 1;
			}
		});
		PersonCenterActivity pc = start(PersonCenterActivity.class);
		DownloadAct dl = open(pc, pc.findViewById(R.id.ll_file_dpwn), DownloadAct.class);
		View r = row(dl, R.id.list_download, 0);
		assertTrue(text(r, R.id.tv_downname).endsWith(".txt"));
		// The size column is the file's byte length followed by "B", e.g. 42 bytes shows as "42B".
		assertEquals(new File(dir, text(r, R.id.tv_downname)).length() + "B", text(r, R.id.tv_big));
		((ListView) dl.findViewById(R.id.list_download)).performItemClick(null, 0, 0);
		// Tapping a downloaded .txt starts an ACTION_VIEW intent typed text/plain.
		Intent view = shadowOf(dl).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("text/plain", view.getType());
	}

	@Test
	public void commentIsSavedAndShownEmptyOneRefused() throws Exception {
		MyClassActivity my = myClasses(main(), 3);
		// a course not ended offers its hotels, with its enrollment for the booking
		WineShopActivity hotels = open(my, row(my, R.id.list_class, 0).findViewById(R.id.ll_wine_order),
				WineShopActivity.class);
		// The hotel screen gets the row's enrollment id 503 in its entid field.
		assertEquals("503", get(WineShopActivity.class, hotels, "entid"));
		View ended = row(my, R.id.list_class, 2);
		// On the ended row the same ll_wine_order entry opens the comment screen instead of the
		// hotels.
		IWillCommentsActivity c = open(my, ended.findViewById(R.id.ll_wine_order), IWillCommentsActivity.class);
		((RatingBar) c.findViewById(R.id.i_willcomment_ratingbar)).setRating(4.5f);
		// Submitting with an empty text is refused with a toast, and the screen stays open.
		c.findViewById(R.id.tv_comments_sub).performClick();
		waitForToast("请填写评价内容!");
		((TextView) c.findViewById(R.id.edit_input)).setText("案例很实用");
		c.findViewById(R.id.tv_comments_sub).performClick();
		waitForToast("评论成功!");
		assertTrue(c.isFinishing());
		((ListView) my.findViewById(R.id.list_class)).performItemClick(null, 2, 0);
		MyClassDetailActivity d = start(MyClassDetailActivity.class, nextStarted(my));
		waitText(d, R.id.tv_comments, "评价(3)");
		d.findViewById(R.id.tv_comments).performClick();
		waitCount(d, R.id.lv_comments, 3);
		View first = row(d, R.id.lv_comments, 0);
		// The new comment may be listed first or last among the three, so whichever of rows 0 and
		// 2 holds it is checked.
		View mine = text(first, R.id.tv_comdiss_detail).equals("案例很实用") ? first : row(d, R.id.lv_comments, 2);
		assertEquals("案例很实用", text(mine, R.id.tv_comdiss_detail));
		// The half-star rating set before submitting comes back within 0.01.
		assertEquals(4.5f, ((RatingBar) mine.findViewById(R.id.room_ratingbar)).getRating(), 0.01);
	}

	/** From a course notice: postpone class 103 to the later class 107 of the same course. */
	@Test
	public void postponePicksLaterClassAndListShowsIt() throws Exception {
		MainActivity main = main();
		NotificationActivity n = open(main, main.findViewById(R.id.ll_notification), NotificationActivity.class);
		// Four notices are seeded; row 0 is the course notice that offers the postpone action.
		waitCount(n, R.id.swlv_notification, 4);
		((ListView) n.findViewById(R.id.swlv_notification)).performItemClick(null, 0, 0);
		MyclassNoticeAct notice = start(MyclassNoticeAct.class, nextStarted(n));
		YanandChangeAct y = open(notice, notice.findViewById(R.id.tv_class_yanqi), YanandChangeAct.class);
		waitText(y, R.id.tv_myqa_name, "内部审计实务");
		ChoseandChangeAct pick = open(y, y.findViewById(R.id.relayout_chose), ChoseandChangeAct.class);
		// Only one later class of the same course is offered to move to.
		waitCount(pick, R.id.list_changeandchose, 1);
		((ListView) pick.findViewById(R.id.list_changeandchose)).performItemClick(null, 0, 0);
		// The picked class is handed back to the postpone screen as that activity's result.
		deliver(pick, y);
		// The chosen class's city is shown on the postpone screen once the result is delivered.
		assertTrue(text(y, R.id.tv_myqa_city).startsWith("北京"));
		y.findViewById(R.id.tv_myqa_submit).performClick();
		waitForToast("调换成功");
		// A fresh course list shows the enrollment under the new class's title.
		MyClassActivity my = myClasses(main, 3);
		assertEquals("内部审计实务(北京班)", text(row(my, R.id.list_class, 0), R.id.tv_class_title));
	}

	/** 换课 through ChooseClassAct: picking the class one is already in is refused. */
	@Test
	public void changeToTheSameClassIsRefused() throws Exception {
		main();
		// The extras name the change-class mode, enrollment 503, and its current class 103.
		Intent i = new Intent(app(), YanandChangeAct.class).putExtra("bundle", "换课").putExtra("id", "503")
				.putExtra("pid", "103");
		YanandChangeAct y = start(YanandChangeAct.class, i);
		ChooseClassAct pick = open(y, y.findViewById(R.id.relayout_huan), ChooseClassAct.class);
		waitCount(pick, R.id.list_choose_class, 2);
		((ListView) pick.findViewById(R.id.list_choose_class)).performItemClick(null, 0, 0);
		// Row 0 is class 103, the one the enrollment already holds, and the picker returns its id
		// as the result code.
		assertEquals(103, shadowOf(pick).getResultCode());
		deliver(pick, y);
		y.findViewById(R.id.tv_myqa_submit).performClick();
		waitForToast("不能调换到同一期课程");
		// After the refusal the enrollment still points at class 103.
		assertEquals("103", server.store().find("enrollments", "503").get("timetableid").getAsString());
	}

	@Test
	public void noticesUnreadCountOpenAndDelete() throws Exception {
		MainActivity main = main();
		// The main screen's badge counts the four unread notices.
		waitText(main, R.id.tv_dot, "4");
		NotificationActivity n = open(main, main.findViewById(R.id.ll_notification), NotificationActivity.class);
		waitCount(n, R.id.swlv_notification, 4);
		((ListView) n.findViewById(R.id.swlv_notification)).performItemClick(null, 3, 0);
		Intent detail = nextStarted(n);
		assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getStringExtra("bundle").endsWith("/page/notice703"));
		ViewGroup r = (ViewGroup) row(n, R.id.swlv_notification, 3);
		((ViewGroup) r.getChildAt(1)).getChildAt(0).performClick();
		waitForToast("删除成功!");
		waitCount(n, R.id.swlv_notification, 3);
		// The delete also removes notice 703 from the store.
		assertNull(server.store().find("notices", "703"));
	}

	/** Check in from a pre-class notice of the course detail: result 2, and the notice shows it afterwards. */
	@Test
	public void checkInFromPreClassNotice() throws Exception {
		MyClassActivity my = myClasses(main(), 3);
		((ListView) my.findViewById(R.id.list_class)).performItemClick(null, 0, 0);
		Intent detail = nextStarted(my);
		MyClassDetailActivity d;
		// While the test holds the store's lock the server cannot answer, so the detail has no
		// data and these taps start nothing.
		synchronized (server.store()) { // the detail waits: taps before it do nothing
			d = start(MyClassDetailActivity.class, detail);
			d.findViewById(R.id.tv_about_class).performClick();
			d.findViewById(R.id.tv_comments).performClick();
			d.findViewById(R.id.tv_getclass_outline).performClick();
			d.findViewById(R.id.tv_before_class).performClick();
		}
		assertNull(shadowOf(d).getNextStartedActivity());
		waitText(d, R.id.tv_classdeta_title, "内部审计实务");
		// With the data loaded, the same pre-class tab now opens its list.
		BeforeClassActivity b = open(d, d.findViewById(R.id.tv_before_class), BeforeClassActivity.class);
		waitCount(b, R.id.lv_before_class, 1);
		((ListView) b.findViewById(R.id.lv_before_class)).performItemClick(null, 0, 0);
		MyclassNoticeAct notice = start(MyclassNoticeAct.class, nextStarted(b));
		assertTrue(notice.findViewById(R.id.tv_class_yes).isEnabled());
		notice.findViewById(R.id.tv_class_yes).performClick();
		waitForToast("确认成功");
		// Confirming sets result code 2 and disables the button, so a second check-in cannot be
		// sent.
		assertEquals(2, shadowOf(notice).getResultCode());
		assertFalse(notice.findViewById(R.id.tv_class_yes).isEnabled());
		JsonObject en = server.store().find("enrollments", "503");
		// The check-in is saved on enrollment 503 as ischeck "1".
		assertEquals("1", en.get("ischeck").getAsString());
		assertNull(shadowOf(notice).getNextStartedActivity());
		// a pre-class notice row of BeforeClassAdapter shows its own text
		View line = new BeforeClassAdapter(b, Arrays.asList("请带计算器")).getView(0, null, null);
		assertEquals("请带计算器...详情>", text(line, R.id.tv_notification_content));
		// deleted with its swipe menu, the notice leaves the list
		ViewGroup r = (ViewGroup) row(b, R.id.lv_before_class, 0);
		((ViewGroup) r.getChildAt(1)).getChildAt(0).performClick();
		waitForToast("删除成功!");
		assertEquals(0, count(b, R.id.lv_before_class));
	}
}
