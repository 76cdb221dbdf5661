/*
 * Adapter for companies that shows each row as the label "公司名称:" followed by the company's name.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChooseComentity;

import java.util.List;

public class ChoosecompanyAdt extends Adapter<ChooseComentity> {
	/**
	 * Only tvcom is bound in getview. It is reassigned for each row, so it refers to the last row
	 * bound.
	 */
	private TextView tvname,tvphone,tvemaile,tvcom;
	public ChoosecompanyAdt(BaseActivity activity, List<ChooseComentity> list) {
		super(activity, list, R.layout.adter_choose_company);
	}

	@Override
	public void getview(ViewHolder vh, int position, ChooseComentity T) {
		tvcom = (TextView) vh.getView(R.id.tv_adter_choecomname);
		tvcom.setText("公司名称:"+T.getName());
	}

}
