// Stand-in for the app's backend: the user's course centre (classes enrolled in, calendar, sessions,
// exchange, bookings) and course comments.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tables: coursetypes {id,name}; timetables (scheduled classes) {id, coursesid, cid, coursesname, subtitle, photo,
 * price, day, trainingpeople, tution, intro, top ("1" 公开课 / "2" 内训 / "3" 峰会), start_date, end_date (seconds),
 * address, url (outline page), file (attachment path), zan}; sessions {id, timetableid, concreatetime, classname,
 * classroomname, address}; enrollments {id, uid, timetableid, orderId, createtime, ischeck, realname, mobile};
 * exchanges; comments {id, type ("course" / "online" / "activity"), cid, tid, uid, name, photo, level, content, cratetime}.
 */
public class CourseCenter {
	static final String[] STATUS = { "未开始", "进行中", "已结束" };

	public static void register(Routes routes, Store store) {
		routes.add("/app/courseCenter/gettypes", CourseCenter::gettypes);
		routes.add("/app/courseCenter/index", CourseCenter::index);
		routes.add("/app/courseCenter/calendar", CourseCenter::calendar);
		routes.add("/app/courseCenter/courseInfo", CourseCenter::courseInfo);
		routes.add("/app/courseCenter/timeinfo", CourseCenter::timeinfo);
		routes.add("/app/courseCenter/getExchangeCourse", CourseCenter::getExchange);
		routes.add("/app/courseCenter/exchangeCourse", CourseCenter::exchange);
		routes.add("/app/courseCenter/classList", CourseCenter::classList);
		routes.add("/app/courseCenter/check", CourseCenter::check);
		routes.add("/app/courseCenter/courseSubscribe", CourseCenter::subscribe);
		routes.add("/app/courseCenter/comment", r -> comment(r, false));
		routes.add("/app/courseListen/comment", r -> comment(r, true));
	}

	static JsonObject enrollment(Store st, String uid, String timetableid) {
		for (JsonElement e : st.filter("enrollments", "uid", uid))
			if (Store.s(e.getAsJsonObject(), "timetableid").equals(timetableid))
				return e.getAsJsonObject();
		return null;
	}

	/** The user's enrollments, newest first. */
	private static JsonArray mine(Store st, String uid) {
		JsonArray rows = st.filter("enrollments", "uid", uid), out = new JsonArray();
		for (int i = rows.size() - 1; i >= 0; i--)
			out.add(rows.get(i));
		return out;
	}

	/** 0 未开始, 1 进行中, 2 已结束 */
	static int status(JsonObject t) {
		long now = Long.parseLong(Store.now());
		if (now < Req.num(Store.s(t, "start_date"), 0))
			return 0;
		return now <= Req.num(Store.s(t, "end_date"), 0) + 86399L ? 1 : 2;
	}

	static JsonObject gettypes(Req r) {
		r.user();
		JsonArray c = new JsonArray(), s = new JsonArray();
		for (JsonElement e : r.store.table("coursetypes"))
			c.add(Store.obj("id", Store.s(e.getAsJsonObject(), "id"), "name", Store.s(e.getAsJsonObject(), "name")));
		for (int i = 0; i < STATUS.length; i++)
			s.add(Store.obj("id", String.valueOf(i + 1), "name", STATUS[i]));
		return Store.obj("clist", c, "slist", s);
	}

