/*
 * Adapter for collected hotels that shows each hotel's icon, name and lowest price in the
 * adapter_collection_hote layout.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.HotelCollect;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CollectionHotelAdapter extends Adapter<HotelCollect> {

	public CollectionHotelAdapter(BaseActivity activity,
			List<HotelCollect> list) {
		super(activity, list, R.layout.adapter_collection_hote);
	}

	@Override
	public void getview(ViewHolder vh, int position, HotelCollect T) {
		ImageView m_pic = (ImageView) vh.getView(R.id.adapter_grogsshop_pic);
		TextView m_title = (TextView) vh.getView(R.id.adapter_grogsshop_title);
		TextView m_price = (TextView) vh.getView(R.id.adapter_grogsshop_price);
		TextView m_time = (TextView) vh.getView(R.id.adapter_grogsshop_time);
		
		// The time view is always set to an empty string, so no time text shows here, whatever the
		// layout held.
		m_time.setText("");
		ImageLoaderUtil.getInstance().setImagebyurl(T.getIcon(),m_pic);
		m_title.setText(T.getName());
		m_price.setText(T.getLowprice());
	}

}
