/*
 * Lists province or city names in a caller-supplied layout that must contain a TextView with id
 * text. The row at selectorIndex is drawn white on the yellow colour, and every other row black on
 * grey.
 */
package com.evdevex.gaodun.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

/**
 * 省市的adpater
 */
public class ProvinceAdapter extends Adapter<String> {
	/**
	 * It starts at 0, so the first row is highlighted until a selection is set.
	 */
	private int selectorIndex=0;
	public ProvinceAdapter(BaseActivity _this, List<String> mlist, int mLayout) {
		super(_this, mlist, mLayout);
	}
	
	public int getSelector() {
		return selectorIndex;
	}
	
	/**
	 * Only the index is stored. The highlight moves when rows are next bound, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelector(int selector) {
		selectorIndex = selector;
	}
	
	@Override
	public void getview(ViewHolder helper, int position, final String model) {
		TextView text = helper.getView(R.id.text);
		text.setText(model);
		if (position == selectorIndex) {
			text.setTextColor(Color.WHITE);
			text.setBackgroundColor(mactivity.getResources().getColor(R.color.font_color_yellow));
		} else {
			text.setTextColor(Color.BLACK);
			text.setBackgroundColor(mactivity.getResources().getColor(R.color.graybg));
		}
	}

}
