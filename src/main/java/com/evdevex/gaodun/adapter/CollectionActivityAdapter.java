/*
 * Adapter for collected activities that shows each one's image, name, start time and address.
 * Built with type 1, each row also shows an order bar with the order id and the creation time. The
 * two-argument constructor leaves type at 0, which skips the bar.
 */
package com.evdevex.gaodun.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CollectionCourse;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CollectionActivityAdapter extends Adapter<CollectionCourse> {

	private int type;
	
	public CollectionActivityAdapter(BaseActivity activity,
			List<CollectionCourse> list) {
		super(activity, list, R.layout.adapter_activity);
	}
	
	public CollectionActivityAdapter(BaseActivity activity,
			List<CollectionCourse> list,int type) {
		super(activity, list, R.layout.adapter_activity);
		this.type = type;
	}

	@Override
	public void getview(ViewHolder vh, int position, CollectionCourse T) {
		LinearLayout ll_title = (LinearLayout) vh.getView(R.id.adapter_activity_title_ll);
		TextView m_orderid = (TextView) vh.getView(R.id.adapter_activity_orderid);
		TextView m_createtime = (TextView) vh.getView(R.id.adapter_activity_createtime);
		ImageView m_pic = (ImageView) vh.getView(R.id.adapter_activity_pic);
		TextView m_title = (TextView) vh.getView(R.id.adapter_activity_title);
		TextView m_time = (TextView) vh.getView(R.id.adapter_activity_time);
		TextView m_address = (TextView) vh.getView(R.id.adapter_activity_address);
		
		// Any type other than 1 takes the else branch, which never touches the bar, so its
		// visibility is whatever the layout gives it.
		if(type==1){//1 显示订单信息栏
			ll_title.setVisibility(ViewGroup.VISIBLE);
			m_orderid.setText(T.getOrderId());
			// The creation time is converted with DateUtil.Phplong2Date, whereas the start date
			// below goes through dateToString.
			m_createtime.setText(DateUtil.Phplong2Date(T.getCreatetime()));
			
			
			ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(),m_pic);
			m_title.setText(T.getName());
			m_time.setText("活动时间："+DateUtil.dateToString(T.getStart_date()));
			m_address.setText("地址："+T.getAddress());
			
		}else{
			
			// Same fields as the type 1 branch, without the order bar.
			ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(),m_pic);
			m_title.setText(T.getName());
			m_time.setText("活动时间："+DateUtil.dateToString(T.getStart_date()));
			m_address.setText("地址："+T.getAddress());
		}
		
		
	}

}
