// Stand-in for the app's backend: news, notices and questionnaires.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: news {id, title, descr, pic, url, ctime, createtime, hits}; notices {id, uid ("" = everyone), type ("1"
 * course notice), pid (the class it belongs to), applyid, timetableid, ischeck, title, content, url, createtime,
 * isread, deleted}; notice_dels {id, uid, nid} (notices for everyone deleted by one user); questionnaires {id,
 * descr, url, ctime}.
 */
public class News {
	public static void register(Routes routes, Store store) {
		routes.add("/app/news", News::news);
		routes.add("/app/notice/index", News::notices);
		routes.add("/app/notice/delNotice", News::delete);
		routes.add("/app/notice/courseNotice", News::courseNotices);
		routes.add("/app/notice/questionnaire", r -> {
			r.user();
			List<JsonObject> l = CourseOnline.rows(r.store, "questionnaires");
			l.sort(Comparator.comparing(q -> -n(q, "ctime")));
			r.info = l.isEmpty() ? "暂无问卷" : "获取成功";
			return CourseOnline.page(l, r, 10, q -> CourseOnline.pick(q, "id", "descr", "url"));
		});
	}

	/** The news, newest first. */
	static JsonObject news(Req r) {
		String uid = Store.s(r.user(), "id");
		List<JsonObject> l = CourseOnline.rows(r.store, "news");
		l.sort(Comparator.comparing(o -> -n(o, "ctime")));
		return CourseOnline.page(l, r, 20, o -> {
			JsonObject a = CourseOnline.pick(o, "id", "url", "pic", "title", "descr", "ctime");
			a.addProperty("hits", String.valueOf(n(o, "hits")));
			a.addProperty("iscollect", r.store.collected(uid, "news", s(o, "id")));
			return a;
		});
	}

	/** The user's notices, newest first. */
	private static List<JsonObject> mine(Store st, String uid) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : CourseOnline.rows(st, "notices")) {
			String to = s(o, "uid");
			if ((to.isEmpty() || to.equals(uid)) && !Tables.deletedFor(st, o, uid))
				l.add(o);
		}
		l.sort(Comparator.comparing(o -> -n(o, "createtime")));
		return l;
	}

	private static JsonObject row(JsonObject o) {
		JsonObject a = CourseOnline.pick(o, "id", "type", "url", "applyid", "timetableid", "title", "content",
				"createtime");
		a.addProperty("ischeck", s(o, "ischeck").isEmpty() ? "0" : s(o, "ischeck"));
		return a;
	}

	/** Lists the user's notices and marks the user's own ones read (the home badge counts unread). */
	static JsonObject notices(Req r) {
		String uid = Store.s(r.user(), "id");
		List<JsonObject> l = mine(r.store, uid);
		JsonObject out = CourseOnline.page(l, r, 20, News::row);
		for (JsonObject o : l)
			if (s(o, "uid").equals(uid))
				o.addProperty("isread", "1");
		return out;
	}

	static JsonObject delete(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject o = r.store.find("notices", r.p("id"));
		if (o == null || !(s(o, "uid").isEmpty() || s(o, "uid").equals(uid)) || Tables.deletedFor(r.store, o, uid))
			throw new Refusal(400, "通知不存在");
		if (s(o, "uid").isEmpty())
			r.store.insert("notice_dels", Store.obj("uid", uid, "nid", s(o, "id")));
		else
			r.store.remove("notices", s(o, "id"));
		r.info = "删除成功";
		return new JsonObject();
	}

	/** The user's notices of one class (pid: the class, its enrollment or timetable id). */
	static JsonObject courseNotices(Req r) {
		String uid = Store.s(r.user(), "id"), pid = r.p("pid");
		List<JsonObject> l = new ArrayList<>();
		JsonObject en = r.store.find("enrollments", pid);
		String tt = en == null ? "" : s(en, "timetableid");
		for (JsonObject o : mine(r.store, uid))
			if (!pid.isEmpty() && (s(o, "pid").equals(pid) || s(o, "timetableid").equals(pid)
					|| s(o, "applyid").equals(pid) || (!tt.isEmpty() && s(o, "timetableid").equals(tt))))
				l.add(o);
		r.info = l.isEmpty() ? "暂无课前通知" : "获取成功";
		return CourseOnline.page(l, r, 20, News::row);
	}
}
