/*
 * Binds Newsentity items to news rows, each with a picture loaded by URL, a title, a hit count and
 * a formatted time. The row count is capped at four by overriding getCount.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Newsentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CommunityBQItemAdapter extends Adapter<Newsentity> {

	private List<Newsentity> list;
	private BaseActivity activity;
	private ImageView imagehead;
	private TextView tvtitle;
	private TextView tvtime;
	private TextView tvhits;

	public CommunityBQItemAdapter(BaseActivity activity,
			List<Newsentity> list) {
		super(activity, list, R.layout.layout_news_item);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, Newsentity item) {
		imagehead = (ImageView) vh.getView(R.id.image_commity_head);
		tvtitle = (TextView) vh.getView(R.id.tv_commity_title);
		tvtime = (TextView) vh.getView(R.id.tv_commity_time);
		tvhits = (TextView) vh.getView(R.id.tv_commity_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPic(), imagehead);
		tvtitle.setText(item.getTitle());
		tvhits.setText(item.getHits());
		tvtime.setText(DateUtil.dateToString(item.getCtime()));
	}

	/**
	 * Reports at most four rows: a list of 2 gives 2, a list of 10 gives 4, and an empty list
	 * gives 0, so items past index 3 are never counted. It reads the list reference saved in the
	 * constructor, so any change to that list shows up at the next count.
	 */
	public int getCount() {
		return this.list.size() <= 4 ? this.list.size() : 4;
	}
}
