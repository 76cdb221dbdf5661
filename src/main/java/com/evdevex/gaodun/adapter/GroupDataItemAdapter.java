/*
 * Binds each Groupinfoentity to a group row by loading its photo URL into a RoundImageView and
 * showing its name. The two view fields are overwritten on every call.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Groupinfoentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class GroupDataItemAdapter extends Adapter<Groupinfoentity> {

	private RoundImageView roundhead;
	private TextView tvname;

	public GroupDataItemAdapter(BaseActivity activity,
			List<Groupinfoentity> list) {
		super(activity, list, R.layout.layout_group_data);
	}

	@Override
	public void getview(ViewHolder vh, int position, Groupinfoentity item) {
		// The view with this id must be a RoundImageView, or the cast throws ClassCastException.
		roundhead = (RoundImageView) vh.getView(R.id.riv_group_data);
		tvname = (TextView) vh.getView(R.id.tv_group_name);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPhoto(), roundhead);
		tvname.setText(item.getName());
	}

}
