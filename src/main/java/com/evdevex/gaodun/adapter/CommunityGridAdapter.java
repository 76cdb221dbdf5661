/*
 * Shows each string as the label of a grid cell and makes the whole cell clickable. A click turns
 * the cell yellow and opens CommunityActivity.
 */
package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.index.CommunityActivity;

import java.util.List;

public class CommunityGridAdapter extends Adapter<String> {

	private List<String> list;
	private BaseActivity activity;

	public CommunityGridAdapter(BaseActivity activity, List<String> list) {
		super(activity, list, R.layout.layout_gdqa_item);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, String item) {
		TextView tv_search_text = (TextView) vh
				.getView(R.id.tv_search_text);
		tv_search_text.setText(item);
		final LinearLayout ll_gdwd = (LinearLayout) vh
				.getView(R.id.ll_gdwd);
		// A new listener is set on every bind and replaces the one left by the row's previous
		// item, so a reused cell never keeps an old handler.
		ll_gdwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The yellow highlight is applied before CommunityActivity starts. The Intent
				// carries no extras, so every cell opens the same screen whatever its text.
				ll_gdwd.setBackgroundColor(activity.getResources().getColor(
						R.color.font_color_yellow));
				Intent intent = new Intent(activity, CommunityActivity.class);
				activity.startActivity(intent);
			}
		});
	}

}
