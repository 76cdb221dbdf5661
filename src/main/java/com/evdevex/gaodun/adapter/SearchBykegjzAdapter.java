/*
 * Fills each layout_search_item row with only the name of a Nameentity. No other field of the
 * entity is shown, and no click handling is attached here.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Nameentity;

import java.util.List;

public class SearchBykegjzAdapter extends Adapter<Nameentity> {

	public SearchBykegjzAdapter(BaseActivity activity, List<Nameentity> list) {
		super(activity, list, R.layout.layout_search_item);
	}

	@Override
	public void getview(ViewHolder vh, int i, Nameentity T) {
		TextView tv_search_text=(TextView) vh.getView(R.id.tv_search_text);
		tv_search_text.setText(T.getName());
	}

}
