/*
 * Adapter for a list of classes that shows each class's date range and province, and marks at most
 * one row as chosen.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myclassentitydetails;
import com.evdevex.gaodun.tools.DateUtil;

import java.util.List;

public class Choose extends Adapter<Myclassentitydetails> {
	/**
	 * Index of the marked row; -1 marks none. ChangePosition stores it and refreshes the list, so
	 * the mark moves at once.
	 */
	private int numb = -1;
	public Choose(BaseActivity activity, List<Myclassentitydetails> list) {
		super(activity, list, R.layout.choose_class_item);
		 
	}
	public void ChangePosition(int position){
		numb =position;
		notifyDataSetChanged();
	}
	@Override
	public void getview(ViewHolder vh, int position, Myclassentitydetails T) {
		TextView tvname = (TextView) vh.getView(R.id.tv_yueyuename_adt);
		ImageView choose = (ImageView) vh.getView(R.id.iv_student_is);
		tvname.setText(DateUtil.dateToString(T.getStart_date())+"~"+DateUtil.dateToString(T.getEnd_date())+"    "+T.getProvincename());
		if(position == numb){
			choose.setVisibility(View.VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so unmarked rows give up the icon's space.
			choose.setVisibility(View.GONE);
		}
	}

}
