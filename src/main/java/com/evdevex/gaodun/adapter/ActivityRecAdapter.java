/*
 * Adapter that renders Homecoursesenty items with the news-item layout, showing each item's photo,
 * name, formatted start date and like count.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Homecoursesenty;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class ActivityRecAdapter extends Adapter<Homecoursesenty> {
	/**
	 * Overwritten on each getview call with the views of the row being bound, so they carry no
	 * state between rows.
	 */
	private TextView tvtitle,tvtime,tvzan;
	private ImageView imagehead;
	public ActivityRecAdapter(BaseActivity activity, List<Homecoursesenty> list) {
		super(activity, list, R.layout.layout_news_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, Homecoursesenty T) {
		tvtitle = (TextView) vh.getView(R.id.tv_commity_title);
		imagehead = (ImageView) vh.getView(R.id.image_commity_head);
		tvtime = (TextView) vh.getView(R.id.tv_commity_time);
		tvzan = (TextView) vh.getView(R.id.tv_commity_hits);
		
		// Loads the photo by URL into the row's image through the shared ImageLoaderUtil instance.
		ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(), imagehead);
		tvtitle.setText(T.getName());
		tvtime.setText(DateUtil.dateToString(T.getStart_date()));
		tvzan.setText(T.getZan());
		
	}

}
