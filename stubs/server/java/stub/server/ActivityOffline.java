// Stand-in for the app's backend: offline activities (activityOffline).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: activity_cates {id,name,list[{id,name}]}; activities {id, coursesid (the id courseOnline/zan likes it by), coursescateid,
 * name, coursesname, timetablename, photo, pic[{id,path}], tution, maxnum, address, provincename, trainingpeople,
 * intro, mobile, url (questionnaire page), start_date, end_date, cid (sub-category), zan, hits, ctime};
 * activity_applies {id, uid, aid, orderId, createtime}. Status sid: 1 not started, 2 running, 3 ended.
 */
public class ActivityOffline {
	static final String[] STATUS = { "未开始", "进行中", "已结束" };

	public static void register(Routes routes, Store store) {
		routes.add("/app/activityOffline/gettypes", ActivityOffline::types);
		routes.add("/app/activityOffline/index", ActivityOffline::index);
		routes.add("/app/activityOffline/activityInfo", ActivityOffline::info);
		routes.add("/app/activityOffline/apply", ActivityOffline::apply);
		routes.add("/app/activityOffline/myActivity", ActivityOffline::mine);
		routes.add("/app/activityOffline/activitySubscribe", ActivityOffline::subscribe);
	}

	static JsonObject types(Req r) {
		r.user();
		JsonArray sl = new JsonArray();
		for (int i = 0; i < STATUS.length; i++)
			sl.add(Store.obj("id", String.valueOf(i + 1), "name", STATUS[i]));
		return Store.obj("clist", CourseOnline.cates(r.store, "activity_cates"), "slist", sl);
	}

	static int applynum(Store st, String aid) {
		return st.filter("activity_applies", "aid", aid).size();
	}

	private static boolean status(JsonObject a, String sid) {
		return sid.isEmpty() || String.valueOf(CourseOnline.phase(a) + 1).equals(sid);
	}

