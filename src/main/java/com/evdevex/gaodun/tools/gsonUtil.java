/*
 * Shares one Gson instance through a singleton. Each parsing method catches JsonParseException,
 * logs it through LogUtil and returns null, so callers must check for null. Gson also returns null
 * for null or empty input. toJson passes straight through to Gson.
 */
package com.evdevex.gaodun.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson 单例
 */
public class gsonUtil {
	private static gsonUtil instance;
	/**
	 * One Gson instance serves every caller; Gson instances can be shared across threads.
	 */
	private final Gson gson = new Gson();

	public static synchronized gsonUtil getInstance() {
		if (instance == null) {
			instance = new gsonUtil();
		}
		return instance;
	}

	/** 解析失败时 null */
	public <T> T json2Bean(String json, Class<T> clazz) {
		try {
			// Gson's JsonSyntaxException extends JsonParseException, so malformed text ends up
			// here too.
			return gson.fromJson(json, clazz);
		} catch (JsonParseException e) {
			LogUtil.e("gsonUtil", "json2Bean " + clazz.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}

	/** 按 type（如 new TypeToken<HttpBaseList<X>>(){}.getType()）解析，解析失败时 null */
	public <T> T json2List(String json, Type type) {
		try {
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			LogUtil.e("gsonUtil", "json2List: " + e.getMessage());
			return null;
		}
	}

	/** json 对象中 key 的值：数字为 Double，字符串为 String，对象为 Map；没有或解析失败时 null */
	public Object getValue(String json, String key) {
		try {
			// With Object values, Gson turns every JSON number into a Double, so {"n":1} gives
			// 1.0. Nested objects become maps and arrays become lists.
			Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
			}.getType());
			return map == null ? null : map.get(key);
		} catch (JsonParseException e) {
			LogUtil.e("gsonUtil", "getValue " + key + ": " + e.getMessage());
			return null;
		}
	}

	public String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
