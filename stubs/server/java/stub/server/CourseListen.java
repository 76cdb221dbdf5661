// Stand-in for the app's backend: online (video) courses (courseListen).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: online_cates {id,name,list[{id,name}]}; onlines {id, cid (sub-category), name, photo, intro, duration
 * (minutes), price, trainingpeople, video (URL), zan, hits, ctime}. Comments are the course centre's "comments" of type
 * "online" (cid = online id). The time filter sid is a duration range.
 */
public class CourseListen {
	static final String[] DURATIONS = { "30分钟以内", "30-60分钟", "60分钟以上" };

	public static void register(Routes routes, Store store) {
		routes.add("/app/courseListen/gettypes", CourseListen::types);
		routes.add("/app/courseListen/index", CourseListen::index);
		routes.add("/app/courseListen/courseInfo", CourseListen::info);
		routes.add("/app/courseListen/correlation", CourseListen::correlation);
		routes.add("/app/courseListen/commentList", r -> CourseOnline.comments(r, "online"));
		routes.add("/app/courseListen/zan", CourseListen::zan);
	}

	/** sid = duration ranges, cid = two-level categories. */
	static JsonObject types(Req r) {
		r.user();
		JsonArray sl = new JsonArray();
		for (int i = 0; i < DURATIONS.length; i++)
			sl.add(Store.obj("id", String.valueOf(i + 1), "name", DURATIONS[i]));
		return Store.obj("slist", sl, "clist", CourseOnline.cates(r.store, "online_cates"));
	}

	private static boolean inRange(JsonObject o, String sid) {
		long d = n(o, "duration");
		switch (sid) {
		case "1":
			return d <= 30;
		case "2":
			return d > 30 && d <= 60;
		case "3":
			return d > 60;
		default:
			return true;
		}
	}

	private static JsonObject row(Req r, String uid, JsonObject o) {
		JsonObject a = CourseOnline.pick(o, "id", "photo", "name", "intro", "duration");
		a.addProperty("zan", String.valueOf(n(o, "zan")));
		a.addProperty("iszan", CourseOnline.zanned(r.store, uid, "onlines", s(o, "id")));
		a.addProperty("hits", String.valueOf(n(o, "hits")));
		return a;
	}

	/** Filtered by category, duration and keyword; sorted by hits, zan or comments when asked, else newest. */
	static JsonObject index(Req r) {
		String uid = Store.s(r.user(), "id");
		String cid = CourseOnline.opt(r, "cid"), sid = CourseOnline.opt(r, "sid"), key = r.p("keys").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : CourseOnline.rows(r.store, "onlines"))
			if (CourseOnline.inCate(r.store, o, "online_cates", cid) && inRange(o, sid)
					&& CourseOnline.like(o, key, "name", "intro", "trainingpeople"))
				l.add(o);
		Comparator<JsonObject> by;
		if (r.has("hits"))
			by = Comparator.comparing(o -> -n(o, "hits"));
		else if (r.has("zan"))
			by = Comparator.comparing(o -> -n(o, "zan"));
		else if (r.has("comment"))
			by = Comparator.comparing(o -> -CourseCenter.comments(r.store, "online", s(o, "id")));
		else
			by = Comparator.comparing(o -> -n(o, "ctime"));
		l.sort(by);
		return CourseOnline.page(l, r, 20, o -> row(r, uid, o));
	}

	private static JsonObject find(Req r) {
		JsonObject o = r.store.find("onlines", r.p("id"));
		if (o == null)
			throw new Refusal(400, "课程不存在");
		return o;
	}

	/** Counts a view. */
	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject o = find(r);
		CourseOnline.inc(o, "hits", 1);
		JsonObject a = CourseOnline.pick(o, "photo", "name", "price", "duration", "trainingpeople", "video", "intro");
		a.addProperty("id", s(o, "id"));
		a.addProperty("zan", String.valueOf(n(o, "zan")));
		a.addProperty("iszan", CourseOnline.zanned(r.store, uid, "onlines", s(o, "id")));
		a.addProperty("num", String.valueOf(CourseCenter.comments(r.store, "online", s(o, "id"))));
		a.addProperty("iscollect", r.store.collected(uid, "courses", s(o, "id")));
		return a;
	}

	/** The other online courses, those of the same top category first, then the most viewed. */
	static JsonObject correlation(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject o = find(r);
		String top = CourseOnline.parent(r.store, o, "online_cates");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject x : CourseOnline.rows(r.store, "onlines"))
			if (x != o)
				l.add(x);
		l.sort(Comparator.comparing((JsonObject x) -> !CourseOnline.parent(r.store, x, "online_cates").equals(top))
				.thenComparing(x -> -n(x, "hits")));
		return CourseOnline.page(l, r, 10, x -> row(r, uid, x));
	}

	/** Likes the course once per user (the client then disables the button). */
	static JsonObject zan(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject o = find(r);
		if (CourseOnline.liked(r.store, uid, "onlines", s(o, "id")))
			throw new Refusal(400, "您已经赞过了");
		CourseOnline.toggle(r.store, uid, "onlines", s(o, "id"));
		CourseOnline.inc(o, "zan", 1);
		r.info = "点赞成功";
		return Store.obj("iszan", 1, "zan", s(o, "zan"));
	}
}
