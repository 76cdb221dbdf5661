/*
 * Checks the main screen after login, using the data the stub server's Store is seeded with. It
 * covers the home tab's sections and banner, the drawer's profile values and entries, QR check-in
 * through the scanner fed with made-up camera frames, and the leave date picker. It also covers
 * the carousel's timer thread and the groups and service tabs. main(...) logs in and returns the
 * started MainActivity, and count() builds waitFor conditions on an adapter's size. names() reads
 * group names off a list, while frame() and surface() give the scanner a preview surface and
 * frames to decode.
 */
package com.evdevex.gaodun;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Leaveentity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.index.MyActivity;
import com.evdevex.gaodun.personcenter.MyCollectionActivity;
import com.evdevex.gaodun.personcenter.MyQaActivity;
import com.evdevex.gaodun.personcenter.PersonalInfoActivity;
import com.evdevex.gaodun.view.AutoRollViewpager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Issue3Test extends AppTestBase {

	@Test
	public void homeTabShowsServerSectionsAndOtherTabsShowTheirLists() throws Exception {
		server.store().insert("banners", Store.obj("id", "4", "photo", "")); // a banner without its picture gets no page
		MainActivity main = main("13800000000", "123456");
		final View home = main.findViewById(R.id.fl_main);
		// The sections fill in after loading, so the test waits for the recommended list to hold
		// an item before checking the other three adapters.
		waitFor(count(home, R.id.lvisv_rec_class, 1));
		for (int id : new int[] { R.id.gvisv_news_class, R.id.gvisv_activity_rec_class, R.id.gvisv_hot_talk_class })
			assertTrue(((AdapterView<?>) home.findViewById(id)).getAdapter().getCount() > 0);
		ViewGroup banner = (ViewGroup) home.findViewById(R.id.image);
		ViewPager pager = null;
		// The pager's place among the banner's children is not fixed, so the children are scanned
		// until one is a ViewPager.
		for (int i = 0; pager == null; i++)
			if (banner.getChildAt(i) instanceof ViewPager)
				pager = (ViewPager) banner.getChildAt(i);
		// Only the three banners with a picture become pages; the inserted one has an empty photo.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) banner.getChildAt(banner.getChildCount() - 1)).getChildCount()); // a dot a page
		TextView dot = (TextView) home.findViewById(R.id.tv_dot);
		assertEquals(View.VISIBLE, dot.getVisibility());
		assertEquals("4", dot.getText().toString());
		main.findViewById(R.id.act_main_radiobutton2).performClick();
		// Switching tabs swaps what fl_main holds, so the tab's views are looked up again after
		// each click.
		waitFor(count(main.findViewById(R.id.fl_main), R.id.lvsv_group, 1));
		main.findViewById(R.id.act_main_radiobutton3).performClick();
		waitFor(count(main.findViewById(R.id.fl_main), R.id.list_leave_mes, 2));
	}

	@Test
	public void avatarOpensDrawerWithProfileAndEntriesStartTheirScreens() throws Exception {
		final MainActivity main = main("13800000000", "123456");
		// Waiting for the points text means the profile has loaded before the drawer is opened and
		// its values are asserted.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(main.getWindow().getDecorView(), R.id.tv_drawer_point).length() > 0;
			}
		});
		main.findViewById(R.id.app_title_iv_left1).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// the drawer slides in while it is drawn (computeScroll): draw frames as the screen would
				View d = main.getWindow().getDecorView();
				d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(),
						Bitmap.Config.ARGB_8888)));
				// Each polled frame is followed by 50 ms of main looper time, so the slide moves
				// on between draws.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT);
			}
		});
		View root = main.getWindow().getDecorView();
		assertEquals("张伟", text(root, R.id.tv_drawer_name));
		assertEquals("120", text(root, R.id.tv_drawer_point));
		assertEquals("350.00", text(root, R.id.tv_drawer_money));
		int[] ids = { R.id.round_drawer_head, R.id.main_drawer_member, R.id.main_drawer_question, R.id.main_drawer_activity,
				R.id.main_drawer_wineshop, R.id.main_drawer_subscribe, R.id.main_drawer_collect, R.id.main_drawer_service,
				R.id.main_drawer_setting };
		Class<?>[] screens = { PersonalInfoActivity.class, MemberCenterAct.class, MyQaActivity.class, MyActivity.class,
				MyWineShopActivity.class, MySubscribeActivity.class, MyCollectionActivity.class, CustomerServiceAct.class,
				SettingActivity.class };
		ShadowActivity shadow = shadowOf(main);
		// Activities started earlier are cleared, so each getNextStartedActivity below belongs to
		// the click just made; ids and screens are paired by index.
		shadow.clearNextStartedActivities();
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void scannedCodeIsCheckedInOnceAndRepeatShowsRefusal() throws Exception {
		MainActivity main = main("13800000000", "123456");
		// Two rounds with the same code: the first checks in, and the second gets the repeat
		// refusal.
		for (int round = 0; round < 2; round++) {
			main.findViewById(R.id.app_add_click).performClick();
			// The add button starts the scanner for a result; the same intent is later given to
			// receiveResult.
			Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
			MipcaActivityCapture capture = openScanner(scan);
			final Camera camera = capture.camera;
			Camera.Size size = camera.getParameters().getPreviewSize();
			// A white frame at the camera's preview size has no code; the sleep and idle let any
			// decode result posted to the main thread be handled before the check.
			shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse("a frame without a code keeps scanning", capture.isFinishing());
			final byte[] code = frame("SIGN-OPEN-2026", size.width, size.height);
			final Activity a = capture;
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					shadowOf(camera).invokePreviewCallback(code); // the preview keeps delivering frames
					return a.isFinishing();
				}
			});
			// The scanner finishes with result code 20 and the decoded text under "result";
			// Robolectric does not deliver results by itself, so the test hands them to main.
			assertEquals(20, shadowOf(capture).getResultCode());
			assertEquals("SIGN-OPEN-2026", shadowOf(capture).getResultIntent().getStringExtra("result"));
			shadowOf(main).receiveResult(scan, 20, shadowOf(capture).getResultIntent());
			waitForToast(round == 0 ? "签到成功!" : "您已签到,请勿重复签到");
		}
	}

	@Test
	public void datePickerKeepsToItsRangeAndWritesMonthAndDayWithoutYear() throws Exception {
		MainActivity main = main("13800000000", "123456");
		// The fragment in fl_main is cast to BaseFragment<?> only to reach showLeaveDatePicker.
		BaseFragment<?> f = (BaseFragment<?>) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
		TextView tv = new TextView(main);
		DatePicker picker = new DatePicker(main);
		f.showLeaveDatePicker(tv, picker, "2026-06-30", "2026-06-01", -1, 5, 15); // year hidden
		// Month 11 is December, past the end date, so confirming must write the range's last day
		// as month and day with no year.
		picker.updateDate(2026, 11, 25); // past the last day allowed
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("6-30", tv.getText().toString());
	}

	@Test
	public void carouselTimerPausesResumesAndRestartsAsOne() throws Exception {
		AutoRollViewpager roll = new AutoRollViewpager(app());
		roll.start(3000);
		// The timer thread is read by reflection so its state can be watched across pause, resume
		// and restart.
		final Thread first = (Thread) get(AutoRollViewpager.class, roll, "thread");
		roll.onpause();
		waitFor(() -> first.getState() == Thread.State.WAITING);
		roll.onresume(); // (no waitFor while it runs: its steps would keep the looper from ever idling)
		// Polls up to 100 times at 10 ms, about one second, for the resumed thread to leave
		// WAITING.
		for (int n = 0; n < 100 && first.getState() == Thread.State.WAITING; n++)
			Thread.sleep(10);
		assertTrue("the timer goes on", first.getState() != Thread.State.WAITING);
		roll.onpause();
		waitFor(() -> first.getState() == Thread.State.WAITING);
		// Holding roll's monitor makes stop and start one step for any thread that synchronizes on
		// roll; the old thread must then end within 500 ms instead of running next to the new one.
		synchronized (roll) { // stopped and started again before the old timer wakes
			roll.stop();
			roll.start(3000);
		}
		first.join(500);
		assertFalse("one timer pages", first.isAlive());
		roll.stop();
	}

	@Test
	public void groupsTabShowsMyGroupsAndRecommendedOnes() throws Exception {
		MainActivity main = main("13800000000", "123456");
		main.findViewById(R.id.act_main_radiobutton2).performClick();
		View tab = main.findViewById(R.id.fl_main);
		waitFor(count(tab, R.id.lvsv_group, 1));
		// The first two entries of my groups follow the store's order, and the recommended grid
		// must not repeat a group already joined.
		assertEquals(Arrays.asList("CPA备考交流群", "ACCA学习小组"), names(tab, R.id.lvsv_group).subList(0, 2));
		assertFalse(names(tab, R.id.gv_group).isEmpty());
		assertFalse(names(tab, R.id.gv_group).contains("CPA备考交流群"));
	}

	@Test
	public void serviceTabListsMessagesDialsHotlineAndSendsOnlyNonEmpty() throws Exception {
		MainActivity main = main("13800000000", "123456");
		main.findViewById(R.id.act_main_radiobutton3).performClick();
		final View tab = main.findViewById(R.id.fl_main);
		waitFor(count(tab, R.id.list_leave_mes, 2));
		tab.findViewById(R.id.tv_play_phone).performClick();
		// The member's hotline is dialled through a tel: URI.
		assertEquals("tel:400-600-1001", shadowOf(main).getNextStartedActivity().getData().toString());
		tab.findViewById(R.id.btn_chat_send).performClick();
		// An empty message is refused with a toast at once, with no server round trip, so no wait
		// is needed.
		assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
		((TextView) tab.findViewById(R.id.et_chat_content_leave)).setText("想咨询发票开具");
		tab.findViewById(R.id.btn_chat_send).performClick();
		// The sent message becomes the third row, at index 2, and the input field is cleared.
		waitFor(count(tab, R.id.list_leave_mes, 3));
		AdapterView<?> list = (AdapterView<?>) tab.findViewById(R.id.list_leave_mes);
		assertEquals("想咨询发票开具", ((Leaveentity) list.getAdapter().getItem(2)).getContent());
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(tab, R.id.et_chat_content_leave));
	}

	@Test
	public void nonMemberHasNoPointsRowAndDialsVipLine() throws Exception {
		MainActivity main = main("13900000000", "654321");
		// For a non-member, the points row and the member-center entry are hidden.
		assertEquals(View.GONE, main.findViewById(R.id.linear_yuee).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_hyzx).getVisibility());
		main.findViewById(R.id.act_main_radiobutton3).performClick();
		final View tab = main.findViewById(R.id.fl_main);
		final ShadowActivity shadow = shadowOf(main);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The click is repeated inside the wait because the number to dial comes from the
				// server; peekNextStartedActivity does not consume the intent, so the assertion
				// below still gets it.
				tab.findViewById(R.id.tv_play_phone).performClick();
				return shadow.peekNextStartedActivity() != null;
			}
		});
		assertEquals("tel:400-600-1002", shadow.getNextStartedActivity().getData().toString());
	}

	@Test
	public void scannerWithoutCameraPermissionCloses() throws Exception {
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		surface(capture);
		assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
		// A grant result of -1 is PackageManager.PERMISSION_DENIED; refusing the camera must close
		// the scanner.
		capture.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA }, new int[] { -1 });
		assertTrue(capture.isFinishing());
	}

	private MipcaActivityCapture openScanner(Intent scan) {
		// Granting the camera first lets setup go straight to the preview without a permission
		// request.
		shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		surface(capture);
		return capture;
	}

	private static void surface(MipcaActivityCapture capture) {
		// Emits surfaceChanged at 320×240 on the preview view's fake holder, the callback a real
		// preview surface would give the activity.
		shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder().emitSurfaceChanged(0, 320, 240);
	}

	/** An NV21 preview frame: a white picture, with the QR code of text drawn on it when text is not null. */
	private static byte[] frame(String text, int w, int h) throws Exception {
		// NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; for 640×480 that
		// is 307200 + 153600 = 460800 bytes.
		byte[] yuv = new byte[w * h * 3 / 2];
		Arrays.fill(yuv, (byte) 255);
		// Luma 255 with neutral chroma 128 gives plain white.
		Arrays.fill(yuv, w * h, yuv.length, (byte) 128);
		if (text != null) {
			// The code is drawn as an h×h square, shifted right by (w - h)/2 to centre it; for
			// 640×480 that is 80 columns, and this needs w >= h. Dark modules set luma to 0.
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, h);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < h; x++)
					if (m.get(x, y))
						yuv[y * w + x + (w - h) / 2] = 0;
		}
		return yuv;
	}

	private static Callable<Boolean> count(final View root, final int listId, final int n) {
		return new Callable<Boolean>() {
			public Boolean call() {
				AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
				// The list may not be inflated yet when the tab is still loading, so a null view
				// counts as not ready; n is a minimum, not an exact size.
				return list != null && list.getAdapter().getCount() >= n;
			}
		};
	}

	private static List<String> names(View root, int listId) {
		AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.add(((Tuejiaentity) list.getAdapter().getItem(i)).getName());
		return out;
	}
}
