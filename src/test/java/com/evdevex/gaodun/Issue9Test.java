/*
 * Robolectric tests that walk the person-centre area of the app: profile, settings, favourites,
 * customer-service messages and questionnaires, each starting from a main screen obtained through
 * main(). Each test clicks views, checks the class and extras of the Intent the click starts, and
 * then checks screen text or the test server's store. Robolectric only records started activities,
 * so the tests start the next screen themselves from the captured Intent. For screens started for
 * a result, they feed the result back with receiveResult. The private helpers click, dial and tab
 * wrap the repeated steps, and expected values such as 张伟, the counts and the phone lines rely on
 * the data the test server holds.
 */
package com.evdevex.gaodun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.index.ChooseCompanyAct;
import com.evdevex.gaodun.index.NewsandInformationActivity;
import com.evdevex.gaodun.main.NewsDetailActivity;
import com.evdevex.gaodun.personcenter.MyCollectionActivity;
import com.evdevex.gaodun.personcenter.PersonCenterActivity;
import com.evdevex.gaodun.personcenter.PersonalInfoActivity;
import com.evdevex.gaodun.tools.DataSharedPreference;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.socket.WebSocketUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Person centre, profile, settings, favourites, customer service, questionnaires (issue 9). */
public class Issue9Test extends AppTestBase {

	/** Clicks the view, checks the screen it starts and returns its Intent. */
	private Intent click(Activity from, int id, String cls) throws Exception {
		// The click runs the view's listener at once; getClassName returns a fully qualified name,
		// so callers must pass the class name with its package.
		from.findViewById(id).performClick();
		Intent i = nextStarted(from);
		assertEquals(cls, i.getComponent().getClassName());
		return i;
	}

	@Test
	public void personCentreShowsPointsAndMoneyAndEachLinkOpensItsScreen() throws Exception {
		final PersonCenterActivity pc = open(main(), R.id.ll_membercenter_center,
				PersonCenterActivity.class);
		// waitFor is used because the points fill in after the screen opens; money and name are
		// asserted straight after, on the assumption that they arrive together with the points.
		waitFor(() -> text(pc, R.id.tv_point).equals("120"));
		assertEquals("350.00", text(pc, R.id.tv_money));
		assertEquals("张伟", text(pc, R.id.tv_name));
		// Each pair is a view id and the target class name relative to com.evdevex.gaodun, e.g.
		// ll_my_order must start com.evdevex.gaodun.MySubscribeActivity.
		Object[][] links = { { R.id.ll_personal_info, "personcenter.PersonalInfoActivity" },
				{ R.id.ll_my_class, "index.MyClassActivity" }, { R.id.ll_my_activity, "index.MyActivity" },
				{ R.id.ll_myqa, "personcenter.MyQaActivity" }, { R.id.ll_my_collection, "personcenter.MyCollectionActivity" },
				{ R.id.ll_my_order, "MySubscribeActivity" }, { R.id.ll_wine_shop, "MyWineShopActivity" },
				{ R.id.ll_my_post, "MyPostActivity" }, { R.id.ll_file_feedback, "FeedbackActivity" },
				{ R.id.ll_file_dpwn, "DownloadAct" }, { R.id.ll_member_center, "MemberCenterAct" },
				{ R.id.ll_notifaction, "index.NotificationActivity" }, { R.id.ll_online_phoner, "CustomerServiceAct" },
				{ R.id.ll_account_setting, "SettingActivity" } };
		// All fourteen links are clicked on the same person centre, which stays in front because
		// Robolectric only records the started Intents and does not run those screens.
		for (Object[] l : links)
			click(pc, (Integer) l[0], "com.evdevex.gaodun." + l[1]);
		// The three buttons all open SeeWebAct; the title extra must equal the label and the url
		// must end in /page/ plus the key, e.g. sb_3 gives title 课后评估 and a url ending /page/psq.
		String[][] webs = { { "报名记录", "apply" }, { "签到记录", "check" }, { "课后评估", "psq" } };
		int[] ids = { R.id.sb_1, R.id.sb_2, R.id.sb_3 };
		for (int i = 0; i < 3; i++) {
			Intent web = click(pc, ids[i], SeeWebAct.class.getName());
			assertEquals(webs[i][0], web.getStringExtra("title"));
			assertTrue(web.getStringExtra("url").endsWith("/page/" + webs[i][1]));
		}
	}

