/*
 * Binds replies to layout_reply_item_index. getview loads the author's icon into the round avatar,
 * then fills the real name, content, formatted creation time, solve text and praise count.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myanswerentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class MyanswerAdt extends Adapter<Myanswerentity> {
	private TextView tvname, tvcontent, tvtime, tvyjj, tvcomnumb;
	private RoundImageView roundhead;
	private List<Myanswerentity> list;
	private BaseActivity activity;

	public MyanswerAdt(BaseActivity activity, List<Myanswerentity> list) {
		super(activity, list, R.layout.layout_reply_item_index);
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void getview(ViewHolder vh, int position, Myanswerentity t) {
		// The widget fields are reassigned on each bind, so they refer to the row bound most
		// recently.
		roundhead = vh.getView(R.id.round_reply_head);
		tvname = vh.getView(R.id.tv_reply_name);
		tvcontent = vh.getView(R.id.tv_reply_content);
		tvtime = vh.getView(R.id.tv_reply_time);
		tvyjj = vh.getView(R.id.tv_reply_jiejue);
		tvcomnumb = vh.getView(R.id.tv_reply_comments);

		ImageLoaderUtil.getInstance().setImagebyurl(t.getIcon(), roundhead);
		tvname.setText(t.getRealname());
		tvcontent.setText(t.getContent());
		tvtime.setText(DateUtil.dateToString(t.getCreatetime()));
		tvyjj.setText(t.getSolve());
		// The comments view shows praisenum.
		tvcomnumb.setText(t.getPraisenum());
	}
}
