/*
 * Robolectric tests that log in to the stub server and drive the app's offline-activity, news,
 * hotel and booking screens through real clicks. They then check lists, texts, toasts and stored
 * rows. Builders such as activities(), activity(pos), news(), hotels() and orderScreen() log in
 * first and wait for the seeded rows before they return, so each test starts from a filled screen.
 * Tests change the server's data through server.store() before or between steps, so the app's next
 * request sees the change. offline(true) makes later requests fail with the connection toast. The
 * NoAutoRoll shadow keeps the home carousel from paging.
 */
package com.evdevex.gaodun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.evdevex.gaodun.entity.Activityofflineenty;
import com.evdevex.gaodun.entity.Myhotelentity;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.index.IWillOrderActivity;
import com.evdevex.gaodun.index.MyActivity;
import com.evdevex.gaodun.index.NewsandInformationActivity;
import com.evdevex.gaodun.index.OffLineActivity;
import com.evdevex.gaodun.index.WineDetailActivity;
import com.evdevex.gaodun.index.WineShopActivity;
import com.evdevex.gaodun.main.ActivityDetailActivity;
import com.evdevex.gaodun.main.NewsDetailActivity;
import com.evdevex.gaodun.view.AutoRollViewpager;
import com.evdevex.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.Calendar;
import java.util.concurrent.Callable;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: offline activities, news, hotels and my bookings against the server stand-in. */
@Config(shadows = Issue7Test.NoAutoRoll.class)
public class Issue7Test extends AppTestBase {
	/**
	 * The carousel's timer thread pages with SystemClock.sleep, which returns at once under Robolectric, so it
	 * would flood the main looper; the carousel stays still here.
	 */
	@Implements(AutoRollViewpager.class)
	public static class NoAutoRoll extends ShadowViewGroup {
		/**
		 * Robolectric runs this empty body in place of the real start(speed), so speed is ignored
		 * and no paging begins.
		 */
		@Implementation
		protected void start(int speed) {
		}
	}

	/**
	 * Login comes before the main screen starts, so it opens with a session; the drawer entry id
	 * then opens the screen of type cls.
	 */
	private <T extends Activity> T fromDrawer(int id, Class<T> cls) throws Exception {
		loginAs("13800000000", "123456");
		return open(start(MainActivity.class), id, cls);
	}

	private static void click(Activity a, int listId, int pos) {
		AbsListView l = (AbsListView) a.findViewById(listId);
		// Goes through the list's own item-click path with no row view, passing pos as both
		// position and row id.
		l.performItemClick(null, pos, pos);
	}

