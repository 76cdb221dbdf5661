/*
 * The first getView call for an id searches convertView and stores the result; later calls return
 * the stored view. The cast to V is unchecked, so asking for the wrong view type fails at the
 * caller's assignment.
 */
package com.evdevex.gaodun.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 行视图缓存：getView(id) 找到的控件只查找一次
 */
public class ViewHolder {
	private final View convertView;
	private final SparseArray<View> views = new SparseArray<View>();

	public ViewHolder(View convertView) {
		this.convertView = convertView;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int viewId) {
		View view = views.get(viewId);
		// A missing id stores null, so that id is searched again on every call.
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V) view;
	}
}
