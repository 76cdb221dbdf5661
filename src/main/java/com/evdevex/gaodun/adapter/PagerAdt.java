/*
 * Reuses ADPagerAdapter's page building and overrides only path, casting each element to IdandPath
 * to get its address.
 */
package com.evdevex.gaodun.adapter;

import android.content.Context;

import com.evdevex.gaodun.entity.IdandPath;

import java.util.List;

/**
 * 图片轮播适配器：每页一张 IdandPath.getPath() 的网络图片
 */
public class PagerAdt extends ADPagerAdapter {

	public PagerAdt(Context context, List<IdandPath> list) {
		super(context, list);
	}

	@Override
	protected String path(int position) {
		return ((IdandPath) list.get(position)).getPath();
	}
}