	private static int icon(Activity a) {
		ImageView iv = (ImageView) a.findViewById(R.id.app_title_iv_right2);
		// Gives the resource the title's second right image was made from, so tests can tell
		// icon_sc (not collected) from collected.
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	/** Drags the pull view by dy (> 0 down: refresh, < 0 up: load more) and lets go; returns it. */
	private static AbPullToRefreshView pull(Activity a, int id, int dy) {
		AbPullToRefreshView v = (AbPullToRefreshView) a.findViewById(id);
		drag(v, dy);
		return v;
	}

	/** Whether the pull view still shows its refresh or load spinner. */
	private static boolean spinning(AbPullToRefreshView v) throws Exception {
		// Reads the view's private refreshing and loading flags by reflection; false for both
		// means the last pull's request has ended.
		return (Boolean) get(AbPullToRefreshView.class, v, "refreshing") || (Boolean) get(AbPullToRefreshView.class, v, "loading");
	}

	/** The rows the list view itself counts (it learns of changes only when told). */
	private static int shown(Activity a, int listId) {
		// Reads getCount of the list view, which lags behind the data until the adapter is
		// notified; comparing it with count() right after a pull checks that notification.
		return ((AbsListView) a.findViewById(listId)).getCount();
	}

	private OffLineActivity activities() throws Exception {
		loginAs("13800000000", "123456");
		OffLineActivity list = open(start(MainActivity.class), R.id.frag_home_activity, OffLineActivity.class);
		// Waits for all five seeded activities, so callers never click into a half-filled list.
		waitCount(list, R.id.list_off_line, 5);
		return list;
	}

	/** Opens activity `pos` of the home page's activity list. */
	private ActivityDetailActivity activity(int pos) throws Exception {
		OffLineActivity list = activities();
		click(list, R.id.list_off_line, pos);
		ActivityDetailActivity d = next(list, ActivityDetailActivity.class);
		// The people line gets its 已报名 suffix only once the detail has loaded, so tests read
		// fields after this.
		waitText(d, R.id.tv_actinfo_people, "已报名");
		return d;
	}

	private void signUp(ActivityDetailActivity d, String answer) throws Exception {
		d.findViewById(R.id.tv_apply).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation alert must be accepted before any request goes out; answer is the toast
		// the server's reply should raise, success or refusal.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast(answer);
	}

	@Test
	public void activityListAndStatusFilter() throws Exception {
		// Seeds a like by user 1 for activity 302 before the list loads, so the first row arrives
		// with iszan 1.
		server.store().insert("zans", Store.obj("uid", "1", "type", "activities", "cid", "302"));
		final OffLineActivity list = activities();
		// the liked 302's cell, reused for a cell not liked, loses the liked colour
		AbsListView grid = (AbsListView) list.findViewById(R.id.list_off_line);
		assertEquals("1", ((Activityofflineenty) item(list, R.id.list_off_line, 0)).getIszan());
		// Binds position 1 into the view of row 0 to test recycling: the reused cell must fall
		// back to black and not keep the liked colour.
		View cell = grid.getAdapter().getView(1, row(list, R.id.list_off_line, 0), grid);
		assertEquals(app().getResources().getColor(R.color.font_color_black),
				((TextView) cell.findViewById(R.id.tv_zan)).getCurrentTextColor());
		waitFor(() -> !((java.util.List<?>) get(OffLineActivity.class, list, "statelist2")).isEmpty()); // the states arrive with #52
		list.findViewById(R.id.ll_activity_classify).performClick();
		((android.widget.AdapterView<?>) popup().getContentView().findViewById(R.id.popuwindow_area_city)).performItemClick(null, 0, 0); // 财税峰会
		// The first category row narrows the five activities to the one summit.
		waitFor(() -> count(list, R.id.list_off_line) == 1
				&& "2026财税政策解读峰会".equals(((Activityofflineenty) item(list, R.id.list_off_line, 0)).getCoursesname()));
		// a status picked after a category lists that status in every category
		list.findViewById(R.id.ll_schedule).performClick();
		pickPopup(1); // 进行中
		waitFor(() -> count(list, R.id.list_off_line) == 1
				&& "数字化财务转型沙龙".equals(((Activityofflineenty) item(list, R.id.list_off_line, 0)).getCoursesname()));
	}

	@Test
	public void activityDetail() throws Exception {
		ActivityDetailActivity d = activity(1); // 301, not started
		// Title, button label and address come from the detail reply for 301; 马上报名 is the label
		// while it has not started.
		assertEquals("2026财税政策解读峰会", text(d.getWindow().getDecorView(), R.id.tv_actinfo_title));
		assertEquals("马上报名", text(d.getWindow().getDecorView(), R.id.tv_apply));
		assertTrue(text(d.getWindow().getDecorView(), R.id.tv_actinfo_address).contains("南京西路"));
	}

	@Test
	public void signUpShowsInMyActivitiesAndBookings() throws Exception {
		// Signing up for 301 is what makes My activities show 3 rows and the bookings' activity
		// tab 3 as well.
		signUp(activity(1), "报名成功");
		MainActivity main = start(MainActivity.class);
		MyActivity mine = open(main, R.id.main_drawer_activity, MyActivity.class);
		waitCount(mine, R.id.list_class, 3);
		// Both screens open from the same main screen, which was started after the sign-up.
		MySubscribeActivity books = open(main, R.id.main_drawer_subscribe, MySubscribeActivity.class);
		books.findViewById(R.id.act_mysubscribe_activity).performClick();
		waitCount(books, R.id.act_mysubscribe_viewpager, 3);
	}

	@Test
	public void likeAndCollectActivity() throws Exception {
		ActivityDetailActivity d = activity(0); // 302
		// The like raises 9 to 10 and leaves icon_sc in place, so liking does not collect; only
		// the add button turns the icon to collected.
		assertEquals("9", text(d.getWindow().getDecorView(), R.id.tv_zan_details));
		d.findViewById(R.id.tv_zan_details).performClick();
		waitText(d, R.id.tv_zan_details, "10");
		assertEquals(R.drawable.icon_sc, icon(d));
		d.findViewById(R.id.app_add_click).performClick();
		waitForToast("收藏成功");
		assertEquals(R.drawable.collected, icon(d));
	}

	@Test
	public void fullActivityRefusesSignUp() throws Exception {
		ActivityDetailActivity d = activity(2); // 304: 2 places, both taken
		assertEquals("2已报名", text(d.getWindow().getDecorView(), R.id.tv_actinfo_people));
		// A full activity still shows the dialog; the refusal arrives as the server's toast after
		// confirmation.
		signUp(d, "报名人数已满");
	}

	@Test
	public void endedActivityCannotBeSignedUp() throws Exception {
		ActivityDetailActivity d = activity(4); // 303 ended, listed last
		assertEquals("活动已结束", text(d.getWindow().getDecorView(), R.id.tv_apply));
		d.findViewById(R.id.tv_apply).performClick();
		// The toast is read at once with no wait, so for an ended activity the tap raises it
		// directly, without a dialog or request.
		assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
	}

	private ActivityController<NewsandInformationActivity> news() throws Exception {
		loginAs("13800000000", "123456");
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.frag_home_news).performClick();
		// Builds the news screen by hand from the intent the home tab started, keeping the
		// controller so a test can pause and resume it.
		ActivityController<NewsandInformationActivity> c = Robolectric.buildActivity(NewsandInformationActivity.class,
				nextStarted(main)).setup();
		waitCount(c.get(), R.id.lv_news_information, 5);
		return c;
	}

