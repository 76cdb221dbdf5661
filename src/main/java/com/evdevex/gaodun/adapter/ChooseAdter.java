/*
 * Adapter for Yanqientity items that shows only each item's name in the adter_choose layout, one
 * TextView per row.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Yanqientity;

import java.util.List;

public class ChooseAdter extends Adapter<Yanqientity> {

	public ChooseAdter(BaseActivity activity, List<Yanqientity> list) {
		super(activity, list, R.layout.adter_choose);
	}

	@Override
	public void getview(ViewHolder vh, int position, Yanqientity T) {
		TextView tv = (TextView) vh.getView(R.id.tv_kecheng_name);
		tv.setText(T.getName());
	}

}
