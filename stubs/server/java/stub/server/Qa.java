// Stand-in for the app's backend: questions and answers (qa).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: qa_tags {id,name}; qas {id, uid, realname, icon, cid (tag), content, desc, qa_album[String], createtime,
 * time, solve ("已解决"/"未解决"), praise (= answers, shown as the reply count), hits}; qa_answers {id, qid, uid,
 * realname, icon, content, createtime, sid ("0" = answers the question, else the answer replied to), ruid, runame,
 * isanswer, praisenum, qa_comment_album[String]}. Likes of answers: "zans" type "qa_answers".
 */
public class Qa {
	static final String SOLVED = "已解决", OPEN = "未解决";

	public static void register(Routes routes, Store store) {
		routes.add("/app/qa/qatag", r -> {
			r.user();
			JsonObject o = CourseOnline.page(CourseOnline.rows(r.store, "qa_tags"), r, 12,
					t -> CourseOnline.pick(t, "id", "name"));
			o.add("keylist", o.get("list").deepCopy());
			return o;
		});
		routes.add("/app/qa/hotqa", Qa::hot);
		routes.add("/app/qa/more", Qa::more);
		routes.add("/app/qa/myqa", Qa::mine);
		routes.add("/app/qa/info", Qa::info);
		routes.add("/app/qa/questioning", Qa::ask);
		routes.add("/app/qa/qaanswering", Qa::answer);
		routes.add("/app/qa/isanswer", Qa::best);
		routes.add("/app/qa/addpraise", Qa::praise);
	}

