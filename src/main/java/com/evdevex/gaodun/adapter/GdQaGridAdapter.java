/*
 * Shows each NameandId entry's name in a grid cell, using the same layout as CommunityGridAdapter.
 */
package com.evdevex.gaodun.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;

import java.util.List;

public class GdQaGridAdapter extends Adapter<NameandId> {

	private List<NameandId> list;
	private BaseActivity activity;
	private int mnumb = -1;

	public GdQaGridAdapter(BaseActivity activity, List<NameandId> list) {
		super(activity, list, R.layout.layout_gdqa_item);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, NameandId item) {
		TextView tv_search_text = (TextView) vh
				.getView(R.id.tv_search_text);
		// Only the name goes onto the view; the id is not placed on it here.
		tv_search_text.setText(item.getName());
		final LinearLayout ll_gdwd = (LinearLayout) vh
				.getView(R.id.ll_gdwd);
	}

}
