package com.evdevex.gaodun.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdevex.gaodun.entity.IdandPath;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

/**
 * 图片轮播适配器：每页一张 IdandPath.getPath() 的网络图片
 */
public class PagerAdt extends PagerAdapter {
	private final Context context;
	private final List<IdandPath> list;

	public PagerAdt(Context context, List<IdandPath> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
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
		ImageLoaderUtil.getInstance().setImagebyurl(list.get(position).getPath(), iv);
		container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