	@Test
	public void profileShowsMyDataAndSavesNicknameAndCompany() throws Exception {
		final PersonalInfoActivity info = open(main(), R.id.round_drawer_head,
				PersonalInfoActivity.class);
		waitFor(() -> text(info, R.id.tv_person_phone).equals("13800000000"));
		assertEquals("张伟", text(info, R.id.tv_person_nickname));
		assertEquals("zhangwei@yuanhang.example", text(info, R.id.tv_person_emaile));
		assertEquals("上海远航科技有限公司", text(info, R.id.tv_person_company));
		// The new nickname is only typed here; it goes to the server with the rest of the profile
		// when app_add_click is pressed further down.
		type(info, R.id.tv_person_nickname, "小张");
		info.findViewById(R.id.linear_company).performClick();
		// The company row starts ChooseCompanyAct for a result; the test takes that Intent with
		// its request code and starts the chooser itself with the same Intent.
		ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		final ChooseCompanyAct chooser = start(ChooseCompanyAct.class, pick.intent);
		waitFor(() -> count(chooser, R.id.list_choose_company) == 3);
		ListView l = (ListView) chooser.findViewById(R.id.list_choose_company);
		// Position 1 picks the second of the three companies; the chooser must finish with result
		// code 10, and the test hands that code and the chooser's result Intent back to the
		// profile, whose company field must then show the picked name.
		l.performItemClick(null, 1, 1);
		assertEquals(10, shadowOf(chooser).getResultCode());
		shadowOf(info).receiveResult(pick.intent, 10, shadowOf(chooser).getResultIntent());
		assertEquals("北京华信咨询有限公司", text(info, R.id.tv_person_company));
		// a new head picture from the camera, which writes it where it was asked to
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		info.findViewById(R.id.act_personal_info_changehead).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_camera).performClick();
		ShadowActivity.IntentForResult cam = shadowOf(info).getNextStartedActivityForResult();
		// The test plays the camera app: it writes three bytes to the EXTRA_OUTPUT path and
		// returns RESULT_OK with null data, because the picture is expected at that path and not
		// in the result.
		Uri shot = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(shot.getPath()).toPath(), new byte[] { 1, 2, 3 });
		shadowOf(info).receiveResult(cam.intent, Activity.RESULT_OK, null);
		// Saving closes the profile, so waitFor on isFinishing marks the end of the save; the
		// server's user 1 must then hold eid "2" for the picked company and a photo that no longer
		// ends in avatar1.png.
		info.findViewById(R.id.app_add_click).performClick();
		waitFor(info::isFinishing);
		assertEquals("2", server.store().find("users", "1").get("eid").getAsString());
		assertFalse(server.store().find("users", "1").get("photo").getAsString().endsWith("avatar1.png"));
		// A fresh main screen and person centre must both show 小张, which proves the nickname
		// outlives the closed profile.
		final MainActivity m = start(MainActivity.class);
		waitFor(() -> text(m, R.id.tv_drawer_name).equals("小张"));
		final PersonCenterActivity pc = open(m, R.id.ll_membercenter_center, PersonCenterActivity.class);
		waitFor(() -> text(pc, R.id.tv_name).equals("小张"));
	}

	@Test
	public void settingsGuidePagesLoadTheirUrlsAndLogoutReturnsToLogin() throws Exception {
		final SettingActivity set = open(main(), R.id.main_drawer_setting, SettingActivity.class);
		int[] ids = { R.id.act_setting_service, R.id.act_setting_guide, R.id.act_setting_contact,
				R.id.act_setting_problem, R.id.act_setting_gaodun };
		String[][] pages = { { "服务协议", "xieyi" }, { "新手指南", "zhinan" }, { "联系我们", "contact" },
				{ "常见问题", "issue" }, { "关于", "about" } };
		// Each setting opens GuideActivity with the page title in the bundle extra; the guide is
		// then started with that Intent, and its WebView must load a url ending in /page/ plus the
		// key, e.g. act_setting_contact gives 联系我们 and /page/contact.
		for (int i = 0; i < ids.length; i++) {
			Intent g = click(set, ids[i], GuideActivity.class.getName());
			assertEquals(pages[i][0], g.getStringExtra("bundle"));
			final WebView web = (WebView) start(GuideActivity.class, g).findViewById(R.id.act_guide_web);
			final String page = "/page/" + pages[i][1];
			// String.valueOf turns a not-yet-loaded null url into "null", which never ends with
			// the page path, so waitFor keeps polling instead of throwing.
			waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith(page));
		}
		// The login socket must be up before logout so that its closing can be seen; both values
		// are read from BaseActivity through get, and the socket is kept in a final local for the
		// lambda below.
		waitFor(() -> (Boolean) get(BaseActivity.class, "isLoginSocket"));
		final WebSocketUtil socket = (WebSocketUtil) get(BaseActivity.class, "cilent");
		click(set, R.id.act_setting_exit, LoginActivity.class.getName());
		// Logout must start LoginActivity and leave the stored user id blank.
		assertTrue(StringUtil.isBlank(new DataSharedPreference(app()).getUserId()));
		waitFor(() -> !socket.isConnect());
		// With no user stored, a new WelcomeActivity must route to LoginActivity once the main
		// looper is advanced by one second, which runs its tasks delayed up to that time.
		WelcomeActivity welcome = start(WelcomeActivity.class);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	/**
	 * Selecting page i and idling the main looper lets the pager create that page's fragment
	 * before getView is read from it; page 3 uses fragment_myinvitation_list and every other page
	 * uses app_listview_list.
	 */
	private static ListView tab(MyCollectionActivity c, int i) {
		((ViewPager) c.findViewById(R.id.vp_my_collection)).setCurrentItem(i);
		ShadowLooper.idleMainLooper();
		Fragment f = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) c
				.findViewById(R.id.vp_my_collection)).getAdapter()).getItem(i);
		return (ListView) f.getView().findViewById(i == 3 ? R.id.fragment_myinvitation_list : R.id.app_listview_list);
	}

	@Test
	public void favouritesListEachKindAndANewCollectShowsInItsTab() throws Exception {
		MainActivity m = main();
		MyCollectionActivity c = open(m, R.id.main_drawer_collect, MyCollectionActivity.class);
		String[] details = { "index.MyClassDetailActivity", "index.OnlineDetailActivity", "main.ActivityDetailActivity",
				"main.PostsDetailActivity", "main.NewsDetailActivity", "index.WineDetailActivity",
				"index.QAdetailActivity" };
		// Each of the seven pages holds one favourite, and tapping it must start the detail class
		// at the same index, e.g. page 4 starts main.NewsDetailActivity.
		for (int i = 0; i < 7; i++) {
			final ListView l = tab(c, i);
			waitFor(() -> l.getAdapter().getCount() == 1);
			l.performItemClick(null, 0, 0);
			Intent d = nextStarted(c);
			assertEquals("com.evdevex.gaodun." + details[i], d.getComponent().getClassName());
		}
		// Collect a news item that is not yet a favourite from its detail screen.
		final NewsandInformationActivity news = open(m, R.id.ll_newsconsult, NewsandInformationActivity.class);
		waitFor(() -> count(news, R.id.lv_news_information) > 1);
		ListView nl = (ListView) news.findViewById(R.id.lv_news_information);
		// Finds the first news item whose iscollect is "0"; the loop relies on the list holding at
		// least one such item.
		int p = 0;
		while (!((Newsentity) nl.getAdapter().getItem(p)).getIscollect().equals("0"))
			p++;
		final String title = ((Newsentity) nl.getAdapter().getItem(p)).getTitle();
		nl.performItemClick(null, p, p);
		final NewsDetailActivity detail = start(NewsDetailActivity.class, nextStarted(news));
		// app_add_click on the detail screen collects the item; success shows when the right title
		// icon is drawn from R.drawable.collected.
		detail.findViewById(R.id.app_add_click).performClick();
		final View icon = detail.findViewById(R.id.app_title_iv_right2);
		waitFor(() -> shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId() == R.drawable.collected);
		// The favourites screen is opened again so that its news page loads anew; that page must
		// now hold two items, with the newly collected one first.
		c = open(m, R.id.main_drawer_collect, MyCollectionActivity.class);
		final ListView l = tab(c, 4);
		waitFor(() -> l.getAdapter().getCount() == 2);
		assertEquals(title, ((com.evdevex.gaodun.entity.CollectionNews) l.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void customerServiceShowsMessagesSendsOneAndCallsTheMemberLine() throws Exception {
		final CustomerServiceAct cs = open(main(), R.id.main_drawer_service,
				CustomerServiceAct.class);
		// The two existing messages must load first, so that the send below can be checked against
		// a count that grows from 2.
		waitFor(() -> count(cs, R.id.list_leave_mes) == 2);
		type(cs, R.id.et_chat_content_leave, "发票什么时候开?");
		cs.findViewById(R.id.btn_chat_send).performClick();
		// After the toast, the list must grow to 3 and the input field must be cleared; this
		// user's hotline is 400-600-1001.
		waitForToast("留言成功");
		assertEquals(3, count(cs, R.id.list_leave_mes));
		assertEquals("", text(cs, R.id.et_chat_content_leave));
		assertEquals("tel:400-600-1001", dial(cs));
	}

	/** Taps the hotline until it dials (the numbers come with the messages). */
	private String dial(final Activity cs) throws Exception {
		// The one-element array carries the Intent out of the lambda, which can only capture
		// effectively final locals; each poll clicks again, because a click made before the
		// numbers arrive starts nothing and getNextStartedActivity then gives null.
		final Intent[] dial = new Intent[1];
		waitFor(() -> {
			cs.findViewById(R.id.tv_play_phone).performClick();
			return (dial[0] = shadowOf(cs).getNextStartedActivity()) != null;
		});
		assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
		return dial[0].getDataString();
	}

	@Test
	public void ordinaryUserGetsTheVipLineAndNoEnterpriseEntries() throws Exception {
		// Logged in as the second account, an ordinary user, the ll_hyzx entry and the
		// member-centre link must be hidden, and the hotline must be 400-600-1002 instead of
		// 400-600-1001.
		MainActivity m = main("13900000000", "654321");
		assertEquals(View.GONE, m.findViewById(R.id.ll_hyzx).getVisibility());
		final CustomerServiceAct cs = open(m, R.id.main_drawer_service, CustomerServiceAct.class);
		assertEquals("tel:400-600-1002", dial(cs));
		PersonCenterActivity pc = open(m, R.id.ll_membercenter_center, PersonCenterActivity.class);
		assertEquals(View.GONE, pc.findViewById(R.id.ll_member_center).getVisibility());
	}

	@Test
	public void emptyMessageIsNotSent() throws Exception {
		final CustomerServiceAct cs = open(main(), R.id.main_drawer_service,
				CustomerServiceAct.class);
		waitFor(() -> count(cs, R.id.list_leave_mes) == 2);
		// Sending with an empty field must only show the prompt toast; the server must still hold
		// exactly user 1's two messages.
		cs.findViewById(R.id.btn_chat_send).performClick();
		waitForToast("请输入内容!");
		assertEquals(2, server.store().filter("messages", "uid", "1").size());
	}

	@Test
	public void profileWithoutNicknameIsRefusedAndStaysOpen() throws Exception {
		final PersonalInfoActivity info = open(main(), R.id.round_drawer_head,
				PersonalInfoActivity.class);
		waitFor(() -> text(info, R.id.tv_person_phone).equals("13800000000"));
		// With the nickname cleared, saving must be refused with a toast, the screen must stay
		// open and the stored user name must remain 张伟.
		type(info, R.id.tv_person_nickname, "");
		info.findViewById(R.id.app_add_click).performClick();
		waitForToast("昵称不能为空");
		assertFalse(info.isFinishing());
		assertEquals("张伟", new DataSharedPreference(app()).getUserName());
	}

	@Test
	public void questionnaireListOpensTheQuestionnairePage() throws Exception {
		PersonCenterActivity pc = open(main(), R.id.ll_membercenter_center,
				PersonCenterActivity.class);
		final FeedbackActivity fb = open(pc, R.id.ll_file_feedback, FeedbackActivity.class);
		// The list must show three questionnaires; tapping the first must start
		// NotificationDetailActivity with the page url, ending in /page/psq751, in the bundle
		// extra.
		waitFor(() -> count(fb, R.id.act_feedback_lv) == 3);
		((ListView) fb.findViewById(R.id.act_feedback_lv)).performItemClick(null, 0, 0);
		Intent page = nextStarted(fb);
		assertEquals("com.evdevex.gaodun.index.NotificationDetailActivity", page.getComponent().getClassName());
		assertTrue(page.getStringExtra("bundle").endsWith("/page/psq751"));
	}
}
