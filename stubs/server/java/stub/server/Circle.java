// Stand-in for the app's backend: groups ("cricle"), their members and the chat history.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class Circle {
	public static void register(Routes routes, Store store) {
		routes.add("/app/cricle/index", Circle::index);
		routes.add("/app/cricle/recCricle", Circle::recommended);
		routes.add("/app/cricle/getCricleinfo", Circle::info);
		routes.add("/app/cricle/circleChat", Circle::history);
		routes.add("/app/cricle/chatUpload", Circle::chatUpload);
		routes.add("/app/cricle/voiceUpload", Circle::voiceUpload);
		routes.add("/app/cricle/addCricle", Circle::create);
		routes.add("/app/cricle/applyCricle", Circle::apply);
		routes.add("/app/cricle/setCricle", Circle::settings);
	}

	private static JsonObject group(Req r) {
		JsonObject g = r.store.find("groups", r.p("id"));
		if (g == null)
			throw new Refusal(400, "该群不存在");
		return g;
	}

	/** Create a group (NewGroupAct): name, content; the creator becomes its owner and first member. */
	static JsonObject create(Req r) {
		String uid = Store.s(r.user(), "id"), name = r.p("name").trim();
		if (name.isEmpty())
			throw new Refusal(400, "群名称不能为空");
		JsonObject g = r.store.insert("groups", Store.obj("name", name, "uid", uid, "icon", "", "content",
				r.p("content").trim(), "rec", "0", "ctime", Store.now()));
		r.store.insert("group_members", Store.obj("gid", Store.s(g, "id"), "uid", uid, "ctime", Store.now()));
		r.info = "创建成功";
		return Store.obj("id", Store.s(g, "id"));
	}

	/** Apply to join (ApplyForAct type "1"): id, content; pending until the owner accepts. */
	static JsonObject apply(Req r) {
		String uid = Store.s(r.user(), "id"), id = Store.s(group(r), "id");
		if (isMember(r.store, id, uid))
			throw new Refusal(400, "您已是该群成员");
		if (applied(r.store, id, uid).equals("1"))
			throw new Refusal(400, "已提交申请,请等待审核");
		r.store.insert("group_applies", Store.obj("gid", id, "uid", uid, "content", r.p("content").trim(), "ctime",
				Store.now()));
		r.info = "申请已提交,等待群主审核";
		return null;
	}

	/** Group settings (ApplyForAct type "2"): id, name; only the owner may rename the group. */
	static JsonObject settings(Req r) {
		String uid = Store.s(r.user(), "id"), name = r.p("name").trim();
		JsonObject g = group(r);
		if (!Store.s(g, "uid").equals(uid))
			throw new Refusal(400, "只有群主可以修改群设置");
		if (name.isEmpty())
			throw new Refusal(400, "群名称不能为空");
		g.addProperty("name", name);
		r.info = "修改成功";
		return null;
	}

	static boolean isMember(Store store, String gid, String uid) {
		for (JsonElement e : store.filter("group_members", "gid", gid))
			if (Store.s(e.getAsJsonObject(), "uid").equals(uid))
				return true;
		return false;
	}

	static String applied(Store store, String gid, String uid) {
		for (JsonElement e : store.filter("group_applies", "gid", gid))
			if (Store.s(e.getAsJsonObject(), "uid").equals(uid))
				return "1";
		return "0";
	}

	private static JsonObject row(Store st, JsonObject g, String uid) {
		String id = Store.s(g, "id");
		return Store.obj("id", id, "icon", Store.s(g, "icon"), "name", Store.s(g, "name"), "num",
				String.valueOf(st.filter("group_members", "gid", id).size()), "isapply", applied(st, id, uid));
	}

	/** Recommended groups ("rec" = "1") that the user has not joined. */
	private static JsonArray recs(Store st, String uid) {
		JsonArray out = new JsonArray();
		for (JsonElement e : st.table("groups")) {
			JsonObject g = e.getAsJsonObject();
			if (Store.s(g, "rec").equals("1") && !isMember(st, Store.s(g, "id"), uid))
				out.add(row(st, g, uid));
		}
		return out;
	}

	/** Recommended groups (at most 8) and the groups the user is in. */
	static JsonObject index(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonArray rec = recs(r.store, uid), mine = new JsonArray();
		while (rec.size() > 8)
			rec.remove(rec.size() - 1);
		for (JsonElement e : r.store.table("groups"))
			if (isMember(r.store, Store.s(e.getAsJsonObject(), "id"), uid))
				mine.add(row(r.store, e.getAsJsonObject(), uid));
		return Store.obj("reclist", rec, "list", mine);
	}

	static JsonObject recommended(Req r) {
		String uid = Store.s(r.user(), "id");
		return Store.list(r.store.page(recs(r.store, uid), r, 20));
	}

	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject g = r.store.find("groups", r.p("id"));
		if (g == null)
			throw new Refusal(400, "该群不存在");
		JsonArray members = new JsonArray();
		for (JsonElement e : r.store.filter("group_members", "gid", Store.s(g, "id"))) {
			JsonObject u = r.store.find("users", Store.s(e.getAsJsonObject(), "uid"));
			if (u != null)
				members.add(Store.obj("name", Store.s(u, "nickname"), "photo", Store.s(u, "photo")));
		}
		String id = Store.s(g, "id");
		return Store.obj("num", String.valueOf(members.size()), "content", Store.s(g, "content"), "list", members,
				"isuser", isMember(r.store, id, uid) ? "1" : "0", "isapply", applied(r.store, id, uid));
	}

	/** The room's messages, newest first; "types" = "1" for the user's own. */
	static JsonObject history(Req r) {
		String uid = Store.s(r.user(), "id"), gid = r.p("circleid");
		if (r.store.find("groups", gid) == null)
			throw new Refusal(400, "该群不存在");
		if (!isMember(r.store, gid, uid))
			throw new Refusal(400, "您还不是该群成员");
		JsonArray rows = r.store.filter("chats", "gid", gid), desc = new JsonArray();
		for (int i = rows.size() - 1; i >= 0; i--)
			desc.add(rows.get(i));
		JsonArray out = new JsonArray();
		for (JsonElement e : r.store.page(desc, r, 10)) {
			JsonObject c = e.getAsJsonObject();
			out.add(Store.obj("id", Store.s(c, "id"), "name", Store.s(c, "name"), "types",
					Store.s(c, "uid").equals(uid) ? "1" : "0", "head", Store.s(c, "head"), "createtime",
					Store.s(c, "createtime"), "content",
					Store.obj("types", Store.s(c, "types"), "content", Store.s(c, "content"), "image",
							Store.obj("path", Store.s(c, "path"), "small_path", Store.s(c, "small_path")), "voice",
							Store.obj("voiceUrl", Store.s(c, "voiceUrl"), "voiceLength", Store.s(c, "voiceLength")))));
		}
		return Store.list(out);
	}

	/** Appends a text message to the room's history; content is {types, content} as the chat client sends it. */
	static JsonObject addChat(Store st, String gid, String uid, String name, String head, JsonObject content) {
		JsonObject u = st.find("users", uid);
		return st.insert("chats", Store.obj("gid", gid, "uid", uid, "name",
				name.isEmpty() ? Store.s(u, "nickname") : name, "head", head.isEmpty() ? Store.s(u, "photo") : head,
				"createtime", Store.now(), "types", Store.s(content, "types"), "content", Store.s(content, "content")));
	}

	/** Stores the picture and answers its URL. */
	static JsonObject chatUpload(Req r) {
		r.user();
		List<String> f = r.files("imgpath");
		if (f.isEmpty())
			throw new Refusal(400, "请选择图片");
		r.info = "发送成功";
		return Store.obj("path", f.get(0), "small_path", f.get(0));
	}

	/** Stores the recording (part "voice"); answers its URL as path. */
	static JsonObject voiceUpload(Req r) {
		r.user();
		List<String> f = r.files("voice");
		if (f.isEmpty())
			throw new Refusal(400, "请录制语音");
		r.info = "发送成功";
		return Store.obj("path", f.get(0));
	}
}