	/** Filtered by category, status and keyword; method "new" = newest, "hot" = most applied, else by date. */
	static JsonObject index(Req r) {
		String uid = Store.s(r.user(), "id");
		String cid = CourseOnline.opt(r, "cid"), sid = CourseOnline.opt(r, "sid"), key = r.p("keys").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject a : CourseOnline.rows(r.store, "activities"))
			if (CourseOnline.inCate(r.store, a, "activity_cates", cid) && status(a, sid)
					&& CourseOnline.like(a, key, "name", "coursesname", "intro", "address"))
				l.add(a);
		if (r.p("method").equals("new"))
			l.sort(Comparator.comparing(a -> -n(a, "ctime")));
		else if (r.p("method").equals("hot"))
			l.sort(Comparator.comparing((JsonObject a) -> -applynum(r.store, s(a, "id"))).thenComparing(a -> -n(a, "hits")));
		else
			l.sort(Comparator.comparing((JsonObject a) -> CourseOnline.phase(a) == 2).thenComparing(a -> n(a, "start_date")));
		return CourseOnline.page(l, r, 20, a -> {
			JsonObject o = CourseOnline.pick(a, "id", "photo", "coursesname", "start_date", "provincename");
			if (s(a, "coursesname").isEmpty())
				o.addProperty("coursesname", s(a, "name"));
			o.addProperty("zan", String.valueOf(n(a, "zan")));
			o.addProperty("iszan", CourseOnline.zanned(r.store, uid, "activities", s(a, "id")));
			return o;
		});
	}

	private static JsonObject find(Req r, String id) {
		JsonObject a = r.store.find("activities", id);
		if (a == null)
			throw new Refusal(400, "活动不存在");
		return a;
	}

	static JsonObject applied(Store st, String uid, String aid) {
		for (JsonElement e : st.filter("activity_applies", "uid", uid))
			if (s(e.getAsJsonObject(), "aid").equals(aid))
				return e.getAsJsonObject();
		return null;
	}

	/** Status "1" while the activity has not ended, else "0". */
	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject a = find(r, r.p("id"));
		CourseOnline.inc(a, "hits", 1);
		JsonObject o = CourseOnline.pick(a, "id", "coursesid", "name", "tution", "start_date", "maxnum", "address",
				"trainingpeople", "intro", "mobile", "url");
		o.addProperty("status", CourseOnline.phase(a) == 2 ? "0" : "1");
		o.addProperty("applynum", String.valueOf(applynum(r.store, s(a, "id"))));
		o.addProperty("isapply", applied(r.store, uid, s(a, "id")) == null ? "0" : "1");
		o.addProperty("iscollect", r.store.collected(uid, "activity", s(a, "id")));
		o.addProperty("iszan", CourseOnline.zanned(r.store, uid, "activities", s(a, "id")));
		o.addProperty("zan", String.valueOf(n(a, "zan")));
		JsonArray pics = new JsonArray();
		JsonElement p = a.get("pic");
		if (p != null && p.isJsonArray())
			for (JsonElement e : p.getAsJsonArray())
				pics.add(e.isJsonObject() ? CourseOnline.pick(e.getAsJsonObject(), "id", "path")
						: Store.obj("id", String.valueOf(pics.size() + 1), "path", e.getAsString()));
		if (pics.size() == 0 && !s(a, "photo").isEmpty())
			pics.add(Store.obj("id", "1", "path", s(a, "photo")));
		o.add("pic", pics);
		return o;
	}

	/** One application per user while the activity has not ended and has places. */
	static JsonObject apply(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject a = find(r, r.p("id"));
		if (CourseOnline.phase(a) == 2)
			throw new Refusal(400, "活动已结束");
		if (applied(r.store, uid, s(a, "id")) != null)
			throw new Refusal(400, "您已报名该活动");
		long max = n(a, "maxnum");
		if (max > 0 && applynum(r.store, s(a, "id")) >= max)
			throw new Refusal(400, "报名人数已满");
		String id = r.store.nextId("activity_applies");
		r.store.insert("activity_applies", Store.obj("id", id, "uid", uid, "aid", s(a, "id"), "orderId",
				CourseOnline.orderId("HD", id), "createtime", Store.now()));
		r.info = "报名成功";
		return new JsonObject();
	}

	/** The user's applications, newest first, with their activities. */
	private static List<JsonObject[]> applies(Req r, String uid) {
		List<JsonObject[]> l = new ArrayList<>();
		for (JsonElement e : r.store.filter("activity_applies", "uid", uid)) {
			JsonObject ap = e.getAsJsonObject(), a = r.store.find("activities", s(ap, "aid"));
			if (a != null)
				l.add(0, new JsonObject[] { ap, a });
		}
		return l;
	}

	/** Filtered by category cid (top or sub) and status sid. */
	static JsonObject mine(Req r) {
		String uid = Store.s(r.user(), "id");
		String cid = CourseOnline.opt(r, "cid"), sid = CourseOnline.opt(r, "sid");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject[] x : applies(r, uid))
			if (CourseOnline.inCate(r.store, x[1], "activity_cates", cid) && status(x[1], sid)) {
				JsonObject o = CourseOnline.pick(x[1], "photo", "name", "start_date", "end_date");
				o.addProperty("id", s(x[0], "id"));
				o.addProperty("timetableid", s(x[1], "id"));
				o.addProperty("orderId", s(x[0], "orderId"));
				o.addProperty("createtime", s(x[0], "createtime"));
				o.addProperty("status", STATUS[CourseOnline.phase(x[1])]);
				l.add(o);
			}
		r.info = l.isEmpty() ? "暂无活动" : "获取成功";
		return CourseOnline.page(l, r, 20, o -> o);
	}

	/** The user's activity bookings. */
	static JsonObject subscribe(Req r) {
		String uid = Store.s(r.user(), "id");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject[] x : applies(r, uid)) {
			JsonObject o = CourseOnline.pick(x[1], "photo", "name", "start_date", "address");
			o.addProperty("id", s(x[0], "id"));
			o.addProperty("timetableid", s(x[1], "id"));
			o.addProperty("orderId", s(x[0], "orderId"));
			o.addProperty("createtime", n(x[0], "createtime"));
			l.add(o);
		}
		return CourseOnline.page(l, r, 20, o -> o);
	}
}
