/*
 * Binds each Myhotelentity hotel order to a row showing the hotel icon (loaded by URL), order id,
 * formatted order date, lowest price, hotel name, room count and stay period. The seven view
 * references live in fields and are reassigned on every getview call, so they point only at the
 * row bound last.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myhotelentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class GrogShopAdapter extends Adapter<Myhotelentity> {
	private ImageView imagehead;
	private TextView tvorder;
	private TextView tvdate;
	private TextView tvprice;
	private TextView tvname;
	private TextView tvnumbs;
	private TextView usefulTime;
	public GrogShopAdapter(BaseActivity activity, List<Myhotelentity> list) {
		super(activity, list, R.layout.adapter_grogshop);
	}

	@Override
	public void getview(ViewHolder vh, int position, Myhotelentity item) {
		tvorder = (TextView) vh.getView(R.id.adapter_wineshop_order);
		tvdate = (TextView) vh.getView(R.id.adapter_wineshop_date);
		tvprice =(TextView) vh.getView(R.id.adapter_grogsshop_lowprice);
		tvname = (TextView) vh.getView(R.id.adapter_grogsshop_title);
		tvnumbs = (TextView) vh.getView(R.id.adapter_grogsshop_numbs);
		usefulTime = (TextView)vh.getView(R.id.adapter_grogsshop_time);
		imagehead = (ImageView) vh.getView(R.id.adapter_wineshop_pic);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), imagehead);
		tvorder.setText(item.getOrder_id());
		tvdate.setText(DateUtil.dateToString(item.getCreatetime()));
		// The price text is set as the entity returns it, with no currency sign added.
		tvprice.setText(item.getLowprice());
		tvname.setText(item.getHotelname());
		// The count gets an X prefix, so a num of 2 shows X2.
		tvnumbs.setText("X"+item.getNum());
		// The start and end times are each formatted by DateUtil and joined as 时间:start~end.
		usefulTime.setText("时间:"+DateUtil.dateToString(item.getStart_time())+"~"+DateUtil.dateToString(item.getEnd_time()));
	}

}
