/*
 * Adapter for collected courses in the select-class layout, filling each row's photo, name and
 * tution text from a CollectionCourse.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CollectionCourse;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CollectionCourseAdapter extends Adapter<CollectionCourse> {
	
	public CollectionCourseAdapter(BaseActivity activity,
			List<CollectionCourse> list) {
		super(activity, list, R.layout.layout_select_class_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, CollectionCourse T) {
		// Views come from the row's ViewHolder on each bind, and the image is loaded by URL
		// through the shared ImageLoaderUtil.
		ImageView m_photo = (ImageView) vh.getView(R.id.image_selcetor_head);
		TextView m_title = (TextView) vh.getView(R.id.tv_selector_title);
		TextView m_descr = (TextView) vh.getView(R.id.tv_selector_desrc);
		TextView m_time = (TextView) vh.getView(R.id.tv_selector_time);
		TextView m_type = (TextView) vh.getView(R.id.tv_selector_type);
		TextView m_zan = (TextView) vh.getView(R.id.tv_selector_hits);
		
		ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(),m_photo);
		m_title.setText(T.getName());
		m_descr.setText(T.getTution());
	}
}
