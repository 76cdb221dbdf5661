// Stand-in for the app's backend: the in-memory state (tables of JSON rows loaded from seed.json) and helpers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

/**
 * Tables: users {id,mobile,pwd(md5),nickname,photo,state,utype,realname,email,enterprise,eid,point,money},
 * tokens {id=token,uid}, mcodes {id=mobile,mcode,ctime}, collects {id,uid,type,cid,ctime} (see collected()),
 * enterprises, banners, groups, group_members {id,gid,uid}, group_applies, chats, messages, coursetypes, coursestatus,
 * enrollments {id,uid,timetableid,...}, timetables, sessions, exchanges, comments, pages.
 * The home page and the favourites also read, when present, the tables of the other parts named
 * courses, onlines, activities, hotels, news, qas, posts - rows with the fields those parts' lists send.
 * Tables are JsonArrays of JsonObjects keyed by table name; every row has an "id". String values in seed.json may
 * contain "{base}", which the server replaces on output by the base URL the request came in on, and may be "@day+N"
 * (local midnight today + N days, as Unix seconds; also "@day", "@day-N"), resolved when the Store is made.
 */
public class Store {
	public final JsonObject data;

	public Store(JsonObject data) {
		this.data = data;
		java.time.ZonedDateTime day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
		relative(data, day.toEpochSecond());
	}

	/** Seed strings "@day", "@day+N", "@day-N" become Unix seconds of local midnight today plus N days. */
	private static void relative(JsonElement e, long midnight) {
		if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++)
				if (isDay(a.get(i)))
					a.set(i, new JsonPrimitive(day(a.get(i).getAsString(), midnight)));
				else
					relative(a.get(i), midnight);
		} else if (e.isJsonObject()) {
			for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
				if (isDay(en.getValue()))
					en.setValue(new JsonPrimitive(day(en.getValue().getAsString(), midnight)));
				else
					relative(en.getValue(), midnight);
		}
	}

	private static boolean isDay(JsonElement e) {
		return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@day([+-]\\d+)?");
	}

	private static String day(String s, long midnight) {
		return String.valueOf(midnight + (s.length() > 4 ? Long.parseLong(s.substring(4).replace("+", "")) : 0) * 86400);
	}

	public synchronized JsonArray table(String name) {
		if (!data.has(name) || !data.get(name).isJsonArray())
			data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	public JsonObject find(String table, String id) {
		return first(table, "id", id);
	}

	/** The first row whose field equals value (as a string), or null. */
	public JsonObject first(String table, String field, String value) {
		for (JsonElement e : table(table))
			if (e.isJsonObject() && s(e.getAsJsonObject(), field).equals(value))
				return e.getAsJsonObject();
		return null;
	}

	/** The rows (not copies) whose field equals value (as a string). */
	public JsonArray filter(String table, String field, String value) {
		return filter(table(table), field, value);
	}

	public static JsonArray filter(JsonArray rows, String field, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows)
			if (e.isJsonObject() && s(e.getAsJsonObject(), field).equals(value))
				out.add(e);
		return out;
	}

	public boolean remove(String table, String id) {
		JsonArray t = table(table);
		for (int i = 0; i < t.size(); i++)
			if (s(t.get(i).getAsJsonObject(), "id").equals(id)) {
				t.remove(i);
				return true;
			}
		return false;
	}

	/** Adds the row to the table, giving it the next id when it has none; returns the row. */
	public JsonObject insert(String table, JsonObject row) {
		if (!row.has("id"))
			row.addProperty("id", nextId(table));
		table(table).add(row);
		return row;
	}

	public String nextId(String table) {
		long max = 0;
		for (JsonElement e : table(table))
			if (e.isJsonObject())
				max = Math.max(max, Req.num(s(e.getAsJsonObject(), "id"), 0));
		return String.valueOf(max + 1);
	}

	/** PHP time(): Unix seconds as a String. */
	public static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** Copies of the rows of page r.page() with r.pagesize(defPageSize) rows a page. */
	public JsonArray page(JsonArray rows, Req r, int defPageSize) {
		int size = r.pagesize(defPageSize);
		long from = (long) (r.page() - 1) * size;
		JsonArray out = new JsonArray();
		for (long i = from; i < rows.size() && i < from + size; i++)
			out.add(rows.get((int) i).deepCopy());
		return out;
	}

	public static JsonObject list(JsonArray rows) {
		JsonObject o = new JsonObject();
		o.add("list", rows == null ? new JsonArray() : rows);
		return o;
	}

	/** The field as a String; "" when absent or null. */
	public static String s(JsonObject o, String key) {
		if (o == null)
			return "";
		JsonElement e = o.get(key);
		if (e == null || e.isJsonNull())
			return "";
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** A JsonObject from key/value pairs; values become strings unless they are numbers, booleans or JsonElements. */
	public static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			String k = String.valueOf(kv[i]);
			if (v instanceof JsonElement)
				o.add(k, (JsonElement) v);
			else if (v instanceof Number)
				o.add(k, new JsonPrimitive((Number) v));
			else if (v instanceof Boolean)
				o.add(k, new JsonPrimitive((Boolean) v));
			else
				o.addProperty(k, v == null ? "" : String.valueOf(v));
		}
		return o;
	}

	/** The user row ("users", id = uid) when token is one issued to it (table "tokens": {id: token, uid}). */
	public synchronized JsonObject userByToken(String uid, String token) {
		if (uid.isEmpty() || token.isEmpty())
			return null;
		JsonObject t = find("tokens", token);
		if (t == null || !s(t, "uid").equals(uid))
			return null;
		return find("users", uid);
	}

	/** Issues a new token for the user. */
	public synchronized String issueToken(String uid) {
		String t = UUID.randomUUID().toString().replace("-", "");
		table("tokens").add(obj("id", t, "uid", uid, "ctime", now()));
		return t;
	}

	/** "1" when the user collected the item (table "collects": {id, uid, type, cid, ctime}), else "0". */
	public synchronized String collected(String uid, String type, String id) {
		for (JsonElement e : table("collects")) {
			JsonObject c = e.getAsJsonObject();
			if (s(c, "uid").equals(uid) && s(c, "type").equals(type) && s(c, "cid").equals(id))
				return "1";
		}
		return "0";
	}
}