	/** The user's classes, filtered by category cid, status sid (1-3) and day (epoch ms within the class). */
	static JsonObject index(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonArray out = new JsonArray();
		long day = r.has("day") ? Long.parseLong(r.p("day").replaceAll("\\D", "0")) / 1000 : -1;
		for (JsonElement e : mine(r.store, uid)) {
			JsonObject en = e.getAsJsonObject(), t = r.store.find("timetables", Store.s(en, "timetableid"));
			if (t == null || (r.has("cid") && !Store.s(t, "cid").equals(r.p("cid")))
					|| (r.has("sid") && !String.valueOf(status(t) + 1).equals(r.p("sid"))))
				continue;
			if (day >= 0 && (day + 86400 <= Req.num(Store.s(t, "start_date"), 0)
					|| day > Req.num(Store.s(t, "end_date"), 0)))
				continue;
			out.add(Store.obj("id", Store.s(en, "id"), "photo", Store.s(t, "photo"), "createtime",
					Store.s(en, "createtime"), "orderId", Store.s(en, "orderId"), "coursesname",
					Store.s(t, "coursesname"), "start_date", Store.s(t, "start_date"), "end_date",
					Store.s(t, "end_date"), "status", STATUS[status(t)], "top", Store.s(t, "top"), "timetableid",
					Store.s(t, "id"), "url", Store.s(t, "file")));
		}
		return Store.list(r.store.page(out, r, 10));
	}

	/** Every day of the user's classes; tid is the class's category (the client filters its class list by it). */
	static JsonObject calendar(Req r) {
		String uid = Store.s(r.user(), "id");
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		JsonArray out = new JsonArray();
		for (JsonElement e : mine(r.store, uid)) {
			JsonObject t = r.store.find("timetables", Store.s(e.getAsJsonObject(), "timetableid"));
			if (t == null)
				continue;
			String top = Store.s(t, "top");
			String event = top.equals("1") ? "公开课" : top.equals("2") ? "内训" : top.equals("3") ? "峰会" : "课程";
			long end = Req.num(Store.s(t, "end_date"), 0);
			for (long d = Req.num(Store.s(t, "start_date"), 0); d <= end && out.size() < 400; d += 86400)
				out.add(Store.obj("daytime", f.format(new Date(d * 1000)), "event", event, "tid", Store.s(t, "cid")));
		}
		return Store.list(out);
	}

	/** The class (timetable) named by an enrollment id of the user or by a timetable id, with the enrollment. */
	private static JsonObject[] resolve(Store st, String uid, String id) {
		JsonObject en = st.find("enrollments", id);
		if (en != null && Store.s(en, "uid").equals(uid))
			return new JsonObject[] { st.find("timetables", Store.s(en, "timetableid")), en };
		JsonObject t = st.find("timetables", id);
		return new JsonObject[] { t, t == null ? null : enrollment(st, uid, id) };
	}

	/** "{}" when the class is unknown; else the detail with its sessions as list. */
	static JsonObject courseInfo(Req r) {
		String uid = Store.s(r.user(), "id"), id = r.p("id");
		JsonObject[] te = resolve(r.store, uid, id);
		JsonObject t = te[0], en = te[1];
		if (t == null) {
			r.info = "课程不存在";
			return new JsonObject();
		}
		String tid = Store.s(t, "id");
		JsonArray sessions = new JsonArray();
		for (JsonElement e : r.store.filter("sessions", "timetableid", tid))
			sessions.add(Store.obj("id", Store.s(e.getAsJsonObject(), "id"), "concreatetime",
					Store.s(e.getAsJsonObject(), "concreatetime")));
		String iscollect = r.store.collected(uid, "course", id).equals("1")
				|| r.store.collected(uid, "course", tid).equals("1") ? "1" : "0";
		return Store.obj("id", tid, "applyid", Store.s(en, "id"), "ischeck", en == null ? "0" : Tables.zero(en, "ischeck"),
				"coursesid", Store.s(t, "coursesid"), "iscollect", iscollect, "pic", Store.s(t, "photo"), "top",
				Store.s(t, "top"), "status", STATUS[status(t)], "zan", Tables.zero(t, "zan"), "iszan",
				Tables.liked(r.store, uid, "timetables", t), "coursesname", Store.s(t, "coursesname"), "subtitle",
				Store.s(t, "subtitle"), "price", Store.s(t, "price"), "day", Store.s(t, "day"), "trainingpeople",
				Store.s(t, "trainingpeople"), "tution", Store.s(t, "tution"), "commentnum",
				String.valueOf(comments(r.store, "course", Store.s(t, "coursesid"))), "intro", Store.s(t, "intro"),
				"url", Store.s(t, "url"), "list", sessions);
	}

