/*
 * Binds each Ckdiscussentity comment to a row showing the commenter's name, round avatar, star
 * rating, content and formatted time. The views are held in instance fields that each getview call
 * overwrites, so at any moment they point at the row bound most recently. The constructor also
 * keeps its own references to the list and the activity.
 */
package com.evdevex.gaodun.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Ckdiscussentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class CommentsAdapter extends Adapter<Ckdiscussentity> {
	private List<Ckdiscussentity> list;
	private BaseActivity activity;
	/**
	 * These row view fields are shared across calls; each one refers to whichever row getview
	 * bound last.
	 */
	private TextView tvname;
	private RoundImageView roundhead;
	private RatingBar ratingbar;
	private TextView tvdetails;
	private TextView tvtime;

	public CommentsAdapter(BaseActivity activity, List<Ckdiscussentity> list) {
		super(activity, list, R.layout.layout_comments_itme);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, Ckdiscussentity item) {
		tvname = (TextView) vh.getView(R.id.tv_comdiss_name);
		tvname.setText(item.getName());
		roundhead = (RoundImageView) vh.getView(R.id.round_image_head);ImageLoaderUtil.getInstance().setImagebyurl(item.getPhoto(), roundhead);
		ratingbar = (RatingBar) vh.getView(R.id.room_ratingbar);
		// The level string is parsed as a float for the rating, so "3.5" gives three and a half
		// stars. A null level throws NullPointerException, and a non-numeric one throws
		// NumberFormatException.
		ratingbar.setRating(Float.parseFloat(item.getLevel()));
		tvdetails = (TextView) vh.getView(R.id.tv_comdiss_detail);
		tvtime = (TextView) vh.getView(R.id.tv_comdiss_time);
		tvdetails.setText(item.getContent());
		// The time goes through DateUtil.dateToString, as in the other adapters.
		tvtime.setText(DateUtil.dateToString(item.getCratetime()));
	}

}