	private static List<JsonObject> answers(Store st, String qid) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject a : CourseOnline.rows(st, "qa_answers"))
			if (s(a, "qid").equals(qid))
				l.add(a);
		return l;
	}

	private static JsonObject row(JsonObject q) {
		JsonObject o = CourseOnline.pick(q, "id", "icon", "realname", "desc", "solve", "createtime");
		if (s(q, "desc").isEmpty())
			o.addProperty("desc", s(q, "content"));
		o.addProperty("time", s(q, "createtime"));
		o.addProperty("praise", String.valueOf(n(q, "praise")));
		return o;
	}

	private static List<JsonObject> newest(Store st) {
		List<JsonObject> l = CourseOnline.rows(st, "qas");
		l.sort(Comparator.comparing(q -> -n(q, "createtime")));
		return l;
	}

	/** The most answered and viewed questions. */
	static JsonObject hot(Req r) {
		r.user();
		List<JsonObject> l = newest(r.store);
		l.sort(Comparator.comparing((JsonObject q) -> -n(q, "praise")).thenComparing(q -> -n(q, "hits")));
		return CourseOnline.page(l, r, 10, Qa::row);
	}

	/** By tag cid, solve ("0" all, "1" solved, "2" unsolved) and keyword keys, newest first. */
	static JsonObject more(Req r) {
		r.user();
		String cid = CourseOnline.opt(r, "cid"), solve = r.p("solve"), key = r.p("keys").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject q : newest(r.store))
			if ((cid.isEmpty() || s(q, "cid").equals(cid)) && CourseOnline.like(q, key, "content", "desc")
					&& (solve.equals("1") ? s(q, "solve").equals(SOLVED)
							: !solve.equals("2") || !s(q, "solve").equals(SOLVED)))
				l.add(q);
		return CourseOnline.page(l, r, 20, Qa::row);
	}

	/** Type "1" the user's questions, "2" the user's answers; status "1" solved, "0" unsolved, else all. */
	static JsonObject mine(Req r) {
		String uid = Store.s(r.user(), "id"), status = r.p("status");
		List<JsonObject> l = new ArrayList<>();
		if (r.p("type").equals("2")) {
			List<JsonObject> as = CourseOnline.rows(r.store, "qa_answers");
			for (int i = as.size() - 1; i >= 0; i--) {
				JsonObject a = as.get(i), q = r.store.find("qas", s(a, "qid"));
				if (s(a, "uid").equals(uid) && q != null) {
					JsonObject o = CourseOnline.pick(a, "icon", "realname", "content", "createtime");
					o.addProperty("id", s(q, "id"));
					o.addProperty("aid", s(a, "id"));
					o.addProperty("solve", s(q, "solve"));
					o.addProperty("praisenum", String.valueOf(n(a, "praisenum")));
					o.addProperty("replynum", String.valueOf(replies(r.store, a)));
					l.add(o);
				}
			}
		} else {
			for (JsonObject q : newest(r.store))
				if (s(q, "uid").equals(uid)) {
					JsonObject o = CourseOnline.pick(q, "id", "icon", "realname", "content", "createtime", "solve");
					o.addProperty("replynum", String.valueOf(n(q, "praise")));
					o.addProperty("praisenum", String.valueOf(n(q, "praise")));
					l.add(o);
				}
		}
		if (status.equals("1") || status.equals("0"))
			l.removeIf(o -> s(o, "solve").equals(SOLVED) != status.equals("1"));
		r.info = l.isEmpty() ? "暂无数据" : "获取成功";
		return CourseOnline.page(l, r, 20, o -> o);
	}

	private static int replies(Store st, JsonObject a) {
		return st.filter("qa_answers", "sid", s(a, "id")).size();
	}

	private static JsonObject question(Req r, String id) {
		JsonObject q = r.store.find("qas", id);
		if (q == null)
			throw new Refusal(400, "问题不存在");
		return q;
	}

	/** The question and its answers in order (replies carry runame). */
	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject q = question(r, r.p("id"));
		if (r.page() == 1)
			CourseOnline.inc(q, "hits", 1);
		List<JsonObject> as = answers(r.store, s(q, "id"));
		JsonObject qa = CourseOnline.pick(q, "id", "uid", "realname", "content", "icon");
		qa.addProperty("iscollect", r.store.collected(uid, "qa", s(q, "id")));
		qa.addProperty("praisenum", String.valueOf(as.size()));
		qa.addProperty("solve", s(q, "solve"));
		qa.add("qa_album", CourseOnline.strings(q, "qa_album"));
		JsonObject out = CourseOnline.page(as, r, 20, a -> {
			JsonObject o = CourseOnline.pick(a, "id", "uid", "realname", "content", "createtime", "runame", "icon");
			o.addProperty("praisenum", String.valueOf(n(a, "praisenum")));
			o.addProperty("replynum", String.valueOf(replies(r.store, a)));
			o.addProperty("isanswer", s(a, "isanswer").equals("1") ? "1" : "0");
			o.addProperty("iszan", CourseOnline.zanned(r.store, uid, "qa_answers", s(a, "id")));
			o.add("qa_comment_album", CourseOnline.strings(a, "qa_comment_album"));
			return o;
		});
		out.add("qa", qa);
		return out;
	}

	/** A new question under tag cid, with up to 3 pictures (files "images"). */
	static JsonObject ask(Req r) {
		JsonObject u = r.user();
		String content = r.p("content").trim();
		if (!r.has("cid") || r.store.find("qa_tags", r.p("cid")) == null)
			throw new Refusal(400, "请选择问题标签");
		if (content.isEmpty())
			throw new Refusal(400, "请输入问题内容");
		List<String> pics = r.files("images");
		String now = Store.now();
		JsonObject q = r.store.insert("qas", Store.obj("id", r.store.nextId("qas"), "uid", s(u, "id"), "realname",
				CourseOnline.uname(u), "icon", s(u, "photo"), "cid", r.p("cid"), "content", content, "desc", content,
				"qa_album", CourseOnline.array(pics.subList(0, Math.min(3, pics.size()))), "createtime", now, "time",
				now, "solve", OPEN, "praise", "0", "hits", "0"));
		r.info = "提问成功";
		return Store.obj("id", s(q, "id"));
	}

	/** Type "1" answers question id; type "2" replies to answer sid (ruid/runame: the one replied to). */
	static JsonObject answer(Req r) {
		JsonObject u = r.user();
		JsonObject q = question(r, r.p("id"));
		String content = r.p("content").trim(), sid = "0", ruid = "", runame = "";
		if (content.isEmpty())
			throw new Refusal(400, "回复内容不能为空");
		if (r.p("type").equals("2")) {
			JsonObject to = r.store.find("qa_answers", r.p("sid"));
			if (to == null || !s(to, "qid").equals(s(q, "id")))
				throw new Refusal(400, "回复的答案不存在");
			if (s(to, "uid").equals(s(u, "id")))
				throw new Refusal(400, "不能给自己回复");
			sid = s(to, "id");
			ruid = s(to, "uid");
			runame = s(to, "realname");
		}
		r.store.insert("qa_answers", Store.obj("id", r.store.nextId("qa_answers"), "qid", s(q, "id"), "uid",
				s(u, "id"), "realname", CourseOnline.uname(u), "icon", s(u, "photo"), "content", content, "createtime",
				Store.now(), "sid", sid, "ruid", ruid, "runame", runame, "isanswer", "0", "praisenum", "0",
				"qa_comment_album", CourseOnline.array(r.files("images"))));
		q.addProperty("praise", String.valueOf(answers(r.store, s(q, "id")).size()));
		r.info = "回复成功";
		return new JsonObject();
	}

	/** The asker marks answer commentid as the best one; the question is solved. */
	static JsonObject best(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject a = r.store.find("qa_answers", r.p("commentid"));
		if (a == null)
			throw new Refusal(400, "答案不存在");
		JsonObject q = question(r, s(a, "qid"));
		if (!s(q, "uid").equals(uid))
			throw new Refusal(400, "只有提问者可以设置最佳答案");
		if (s(a, "uid").equals(uid))
			throw new Refusal(400, "不能把自己的回答设为最佳答案");
		for (JsonObject o : answers(r.store, s(q, "id")))
			o.addProperty("isanswer", o == a ? "1" : "0");
		q.addProperty("solve", SOLVED);
		r.info = "已设为最佳答案";
		return new JsonObject();
	}

	/** Toggles the like of answer commentid; data.iszan 1 = liked now, 0 = unliked. */
	static JsonObject praise(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject a = r.store.find("qa_answers", r.p("commentid"));
		if (a == null)
			throw new Refusal(400, "答案不存在");
		boolean on = CourseOnline.toggle(r.store, uid, "qa_answers", s(a, "id"));
		CourseOnline.inc(a, "praisenum", on ? 1 : -1);
		r.info = on ? "点赞成功" : "已取消点赞";
		return Store.obj("iszan", on ? 1 : 0, "praisenum", s(a, "praisenum"));
	}
}
