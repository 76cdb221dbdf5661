// Stand-in for the app's backend: profile, enterprise, home page and QR sign-in.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Info {
	public static void register(Routes routes, Store store) {
		routes.add("/app/info/index", Info::index);
		routes.add("/app/info/getinfo", Info::getinfo);
		routes.add("/app/info/saveinfo", Info::saveinfo);
		routes.add("/app/info/getEnterprise", r -> {
			r.user();
			JsonArray out = new JsonArray();
			for (JsonElement e : r.store.table("enterprises"))
				out.add(Store.obj("id", Store.s(e.getAsJsonObject(), "id"), "name", Store.s(e.getAsJsonObject(), "name")));
			return Store.list(out);
		});
		routes.add("/app/info/enterprise", Info::members);
		routes.add("/app/index/index", Info::home);
		routes.add("/app/index/sign", Info::sign);
	}

	/** The user's header (name: the nickname, else the real name) and the site's web pages. */
	static JsonObject index(Req r) {
		JsonObject u = r.user();
		String nick = Store.s(u, "nickname");
		JsonObject o = Store.obj("name", nick.isEmpty() ? name(u) : nick, "point", num(u, "point"), "money",
				num(u, "money"), "photo", Store.s(u, "photo"));
		for (String k : new String[] { "xieyi", "zhinan", "contact", "issue", "about", "apply", "check", "psq" })
			o.addProperty(k + "Url", r.baseUrl() + "/page/" + k);
		return o;
	}

	static JsonObject getinfo(Req r) {
		JsonObject u = r.user();
		JsonObject e = r.store.find("enterprises", Store.s(u, "eid"));
		return Store.obj("realname", Store.s(u, "realname"), "email", Store.s(u, "email"), "mobile",
				Store.s(u, "mobile"), "enterprise", Store.s(e, "name"), "nickname", Store.s(u, "nickname"), "post",
				Store.s(u, "post"), "eid", Store.s(u, "eid"), "photo", Store.s(u, "photo"));
	}

	/** Profile save (PersonalInfoActivity): nickname, realname, email, post, eid ("" = none), optional file "photo". */
	static JsonObject saveinfo(Req r) {
		JsonObject u = r.user();
		String nick = r.p("nickname").trim(), email = r.p("email").trim(), eid = r.p("eid");
		if (nick.isEmpty())
			throw new Refusal(400, "昵称不能为空");
		if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			throw new Refusal(400, "邮箱格式不正确");
		if (!eid.isEmpty() && r.store.find("enterprises", eid) == null)
			throw new Refusal(400, "企业不存在");
		u.addProperty("nickname", nick);
		u.addProperty("realname", r.p("realname").trim());
		u.addProperty("email", email);
		u.addProperty("post", r.p("post").trim());
		u.addProperty("eid", eid);
		JsonObject o = new JsonObject();
		for (String f : r.files("photo")) {
			u.addProperty("photo", f);
			o.addProperty("photo", f);
		}
		r.info = "保存成功";
		return o;
	}

	/** The members of the user's enterprise, filtered by key (name or mobile). */
	static JsonObject members(Req r) {
		JsonObject u = r.user();
		JsonArray out = new JsonArray();
		String eid = Store.s(u, "eid"), key = r.p("key").trim();
		if (!eid.isEmpty())
			for (JsonElement e : r.store.filter("users", "eid", eid)) {
				JsonObject m = e.getAsJsonObject();
				if (key.isEmpty() || name(m).contains(key) || Store.s(m, "mobile").contains(key))
					out.add(Store.obj("id", Store.s(m, "id"), "name", name(m), "photo", Store.s(m, "photo")));
			}
		return Store.list(out);
	}

	static String name(JsonObject u) {
		String n = Store.s(u, "realname");
		return n.isEmpty() ? Store.s(u, "nickname") : n;
	}

	private static String num(JsonObject u, String k) {
		String v = Store.s(u, k);
		return v.isEmpty() ? "0" : v;
	}

	/** Banners and the newest courses, activities, news and topics. */
	static JsonObject home(Req r) {
		JsonObject u = r.user();
		String uid = Store.s(u, "id");
		Store st = r.store;
		JsonArray banners = new JsonArray();
		for (JsonElement e : st.table("banners"))
			banners.add(Store.obj("photo", Store.s(e.getAsJsonObject(), "photo")));
		JsonArray courses = new JsonArray(), acts = new JsonArray(), news = new JsonArray(), topics = new JsonArray();
		for (JsonObject c : upcoming(st.table(Tables.COURSES), 4))
			courses.add(Store.obj("id", Store.s(c, "id"), "coursescateid", Tables.pick(c, "coursesid", "coursescateid", "id"),
					"photo", Tables.pick(c, "photo", "pic", "icon"), "name", Tables.pick(c, "name", "coursesname", "title"),
					"timetablename", Tables.pick(c, "timetablename", "coursesname", "name"), "start_date",
					Tables.pick(c, "start_date"), "type", Tables.pick(c, "typename", "type", "catename"), "zan",
					Tables.zero(c, "zan"), "iszan", Tables.liked(st, uid, Tables.COURSES, c)));
		for (JsonObject c : upcoming(st.table(Tables.ACTIVITIES), 4))
			acts.add(Store.obj("id", Store.s(c, "id"), "coursescateid", Tables.pick(c, "coursesid", "id"), "photo",
					Tables.pick(c, "photo", "pic", "icon"), "name", Tables.pick(c, "name", "coursesname", "title"),
					"timetablename", Tables.pick(c, "coursesname", "name"), "start_date", Tables.pick(c, "start_date"),
					"type", Tables.pick(c, "typename", "provincename", "address"), "zan", Tables.zero(c, "zan"), "iszan",
					Tables.liked(st, uid, Tables.ACTIVITIES, c)));
		for (JsonObject c : newest(st.table(Tables.NEWS), 4, "ctime"))
			news.add(Store.obj("id", Store.s(c, "id"), "url", Tables.pick(c, "url"), "iscollect",
					st.collected(uid, "news", Store.s(c, "id")), "photo", Tables.pick(c, "pic", "photo"), "name",
					Tables.pick(c, "title", "name"), "ctime", Tables.pick(c, "ctime", "createtime"), "zan",
					Tables.zero(c, "zan", "hits")));
		for (JsonObject c : newest(st.table(Tables.POSTS), 4, "createtime"))
			topics.add(Store.obj("id", Store.s(c, "id"), "url", Tables.pick(c, "url"), "iscollect",
					st.collected(uid, "post", Store.s(c, "id")), "photo", Tables.firstPic(c), "name",
					Tables.pick(c, "title", "name"), "ctime", Tables.pick(c, "createtime", "ctime"), "zan",
					Tables.zero(c, "zan", "praise")));
		JsonObject o = Store.obj("banners", banners, "courses", courses, "activities", acts, "news", news, "topics",
				topics);
		o.addProperty("noticeCount", Tables.unreadNotices(st, uid));
		return o;
	}

	/** The n rows with the latest time field, skipping deleted and pinned ("stick") rows. */
	private static List<JsonObject> newest(JsonArray rows, int n, String time) {
		List<JsonObject> out = live(rows);
		out.removeIf(o -> Store.s(o, "stick").equals("1"));
		out.sort(Comparator.comparingLong((JsonObject o) -> -Req.num(Tables.pick(o, time, "ctime", "createtime"), 0)));
		return out.subList(0, Math.min(n, out.size()));
	}

	/** The n classes that have not ended, soonest first. */
	private static List<JsonObject> upcoming(JsonArray rows, int n) {
		List<JsonObject> out = live(rows);
		out.removeIf(o -> CourseCenter.status(o) == 2);
		out.sort(Comparator.comparingLong((JsonObject o) -> Req.num(Store.s(o, "start_date"), 0)));
		return out.subList(0, Math.min(n, out.size()));
	}

	private static List<JsonObject> live(JsonArray rows) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : rows)
			if (e.isJsonObject() && !Store.s(e.getAsJsonObject(), "deleted").equals("1"))
				out.add(e.getAsJsonObject());
		return out;
	}

	/** The scanned QR id must be a sign code ("signs") of a class the user is enrolled in; once per code. */
	static JsonObject sign(Req r) {
		JsonObject u = r.user();
		String uid = Store.s(u, "id");
		JsonObject q = r.store.find("signs", r.p("id"));
		if (q == null)
			throw new Refusal(400, "无效的签到二维码");
		String tt = Store.s(q, "timetableid");
		if (!tt.isEmpty() && CourseCenter.enrollment(r.store, uid, tt) == null)
			throw new Refusal(400, "您未报名该课程,无法签到");
		for (JsonElement e : r.store.filter("sign_logs", "uid", uid))
			if (Store.s(e.getAsJsonObject(), "qid").equals(Store.s(q, "id")))
				throw new Refusal(400, "您已签到,请勿重复签到");
		r.store.insert("sign_logs", Store.obj("uid", uid, "qid", Store.s(q, "id"), "ctime", Store.now()));
		u.addProperty("point", String.valueOf(Req.num(Store.s(u, "point"), 0) + 10));
		r.info = "签到成功";
		return new JsonObject();
	}
}
