/*
 * Robolectric tests that drive the app's course catalogue, catalogue detail, booking, outline
 * request form and online courses against a stub server whose Store seeds and records the data.
 * The catalogue and detail helpers reach a class through the catalogue list the way a user would.
 * The enrolled helper reads back who is booked on a class, and the comment helper adds online
 * comments to a course before a reload. Each test taps real views, passes results between
 * activities with deliver, and polls with the wait helpers until the asynchronous loads finish.
 * Assertions then check view text, list counts, toasts or Store rows.
 */
package com.evdevex.gaodun;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.evdevex.gaodun.entity.ActivitySubscribe;
import com.evdevex.gaodun.entity.CourseOnlineentity;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.index.ChooseCourseActivity;
import com.evdevex.gaodun.index.CourseOrderActivity;
import com.evdevex.gaodun.index.CourseSearchActivity;
import com.evdevex.gaodun.index.DemandCourseActivity;
import com.evdevex.gaodun.index.OnlineDetailActivity;
import com.evdevex.gaodun.index.OnlineListenActivity;
import com.evdevex.gaodun.index.SelectCoursesCenterActivity;
import com.evdevex.gaodun.index.StudentListActivity;
import com.evdevex.gaodun.main.ChooseClassCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course catalogue, detail, booking, outline requests and online courses (issue 6). */
public class Issue6Test extends AppTestBase {

	/**
	 * Opens the catalogue from the main screen and waits until it holds exactly rows entries; 8
	 * with the seeded courses.
	 */
	private SelectCoursesCenterActivity catalogue(MainActivity main, int rows) throws Exception {
		SelectCoursesCenterActivity cat = open(main, main.findViewById(R.id.ll_choose_center), SelectCoursesCenterActivity.class);
		waitCount(cat, R.id.list_select, rows);
		return cat;
	}

	/** The catalogue detail of class id, opened from the catalogue. */
	private ChooseClassCenterActivity detail(MainActivity main, String id) throws Exception {
		// Scans the 8 catalogue rows for the entry with the given id, opens it, and returns once
		// the title equals that course's name in the store.
		SelectCoursesCenterActivity cat = catalogue(main, 8);
		int pos = 0;
		while (!((CourseOnlineentity) item(cat, R.id.list_select, pos)).getId().equals(id))
			pos++;
		ChooseClassCenterActivity d = openItem(cat, R.id.list_select, pos, ChooseClassCenterActivity.class);
		waitText(d, R.id.tv_choosedetail_title, server.store().find("courses", id).get("name").getAsString());
		return d;
	}

	/**
	 * User ids booked on a class, in the order the store keeps them; the tests compare its string
	 * form, e.g. "[1, 3]".
	 */
	private List<String> enrolled(String classId) {
		List<String> uids = new ArrayList<String>();
		for (JsonElement e : server.store().filter("enrollments", "timetableid", classId))
			uids.add(e.getAsJsonObject().get("uid").getAsString());
		return uids;
	}

