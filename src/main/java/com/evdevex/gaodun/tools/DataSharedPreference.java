/*
 * Keeps one private SharedPreferences file and offers a setter and getter pair for each stored
 * value, each pair tied to one fixed string key. The preferences handle is a static field that the
 * first constructor call opens. getIntance hands out one shared instance, so every caller reads
 * and writes the same file. Each setter writes synchronously with commit, and each getter returns
 * a default when the key is absent. Setters do nothing and getters return their default until the
 * handle exists. The search history is the only Set value, and a write merges into it rather than
 * replacing it.
 */
package com.evdevex.gaodun.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 数据管理
 * 
 * 
 */
public class DataSharedPreference {
	/**
	 * Name of the preferences file; only the constructor reads it, and only while the static
	 * handle is still null.
	 */
	private String fileName = "preference_eyee_data";
	/**
	 * Static, so all instances share it: once set, later constructors skip opening the file and
	 * keep the one opened with the first context.
	 */
	static SharedPreferences mSharedPreferences = null;
	private static DataSharedPreference data = null;

	/**
	 * Opens the file in private mode only on first construction; a later new
	 * DataSharedPreference(ctx) reuses the existing handle and ignores ctx.
	 */
	public DataSharedPreference(Context mContext) {
		if (mSharedPreferences == null)
			mSharedPreferences = mContext.getSharedPreferences(fileName,
					Context.MODE_PRIVATE);
	}

	/**
	 * The first call creates the shared instance and later calls return it, so the context
	 * argument only matters on that first call.
	 */
	public static DataSharedPreference getIntance(Context context) {
		if (data == null) {
			data = new DataSharedPreference(context);
		}
		return data;
	}

	/**
	 * 设置百度user_id
	 * 
	 * @param token
	 */
	public void settoken(String token) {
		// Each setter returns without writing while the handle is null; commit writes before
		// returning, and its boolean result is dropped.
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("baiduuser_id", token);
		editor.commit();
	}

	/**
	 * 获取百度user_id
	 * 
	 * @return
	 */
	public String gettoken() {
		// Returns null both when the handle is missing and when nothing was stored under
		// baiduuser_id.
		String gettoken = null;
		if (mSharedPreferences != null)
			gettoken = mSharedPreferences.getString("baiduuser_id", null);
		return gettoken;
	}

