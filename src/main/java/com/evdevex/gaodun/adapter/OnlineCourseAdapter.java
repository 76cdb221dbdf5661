/*
 * Binds recommended-course rows by loading the course photo and filling in the name, the intro and
 * the like count.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class OnlineCourseAdapter extends Adapter<Course_entity> {

	public OnlineCourseAdapter(BaseActivity _this, List<Course_entity> mlist) {
		super(_this, mlist, R.layout.layout_recommend_class);

	}

	/**
	 * Only the image, title, description and hits views are filled. The time and name views are
	 * looked up but left with whatever text the layout or an earlier bind gave them.
	 */
	@Override
	public void getview(ViewHolder holder, int position, Course_entity model) {
		ImageView image = holder.getView(R.id.image_kech_head);
		TextView tvtitle = holder.getView(R.id.image_kech_title);
		TextView tv_descr = holder.getView(R.id.image_kech_desrc);
		TextView tv_time = holder.getView(R.id.image_kech_time);
		TextView tv_name = holder.getView(R.id.image_kech_name);
		TextView tv_hits = holder.getView(R.id.image_kech_hits);
        ImageLoaderUtil.getInstance().setImagebyurl(model.getPhoto(), image);
        tvtitle.setText(model.getName());
        tv_descr.setText(model.getIntro());
        tv_hits.setText(model.getZan());
	}
}