	@Test
	public void newsListAndNextPage() throws Exception {
		NewsandInformationActivity list = news().get();
		list.onFooterLoad(null); // pull-up: page 2 is past the 5 seed articles
		waitForToast("没有数据了！");
		// With five seed articles, page 2 is empty: the list keeps its 5 rows and only the toast
		// appears.
		assertEquals(5, count(list, R.id.lv_news_information));
		// a pull-down empties the list and tells the list view so at once
		AbPullToRefreshView pv = pull(list, R.id.pullview_news, 300);
		// Checked right after the pull, before the reload arrives, so the list view must already
		// match the emptied data.
		assertEquals(count(list, R.id.lv_news_information), shown(list, R.id.lv_news_information));
		waitCount(list, R.id.lv_news_information, 5);
		// a refusal (here an ended login) or no connection stops the spinner
		for (com.google.gson.JsonElement t : server.store().table("tokens"))
			t.getAsJsonObject().addProperty("uid", "none");
		// Each token now points to uid none, so the server answers the next request as an ended
		// login.
		pull(list, R.id.pullview_news, 300);
		waitForToast("登录已失效,请重新登录");
		assertFalse(spinning(pv));
		// The second failure path, no connection, must clear both spinner flags too.
		offline(true);
		pull(list, R.id.pullview_news, 300);
		waitForToast("网络连接失败");
		assertFalse(spinning(pv));
	}

