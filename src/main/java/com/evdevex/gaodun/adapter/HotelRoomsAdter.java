/*
 * Lists hotel rooms with a single-choice tick. selected records one position and redraws the list,
 * and getview then shows the tick image only on the row whose position matches it.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Hotelroomentity;

import java.util.List;

public class HotelRoomsAdter extends Adapter<Hotelroomentity>{
	/**
	 * -1 matches no row position, so no tick shows until selected is called.
	 */
	private int numb=-1;
	public HotelRoomsAdter(BaseActivity activity, List<Hotelroomentity> list) {
		super(activity, list, R.layout.hotel_item_class);
	}
/**
 * 选中
 */
	public void selected(int position) {
	     numb=position;
	     notifyDataSetChanged();
	}
	@Override
	public void getview(ViewHolder vh, int position, Hotelroomentity t) {
		TextView tv = vh.getView(R.id.tv_hotel_name);
		ImageView image_dui = vh.getView(R.id.image_dui);
		tv.setText(t.getName() + "   价格   " + t.getPrice());
		if (position == numb) {
			image_dui.setVisibility(View.VISIBLE);
		} else {
			image_dui.setVisibility(View.GONE);
		}
	}
}
