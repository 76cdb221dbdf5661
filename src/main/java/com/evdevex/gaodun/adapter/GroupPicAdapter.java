/*
 * Binds each Tuejiaentity to a cell of layout_group_pic, showing its icon in a RoundImageView and
 * its name. The two view fields are replaced on every getview call, so they point at the cell
 * bound last.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class GroupPicAdapter extends Adapter<Tuejiaentity> {

	private RoundImageView roundhead;
	private TextView tvname;

	public GroupPicAdapter(BaseActivity activity, List<Tuejiaentity> list) {
		super(activity, list, R.layout.layout_group_pic);
	}

	@Override
	public void getview(ViewHolder vh, int position, Tuejiaentity item) {
		roundhead = (RoundImageView) vh.getView(R.id.round_group_head);
		tvname = (TextView) vh.getView(R.id.tv_group_name);
		// The image is loaded through the ImageLoaderUtil singleton, using the icon URL and the
		// target view.
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), roundhead);
		tvname.setText(item.getName());
	}

}
