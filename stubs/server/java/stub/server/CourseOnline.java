// Stand-in for the app's backend: the course catalogue (courseOnline), plus small row helpers
// shared by the other parts.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * Tables: cities {id,name}; course_cates {id,name,list[{id,name}]}; courses (catalogue classes) {id, coursesid,
 * coursescateid, name, coursesname, timetablename, subtitle, photo, intro, price, tution, day, trainingpeople,
 * provincename, address, start_date, end_date, cid (sub-category), top, type, zan, hits, url, seats (optional)}; hot_keys {id, type
 * ("1" course keyword / "2" training trend), name, hits}; outline_requests. Writes enrollments {id, uid,
 * timetableid, orderId, createtime, ischeck, realname, mobile, remark, applicant}; reads comments (type "course",
 * cid = coursesid). Each catalogue class is also a class of the course centre: register() copies every course
 * row that "timetables" lacks into it (same id), so a booking shows under my courses.
 */
public class CourseOnline {
	static final TimeZone TZ = TimeZone.getTimeZone("Asia/Shanghai");

	public static void register(Routes routes, Store store) {
		for (JsonObject c : rows(store, "courses"))
			if (store.find("timetables", Store.s(c, "id")) == null)
				store.table("timetables").add(timetable(store, c));
		routes.add("/app/courseOnline/getAlltypes", CourseOnline::types);
		routes.add("/app/courseOnline/index", CourseOnline::index);
		routes.add("/app/courseOnline/hotSeek", CourseOnline::hotSeek);
		routes.add("/app/courseOnline/courseInfo", CourseOnline::info);
		routes.add("/app/courseOnline/correlation", CourseOnline::correlation);
		routes.add("/app/courseOnline/commentList", r -> comments(r, "course"));
		routes.add("/app/courseOnline/zan", CourseOnline::zan);
		routes.add("/app/courseOnline/apply", CourseOnline::apply);
		routes.add("/app/courseOnline/courseOutline", CourseOnline::outline);
		routes.add("/app/courseOnline/memberlist", CourseOnline::members);
		routes.add("/app/courseOnline/getAllCourse", CourseOnline::allCourses);
	}

	private static JsonObject timetable(Store st, JsonObject c) {
		JsonObject t = Store.obj("id", s(c, "id"), "coursesid", s(c, "coursesid"), "cid", parent(st, c, "course_cates"),
				"address", Tables.pick(c, "address", "provincename"), "file", "", "url", s(c, "url"));
		for (String k : new String[] { "coursesname", "subtitle", "photo", "price", "day", "trainingpeople", "tution",
				"intro", "top", "start_date", "end_date", "zan" })
			t.addProperty(k, s(c, k));
		return t;
	}

	// ---- helpers shared by the other parts ----

	static String s(JsonObject o, String k) {
		return Store.s(o, k);
	}

	static long n(JsonObject o, String k) {
		try {
			return (long) Double.parseDouble(s(o, k).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	static long now() {
		return Long.parseLong(Store.now());
	}

	/** Adds d to a count field, kept as a String. */
	static void inc(JsonObject o, String k, long d) {
		if (o != null)
			o.addProperty(k, String.valueOf(Math.max(0, n(o, k) + d)));
	}

	static List<JsonObject> rows(Store st, String table) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : st.table(table))
			if (e.isJsonObject())
				out.add(e.getAsJsonObject());
		return out;
	}

	/** A filter value, "" for none ("不限", "全部" and "0" mean none where the client offers them). */
	static String opt(Req r, String k) {
		String v = r.p(k).trim();
		return v.equals("不限") || v.equals("全部") || v.equals("全国") ? "" : v;
	}

	/** True when key is empty or one of the fields contains it. */
	static boolean like(JsonObject o, String key, String... fields) {
		if (key.isEmpty())
			return true;
		for (String f : fields)
			if (s(o, f).toLowerCase().contains(key.toLowerCase()))
				return true;
		return false;
	}

	/** The rows of the requested page, each turned into its answer row; {"list":[...]}. */
	static JsonObject page(List<JsonObject> rows, Req r, int def, Function<JsonObject, JsonObject> f) {
		int size = r.pagesize(def);
		long from = (long) (r.page() - 1) * size;
		JsonArray out = new JsonArray();
		for (long i = from; i < rows.size() && i < from + size; i++)
			out.add(f.apply(rows.get((int) i)));
		return Store.list(out);
	}

	/** Copies of the fields as Strings ("" when absent). */
	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject out = new JsonObject();
		for (String k : keys)
			out.addProperty(k, s(o, k));
		return out;
	}

