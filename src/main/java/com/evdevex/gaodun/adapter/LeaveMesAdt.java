/*
 * Renders a two-sided message thread. getview reads each Leaveentity's type, shows the local-side
 * row layout for "1" or the other-side layout for "2", and then fills that side's text and round
 * avatar.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Leaveentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class LeaveMesAdt extends Adapter<Leaveentity> {
	public LeaveMesAdt(BaseActivity activity, List<Leaveentity> list) {
		super(activity, list, R.layout.adter_xml);
	}

	@Override
	public void getview(ViewHolder vh, int position, Leaveentity t) {
		RelativeLayout remy = vh.getView(R.id.relayout_my_line);
		RelativeLayout rehis = vh.getView(R.id.you_talk_line_leave);
		// type must be non-null, because every check calls equals on it.
		String type = t.getType();
		// Both visibilities are set on every bind, so a recycled row never keeps the other side's
		// layout. Any type other than "1" or "2" hides both layouts.
		remy.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
		rehis.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
		TextView tvmycontent = vh.getView(R.id.my_talk_text_leave);
		TextView tvhiscontent = vh.getView(R.id.you_talk_text_leave);
		RoundImageView romyimage = vh.getView(R.id.my_talk_head_leave);
		RoundImageView rohisimage = vh.getView(R.id.you_talk_head_leave);
		if (type.equals("1")) {
			tvmycontent.setText(t.getContent());
			ImageLoaderUtil.getInstance()
					.setImagebyurl(t.getPhoto(), romyimage);
		} else {
			tvhiscontent.setText(t.getContent());
			ImageLoaderUtil.getInstance()
					.setImagebyurl(t.getPhoto(), rohisimage);
		}
	}
}
