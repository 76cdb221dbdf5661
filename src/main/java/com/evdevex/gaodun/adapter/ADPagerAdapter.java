/*
 * Pager adapter that builds one center-cropped ImageView per page and loads its image from the
 * address given by path(position). By default each list element is cast to String; subclasses
 * override path to read the address from other element types. Each page view is also its own key
 * object, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.evdevex.gaodun.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

/**
 * 轮播图适配器：每页一张网络图片
 */
public class ADPagerAdapter extends PagerAdapter {
	private final Context context;
	protected final List<?> list;

	public ADPagerAdapter(Context context, List<?> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoaderUtil.getInstance().setImagebyurl(path(position), iv);
		container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return iv;
	}

	/** 第 position 页图片的地址 */
	protected String path(int position) {
		// A list element that is not a String throws ClassCastException here unless a subclass
		// overrides path.
		return (String) list.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
