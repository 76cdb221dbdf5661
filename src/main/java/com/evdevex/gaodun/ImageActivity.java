/*
 * Full-screen, swipeable image preview with zoom. The list of images comes from the "images"
 * extra, or failing that from a single "oneImage" extra. Each page inflates a zoomable image view
 * and loads either a local file or a remote URL into it. The start page comes from the "position"
 * extra.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.ImageViewZoom;

import java.util.ArrayList;

/**
 * 图片展示
 */
public class ImageActivity extends BaseActivity {
	private ArrayList<String> mimages;
	private String oneImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		initTitleIcon("图片预览", 1, 0, 0);
		mimages = getIntent().getStringArrayListExtra("images");
		oneImage = getIntent().getStringExtra("oneImage");
		// With no list passed, a one-item list is built from oneImage so the pager still has a
		// page.
		if (mimages == null) {
			mimages = new ArrayList<String>();
			mimages.add(oneImage);
		}
		// The "addphoto" entry is removed before paging so it never shows as a page;
		// remove(Object) drops only its first occurrence.
		if (mimages.contains("addphoto")) {
			mimages.remove("addphoto");
		}
		ViewPager image_vp_images = (ViewPager) findViewById(R.id.image_vp_images);
		image_vp_images.setAdapter(new MyPagerAdapter());
		// The position defaults to 0, and false makes the jump to it without a scroll animation.
		image_vp_images.setCurrentItem(getIntent().getIntExtra("position", 0), false);
	}

	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mimages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = getLayoutInflater().inflate(R.layout.image_vp_item, container, false);
			ImageViewZoom image_iv_image = (ImageViewZoom) v.findViewById(R.id.image_iv_image);

			String path = mimages.get(position);

			// 按屏幕尺寸限制图片大小
			image_iv_image.setMaxHeight(AndroidUtil.getScreenSize(self, 2));
			image_iv_image.setMaxWidth(AndroidUtil.getScreenSize(self, 1));
			image_iv_image.setAdjustViewBounds(false);
			if (path.contains("/storage") && !path.contains("file://")) {
				path = "file://" + path;
				ImageLoaderUtil.getInstance().setImage(path, image_iv_image);
			} else {
				ImageLoaderUtil.getInstance().setImagebyurl(path, image_iv_image);
			}
			image_iv_image.setMaxZoom(4f);
			image_iv_image.setMinZoom(0.5f);
			// The page must be attached to the container here; destroyItem removes the same view
			// when the pager discards it.
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
