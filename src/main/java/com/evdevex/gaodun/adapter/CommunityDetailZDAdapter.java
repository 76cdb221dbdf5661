/*
 * Binds each Stickentity to a one-line row by setting its title on the single text view of
 * layout_community_detail_zd.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Stickentity;

import java.util.List;

public class CommunityDetailZDAdapter extends Adapter<Stickentity> {
	private TextView tvstatic;

	public CommunityDetailZDAdapter(BaseActivity activity, List<Stickentity> list) {
		super(activity, list, R.layout.layout_community_detail_zd);
	}

	@Override
	public void getview(ViewHolder vh, int position, Stickentity item) {
		// The view reference is kept in a field and replaced on each call.
		tvstatic = (TextView) vh.getView(R.id.tv_statick_title);
		tvstatic.setText(item.getTitle());
	}

}
