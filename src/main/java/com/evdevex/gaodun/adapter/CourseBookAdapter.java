/*
 * Binds each ActivitySubscribe booking to an order row. The row shows the order id, the formatted
 * order date, a picture loaded by URL, the name, a start-to-end date range, and a top icon chosen
 * from the item's top value. The final else branch clears the drawable, so an icon left by an
 * earlier item bound to the same view does not remain.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ActivitySubscribe;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CourseBookAdapter extends Adapter<ActivitySubscribe> {

	public CourseBookAdapter(BaseActivity activity, List<ActivitySubscribe> list) {
		super(activity, list, R.layout.ac_my_order_class);
	}

	@Override
	public void getview(ViewHolder vh,int position ,ActivitySubscribe item) {
		TextView	m_orderid;//订单号
		TextView	m_createtime;//订单日期
		ImageView	m_pic;//图片
		TextView	m_title;//标题
		TextView	m_time;//时间
		ImageView	m_top;//图标
		
		m_orderid= (TextView) vh.getView(R.id.adapter_coursebook_orderid);
		m_createtime= (TextView) vh.getView(R.id.adapter_coursebook_createtime);
		m_pic= (ImageView) vh.getView(R.id.adapter_coursebook_pic);
		m_title= (TextView) vh.getView(R.id.adapter_coursebook_title);
		m_time= (TextView) vh.getView(R.id.adapter_coursebook_time);
		m_top= (ImageView) vh.getView(R.id.adapter_coursebook_top);
		m_orderid.setText(item.getOrderId());
		m_createtime.setText(DateUtil.dateToString(item.getCreatetime()));
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPhoto(), m_pic);
		m_title.setText(item.getName());
		// Both dates go through DateUtil.dateToString and are joined with a tilde after a fixed
		// label with two trailing spaces, giving 时间  start~end.
		m_time.setText("时间  "+DateUtil.dateToString(item.getStart_date())+"~"+DateUtil.dateToString(item.getEnd_date()));
		// Only top values "1", "2" and "3" choose an icon; any other value shows none, and a null
		// top throws.
		if(item.getTop().equals("1")){
			m_top.setImageResource(R.drawable.icon_gkk);
		}else if(item.getTop().equals("2")){
			m_top.setImageResource(R.drawable.icon_nx);
		}else if(item.getTop().equals("3")){
			m_top.setImageResource(R.drawable.icon_fh);
		}else{
			// A null drawable clears any earlier icon when the top value matches none of the three
			// cases.
			m_top.setImageDrawable(null);
		}
		
	}

}
