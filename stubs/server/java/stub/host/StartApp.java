/*
 * Host for the start command (README): Robolectric stands in for the device. Starts the server stand-ins,
 * points the app at them (app.server, app.chat), launches the manifest's LAUNCHER activity and every activity
 * it goes on to start, prints the texts each screen shows and writes a screenshot of each to target/.
 */
package stub.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(0, 0);
		System.setProperty("app.server", server.httpUrl());
		System.setProperty("app.chat", server.chatUrl());
		try {
			android.content.Context ctx = RuntimeEnvironment.getApplication();
			Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
			for (int screen = 1; intent != null && screen <= 5; screen++) {
				Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
				for (int i = 0; i < 30; i++) {
					ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
					Thread.sleep(50);
				}
				shadowOf(Looper.getMainLooper()).idle();
				View root = activity.getWindow().getDecorView();
				System.out.println("== screen " + screen + ": " + cls.getName());
				print(root);
				shot(root, "target/screen-" + screen + ".png");
				intent = shadowOf(activity.getApplication()).getNextStartedActivity();
			}
		} finally {
			server.stop();
		}
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			CharSequence h = ((TextView) v).getHint();
			if (t != null && t.length() > 0) System.out.println("  " + t);
			else if (h != null && h.length() > 0) System.out.println("  [" + h + "]");
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
		}
	}

	private static void shot(View root, String file) throws Exception {
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  (screenshot " + file + ")");
	}
}
