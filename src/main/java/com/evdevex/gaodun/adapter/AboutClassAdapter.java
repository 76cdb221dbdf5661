/*
 * List adapter for related courses that inflates layout_recommend_class for each row and fills it
 * from a Correlationentity: cover image loaded by URL, name, intro, formatted start date, course
 * name and like count.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Correlationentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class AboutClassAdapter extends Adapter<Correlationentity>{
	/**
	 * These view fields are reassigned on every getview call, so between calls they point only at
	 * the views of the most recently bound row.
	 */
	private ImageView image;
	private TextView  tvtitle,tv_descr,tv_date,tv_type,tv_hits;
	private List<Correlationentity> list;
	private BaseActivity activity;
	
	public AboutClassAdapter(BaseActivity activity,List<Correlationentity> list) {
		super(activity, list, R.layout.layout_recommend_class);
		this.list = list;
		this.activity = activity;
	}


	@Override
	public void getview(ViewHolder vh, int position, Correlationentity T) {
		// Each view is looked up through the row's ViewHolder on every bind, not kept across rows.
		image = (ImageView) vh.getView(R.id.image_kech_head);
		tvtitle = (TextView) vh.getView(R.id.image_kech_title);
		tv_descr = (TextView) vh.getView(R.id.image_kech_desrc);
		tv_date = (TextView) vh.getView(R.id.image_kech_time);
		tv_type = (TextView) vh.getView(R.id.image_kech_name);
		tv_hits = (TextView) vh.getView(R.id.image_kech_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(), image);
		tvtitle.setText(T.getName());
		tv_descr.setText(T.getIntro());
		tv_date.setText(DateUtil.dateToString(T.getStart_date()));
		tv_type.setText(T.getCoursesname());
		tv_hits.setText(T.getZan());
	}

}
