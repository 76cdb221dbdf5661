// Stand-in for the app's backend: the community forum: boards, posts and replies (community).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: community_tags {id,name}; boards {id, cid (tag), title, pic, hits, ctime}; posts {id, bid (board), uid,
 * name, title, content, images[String], stick ("1" pinned), createtime, zan, comment, praise/countc (copies of zan
 * and comment for the favourites list), hits}; post_replies {id, pid (post), uid, name, photo, content, createtime,
 * zan, floor, ruid, rname, sub (reply answered), pic[String]}. Likes: "zans" type "posts" / "post_replies".
 */
public class Community {
	public static void register(Routes routes, Store store) {
		routes.add("/app/community", Community::boards);
		routes.add("/app/community/getlist", Community::board);
		routes.add("/app/community/detail", Community::detail);
		routes.add("/app/community/comment", Community::comment);
		routes.add("/app/community/zan", Community::zan);
		routes.add("/app/community/release", Community::release);
		routes.add("/app/community/myPost", Community::mine);
		routes.add("/app/community/delPost", Community::delete);
	}

	/** Boards by tag cid and keyword key, most visited first (more="0": the hot ones), with all tags. */
	static JsonObject boards(Req r) {
		r.user();
		String cid = CourseOnline.opt(r, "cid"), key = r.p("key").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject b : CourseOnline.rows(r.store, "boards"))
			if ((cid.isEmpty() || s(b, "cid").equals(cid)) && CourseOnline.like(b, key, "title"))
				l.add(b);
		if (r.p("more").equals("1"))
			l.sort(Comparator.comparing(b -> -n(b, "ctime")));
		else
			l.sort(Comparator.comparing(b -> -n(b, "hits")));
		JsonObject out = CourseOnline.page(l, r, 20, b -> {
			JsonObject o = CourseOnline.pick(b, "id", "pic", "title", "ctime");
			o.addProperty("hits", String.valueOf(n(b, "hits")));
			o.addProperty("posts", String.valueOf(r.store.filter("posts", "bid", s(b, "id")).size()));
			return o;
		});
		JsonArray tags = new JsonArray();
		for (JsonObject t : CourseOnline.rows(r.store, "community_tags"))
			tags.add(CourseOnline.pick(t, "id", "name"));
		out.add("taglist", tags);
		r.info = l.isEmpty() ? "暂无版块" : "获取成功";
		return out;
	}

	private static JsonObject postRow(JsonObject p) {
		JsonObject o = CourseOnline.pick(p, "id", "title", "content", "createtime");
		o.addProperty("zan", String.valueOf(n(p, "zan")));
		o.addProperty("comment", String.valueOf(n(p, "comment")));
		return o;
	}

	private static List<JsonObject> newest(Store st) {
		List<JsonObject> l = CourseOnline.rows(st, "posts");
		l.sort(Comparator.comparing(p -> -n(p, "createtime")));
		return l;
	}

	/** The board's pinned posts and its other posts (keyword key), newest first; counts a visit. */
	static JsonObject board(Req r) {
		r.user();
		JsonObject b = r.store.find("boards", r.p("id"));
		if (b == null)
			throw new Refusal(400, "版块不存在");
		if (r.page() == 1)
			CourseOnline.inc(b, "hits", 1);
		String key = r.p("key").trim();
		JsonArray stick = new JsonArray();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject p : newest(r.store))
			if (s(p, "bid").equals(s(b, "id")) && CourseOnline.like(p, key, "title", "content")) {
				if (s(p, "stick").equals("1"))
					stick.add(CourseOnline.pick(p, "id", "title"));
				else
					l.add(p);
			}
		JsonObject out = CourseOnline.page(l, r, 20, Community::postRow);
		out.addProperty("id", s(b, "id"));
		out.addProperty("pic", s(b, "pic"));
		out.addProperty("title", s(b, "title"));
		out.add("stick", stick);
		return out;
	}

	private static JsonObject post(Req r, String id) {
		JsonObject p = r.store.find("posts", id);
		if (p == null)
			throw new Refusal(400, "帖子不存在");
		return p;
	}

	private static List<JsonObject> replies(Store st, String pid) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject x : CourseOnline.rows(st, "post_replies"))
			if (s(x, "pid").equals(pid))
				l.add(x);
		return l;
	}

	/** The post with its replies by floor; counts a view. */
	static JsonObject detail(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject p = post(r, r.p("id"));
		if (r.page() == 1)
			CourseOnline.inc(p, "hits", 1);
		JsonObject out = CourseOnline.page(replies(r.store, s(p, "id")), r, 20, x -> {
			JsonObject o = CourseOnline.pick(x, "id", "uid", "photo", "name", "content", "createtime", "floor", "rname");
			o.addProperty("zan", String.valueOf(n(x, "zan")));
			o.addProperty("iszan", CourseOnline.zanned(r.store, uid, "post_replies", s(x, "id")));
			o.add("pic", CourseOnline.strings(x, "pic"));
			return o;
		});
		JsonArray pics = new JsonArray();
		for (com.google.gson.JsonElement e : CourseOnline.strings(p, "images"))
			pics.add(Store.obj("pic", e.getAsString()));
		JsonObject u = r.store.find("users", s(p, "uid"));
		out.addProperty("id", s(p, "id"));
		out.addProperty("title", s(p, "title"));
		out.addProperty("name", u == null ? s(p, "name") : CourseOnline.uname(u));
		out.addProperty("photo", u == null ? "" : s(u, "photo"));
		out.addProperty("content", s(p, "content"));
		out.addProperty("createtime", s(p, "createtime"));
		out.addProperty("comment", String.valueOf(n(p, "comment")));
		out.addProperty("praise", String.valueOf(n(p, "zan")));
		out.addProperty("iszan", CourseOnline.zanned(r.store, uid, "posts", s(p, "id")));
		out.addProperty("iscollect", r.store.collected(uid, "post", s(p, "id")));
		out.add("pic", pics);
		return out;
	}

	private static void counts(JsonObject p, String k, String copy, long d) {
		CourseOnline.inc(p, k, d);
		p.addProperty(copy, s(p, k));
	}

	/** A reply to post id (sub/ruid: the reply answered), pictures as files "pic". */
	static JsonObject comment(Req r) {
		JsonObject u = r.user();
		JsonObject p = post(r, r.p("id"));
		String content = r.p("content").trim();
		if (content.isEmpty())
			throw new Refusal(400, "回复内容不能为空");
		JsonObject to = r.has("sub") ? r.store.find("post_replies", r.p("sub")) : null;
		JsonObject ru = r.store.find("users", r.has("ruid") ? r.p("ruid") : s(to, "uid"));
		String rname = to != null ? s(to, "name") : ru != null ? CourseOnline.uname(ru) : "";
		List<JsonObject> all = replies(r.store, s(p, "id"));
		long floor = all.isEmpty() ? 1 : n(all.get(all.size() - 1), "floor") + 1;
		r.store.insert("post_replies", Store.obj("id", r.store.nextId("post_replies"), "pid", s(p, "id"), "uid",
				s(u, "id"), "name", CourseOnline.uname(u), "photo", s(u, "photo"), "content", content, "createtime",
				Store.now(), "zan", "0", "floor", String.valueOf(floor), "ruid", ru == null ? "" : s(ru, "id"),
				"rname", rname, "sub", to == null ? "" : s(to, "id"), "pic", CourseOnline.array(r.files("pic"))));
		counts(p, "comment", "countc", 1);
		r.info = "回复成功";
		return new JsonObject();
	}

	/** Toggles a like; type "1" a post, type "2" a reply (or a post when id is no reply). istrue "1" / "". */
	static JsonObject zan(Req r) {
		String uid = Store.s(r.user(), "id"), id = r.p("id");
		JsonObject x = r.p("type").equals("2") ? r.store.find("post_replies", id) : null;
		boolean reply = x != null;
		if (x == null)
			x = post(r, id);
		boolean on = CourseOnline.toggle(r.store, uid, reply ? "post_replies" : "posts", id);
		if (reply)
			CourseOnline.inc(x, "zan", on ? 1 : -1);
		else
			counts(x, "zan", "praise", on ? 1 : -1);
		r.info = on ? "点赞成功" : "已取消点赞";
		return Store.obj("istrue", on ? "1" : "", "zan", s(x, "zan"));
	}

	/** A new post in board cid, pictures as files "images". */
	static JsonObject release(Req r) {
		JsonObject u = r.user();
		String title = r.p("title").trim(), cont = r.p("cont").trim();
		JsonObject b = r.store.find("boards", r.p("cid"));
		if (b == null)
			throw new Refusal(400, "版块不存在");
		if (title.isEmpty())
			throw new Refusal(400, "标题不能为空");
		if (cont.isEmpty())
			throw new Refusal(400, "帖子内容不能为空");
		JsonObject p = r.store.insert("posts", Store.obj("id", r.store.nextId("posts"), "bid", s(b, "id"), "uid",
				s(u, "id"), "name", CourseOnline.uname(u), "title", title, "content", cont, "images",
				CourseOnline.array(r.files("images")), "stick", "0", "createtime", Store.now(), "zan", "0", "comment",
				"0", "praise", "0", "countc", "0", "hits", "0"));
		r.info = "发布成功";
		return Store.obj("id", s(p, "id"));
	}

	/** The user's posts (keyword key), newest first. */
	static JsonObject mine(Req r) {
		String uid = Store.s(r.user(), "id"), key = r.p("key").trim();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject p : newest(r.store))
			if (s(p, "uid").equals(uid) && CourseOnline.like(p, key, "title", "content"))
				l.add(p);
		r.info = l.isEmpty() ? "暂无帖子" : "获取成功";
		return CourseOnline.page(l, r, 20, Community::postRow);
	}

	/** Deletes the user's own post and its replies. */
	static JsonObject delete(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject p = post(r, r.p("id"));
		if (!s(p, "uid").equals(uid))
			throw new Refusal(400, "只能删除自己的帖子");
		r.store.remove("posts", s(p, "id"));
		r.store.table("post_replies").asList().removeIf(e -> s(e.getAsJsonObject(), "pid").equals(s(p, "id")));
		r.info = "删除成功";
		return new JsonObject();
	}
}
