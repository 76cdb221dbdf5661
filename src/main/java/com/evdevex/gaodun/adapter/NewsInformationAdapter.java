/*
 * Binds news entries to layout_news_information. getview loads pic into the head image and fills
 * the title, description, formatted ctime and a click count.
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

public class NewsInformationAdapter extends Adapter<Newsentity> {
	/**
	 * These widget fields are overwritten on each bind and hold only the views of the row bound
	 * last.
	 */
	private ImageView imagetitle;
	private TextView tvtitle,tvdescr,tvtime,tvclick;
	public NewsInformationAdapter(BaseActivity activity, List<Newsentity> list) {
		super(activity, list, R.layout.layout_news_information);
	}

	@Override
	public void getview(ViewHolder vh, int position, Newsentity t) {
		imagetitle=vh.getView(R.id.image_news_head);
		tvtitle=vh.getView(R.id.tv_news_title);
		tvdescr=vh.getView(R.id.tv_news_descr);
		tvtime=vh.getView(R.id.tv_news_time);
		tvclick=vh.getView(R.id.tv_news_clicknumb);
		ImageLoaderUtil.getInstance().setImagebyurl(t.getPic(), imagetitle);
		tvtitle.setText(t.getTitle());
		tvdescr.setText(t.getDescr());
		tvtime.setText(DateUtil.dateToString(t.getCtime()));
		// An empty hits string shows as "0", so the counter is never blank. hits must be non-null
		// for the equals check.
		if (t.getHits().equals("")) {
			tvclick.setText("0");
		}else{
			tvclick.setText(t.getHits());
		}
	   
	}

}
