/*
 * Passes a list of strings and the news row layout to the base Adapter, and keeps its own
 * references to the activity and the list.
 */
package com.evdevex.gaodun.adapter;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

public class CommunityItemAdapter extends Adapter<String> {

	private List<String> list;
	private BaseActivity activity;

	public CommunityItemAdapter(BaseActivity activity, List<String> list) {
		super(activity, list, R.layout.layout_news_item);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, String item) {
	}
}
