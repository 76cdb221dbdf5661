// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface): plain: no push service here; it only records the alias.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public interface TagAliasCallback {
		void gotResult(int responseCode, String alias, java.util.Set<String> tags);
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** The alias last set (the user id after login, "" when logged out). */
	public static String alias;

	/**
	 * The callback is never called here, unlike JPush, which reports through gotResult.
	 */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		JPushInterface.alias = alias;
	}
}
