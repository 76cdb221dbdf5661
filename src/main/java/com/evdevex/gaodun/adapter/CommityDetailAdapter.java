/*
 * Binds each Postentity post to a detail row, writing its title, content, formatted creation time,
 * like count and comment count into five text views taken from the ViewHolder. The view references
 * are stored in fields and replaced on every getview call.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Postentity;
import com.evdevex.gaodun.tools.DateUtil;

import java.util.List;

public class CommityDetailAdapter extends Adapter<Postentity> {
	private TextView tvtitle;
	private TextView tvcontent;
	private TextView tvtime;
	private TextView tvzans;
	private TextView tvdiss;

	public CommityDetailAdapter(BaseActivity activity, List<Postentity> list) {
		super(activity, list, R.layout.layout_commity_detail_item);

	}

	@Override
	public void getview(ViewHolder vh, int position, Postentity item) {
		tvtitle = (TextView) vh.getView(R.id.tv_post_title);
		tvcontent = (TextView) vh.getView(R.id.tv_post_content);
		tvtime = (TextView) vh.getView(R.id.tv_post_time);
		tvzans = (TextView) vh.getView(R.id.tv_post_zans);
		tvdiss = (TextView) vh.getView(R.id.tv_post_disscuess);
		tvtitle.setText(item.getTitle());
		tvcontent.setText(item.getContent());
		tvtime.setText(DateUtil.dateToString(item.getCreatetime()));
		// The like and comment counts are set as the entity returns them, with no formatting.
		tvzans.setText(item.getZan());
		tvdiss.setText(item.getComment());
	}

}