	static int comments(Store st, String type, String cid) {
		int n = 0;
		for (JsonElement e : st.filter("comments", "cid", cid))
			if (Store.s(e.getAsJsonObject(), "type").equals(type))
				n++;
		return n;
	}

	/** One session of a class. */
	static JsonObject timeinfo(Req r) {
		r.user();
		JsonObject s = r.store.find("sessions", r.p("id"));
		if (s == null)
			throw new Refusal(400, "课程安排不存在");
		JsonObject t = r.store.find("timetables", Store.s(s, "timetableid"));
		return Store.obj("concreatetime", Store.s(s, "concreatetime"), "classname", Store.s(s, "classname"),
				"classroomname", Store.s(s, "classroomname"), "address",
				Tables.pick(s, "address").isEmpty() ? Store.s(t, "address") : Store.s(s, "address"));
	}

	private static JsonObject[] ownClass(Req r, String uid, String id) {
		JsonObject[] te = resolve(r.store, uid, id);
		if (te[0] == null || te[1] == null)
			throw new Refusal(400, "您未报名该课程");
		return te;
	}

	/** The enrolled class to exchange or postpone. */
	static JsonObject getExchange(Req r) {
		JsonObject u = r.user();
		JsonObject[] te = ownClass(r, Store.s(u, "id"), r.p("id"));
		JsonObject t = te[0], en = te[1];
		return Store.obj("cname", Store.s(t, "coursesname"), "price", Store.s(t, "price"), "start_date",
				Store.s(t, "start_date"), "end_date", Store.s(t, "end_date"), "realname",
				Tables.pick(en, "realname").isEmpty() ? Info.name(u) : Store.s(en, "realname"), "mobile",
				Tables.pick(en, "mobile").isEmpty() ? Store.s(u, "mobile") : Store.s(en, "mobile"));
	}

	/** Moves the enrollment oldid to the class (timetable) id. */
	static JsonObject exchange(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject[] te = ownClass(r, uid, r.p("oldid"));
		JsonObject old = te[0], en = te[1];
		if (status(old) == 2)
			throw new Refusal(400, "课程已结束,无法调换");
		JsonObject t = r.store.find("timetables", r.p("id"));
		if (t == null)
			throw new Refusal(400, "请选择要调换的课程");
		if (Store.s(t, "id").equals(Store.s(old, "id")))
			throw new Refusal(400, "不能调换到同一期课程");
		if (status(t) != 0)
			throw new Refusal(400, "所选课程已开课");
		if (enrollment(r.store, uid, Store.s(t, "id")) != null)
			throw new Refusal(400, "您已报名所选课程");
		r.store.insert("exchanges", Store.obj("uid", uid, "enrollmentid", Store.s(en, "id"), "oldid",
				Store.s(old, "id"), "newid", Store.s(t, "id"), "remark", r.p("remark"), "ctime", Store.now()));
		en.addProperty("timetableid", Store.s(t, "id"));
		en.addProperty("ischeck", "0");
		r.info = "调换成功";
		return new JsonObject();
	}

	/**
	 * ChooseClassAct / ChoseandChangeAct: the not-ended classes of the course of class id (a class or an enrollment
	 * id); type "1" (postpone) only those starting later. coursesid is the class id again (what exchangeCourse takes as id).
	 */
	static JsonObject classList(Req r) {
		JsonObject t = resolve(r.store, Store.s(r.user(), "id"), r.p("id"))[0];
		if (t == null)
			throw new Refusal(400, "课程不存在");
		long from = r.p("type").equals("1") ? Req.num(Store.s(t, "start_date"), 0) : Long.MIN_VALUE;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		JsonArray out = new JsonArray();
		for (JsonElement e : r.store.filter("timetables", "coursesid", Store.s(t, "coursesid"))) {
			JsonObject o = e.getAsJsonObject();
			long start = Req.num(Store.s(o, "start_date"), 0);
			if (status(o) == 2 || start <= from)
				continue;
			String city = Tables.pick(r.store.find(Tables.COURSES, Store.s(o, "id")), "provincename");
			city = city.isEmpty() ? Store.s(o, "address") : city;
			out.add(Store.obj("id", Store.s(o, "id"), "coursesid", Store.s(o, "id"), "name", Store.s(o, "coursesname")
					+ " " + city + " " + f.format(new Date(start * 1000)), "city", city, "provincename", city,
					"start_date", Store.s(o, "start_date"), "end_date", Store.s(o, "end_date")));
		}
		return Store.list(out);
	}

