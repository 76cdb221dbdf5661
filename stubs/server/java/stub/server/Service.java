// Stand-in for the app's backend: customer service hotlines and the user's message thread.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Service {
	public static void register(Routes routes, Store store) {
		routes.add("/app/myCenter/messageinfo", Service::messageinfo);
		routes.add("/app/myCenter/sendmessage", Service::sendmessage);
	}

	/** Hotlines (table "config", id "1") and the user's thread, oldest first (type "1" = user, "2" = staff). */
	static JsonObject messageinfo(Req r) {
		JsonObject u = r.user();
		JsonObject cfg = r.store.find("config", "1");
		JsonArray out = new JsonArray();
		for (JsonElement e : r.store.filter("messages", "uid", Store.s(u, "id"))) {
			JsonObject m = e.getAsJsonObject();
			boolean mine = Store.s(m, "type").equals("1");
			out.add(Store.obj("id", Store.s(m, "id"), "type", Store.s(m, "type"), "name",
					mine ? Store.s(u, "nickname") : Store.s(cfg, "staffname"), "content", Store.s(m, "content"),
					"photo", mine ? Store.s(u, "photo") : Store.s(cfg, "staffphoto"), "createtime",
					Store.s(m, "ctime")));
		}
		JsonObject o = Store.list(out);
		o.addProperty("telmember", Store.s(cfg, "telmember"));
		o.addProperty("telvip", Store.s(cfg, "telvip"));
		return o;
	}

	static JsonObject sendmessage(Req r) {
		JsonObject u = r.user();
		String c = r.p("content").trim();
		if (c.isEmpty())
			throw new Refusal(400, "留言内容不能为空");
		if (c.length() > 500)
			throw new Refusal(400, "留言内容不能超过500字");
		r.store.insert("messages", Store.obj("uid", Store.s(u, "id"), "type", "1", "content", c, "ctime", Store.now()));
		r.info = "留言成功";
		return new JsonObject();
	}
}
