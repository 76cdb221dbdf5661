/*
 * Binds each Tuejiaentity to a group row showing its icon (loaded by URL), its name and its member
 * count.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class GroupItemAdapter extends Adapter<Tuejiaentity> {

	public GroupItemAdapter(BaseActivity activity, List<Tuejiaentity> list) {
		super(activity, list, R.layout.layout_group_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, Tuejiaentity item) {
		// These views are local variables, fetched fresh from the ViewHolder on each call.
		ImageView iv_group_head = (ImageView) vh.getView(R.id.image_jr_head);
		TextView textname = (TextView) vh.getView(R.id.tv_jr_name);
		TextView tenumbs = (TextView) vh.getView(R.id.tv_jr_numbs);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), iv_group_head);
		textname.setText(item.getName());
		// The count is wrapped in parentheses with a person suffix, so a num of 12 shows (12人).
		tenumbs.setText("(" + item.getNum() + "人)");
	}

}