	static JsonArray strings(JsonObject o, String k) {
		JsonArray out = new JsonArray();
		JsonElement e = o == null ? null : o.get(k);
		if (e != null && e.isJsonArray())
			for (JsonElement x : e.getAsJsonArray())
				out.add(x.isJsonPrimitive() ? x.getAsString() : Tables.pick(x.getAsJsonObject(), "path", "pic"));
		return out;
	}

	static JsonArray array(List<String> l) {
		JsonArray a = new JsonArray();
		for (String x : l)
			a.add(x);
		return a;
	}

	/** Whether the user liked the row (table "zans": {id, uid, type = the row's table, cid = its id}). */
	static boolean liked(Store st, String uid, String type, String id) {
		for (JsonElement e : st.filter("zans", "uid", uid))
			if (s(e.getAsJsonObject(), "type").equals(type) && s(e.getAsJsonObject(), "cid").equals(id))
				return true;
		return false;
	}

	static String zanned(Store st, String uid, String type, String id) {
		return liked(st, uid, type, id) ? "1" : "0";
	}

	/** Toggles the user's like; true when the row is liked now. */
	static boolean toggle(Store st, String uid, String type, String id) {
		JsonArray t = st.table("zans");
		for (int i = 0; i < t.size(); i++) {
			JsonObject z = t.get(i).getAsJsonObject();
			if (s(z, "uid").equals(uid) && s(z, "type").equals(type) && s(z, "cid").equals(id)) {
				t.remove(i);
				return false;
			}
		}
		st.insert("zans", Store.obj("uid", uid, "type", type, "cid", id, "ctime", Store.now()));
		return true;
	}

	/** The top category of the row's (sub-)category cid in a two-level category table. */
	static String parent(Store st, JsonObject row, String table) {
		String cid = s(row, "cid");
		for (JsonObject c : rows(st, table))
			for (JsonElement e : c.getAsJsonArray("list"))
				if (s(e.getAsJsonObject(), "id").equals(cid))
					return s(c, "id");
		return cid;
	}

	/** Whether the row's category is cid, or cid is the row category's top category. */
	static boolean inCate(Store st, JsonObject row, String table, String cid) {
		return cid.isEmpty() || s(row, "cid").equals(cid) || parent(st, row, table).equals(cid);
	}

	/** Two-level categories {id,name,list[{id,name}]}, copied. */
	static JsonArray cates(Store st, String table) {
		JsonArray out = new JsonArray();
		for (JsonObject c : rows(st, table)) {
			JsonArray sub = new JsonArray();
			for (JsonElement e : c.getAsJsonArray("list"))
				sub.add(pick(e.getAsJsonObject(), "id", "name"));
			out.add(Store.obj("id", s(c, "id"), "name", s(c, "name"), "list", sub));
		}
		return out;
	}

	/** The name shown for a user. */
	static String uname(JsonObject u) {
		String n = Info.name(u);
		return n.isEmpty() ? s(u, "mobile") : n;
	}

	/** 0 not started, 1 running, 2 ended (end_date counts to the end of its day). */
	static int phase(JsonObject o) {
		long t = now();
		if (t < n(o, "start_date"))
			return 0;
		return t <= n(o, "end_date") + 86399 ? 1 : 2;
	}

