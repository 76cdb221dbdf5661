// Stand-in for the app's backend: hotels near the classes and room bookings (hotel).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.CourseOnline.n;
import static stub.server.CourseOnline.s;

/**
 * Tables: hotel_cates {id,name}; hotels {id, name, icon, images[String], lowprice, address, intro, notice, mobile,
 * cate (category name), distance (km from the classes)}; hotel_rooms {id, hid, name, price, num (rooms per booking
 * offered first)}; hotel_orders {id, order_id, uid, hid, rid, num, start_time, end_time, price, createtime, remarks,
 * enrollmentid, issuccess}.
 */
public class Hotel {
	public static void register(Routes routes, Store store) {
		routes.add("/app/hotel/myhotel", Hotel::mine);
		routes.add("/app/hotel/getcate", r -> {
			r.user();
			JsonArray out = new JsonArray();
			for (JsonObject c : CourseOnline.rows(r.store, "hotel_cates"))
				out.add(CourseOnline.pick(c, "id", "name"));
			return Store.list(out);
		});
		routes.add("/app/hotel/index", Hotel::index);
		routes.add("/app/hotel/info", Hotel::info);
		routes.add("/app/hotel/order", Hotel::order);
	}

	private static double d(JsonObject o, String k) {
		try {
			return Double.parseDouble(s(o, k));
		} catch (Exception e) {
			return 0;
		}
	}

	/** Type "distance" / "price" sorts (value "1" = descending), category name cid filters. */
	static JsonObject index(Req r) {
		r.user();
		String cid = CourseOnline.opt(r, "cid");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject h : CourseOnline.rows(r.store, "hotels"))
			if (cid.isEmpty() || s(h, "cate").equals(cid))
				l.add(h);
		boolean byPrice = r.p("type").equals("price");
		Comparator<JsonObject> by = Comparator.comparingDouble(h -> d(h, byPrice ? "lowprice" : "distance"));
		l.sort((byPrice ? r.p("price") : r.p("distance")).equals("1") ? by.reversed() : by);
		return CourseOnline.page(l, r, 20, h -> CourseOnline.pick(h, "id", "icon", "name", "lowprice", "distance", "address"));
	}

	/** The cheapest room of the hotel. */
	static JsonObject room(Store st, String hid) {
		JsonObject best = null;
		for (JsonObject m : CourseOnline.rows(st, "hotel_rooms"))
			if (s(m, "hid").equals(hid) && (best == null || d(m, "price") < d(best, "price")))
				best = m;
		return best;
	}

	/** data.info is the hotel with its cheapest room and all rooms (ChooseHouseAct), or [] when it is unknown. */
	static JsonObject info(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject h = r.store.find("hotels", r.p("id"));
		if (h == null) {
			r.info = "酒店不存在";
			return Store.obj("info", new JsonArray());
		}
		JsonObject o = CourseOnline.pick(h, "id", "name", "lowprice", "address", "intro", "notice", "mobile");
		o.addProperty("iscollect", r.store.collected(uid, "grogshop", s(h, "id")));
		JsonArray images = CourseOnline.strings(h, "images");
		if (images.size() == 0)
			images.add(s(h, "icon"));
		o.add("images", images);
		JsonObject m = room(r.store, s(h, "id"));
		JsonObject room = m == null ? Store.obj("id", "", "name", "标准间", "price", s(h, "lowprice"), "num", "1")
				: CourseOnline.pick(m, "id", "name", "price", "num");
		if (s(room, "num").isEmpty())
			room.addProperty("num", "1");
		o.add("room", room);
		JsonArray rooms = new JsonArray();
		for (JsonObject x : CourseOnline.rows(r.store, "hotel_rooms"))
			if (s(x, "hid").equals(s(h, "id")))
				rooms.add(CourseOnline.pick(x, "id", "name", "price"));
		o.add("rooms", rooms);
		return Store.obj("info", o);
	}

	/** Books num rooms (id = room id) from start_time to end_time. */
	static JsonObject order(Req r) {
		String uid = Store.s(r.user(), "id");
		JsonObject m = r.store.find("hotel_rooms", r.p("id"));
		if (m == null)
			throw new Refusal(400, "请选择房间");
		long start = Req.num(r.p("start_time"), 0), end = Req.num(r.p("end_time"), 0);
		int num = Req.num(r.p("num"), 0);
		if (start <= 0 || end <= 0)
			throw new Refusal(400, "请选择入住时间和退房时间");
		if (end <= start)
			throw new Refusal(400, "退房时间须晚于入住时间");
		if (num < 1)
			throw new Refusal(400, "请选择房间数量");
		long nights = Math.max(1, Math.round((end - start) / 86400.0));
		String id = r.store.nextId("hotel_orders");
		r.store.insert("hotel_orders", Store.obj("id", id, "order_id", CourseOnline.orderId("JD", id), "uid", uid,
				"hid", s(m, "hid"), "rid", s(m, "id"), "num", String.valueOf(num), "start_time", String.valueOf(start),
				"end_time", String.valueOf(end), "price", String.format("%.2f", d(m, "price") * num * nights),
				"createtime", Store.now(), "remarks", r.p("remarks"), "enrollmentid", r.p("enrollmentid"), "issuccess",
				"预订成功"));
		r.info = "预订成功";
		return Store.obj("order_id", CourseOnline.orderId("JD", id));
	}

	/** The user's bookings, newest first. */
	static JsonObject mine(Req r) {
		String uid = Store.s(r.user(), "id");
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : CourseOnline.rows(r.store, "hotel_orders"))
			if (s(o, "uid").equals(uid))
				l.add(0, o);
		return CourseOnline.page(l, r, 20, o -> {
			JsonObject h = r.store.find("hotels", s(o, "hid")), m = r.store.find("hotel_rooms", s(o, "rid"));
			JsonObject a = CourseOnline.pick(o, "order_id", "createtime", "num", "start_time", "end_time", "price",
					"issuccess");
			a.addProperty("id", s(o, "id"));
			a.addProperty("icon", s(h, "icon"));
			a.addProperty("hotelname", s(h, "name"));
			a.addProperty("address", s(h, "address"));
			a.addProperty("lowprice", m == null ? s(h, "lowprice") : s(m, "price"));
			a.addProperty("roomname", s(m, "name"));
			return a;
		});
	}
}
