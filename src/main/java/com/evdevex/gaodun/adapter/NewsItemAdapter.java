/*
 * Binds Homenewenty items to layout_news_item for every row: the photo through ImageLoaderUtil,
 * the name, the formatted ctime and a like count.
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

public class NewsItemAdapter extends Adapter<Homenewenty> {
	private TextView tvtitle,tvtime,tvzan;
	private ImageView imagehead;
	private List<Homenewenty> list;
	private BaseActivity activity;

	public NewsItemAdapter(BaseActivity activity, List<Homenewenty> list) {
		super(activity, list, R.layout.layout_news_item);
		this.list=list;
		this.activity=activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, Homenewenty t) {
		// Views are looked up again on every bind and stored in fields, so the fields track only
		// the latest row.
		tvtitle = vh.getView(R.id.tv_commity_title);
		imagehead = vh.getView(R.id.image_commity_head);
		tvtime = vh.getView(R.id.tv_commity_time);
		tvzan = vh.getView(R.id.tv_commity_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(t.getPhoto(), imagehead);
		tvtitle.setText(t.getName());
		tvtime.setText(DateUtil.dateToString(t.getCtime()));
		// An empty zan shows as "0" and any other value is shown unchanged. zan must be non-null.
		if (t.getZan().equals("")) {
			tvzan.setText("0");
		}else{
			tvzan.setText(t.getZan());
		}
	}
}