	@Test
	public void catalogueNextPageFilterAndKeywordSearch() throws Exception {
		// Fifteen copies of course 104, ids 120 to 134, raise the catalogue to 23 courses: the
		// first page shows 20 and the footer load brings 3.
		for (int i = 0; i < 15; i++) {
			JsonObject c = server.store().find("courses", "104").deepCopy();
			c.addProperty("id", String.valueOf(120 + i));
			server.store().insert("courses", c);
		}
		final SelectCoursesCenterActivity cat = catalogue(main(), 20);
		cat.onFooterLoad(null);
		waitCount(cat, R.id.list_select, 23);
		// The city filter lists statelist1, read by reflection; more than 2 entries means the
		// cities have loaded besides the first.
		waitFor(new Callable<Boolean>() { // the cities arrive with #35
			public Boolean call() throws Exception {
				return ((List<?>) get(SelectCoursesCenterActivity.class, cat, "statelist1")).size() > 2;
			}
		});
		cat.findViewById(R.id.ll_select_city).performClick();
		// Popup row 2 keeps only the 3 courses held in that city.
		pickPopup(2); // 不限, 上海, 北京
		waitCount(cat, R.id.list_select, 3);
		final CourseSearchActivity search = open(cat, cat.findViewById(R.id.app_add_click), CourseSearchActivity.class);
		// The keyword grid filling shows the search screen has loaded before a search is typed.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((android.widget.GridView) search.findViewById(R.id.gv_kcgjz)).getCount() > 0;
			}
		});
		EditText key = (EditText) search.findViewById(R.id.edit_search);
		key.setText("审计");
		// The keyboard's search action submits the keyword, and the result is handed back to the
		// catalogue.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		deliver(search, cat);
		waitCount(cat, R.id.list_select, 1);
		assertEquals("107", ((CourseOnlineentity) item(cat, R.id.list_select, 0)).getId());
	}
	@Test
	public void courseDetailRelatedCommentsLikeAndCollect() throws Exception {
		MainActivity main = main();
		// While the store's lock is held the course never loads, so the like and collect taps on
		// this early screen must change nothing.
		synchronized (server.store()) { // the course waits: a tap on like or collect before it does nothing
			ChooseClassCenterActivity early = start(ChooseClassCenterActivity.class,
					new Intent(app(), ChooseClassCenterActivity.class).putExtra("bundle", "105"));
			early.findViewById(R.id.tv_choosedetail_hits).performClick();
			early.findViewById(R.id.app_title_iv_right2).performClick();
		}
		final ChooseClassCenterActivity d = detail(main, "105");
		AbPullToRefreshView pull = (AbPullToRefreshView) d.findViewById(R.id.pullview_choose_detail);
		drag(pull, 300); // on the intro tab: nothing to reload
		d.findViewById(R.id.tv_about_class).performClick();
		// Five related courses are seeded for course 105.
		waitCount(d, R.id.lv_aboutclass, 5);
		// after the pull on the intro tab, a pull down here reloads the list (a new course in it)
		JsonObject course = server.store().find("courses", "104").deepCopy();
		course.addProperty("id", "120");
		course.addProperty("coursesid", "99");
		server.store().insert("courses", course);
		drag(pull, 300);
		waitCount(d, R.id.lv_aboutclass, 6);
		// pulling up adds the next page (empty here) to what the tab shows
		d.onFooterLoad(pull);
		assertEquals(6, count(d, R.id.lv_aboutclass));
		d.findViewById(R.id.tv_comments).performClick();
		waitCount(d, R.id.lv_comments, 2);
		d.onFooterLoad(pull);
		assertEquals(2, count(d, R.id.lv_comments));
		// The expected like count is the shown count plus one.
		String zan = String.valueOf(Integer.parseInt(((TextView) d.findViewById(R.id.tv_choosedetail_hits)).getText().toString()) + 1);
		d.findViewById(R.id.tv_choosedetail_hits).performClick();
		waitText(d, R.id.tv_choosedetail_hits, zan);
		d.findViewById(R.id.tv_choosedetail_hits).performClick();
		// A second like is refused with a toast and the count stays as it was.
		waitForToast("您已经赞过了");
		assertEquals(zan, ((TextView) d.findViewById(R.id.tv_choosedetail_hits)).getText().toString());
		d.findViewById(R.id.app_title_iv_right2).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store().collected("1", "course", "105").equals("1");
			}
		});
	}

	@Test
	public void bookForMyselfAndCompanyStudentsShowsInMyBookings() throws Exception {
		MainActivity main = main();
		ChooseClassCenterActivity d = detail(main, "104");
		CourseOrderActivity order = open(d, d.findViewById(R.id.tv_order_apply), CourseOrderActivity.class);
		// Booking includes the user; the student picked next from the company list is added.
		order.findViewById(R.id.tv_comdetail_my).performClick();
		StudentListActivity students = open(order, order.findViewById(R.id.ll_qyxy), StudentListActivity.class);
		waitCount(students, R.id.lv_student_list, 2);
		((ListView) students.findViewById(R.id.lv_student_list)).performItemClick(null, 0, 0);
		students.findViewById(R.id.app_add_click).performClick();
		deliver(students, order);
		order.findViewById(R.id.tv_comdetail_submit).performClick();
		waitForToast("预约报名成功!");
		assertTrue(order.isFinishing());
		// Users 1 and 3 are now both booked on class 104.
		assertEquals("[1, 3]", enrolled("104").toString());
		MySubscribeActivity mine = open(main, main.findViewById(R.id.main_drawer_subscribe), MySubscribeActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The bookings list grows to 4 entries, including the new booking.
				return ((ListView) mine.findViewById(R.id.act_mysubscribe_viewpager)).getCount() == 4;
			}
		});
		assertEquals("管理会计与预算管控", ((ActivitySubscribe) item(mine, R.id.act_mysubscribe_viewpager, 0)).getName());
	}

	@Test
	public void bookingRefusedForFullSession() throws Exception {
		// Class 102 is full, so booking the user is refused and its bookings stay users 1 and 2.
		ChooseClassCenterActivity d = detail(main(), "102");
		CourseOrderActivity order = open(d, d.findViewById(R.id.tv_order_apply), CourseOrderActivity.class);
		order.findViewById(R.id.tv_comdetail_my).performClick();
		order.findViewById(R.id.tv_comdetail_submit).performClick();
		waitForToast("该班级名额已满");
		assertEquals("[1, 2]", enrolled("102").toString());
	}

	@Test
	public void lecturerCannotBook() throws Exception {
		// Signed in with a lecturer account, the booking button only shows a toast and starts no
		// screen.
		ChooseClassCenterActivity d = detail(main("13500000007", "123456"), "104");
		d.findViewById(R.id.tv_order_apply).performClick();
		waitForToast("讲师不能预约报名");
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	@Test
	public void outlineRequestPrefilledPickedAndSent() throws Exception {
		ChooseClassCenterActivity d = detail(main(), "105");
		DemandCourseActivity form = open(d, d.findViewById(R.id.tv_getclass_outline), DemandCourseActivity.class);
		// The form is prefilled from the user's profile and the course opened, once the company
		// field shows.
		waitText(form, R.id.edit_kecheng_company, "上海远航科技有限公司");
		assertEquals("张伟", ((TextView) form.findViewById(R.id.edit_kecheng_name)).getText().toString());
		assertEquals("企业财务报表分析(第二期)", ((TextView) form.findViewById(R.id.edit_kecheng_choname)).getText().toString());
		ChooseCourseActivity courses = open(form, form.findViewById(R.id.ll_choose_course), ChooseCourseActivity.class);
		waitCount(courses, R.id.lv_choose_course, 6);
		((ListView) courses.findViewById(R.id.lv_choose_course)).performItemClick(null, 2, 2);
		deliver(courses, form);
		assertEquals("内部审计实务", ((TextView) form.findViewById(R.id.edit_kecheng_choname)).getText().toString());
		((TextView) form.findViewById(R.id.edit_kecheng_emaile)).setText("");
		form.findViewById(R.id.edit_kecheng_sub).performClick();
		waitForToast("邮箱不能为空!");
		((TextView) form.findViewById(R.id.edit_kecheng_emaile)).setText("zw@yuanhang.example");
		form.findViewById(R.id.edit_kecheng_sub).performClick();
		waitForToast("提交成功,课程大纲将发送到您的邮箱");
		// The first stored outline request keeps course id 13 and the email typed.
		JsonObject sent = server.store().table("outline_requests").get(0).getAsJsonObject();
		assertEquals("13", sent.get("courseid").getAsString());
		assertEquals("zw@yuanhang.example", sent.get("email").getAsString());
	}

	/**
	 * Adds a comment by user 2 to the online course with the given id, dated now.
	 */
	private void comment(String online) {
		server.store().insert("comments", Store.obj("type", "online", "cid", online, "uid", "2", "content", "好",
				"cratetime", Store.now()));
	}

	@Test
	public void onlineCoursesByCategoryDetailVideoLikeAndCollect() throws Exception {
		MainActivity main = main();
		final OnlineListenActivity online = open(main, main.findViewById(R.id.ll_online_class), OnlineListenActivity.class);
		// Six online courses are listed before any filter is applied.
		waitCount(online, R.id.vp_online_listen, 6);
		// The filter tap is repeated on each poll until a popup shows, so a tap made before the
		// filter can open is not lost.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (popup() == null || !popup().isShowing())
					online.findViewById(R.id.ll_course_filter).performClick();
				return popup() != null && popup().isShowing();
			}
		});
		pickPopup(1); // 税务
		// The second popup lists sub-categories; row 2 narrows the list to course 203 alone.
		pickPopup(2); // its 个人所得税, third of all sub-categories
		waitCount(online, R.id.vp_online_listen, 1);
		assertEquals("203", ((Course_entity) item(online, R.id.vp_online_listen, 0)).getId());
		OnlineDetailActivity d = openItem(online, R.id.vp_online_listen, 0, OnlineDetailActivity.class);
		waitText(d, R.id.act_online_detail_title, "个税专项附加扣除解读");
		d.findViewById(R.id.tv_about_class).performClick();
		waitCount(d, R.id.lv_aboutclass, 5);
		d.findViewById(R.id.tv_comments).performClick();
		waitCount(d, R.id.lv_comments, 1);
		// the tab again, a pull down and the return from commenting show page 1 once; a pull up adds page 2
		comment("203");
		d.findViewById(R.id.tv_comments).performClick();
		waitCount(d, R.id.lv_comments, 2);
		comment("203");
		d.onHeaderRefresh(null);
		waitCount(d, R.id.lv_comments, 3);
		comment("203");
		d.onFooterLoad(null);
		waitCount(d, R.id.lv_comments, 4);
		d.findViewById(R.id.ll_iwill_comment).performClick();
		// Returning from the comment screen reloads only page 1, so 4 comments show as 3 again.
		shadowOf(d).receiveResult(nextStarted(d), Activity.RESULT_OK, null);
		waitCount(d, R.id.lv_comments, 3);
		WebAct player = open(d, d.findViewById(R.id.act_online_detail_photo), WebAct.class);
		// The course picture opens the web screen on the server's video file for course 203.
		assertEquals(server.httpUrl() + "/upload/video203.mp4",
				shadowOf((WebView) player.findViewById(R.id.web_qa)).getLastLoadedUrl());
		d.findViewById(R.id.act_online_detail_clickzan).performClick();
		// One like raises the count shown to 21.
		waitText(d, R.id.act_online_detail_zan, "21");
		d.findViewById(R.id.app_add_click).performClick();
		// The "+" button collects the online course, stored under user 1 as "1".
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store().collected("1", "courses", "203").equals("1");
			}
		});
	}
}