	/** MyclassNoticeAct: confirms attending the class of enrollment id (or class classid); marks its notices. */
	static JsonObject check(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject[] te = ownClass(r, uid, r.p("id").isEmpty() ? r.p("classid") : r.p("id"));
		if (status(te[0]) == 2)
			throw new Refusal(400, "课程已结束");
		if (Store.s(te[1], "ischeck").equals("1"))
			throw new Refusal(400, "您已确认参加");
		te[1].addProperty("ischeck", "1");
		for (JsonElement e : r.store.filter(Tables.NOTICES, "applyid", Store.s(te[1], "id")))
			e.getAsJsonObject().addProperty("ischeck", "1");
		r.info = "确认成功";
		return new JsonObject();
	}

	/** The user's bookings, newest first. */
	static JsonObject subscribe(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonArray out = new JsonArray();
		for (JsonElement e : mine(r.store, uid)) {
			JsonObject en = e.getAsJsonObject(), t = r.store.find("timetables", Store.s(en, "timetableid"));
			if (t != null)
				out.add(Store.obj("id", Store.s(en, "id"), "orderId", Store.s(en, "orderId"), "createtime",
						Store.s(en, "createtime"), "photo", Store.s(t, "photo"), "name", Store.s(t, "coursesname"),
						"start_date", Store.s(t, "start_date"), "end_date", Store.s(t, "end_date"), "top",
						Store.s(t, "top")));
		}
		return Store.list(r.store.page(out, r, 20));
	}

	/**
	 * A rated comment. On courseCenter/comment the id is a class (timetable) id, a course id or one of the user's
	 * activity bookings (activity_applies); comments on a class are filed under its course (coursesid). On
	 * courseListen/comment the id is an online course.
	 */
	static JsonObject comment(Req r, boolean online) {
		JsonObject u = r.user();
		String id = r.p("id"), content = r.p("content").trim();
		double grade;
		try {
			grade = Double.parseDouble(r.p("grade"));
		} catch (NumberFormatException e) {
			throw new Refusal(400, "请评分");
		}
		if (grade <= 0 || grade > 5)
			throw new Refusal(400, "评分须在0到5之间");
		if (content.isEmpty())
			throw new Refusal(400, "请填写评价内容");
		String type, cid;
		JsonObject t;
		if (online) {
			if (r.store.find(Tables.ONLINES, id) == null)
				throw new Refusal(400, "课程不存在");
			type = "online";
			cid = id;
		} else if ((t = r.store.find("timetables", id)) != null) {
			type = "course";
			cid = Store.s(t, "coursesid");
		} else if (r.store.find(Tables.COURSES, id) != null || r.store.first("timetables", "coursesid", id) != null) {
			type = "course";
			cid = id;
		} else if ((t = r.store.find("activity_applies", id)) != null && Store.s(t, "uid").equals(Store.s(u, "id"))) {
			type = "activity";
			cid = Store.s(t, "aid");
		} else {
			throw new Refusal(400, "课程不存在");
		}
		r.store.insert("comments", Store.obj("type", type, "cid", cid, "tid", id, "uid", Store.s(u, "id"), "name",
				Info.name(u), "photo", Store.s(u, "photo"), "level", String.valueOf(grade), "content", content,
				"cratetime", Store.now()));
		r.info = "评论成功";
		return new JsonObject();
	}
}
