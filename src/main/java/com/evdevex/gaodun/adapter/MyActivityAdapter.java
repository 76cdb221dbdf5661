/*
 * Binds the user's activity orders to layout_myactivity_item. getview fills the photo, order id,
 * creation date, name, a start~end date range and the status. For ended entries it also wires a
 * comment button that opens IWillCommentsActivity for that entry.
 */
package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myactivityentity;
import com.evdevex.gaodun.index.IWillCommentsActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class MyActivityAdapter extends Adapter<Myactivityentity> {
	/**
	 * These widget fields are reassigned on each bind and hold the last bound row's views. The
	 * click handler therefore uses the captured entity t, not the fields.
	 */
	LinearLayout ll_commtent;
	private TextView tvorder, tvdate, tvtitle, tvtime, tvstatus, tvupload;
	private ImageView imagehead;

	public MyActivityAdapter(BaseActivity activity, List<Myactivityentity> list) {
		super(activity, list, R.layout.layout_myactivity_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, final Myactivityentity t) {
		ll_commtent = vh.getView(R.id.adter_tv_commtent);
		tvorder = vh.getView(R.id.adter_tv_order);
		tvdate = vh.getView(R.id.adter_tv_date);
		tvtitle = vh.getView(R.id.adter_tv_title);
		tvtime = vh.getView(R.id.adter_tv_time);
		tvstatus = vh.getView(R.id.adter_tv_status);
		tvupload = vh.getView(R.id.adter_tv_upload);
		imagehead = vh.getView(R.id.adter_img_head);
		ImageLoaderUtil.getInstance()
				.setImagebyurl(t.getPhoto(), imagehead);
		tvorder.setText(t.getOrderId());
		tvdate.setText(DateUtil.dateToString(t.getCreatetime()));
		tvtitle.setText(t.getName());
		tvtime.setText("活动时间:" + DateUtil.dateToString(t.getStart_date()) + "~"
				+ DateUtil.dateToString(t.getEnd_date()));
		tvstatus.setText(t.getStatus());
		// Only a status containing "结束" gets the comment action. The else branch hides the button
		// on rows reused from an ended entry.
		if (t.getStatus().contains("结束")) {
			ll_commtent.setVisibility(View.VISIBLE);
			ll_commtent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mactivity,
							IWillCommentsActivity.class);
					// The comment page receives the entry id under the key "bundle" and a fixed
					// comment address under "url".
					intent.putExtra("bundle", t.getId());
					intent.putExtra("url",
							"http://jw.example/app/courseCenter/comment");
					mactivity.startActivity(intent);
				}
			});
		} else {
			ll_commtent.setVisibility(View.GONE);
		}
	}
}
