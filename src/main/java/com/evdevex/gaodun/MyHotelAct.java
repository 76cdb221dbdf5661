/*
 * Shows the details of one hotel booking, passed in by the caller as a serializable Myhotelentity
 * under the extra "entity". init looks up ten text views and fills them from that entity, adding a
 * label prefix to each order line and formatting the order and stay times with DateUtil.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.widget.TextView;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myhotelentity;
import com.evdevex.gaodun.tools.DateUtil;

/**
 * 我的酒店预约
 * 
 * 
 */
public class MyHotelAct extends BaseActivity {

	private Myhotelentity myhotel;
	private TextView tvorder;
	private TextView tvname;
	private TextView tvnumbs;
	private TextView tvprice;
	private TextView orderbh;
	private TextView orderdate;
	private TextView orderzu;
	private TextView orderadd;
	private TextView orderprice;
	private TextView orderstatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_hotel);
		initTitleIcon("我的酒店详情", 1, 0, 0);
		// The extra must be read before init runs, because init reads fields from myhotel straight
		// away.
		myhotel = (Myhotelentity) getIntent().getSerializableExtra("entity");
		init();
	}

	private void init() {
		tvorder = (TextView) findViewById(R.id.tv_hotel_orderid);
		tvname = (TextView) findViewById(R.id.tv_hotel_name);
		tvnumbs = (TextView) findViewById(R.id.tv_hotel_numbs);
		tvprice = (TextView) findViewById(R.id.tv_hotel_price);
		orderbh = (TextView) findViewById(R.id.tv_hotel_orderbh);
		orderdate = (TextView) findViewById(R.id.tv_hotel_date);
		orderzu = (TextView) findViewById(R.id.tv_hotel_zs);
		orderadd = (TextView) findViewById(R.id.tv_hotel_address);
		orderprice = (TextView) findViewById(R.id.tv_hotel_allprice);
		orderstatus = (TextView) findViewById(R.id.tv_hotel_status);
		tvorder.setText(myhotel.getOrder_id());
		tvname.setText(myhotel.getHotelname());
		// The room count is shown with an "X" prefix; for example, a count of 2 is shown as "X2".
		tvnumbs.setText("X" + myhotel.getNum());
		tvprice.setText(myhotel.getLowprice());
		orderbh.setText("订单编号:" + myhotel.getOrder_id());
		orderdate.setText("下单时间:" + DateUtil.dateToString(myhotel.getCreatetime()));
		// The stay is shown as the formatted start time, then "~", then the formatted end time.
		orderzu.setText("住宿时间:" + DateUtil.dateToString(myhotel.getStart_time()) + "~"
				+ DateUtil.dateToString(myhotel.getEnd_time()));
		orderadd.setText("酒店地址:" + myhotel.getAddress());
		orderprice.setText("订单总额:" + myhotel.getPrice());
		orderstatus.setText("当前状态:" + myhotel.getIssuccess());
	}

}
