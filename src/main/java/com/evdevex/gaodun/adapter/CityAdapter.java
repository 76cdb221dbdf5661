/*
 * Adapter that writes each string into the row's province_text view. The caller supplies the row
 * layout, so that layout must contain this id.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

public class CityAdapter extends Adapter<String> {

	public CityAdapter(BaseActivity activity, List<String> list, int layout) {
		super(activity, list, layout);
	}

	@Override
	public void getview(ViewHolder vh, int position, String T) {
		TextView city = (TextView) vh.getView(R.id.province_text);
		city.setText(T);
	}

}