	@Test
	public void newsArticleOpensAndIsCollected() throws Exception {
		ActivityController<NewsandInformationActivity> c = news();
		final NewsandInformationActivity list = c.get();
		click(list, R.id.lv_news_information, 0);
		final NewsDetailActivity d = next(list, NewsDetailActivity.class);
		WebView web = (WebView) d.findViewById(R.id.web_newdetails);
		// The first row is article 601, so the web view must load its page.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/news601"));
		assertEquals(R.drawable.icon_sc, icon(d));
		d.findViewById(R.id.app_add_click).performClick();
		// Waits for the collect reply to come back and switch the icon.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return icon(d) == R.drawable.collected;
			}
		});
		// back on the list: page 1 again, with the article collected, listed once
		c.pause().resume();
		// Pause and resume make the list reload page 1; row 0 must now be collected, and the count
		// staying 5 shows the reload replaced the rows instead of adding to them.
		waitFor(() -> "1".equals(((Newsentity) item(list, R.id.lv_news_information, 0)).getIscollect()));
		assertEquals(5, count(list, R.id.lv_news_information));
	}

	/** The hotels near a course, from its session page (DetailsAct). */
	private WineShopActivity hotels() throws Exception {
		loginAs("13800000000", "123456");
		// Course 1001 and entid 501 pick the session whose hotel button lists the four nearby
		// hotels.
		Intent i = new Intent(app(), DetailsAct.class).putExtra("id", "1001").putExtra("entid", "501");
		DetailsAct session = Robolectric.buildActivity(DetailsAct.class, i).setup().get();
		WineShopActivity list = open(session, R.id.tv_yueding, WineShopActivity.class);
		waitCount(list, R.id.list_wine, 4);
		return list;
	}

	private IWillOrderActivity orderScreen() throws Exception {
		WineShopActivity list = hotels();
		click(list, R.id.list_wine, 0); // 汉庭, the nearest
		WineDetailActivity d = next(list, WineDetailActivity.class);
		// The hotel name fills in only when the detail reply arrives, so the order button is used
		// after this.
		waitText(d, R.id.tv_hotel_name, "汉庭酒店");
		return open(d, R.id.tv_i_will_order, IWillOrderActivity.class);
	}

	@Test
	public void hotelListAndCategoryFilter() throws Exception {
		final WineShopActivity list = hotels();
		waitFor(() -> !((java.util.List<?>) get(WineShopActivity.class, list, "listtypes")).isEmpty()); // the categories arrive with #59
		list.findViewById(R.id.ll_wine_filiter).performClick();
		pickPopup(0); // 经济型
		// The economy category leaves 2 of the 4 hotels.
		waitCount(list, R.id.list_wine, 2);
		// a pull-down that finds no hotels stops its spinner
		com.google.gson.JsonArray all = server.store().table("hotels");
		// Empties the hotels table in place, so the next refresh gets no rows.
		while (all.size() > 0)
			all.remove(0);
		AbPullToRefreshView pv = pull(list, R.id.pullview_wineshop, 300);
		// Checked right after the drag: the spinner is up while the request runs, and goes down
		// once the empty reply toasts 没有数据.
		assertTrue(spinning(pv));
		waitForToast("没有数据");
		assertFalse(spinning(pv));
	}

	@Test
	public void hotelDetailWithRooms() throws Exception {
		IWillOrderActivity order = orderScreen();
		// The order screen starts on the hotel's first room type.
		assertEquals("标准间", text(order.getWindow().getDecorView(), R.id.tv_htorder_name));
		// taps while the hotel has no details (unknown here) do nothing
		WineDetailActivity early = start(WineDetailActivity.class, new Intent().putExtra("bundle", "999"));
		waitForToast("数据为空!");
		for (int id : new int[] { R.id.tv_i_will_order, R.id.tv_class_tro, R.id.tv_about_class, R.id.tv_wine_phone })
			early.findViewById(id).performClick();
		assertNull(shadowOf(early).getNextStartedActivity());
		order.findViewById(R.id.linear_order_hotel).performClick();
		// The room picker is started for a result; the test builds it from that intent.
		Intent i = shadowOf(order).getNextStartedActivityForResult().intent;
		ChooseHouseAct rooms = Robolectric.buildActivity(ChooseHouseAct.class, i).setup().get();
		waitCount(rooms, R.id.list_houses, 2);
	}

	/** Sets the date wheels of the dialog that the click on `id` opens to `c`, then taps OK. */
	private static void pickDate(Activity a, int id, Calendar c) {
		a.findViewById(id).performClick();
		// The wheels take indexes: year counts from the current year, month is Calendar's 0-based
		// month, and day is the day of the month minus one. For example, three days after 30
		// December is 2 January of next year, giving year 1, month 0, day 1.
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(c.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
		((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(c.get(Calendar.MONTH));
		((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
		dialog.findViewById(R.id.btn_dg_city_ok).performClick();
	}

	private static Calendar inDays(int n) {
		Calendar c = Calendar.getInstance();
		// add rolls over month and year, which pickDate's year offset relies on near the year's
		// end.
		c.add(Calendar.DATE, n);
		return c;
	}

	@Test
	public void bookRoomShowsInMyHotelsAndBookings() throws Exception {
		IWillOrderActivity order = orderScreen();
		order.findViewById(R.id.linear_add).performClick(); // 2 rooms, then another room type: 1 again
		order.findViewById(R.id.linear_order_hotel).performClick();
		Intent i = shadowOf(order).getNextStartedActivityForResult().intent;
		ChooseHouseAct rooms = Robolectric.buildActivity(ChooseHouseAct.class, i).setup().get();
		waitCount(rooms, R.id.list_houses, 2);
		click(rooms, R.id.list_houses, 1); // 大床房
		// The two screens were built separately, so the picker's result code and intent are handed
		// to the order screen by hand.
		shadowOf(order).receiveResult(i, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
		assertEquals("大床房", text(order.getWindow().getDecorView(), R.id.tv_htorder_name));
		pickDate(order, R.id.ll_will_start_time, inDays(3));
		pickDate(order, R.id.ll_will_end_time, inDays(5));
		// The stay runs from day 3 to day 5, two nights, with the room count back at 1, so 596.00
		// is two nights of 大床房.
		assertEquals("596.00", text(order.getWindow().getDecorView(), R.id.tv_htorder_allprice));
		order.findViewById(R.id.tv_htorder_submit).performClick();
		waitForToast("预订成功");
		MainActivity main = start(MainActivity.class);
		MyWineShopActivity mine = open(main, R.id.main_drawer_wineshop, MyWineShopActivity.class);
		// The new booking comes first, ahead of the seeded one, in the two-row list.
		waitCount(mine, R.id.act_mywineshop_lv, 2);
		Myhotelentity h = (Myhotelentity) item(mine, R.id.act_mywineshop_lv, 0);
		assertEquals("汉庭酒店(漕溪北路店)", h.getHotelname());
		assertEquals("596.00", h.getPrice());
		MySubscribeActivity books = open(main, R.id.main_drawer_subscribe, MySubscribeActivity.class);
		books.findViewById(R.id.act_mysubscribe_grogshop).performClick();
		// The bookings' hotel tab grows to 2 in the same way.
		waitCount(books, R.id.act_mysubscribe_viewpager, 2);
	}

	@Test
	public void datesInWrongOrderAreRefused() throws Exception {
		IWillOrderActivity order = orderScreen();
		// A start date of day 4 lies after the end date already held, so the screen toasts at
		// once; the later submit is refused with a second message.
		pickDate(order, R.id.ll_will_start_time, inDays(4));
		assertEquals("退房时间需要大于入住时间", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.tv_htorder_submit).performClick();
		waitForToast("退房时间须晚于入住时间");
		MyWineShopActivity mine = start(MyWineShopActivity.class);
		// The refused submit stored nothing, so My hotels still shows its single seeded row.
		waitCount(mine, R.id.act_mywineshop_lv, 1);
		final AbPullToRefreshView pv = pull(mine, R.id.pullview_wineshop, 300);
		assertEquals(count(mine, R.id.act_mywineshop_lv), shown(mine, R.id.act_mywineshop_lv));
		waitCount(mine, R.id.act_mywineshop_lv, 1);
		offline(true); // no connection: the spinner stops
		pull(mine, R.id.pullview_wineshop, 300);
		// The spinner is up right after the drag and must drop once the failed request returns.
		assertTrue(spinning(pv));
		waitFor(() -> !spinning(pv));
	}

	@Test
	public void myBookingsThreeLists() throws Exception {
		MySubscribeActivity books = fromDrawer(R.id.main_drawer_subscribe, MySubscribeActivity.class);
		// The bookings screen opens on a list of 3; its activity and hotel tabs swap the same view
		// pager's content to 2 and then 1 rows.
		waitCount(books, R.id.act_mysubscribe_viewpager, 3);
		books.findViewById(R.id.act_mysubscribe_activity).performClick();
		waitCount(books, R.id.act_mysubscribe_viewpager, 2);
		books.findViewById(R.id.act_mysubscribe_grogshop).performClick();
		waitCount(books, R.id.act_mysubscribe_viewpager, 1);
	}
}
