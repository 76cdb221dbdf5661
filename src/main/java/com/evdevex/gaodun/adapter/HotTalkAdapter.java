/*
 * Binds each Homenewenty row of layout_news_item to a list item. For each position, getview fills
 * the row's ViewHolder with the photo (loaded through ImageLoaderUtil), the name, the ctime
 * formatted by DateUtil and the zan text.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Homenewenty;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class HotTalkAdapter extends Adapter<Homenewenty> {
	private TextView tvtitle,tvtime,tvzan;
	private ImageView imagehead;
	private List<Homenewenty> list;
	private BaseActivity activity;
	public HotTalkAdapter(BaseActivity activity,List<Homenewenty> list) {
		super(activity, list, R.layout.layout_news_item);
		this.list=list;
		this.activity=activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, Homenewenty t) {
		// The widget fields are reassigned on every bind, so they only ever refer to the views of
		// the row bound most recently.
		tvtitle = vh.getView(R.id.tv_commity_title);
		imagehead = vh.getView(R.id.image_commity_head);
		tvtime = vh.getView(R.id.tv_commity_time);
		tvzan = vh.getView(R.id.tv_commity_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(t.getPhoto(), imagehead);
		tvtitle.setText(t.getName());
		tvtime.setText(DateUtil.dateToString(t.getCtime()));
		tvzan.setText(t.getZan());
	}
}
