// Stand-in for the app's backend: favourites (toggle and the per-kind lists).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Collect {
	/** The collect "type" sent by each screen -> the table its ids belong to. */
	static final Map<String, String> KINDS = Map.of("course", Tables.COURSES, "activity", Tables.ACTIVITIES, "courses",
			Tables.ONLINES, "post", Tables.POSTS, "news", Tables.NEWS, "grogshop", Tables.HOTELS, "qa", Tables.QAS);

	public static void register(Routes routes, Store store) {
		routes.add("/app/myCenter/collect", Collect::toggle);
		routes.add("/app/myCenter/faActivity", r -> r.p("type").equals("2") ? list(r, "activity", Collect::activity)
				: list(r, "course", Collect::course));
		routes.add("/app/myCenter/onlineCourse", r -> list(r, "courses", (st, uid, o, c) -> Store.obj("id",
				Store.s(o, "id"), "photo", Tables.firstPic(o), "name", Tables.pick(o, "name", "title"), "intro",
				Tables.pick(o, "intro", "descr"), "duration", Tables.zero(o, "duration"), "zan", Tables.zero(o, "zan"),
				"createtime", Req.num(Store.s(c, "ctime"), 0))));
		routes.add("/app/myCenter/topicCollect", r -> list(r, "post", (st, uid, o, c) -> Store.obj("id",
				Store.s(o, "id"), "title", Tables.pick(o, "title"), "content", Tables.pick(o, "content", "cont"),
				"createtime", Tables.pick(o, "createtime", "ctime"), "praise", Tables.zero(o, "zan", "praise"),
				"countc", Tables.zero(o, "comment", "countc", "replynum"), "iszan",
				Tables.liked(st, uid, Tables.POSTS, o))));
		routes.add("/app/myCenter/newsCollect", r -> list(r, "news", (st, uid, o, c) -> Store.obj("id",
				Store.s(o, "id"), "url", Tables.pick(o, "url"), "pic", Tables.firstPic(o), "title",
				Tables.pick(o, "title", "name"), "descr", Tables.pick(o, "descr", "intro"), "createtime",
				Tables.pick(o, "ctime", "createtime"), "hits", Tables.zero(o, "hits"))));
		routes.add("/app/myCenter/hotelCollect", r -> list(r, "grogshop", (st, uid, o, c) -> Store.obj("id",
				Store.s(o, "id"), "icon", Tables.firstPic(o), "name", Tables.pick(o, "name", "hotelname"), "lowprice",
				Tables.zero(o, "lowprice", "price"))));
		routes.add("/app/myCenter/qaCollect", r -> list(r, "qa", Collect::qa));
	}

	interface Row {
		JsonObject make(Store st, String uid, JsonObject item, JsonObject collect);
	}

	/** The item a favourite points at; "course" ids may also name a class of the user's course centre. */
	static JsonObject item(Store st, String type, String id) {
		JsonObject o = st.find(KINDS.get(type), id);
		if (o == null && type.equals("course"))
			o = st.find("timetables", id);
		if (o == null && type.equals("course") && st.find("enrollments", id) != null)
			o = st.find("timetables", Store.s(st.find("enrollments", id), "timetableid"));
		return o == null || Store.s(o, "deleted").equals("1") ? null : o;
	}

	/** Toggles the favourite; data.iscollect is the new state as a number. */
	static JsonObject toggle(Req r) {
		String uid = Store.s(r.user(), "id"), type = r.p("type"), id = r.p("id");
		if (!KINDS.containsKey(type))
			throw new Refusal(400, "收藏类型错误");
		if (id.isEmpty())
			throw new Refusal(400, "缺少收藏对象");
		JsonArray t = r.store.table("collects");
		for (int i = 0; i < t.size(); i++) {
			JsonObject c = t.get(i).getAsJsonObject();
			if (Store.s(c, "uid").equals(uid) && Store.s(c, "type").equals(type) && Store.s(c, "cid").equals(id)) {
				t.remove(i);
				r.info = "已取消收藏";
				return Store.obj("iscollect", 0);
			}
		}
		if (item(r.store, type, id) == null)
			throw new Refusal(400, "收藏的内容不存在");
		r.store.insert("collects", Store.obj("uid", uid, "type", type, "cid", id, "ctime", Store.now()));
		r.info = "收藏成功";
		return Store.obj("iscollect", 1);
	}

	/** The user's favourites of one kind, newest first, paged. */
	static JsonObject list(Req r, String type, Row row) {
		String uid = Store.s(r.user(), "id");
		JsonArray mine = new JsonArray();
		JsonArray all = r.store.table("collects");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject c = all.get(i).getAsJsonObject();
			if (Store.s(c, "uid").equals(uid) && Store.s(c, "type").equals(type)) {
				JsonObject o = item(r.store, type, Store.s(c, "cid"));
				if (o != null)
					mine.add(row.make(r.store, uid, o, c));
			}
		}
		return Store.list(r.store.page(mine, r, 20));
	}

	static JsonObject course(Store st, String uid, JsonObject o, JsonObject c) {
		return Store.obj("id", Store.s(o, "id"), "photo", Tables.firstPic(o), "name",
				Tables.pick(o, "coursesname", "name"), "tution", Tables.pick(o, "tution", "price"), "start_date",
				Tables.pick(o, "start_date"), "createtime", Req.num(Store.s(c, "ctime"), 0));
	}

	static JsonObject activity(Store st, String uid, JsonObject o, JsonObject c) {
		return Store.obj("id", Store.s(o, "id"), "photo", Tables.firstPic(o), "name",
				Tables.pick(o, "name", "coursesname"), "start_date", Tables.pick(o, "start_date"), "address",
				Tables.pick(o, "address", "provincename"), "createtime", Req.num(Store.s(c, "ctime"), 0));
	}

	static JsonObject qa(Store st, String uid, JsonObject o, JsonObject c) {
		JsonObject asker = st.find("users", Store.s(o, "uid"));
		String solve = Tables.pick(o, "solve", "issolve");
		if (solve.equals("1") || solve.equals("0") || solve.isEmpty())
			solve = solve.equals("1") ? "已解决" : "未解决";
		return Store.obj("id", Store.s(o, "id"), "icon", Tables.pick(o, "icon").isEmpty() ? Store.s(asker, "photo")
				: Tables.pick(o, "icon"), "realname", Tables.pick(o, "realname").isEmpty() ? Info.name(asker)
				: Tables.pick(o, "realname"), "desc", Tables.pick(o, "desc", "content", "title"), "createtime",
				Tables.pick(o, "createtime", "ctime"), "solve", solve, "praise", Tables.zero(o, "praise", "praisenum"));
	}
}
