/*
 * Wraps a list answer. getList creates and keeps an empty list when none was set, so callers never
 * get null and always get the same object.
 */
package com.evdevex.gaodun.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表类接口返回的 data：{"list":[...]}
 */
public class HttpBaseList<T> {
	private List<T> list;

	/** 没有 list 时返回空列表 */
	public List<T> getList() {
		if (list == null) {
			list = new ArrayList<T>();
		}
		return list;
	}
}
