/*
 * Binds reply entities into layout_reply_item_index rows: the avatar by URL, the real name, the
 * description, the formatted time, the solve text and a praise count. The activity and the list
 * are kept in fields, and the view fields are reassigned on every bind, so they point only at the
 * last bound row.
 */
package com.evdevex.gaodun.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ReplayEntity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class ReplyItemIndexAdapter extends Adapter<ReplayEntity>{
	private List<ReplayEntity> list;
	private BaseActivity activity;
	private RoundImageView roundhead;
	private TextView tvname,tvcontent,tvtime,tvyjj,tvcomnumb;
	public ReplyItemIndexAdapter(BaseActivity activity, List<ReplayEntity> list) {
		super(activity, list,R.layout.layout_reply_item_index);
		this.activity=activity;
		this.list=list;
	}

	@Override
	public void getview(ViewHolder vh, int i, ReplayEntity T) {
		roundhead=(RoundImageView) vh.getView(R.id.round_reply_head);
		tvname=(TextView) vh.getView(R.id.tv_reply_name);
		tvcontent=(TextView) vh.getView(R.id.tv_reply_content);
		tvtime=(TextView) vh.getView(R.id.tv_reply_time);
		tvyjj=(TextView) vh.getView(R.id.tv_reply_jiejue);
		tvcomnumb=(TextView) vh.getView(R.id.tv_reply_comments);
		ImageLoaderUtil.getInstance().setImagebyurl(T.getIcon(),roundhead);
		tvname.setText(T.getRealname());
		tvcontent.setText(T.getDesc());
		tvtime.setText(DateUtil.dateToString(T.getTime()));
		tvyjj.setText(T.getSolve());
		// TextUtils.isEmpty covers both null and "", so the count is never blank: "" or null shows
		// "0", and "7" shows "7".
		if(!TextUtils.isEmpty(T.getPraise())){
			tvcomnumb.setText(T.getPraise());
		}else{
			tvcomnumb.setText("0");
		}
	}

}
