// Stand-in for the app's backend: names of the tables that several parts read, and field helpers.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Tables {
	public static final String COURSES = "courses", ONLINES = "onlines", ACTIVITIES = "activities", HOTELS = "hotels",
			NEWS = "news", QAS = "qas", POSTS = "posts", NOTICES = "notices";

	/** The first non-empty field among keys, or "". */
	static String pick(JsonObject o, String... keys) {
		for (String k : keys) {
			JsonElement e = o == null ? null : o.get(k);
			if (e != null && e.isJsonArray())
				continue;
			String v = Store.s(o, k);
			if (!v.isEmpty())
				return v;
		}
		return "";
	}

	/** Like pick, but "0" when all are empty (counts). */
	static String zero(JsonObject o, String... keys) {
		String v = pick(o, keys);
		return v.isEmpty() ? "0" : v;
	}

	/** The first picture of a row: its photo/pic/icon field, or the first of its images/pic list. */
	static String firstPic(JsonObject o) {
		String v = pick(o, "photo", "pic", "icon");
		if (!v.isEmpty())
			return v;
		for (String k : new String[] { "images", "pic", "album" }) {
			JsonElement e = o.get(k);
			if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0) {
				JsonElement f = e.getAsJsonArray().get(0);
				return f.isJsonObject() ? pick(f.getAsJsonObject(), "pic", "path", "photo") : f.getAsString();
			}
		}
		return "";
	}

	/** "1" when the user liked the row, else "0". */
	static String liked(Store st, String uid, String table, JsonObject row) {
		return CourseOnline.zanned(st, uid, table, Store.s(row, "id"));
	}

	/** Notices ("notices": uid "" = for everyone) addressed to the user and not read or deleted (notice_dels) by them. */
	static int unreadNotices(Store st, String uid) {
		int n = 0;
		for (JsonElement e : st.table(NOTICES)) {
			JsonObject o = e.getAsJsonObject();
			String to = Store.s(o, "uid");
			if ((to.isEmpty() || to.equals(uid)) && !Store.s(o, "isread").equals("1")
					&& !deletedFor(st, o, uid))
				n++;
		}
		return n;
	}

	/** Whether the notice is deleted, or deleted by the user for themselves (notice_dels). */
	static boolean deletedFor(Store st, JsonObject o, String uid) {
		if (Store.s(o, "deleted").equals("1"))
			return true;
		for (JsonElement e : st.filter("notice_dels", "uid", uid))
			if (Store.s(e.getAsJsonObject(), "nid").equals(Store.s(o, "id")))
				return true;
		return false;
	}
}
