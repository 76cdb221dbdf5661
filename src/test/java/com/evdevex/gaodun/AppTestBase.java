package com.evdevex.gaodun;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.ActUtil;
import com.evdevex.gaodun.tools.DataSharedPreference;
import com.evdevex.gaodun.tools._DBHelper;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.socket.WebSocketUtil;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-ins on free ports for each test and points the app at them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StubServer server;

	@Before
	public void startServer() {
		// Port 0 lets the server pick free ports, so tests do not clash.
		server = StubServer.start(0, 0);
		// Set before any screen starts. WebSocketClient reads app.chat in its constructor, so a
		// client built earlier keeps the old address.
		System.setProperty("app.server", server.httpUrl());
		System.setProperty("app.chat", server.chatUrl());
	}

	@After
	public void stopServer() throws Exception {
		// The field name "cilent" is used as it stands.
		Object socket = get(BaseActivity.class, "cilent");
		// The socket is closed before the server stops.
		if (socket != null) ((WebSocketUtil) socket).disconnect();
		server.stop();
		// The app keeps these in statics; the next test starts a new application.
		reset(BaseActivity.class, "cilent", "self", "isLoginSocket", "isConnSocket");
		reset(_Toast.class, "contexts");
		reset(_DBHelper.class, "instance");
		reset(ActUtil.class, "instance");
		reset(DataSharedPreference.class, "mSharedPreferences", "data");
	}

	protected static Object get(Class<?> c, String name) throws Exception {
		return get(c, null, name);
	}

	/** A private field of the app's object (e.g. filter data a screen loads before its popup can offer it). */
	protected static Object get(Class<?> c, Object target, String name) throws Exception {
		// getDeclaredField finds only fields declared on c itself, not inherited ones.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	private static void reset(Class<?> c, String... names) throws Exception {
		for (String name : names) {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			// Static fields only. Booleans become false and objects null; a null into another
			// primitive field would throw.
			f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
		}
	}

	/** Runs the main looper until the condition holds (the HTTP answers arrive on other threads). */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		// 800 tries with 25 ms sleeps give about 20 s, plus idle time.
		for (int i = 0; i < 800; i++) {
			// Runs the tasks posted to the main thread, so answers handed over from HTTP threads
			// are handled before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			Thread.sleep(25);
		}
		// One last check after the loop fails with this message.
		assertTrue("condition not met in time", condition.call());
	}

	protected void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Called on text, so no toast yet (null) just gives false.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Logs in through the login screen; returns the Intent of the screen it opens. */
	protected Intent loginAs(String mobile, String password) throws Exception {
		final LoginActivity login = start(LoginActivity.class);
		((TextView) login.findViewById(R.id.edit_login_phone)).setText(mobile);
		((TextView) login.findViewById(R.id.edit_login_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// Robolectric only records the next Intent; the test starts that screen itself.
		return nextStarted(login);
	}

	/** Waits for the activity to start another one and returns its Intent. */
	protected Intent nextStarted(final Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity removes the Intent it returns, so each started screen is
				// seen once.
				return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
			}
		});
		return next[0];
	}

	protected <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup runs the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Logs in and opens the main screen; main() as the seed user. */
	protected MainActivity main(String mobile, String pwd) throws Exception {
		return start(MainActivity.class, loginAs(mobile, pwd));
	}

	protected MainActivity main() throws Exception {
		// The seed user the server knows.
		return main("13800000000", "123456");
	}

	/** Starts the screen that from starts next, checking that it is cls. */
	protected <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		Intent next = nextStarted(from);
		// Checked before starting, so a wrong screen fails here.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return start(cls, next);
	}

	/** Clicks the view and starts the screen it opens, as the app does. */
	protected <T extends Activity> T open(Activity from, View v, Class<T> cls) throws Exception {
		v.performClick();
		return next(from, cls);
	}

	protected <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
		return open(from, from.findViewById(id), cls);
	}

	/** Taps row pos of the list and starts the screen it opens. */
	protected <T extends Activity> T openItem(Activity from, int listId, int pos, Class<T> cls) throws Exception {
		((AdapterView<?>) from.findViewById(listId)).performItemClick(null, pos, pos);
		return next(from, cls);
	}

	/** The rows of the list (0 while it has no adapter). */
	protected static int count(Activity a, int listId) {
		AdapterView<?> l = (AdapterView<?>) a.findViewById(listId);
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
	}

	protected void waitCount(final Activity a, final int listId, final int n) throws Exception {
		waitFor(() -> count(a, listId) == n);
	}

	protected void waitText(final Activity a, final int id, final String text) throws Exception {
		waitFor(() -> text(a, id).contains(text));
	}

	protected static Object item(Activity a, int listId, int pos) {
		return ((AdapterView<?>) a.findViewById(listId)).getAdapter().getItem(pos);
	}

	protected static View row(Activity a, int listId, int pos) {
		AdapterView<?> l = (AdapterView<?>) a.findViewById(listId);
		// A fresh row with no convertView; it is not attached to the list.
		return l.getAdapter().getView(pos, null, (ViewGroup) l);
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps row pos of the filter list in the popup shown last. */
	protected static void pickPopup(int pos) {
		((AdapterView<?>) popup().getContentView().findViewById(R.id.list_pop)).performItemClick(null, pos, pos);
	}

	/** Returns the picked result to the screen that asked for it. */
	protected static void deliver(Activity picker, Activity to) {
		// getNextStartedActivityForResult removes the request it returns, so call this once per
		// result.
		shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	protected static android.content.Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Points the app at a closed port, as with no network (true), or back at the server (false). */
	protected void offline(boolean off) {
		// Port 1 on loopback refuses connections, as with no network.
		System.setProperty("app.server", off ? "http://127.0.0.1:1" : server.httpUrl());
	}

	/** Drags a finger over the view by dy pixels (down: dy > 0), as a pull to refresh or to load more. */
	protected static void drag(View v, float dy) {
		// Down at y 100, move to 100 + dy at 10 ms, up at 20 ms. x stays 10, so the drag is purely
		// vertical.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}
}
