/*
 * Binds each area entity into a layout_qy_people row showing the province name, a date range and
 * an apply label. The label's text and color depend on whether applying is allowed. The
 * constructor keeps the activity for color lookups and also stores the list and state.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChoosecenterAreaentity;
import com.evdevex.gaodun.tools.DateUtil;

import java.util.List;

public class QyPeopleAdapter extends Adapter<ChoosecenterAreaentity> {
	private BaseActivity activity;
	private List<ChoosecenterAreaentity> list;
    private boolean state;
	public QyPeopleAdapter(BaseActivity activity, List<ChoosecenterAreaentity> list,boolean state) {
		super(activity, list, R.layout.layout_qy_people);
		this.list = list;
		this.activity = activity;
	 this.state=state;	
	}

	@Override
	public void getview(ViewHolder vh, int i, final ChoosecenterAreaentity T) {
		TextView tvsubmit=(TextView) vh.getView(R.id.tv_yy_bm);
		TextView tv_yy_city=(TextView) vh.getView(R.id.tv_yy_city);
		tv_yy_city.setText(T.getProvincename());
		TextView tv_yy_date=(TextView) vh.getView(R.id.tv_yy_time);
		// Both dates are formatted separately and joined with "~", giving "start~end".
		tv_yy_date.setText(DateUtil.dateToString(T.getStart_date())+"~"+DateUtil.dateToString(T.getEnd_date()));
		// A canApply of 0 shows "不可以报名" in graybg, and any other value shows "预约报名" in
		// text_color_red. The next line repeats the same test, so the text and the color always
		// agree.
		tvsubmit.setText(T.getCanApply()==0? "不可以报名" : "预约报名");
     	tvsubmit.setTextColor(activity.getResources().getColor(T.getCanApply()==0 ? R.color.graybg : R.color.text_color_red));
     	
	}

}