	static String orderId(String prefix, String id) {
		Calendar c = Calendar.getInstance(TZ);
		return String.format("%s%04d%02d%02d%05d", prefix, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), Req.num(id, 0));
	}

	/** Rated comments (table "comments" of the course centre), newest first. */
	static JsonObject comments(Req r, String type) {
		r.user();
		String cid = r.p("id");
		if (type.equals("course")) {
			JsonObject c = course(r.store, cid);
			if (c != null)
				cid = s(c, "coursesid");
		}
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : rows(r.store, "comments"))
			if (s(c, "type").equals(type) && s(c, "cid").equals(cid))
				l.add(0, c);
		r.info = l.isEmpty() ? "暂无评价" : "获取成功";
		return page(l, r, 20, c -> {
			JsonObject o = pick(c, "name", "photo", "content", "cratetime");
			o.addProperty("level", s(c, "level").isEmpty() ? "5" : s(c, "level"));
			return o;
		});
	}

	// ---- the course catalogue ----

	/** A catalogue class by its id, else the first class of course (coursesid) id. */
	static JsonObject course(Store st, String id) {
		JsonObject c = st.find("courses", id);
		if (c == null)
			c = st.first("courses", "coursesid", id);
		if (c == null && st.find("timetables", id) != null)
			c = st.first("courses", "coursesid", s(st.find("timetables", id), "coursesid"));
		return c;
	}

	private static int month(JsonObject c) {
		Calendar cal = Calendar.getInstance(TZ);
		cal.setTimeInMillis(n(c, "start_date") * 1000);
		return cal.get(Calendar.MONTH) + 1;
	}

	/** Upcoming and running classes by start date, then the ended ones. */
	private static List<JsonObject> sorted(Store st) {
		List<JsonObject> l = rows(st, "courses");
		l.sort(Comparator.comparing((JsonObject c) -> phase(c) == 2).thenComparing(c -> n(c, "start_date")));
		return l;
	}

	/** Cities, two-level categories and the month filter (numeric ids). */
	static JsonObject types(Req r) {
		r.user();
		JsonArray cities = new JsonArray();
		cities.add(Store.obj("name", "不限"));
		for (JsonObject c : rows(r.store, "cities"))
			cities.add(Store.obj("name", s(c, "name")));
		JsonObject month = new JsonObject();
		month.addProperty("不限", 0);
		for (int i = 1; i <= 12; i++)
			month.addProperty(i + "月", i);
		return Store.obj("list", cities, "courselist", cates(r.store, "course_cates"), "month", month);
	}

	/** Filtered by month (1-12), city name, (sub-)category cid and keyword keys. */
	static JsonObject index(Req r) {
		String uid = Store.s(r.user(), "id");
		int m = (int) Req.num(opt(r, "month"), 0);
		String city = opt(r, "city"), cid = opt(r, "cid"), key = r.p("keys").trim();
		if (!key.isEmpty() && r.page() == 1)
			searched(r.store, key);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : sorted(r.store))
			if ((m == 0 || month(c) == m) && (city.isEmpty() || s(c, "provincename").contains(city))
					&& inCate(r.store, c, "course_cates", cid)
					&& like(c, key, "name", "coursesname", "subtitle", "intro", "trainingpeople"))
				l.add(c);
		return page(l, r, 20, c -> {
			JsonObject o = pick(c, "id", "coursesid", "photo", "coursesname", "name", "intro", "start_date", "top");
			o.addProperty("zan", String.valueOf(n(c, "zan")));
			o.addProperty("iszan", zanned(r.store, uid, "courses", s(c, "id")));
			return o;
		});
	}

	private static void searched(Store st, String key) {
		for (JsonObject k : rows(st, "hot_keys"))
			if (s(k, "type").equals("1") && s(k, "name").equalsIgnoreCase(key)) {
				inc(k, "hits", 1);
				return;
			}
		st.insert("hot_keys", Store.obj("type", "1", "name", key, "hits", "1"));
	}

	/** [0] the most searched course keywords, [1] training trends. */
	static JsonObject hotSeek(Req r) {
		r.user();
		JsonArray out = new JsonArray();
		for (String type : new String[] { "1", "2" }) {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject k : rows(r.store, "hot_keys"))
				if (s(k, "type").equals(type))
					l.add(k);
			l.sort(Comparator.comparing((JsonObject k) -> -n(k, "hits")));
			JsonArray names = new JsonArray();
			for (int i = 0; i < l.size() && i < 9; i++)
				names.add(Store.obj("name", s(l.get(i), "name")));
			out.add(Store.obj("list", names));
		}
		return Store.list(out);
	}

	/** The class with every class of the same course (bookable while not ended). */
	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject c = course(r.store, r.p("id"));
		if (c == null)
			throw new Refusal(400, "课程不存在");
		inc(c, "hits", 1);
		JsonArray list = new JsonArray();
		boolean applied = false;
		for (JsonObject o : sorted(r.store))
			if (s(o, "coursesid").equals(s(c, "coursesid"))) {
				JsonObject a = pick(o, "id", "coursesid", "provincename", "start_date", "end_date");
				a.addProperty("canApply", phase(o) == 2 || full(r.store, o, 1) ? 0 : 1);
				list.add(a);
				applied |= CourseCenter.enrollment(r.store, uid, s(o, "id")) != null;
			}
		JsonObject out = pick(c, "id", "name", "coursesname", "price", "day", "pic", "top", "trainingpeople", "intro",
				"provincename", "start_date", "end_date");
		if (s(c, "pic").isEmpty())
			out.addProperty("pic", s(c, "photo"));
		out.addProperty("zan", String.valueOf(n(c, "zan")));
		out.addProperty("iszan", zanned(r.store, uid, "courses", s(c, "id")));
		out.addProperty("commentnum", String.valueOf(CourseCenter.comments(r.store, "course", s(c, "coursesid"))));
		out.addProperty("iscollect", r.store.collected(uid, "course", s(c, "id")));
		out.addProperty("isapply", applied ? "1" : "0");
		out.add("list", list);
		return out;
	}

	/** One class of each other course: those of the same top category first, then the most viewed. */
	static JsonObject correlation(Req r) {
		r.user();
		JsonObject c = course(r.store, r.p("id"));
		List<JsonObject> l = new ArrayList<>();
		if (c != null) {
			String top = parent(r.store, c, "course_cates");
			Set<String> seen = new LinkedHashSet<>();
			seen.add(s(c, "coursesid"));
			for (JsonObject o : sorted(r.store))
				if (seen.add(s(o, "coursesid")))
					l.add(o);
			l.sort(Comparator.comparing((JsonObject o) -> !parent(r.store, o, "course_cates").equals(top))
					.thenComparing(o -> -n(o, "hits")));
		}
		r.info = l.isEmpty() ? "暂无相关课程" : "获取成功";
		return page(l, r, 20, o -> {
			JsonObject a = pick(o, "id", "photo", "name", "intro", "start_date", "coursesname");
			a.addProperty("zan", String.valueOf(n(o, "zan")));
			return a;
		});
	}

	/**
	 * Likes a catalogue class (id) or an activity (id = its coursesid), once per user. data.iszan is the number
	 * added to the shown count.
	 */
	static JsonObject zan(Req r) {
		String uid = Store.s(r.user(), "id"), id = r.p("id");
		JsonObject row = r.store.find("courses", id);
		String type = "courses";
		if (row == null) {
			row = r.store.first("activities", "coursesid", id);
			type = "activities";
		}
		if (row == null)
			throw new Refusal(400, "课程不存在");
		if (liked(r.store, uid, type, s(row, "id")))
			throw new Refusal(400, "您已经赞过了");
		toggle(r.store, uid, type, s(row, "id"));
		inc(row, "zan", 1);
		JsonObject t = type.equals("courses") ? r.store.find("timetables", id) : null;
		if (t != null && !liked(r.store, uid, "timetables", id)) {
			toggle(r.store, uid, "timetables", id);
			inc(t, "zan", 1);
		}
		r.info = "点赞成功";
		return Store.obj("iszan", 1);
	}

	/** Books the class id for each student [{uid,name,mobile}] (a user by uid or mobile, else a guest). */
	static JsonObject apply(Req r) {
		JsonObject u = r.user();
		JsonObject c = r.store.find("courses", r.p("id"));
		if (c == null && r.store.find("timetables", r.p("id")) == null)
			throw new Refusal(400, "请选择报名的班级");
		JsonObject t = r.store.find("timetables", r.p("id"));
		if (t == null)
			r.store.table("timetables").add(t = timetable(r.store, c));
		if (phase(c != null ? c : t) == 2)
			throw new Refusal(400, "该课程已结束,无法报名");
		if (s(u, "utype").equals("3"))
			throw new Refusal(400, "讲师不能预约报名");
		JsonArray students;
		try {
			students = JsonParser.parseString(r.p("student")).getAsJsonArray();
		} catch (Exception e) {
			students = new JsonArray();
		}
		if (students.size() == 0)
			throw new Refusal(400, "请添加报名学员");
		if (c != null && full(r.store, c, students.size()))
			throw new Refusal(400, "该班级名额已满");
		int added = 0;
		for (JsonElement e : students) {
			JsonObject st = e.getAsJsonObject();
			JsonObject who = r.store.find("users", s(st, "uid"));
			if (who == null && !s(st, "mobile").isEmpty())
				who = r.store.first("users", "mobile", s(st, "mobile"));
			String sid = who == null ? "" : s(who, "id");
			if (!sid.isEmpty() && CourseCenter.enrollment(r.store, sid, s(t, "id")) != null)
				continue;
			String id = r.store.nextId("enrollments");
			r.store.insert("enrollments", Store.obj("id", id, "uid", sid, "timetableid", s(t, "id"), "orderId",
					orderId("KC", id), "createtime", Store.now(), "ischeck", "0", "realname",
					s(st, "name").isEmpty() ? uname(who) : s(st, "name"), "mobile",
					s(st, "mobile").isEmpty() ? s(who, "mobile") : s(st, "mobile"), "remark", r.p("remark"),
					"applicant", s(u, "id")));
			added++;
		}
		if (added == 0)
			throw new Refusal(400, "所选学员已报名该课程");
		r.info = "预约报名成功";
		return Store.obj("num", String.valueOf(added));
	}

	/** Whether n more bookings would pass the class's seats (none = no limit). */
	private static boolean full(Store st, JsonObject c, int n) {
		long seats = n(c, "seats");
		return seats > 0 && st.filter("enrollments", "timetableid", s(c, "id")).size() + n > seats;
	}

	/** A request for a course outline by e-mail. */
	static JsonObject outline(Req r) {
		JsonObject u = r.user();
		if (!r.has("name"))
			throw new Refusal(400, "姓名不能为空");
		if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			throw new Refusal(400, "邮箱格式不正确");
		if (!r.has("id") && !r.has("coursename"))
			throw new Refusal(400, "请选择课程");
		r.store.insert("outline_requests", Store.obj("uid", s(u, "id"), "name", r.p("name"), "email", r.p("email"),
				"company", r.p("company"), "mobile", r.p("mobile"), "coursename", r.p("coursename"), "courseid",
				r.p("id"), "ctime", Store.now()));
		r.info = "提交成功,课程大纲将发送到您的邮箱";
		return new JsonObject();
	}

	/** The other members of the user's enterprise not yet booked into class id. */
	static JsonObject members(Req r) {
		JsonObject u = r.user();
		String eid = s(u, "eid");
		if (eid.isEmpty())
			throw new Refusal(400, "您还不是企业会员");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject m : rows(r.store, "users"))
			if (s(m, "eid").equals(eid) && !s(m, "id").equals(s(u, "id"))
					&& CourseCenter.enrollment(r.store, s(m, "id"), r.p("id")) == null)
				l.add(m);
		r.info = l.isEmpty() ? "暂无可选学员" : "获取成功";
		JsonArray out = new JsonArray();
		for (JsonObject m : l)
			out.add(Store.obj("uid", s(m, "id"), "name", uname(m), "mobile", s(m, "mobile"), "photo", s(m, "photo")));
		return Store.list(out);
	}

	/** Every course once (id = coursesid). */
	static JsonObject allCourses(Req r) {
		r.user();
		Set<String> seen = new LinkedHashSet<>();
		JsonArray out = new JsonArray();
		for (JsonObject c : rows(r.store, "courses"))
			if (seen.add(s(c, "coursesid")))
				out.add(Store.obj("id", s(c, "coursesid"), "name", Tables.pick(c, "coursesname", "name")));
		return Store.list(out);
	}
}
