/*
 * Binds hotel entries to layout_wine_item rows, showing each entry's icon loaded from its URL, its
 * name and its lowest price.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Hotelentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class WineShopAdapter extends Adapter<Hotelentity> {
    private ImageView imagehead; 
    private TextView tvtitle,tvprice,tvdistance;
	public WineShopAdapter(BaseActivity activity, List<Hotelentity> list) {
		super(activity, list, R.layout.layout_wine_item);
	}
	@Override
	public void getview(ViewHolder vh, int position, final Hotelentity item) {
		imagehead=(ImageView)vh.getView(R.id.image_hotel);
		tvtitle=(TextView)vh.getView(R.id.tv_hotel_title);
		tvprice=(TextView)vh.getView(R.id.tv_hotel_price);
		// The view fields are reassigned on every getview call, so after binding they point at the
		// last-bound row's views; the price text is set exactly as getLowprice returns it.
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), imagehead);
		tvtitle.setText(item.getName());
		tvprice.setText(item.getLowprice());
	}

}