	/**
	 * 设置搜索历史记录
	 * 
	 * @param keywords
	 */
	@SuppressLint("NewApi")
	public void setSearchHistory(Set<String> keywords) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Three cases. With stored history and non-null keywords, the union is written, e.g.
		// stored {a,b} plus {b,c} writes {a,b,c}. With stored history and null keywords, null is
		// written, which clears the entry. With no stored history, keywords is written as given,
		// even when it is null.
		if (getSearchHistory() != null) {
			if (keywords != null) {
				// the set returned by SharedPreferences must not be modified, so merge into a copy
				Set<String> history = new HashSet<String>(getSearchHistory());
				for (String keyword : keywords) {
					history.add(keyword);
				}
				editor.putStringSet("search_history", history);
				editor.commit();
			} else {
				editor.putStringSet("search_history", null);
				editor.commit();
			}

		} else {
			editor.putStringSet("search_history", keywords);
			editor.commit();
		}
	}

	/**
	 * 获取搜索历史记录
	 * 
	 * @return
	 */
	@SuppressLint("NewApi")
	public Set<String> getSearchHistory() {
		// Returns null when the handle is missing or no history was saved; an empty set comes back
		// only if one was written, so callers must check for null.
		Set<String> history = null;
		if (mSharedPreferences != null) {
			history = mSharedPreferences.getStringSet("search_history", null);
		}
		return history;
	}

	/**
	 * 设置user_id
	 * 
	 * @param user_id
	 */
	public void setUserId(String user_id) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("user_id", user_id);
		editor.commit();
	}

	/**
	 * 获取user_id
	 * 
	 * @return
	 */
	public String getUserId() {
		String user_id = null;
		if (mSharedPreferences != null)
			user_id = mSharedPreferences.getString("user_id", null);
		return user_id;
	}

	/**
	 * 设置state
	 * 
	 * @param state
	 */
	public void setState(String state) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Stored under the key request_id; getState reads the same key.
		editor.putString("request_id", state);
		editor.commit();
	}

	/**
	 * 获取state
	 * 
	 * @return
	 */
	public String getState() {
		String state = null;
		if (mSharedPreferences != null)
			state = mSharedPreferences.getString("request_id", null);
		return state;
	}

	/**
	 * 设置type
	 * 
	 * @param type
	 */
	public void settype(String type) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Stored under request_sex, and gettype reads that same key back.
		editor.putString("request_sex", type);
		editor.commit();
	}

	/**
	 * 获取type
	 * 
	 * @return
	 */
	public String gettype() {
		String type = null;
		if (mSharedPreferences != null)
			type = mSharedPreferences.getString("request_sex", null);
		return type;
	}

	/**
	 * 设置地址
	 * 
	 * @param address
	 */
	public void setRequestAdress(String address) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("request_address", address);
		editor.commit();
	}

	/**
	 * 获取地址
	 * 
	 * @return
	 */
	public String getRequestAdress() {
		String address = null;
		if (mSharedPreferences != null)
			address = mSharedPreferences.getString("request_address", null);
		return address;
	}

	/**
	 * 设置手机号
	 * 
	 * @param mobile
	 */
	public void setMobile(String mobile) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("mobile", mobile);
		editor.commit();
	}

	/**
	 * 获取手机号
	 * 
	 * @return
	 */
	public String getMobile() {
		String mobile = null;
		if (mSharedPreferences != null)
			mobile = mSharedPreferences.getString("mobile", null);
		return mobile;
	}

	/**
	 * 设置照片地址
	 * 
	 * @param filePath
	 */
	public void setRequestphotourl(String filePath) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Stored under photourl, which getRequestphotourl reads back.
		editor.putString("photourl", filePath);
		editor.commit();
	}

	/**
	 * 照片地址
	 * 
	 * @return
	 */
	public String getRequestphotourl() {
		String filePath = null;
		if (mSharedPreferences != null){
			filePath = mSharedPreferences.getString("photourl", null);
		}
		return filePath;
	}

	/**
	 * 设置用户名
	 * 
	 * @param user_nects
	 */
	public void setUserName(String user_nects) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("user_name", user_nects);
		editor.commit();
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		String user_nects = null;
		if (mSharedPreferences != null) {
			// getString throws ClassCastException if the key holds a non-String value; that case
			// is printed here and null is returned.
			try {
				user_nects = mSharedPreferences.getString("user_name", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return user_nects;
	}

	/**
	 * 设置文件路径
	 * 
	 * @param filePath
	 */
	public void setFilePath(String filePath) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// The key FilePath is capitalized, unlike the others, so any reader must use the same
		// spelling.
		editor.putString("FilePath", filePath);
		editor.commit();
	}

	/**
	 * 获取文件路径
	 * 
	 * @return
	 */
	public String getFilePath() {
		String filePath = null;
		if (mSharedPreferences != null)
			filePath = mSharedPreferences.getString("FilePath", null);
		return filePath;
	}

	/**
	 * 设置user_pwd（存登录时发送的 md5，不存明文）
	 * 
	 * @param user_pwd
	 */
	public void setPassword(String user_pwd) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("user_pwd", user_pwd);
		editor.commit();
	}

	/**
	 * 获取user_pwd
	 * 
	 * @return
	 */
	public String getPassword() {
		String user_pwd = null;
		if (mSharedPreferences != null)
			user_pwd = mSharedPreferences.getString("user_pwd", null);
		return user_pwd;
	}

	/**
	 * 设置user_image
	 * 
	 * @param user_image
	 */
	public void setUserIcon(String user_image) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("user_image", user_image);
		editor.commit();
	}

	/**
	 * 获取user_image
	 * 
	 * @return
	 */
	public String getUserIcon() {
		// Unlike the other getters, this one defaults to an empty string instead of null, both
		// without a handle and when no icon was stored.
		String user_image = "";
		if (mSharedPreferences != null)
			user_image = mSharedPreferences.getString("user_image", "");
		return user_image;
	}

	/**
	 * 设置开启App状态
	 * 
	 * @param open_status
	 */
	public void setOpenSoftWareStatus(String open_status) {
		if (mSharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("open_status", open_status);
		editor.commit();
	}

	/**
	 * 获取App状态
	 * 
	 * @return
	 */
	public String getOpenSoftWareStatus() {
		// Returns null until setOpenSoftWareStatus has stored a value.
		String open_status = null;
		if (mSharedPreferences != null)
			open_status = mSharedPreferences.getString("open_status", null);
		return open_status;
	}
}
