/*
 * Binds each recommended Tuejiaentity to a row with a round icon, a name, a bracketed member
 * count, and an apply view whose visibility depends on the item's isapply value. Both branches set
 * the visibility explicitly, so a reused row never keeps the state of its earlier item.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class GroupRecommendAdapter extends Adapter<Tuejiaentity> {

	private RoundImageView roundhead;
	private TextView tvname;
	private TextView tvnumb;
	private TextView tvsq;

	public GroupRecommendAdapter(BaseActivity activity,
			List<Tuejiaentity> list) {
		super(activity, list, R.layout.layout_group_recommend);
	}

	@Override
	public void getview(ViewHolder vh, int position, Tuejiaentity item) {
		roundhead = (RoundImageView) vh.getView(R.id.riv_group_recommend);
		tvname = (TextView) vh.getView(R.id.tv_grouptj_name);
		tvnumb = (TextView) vh.getView(R.id.tv_grouptj_numb);
		tvsq = (TextView) vh.getView(R.id.tv_grouptj_sq);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), roundhead);
		tvname.setText(item.getName());
		// The count is bracketed with no unit here, so a num of 8 shows (8).
		tvnumb.setText("(" + item.getNum() + ")");

		// The apply view is hidden when isapply is "1"; a null isapply throws.
		if(item.getIsapply().equals("1")){
			tvsq.setVisibility(View.GONE);
		}else{
			tvsq.setVisibility(View.VISIBLE);
		}
	}
}
