/*
 * Adapter for named items with a single-choice marker: the row whose position equals mnumb shows
 * the check icon, and every other row hides it.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;

import java.util.List;

public class ChooseCourseAdapter extends Adapter<NameandId> {
	private TextView tvname;
	private ImageView iv_company_training;
	public  ChooseCourseAdapter(BaseActivity activity, List<NameandId> list) {
		super(activity, list, R.layout.layout_choose_course_item);
	}
	private int mnumb=-1;
	/**
	 * Only stores the index, so the caller must refresh the list for the mark to move. The default
	 * of -1 marks no row.
	 */
	public void SetPosition(int position){
		this.mnumb=position;
	}

	@Override
	public void getview(ViewHolder vh, int position, NameandId T) {
		tvname = (TextView) vh.getView(R.id.tv_suoqu_name);
		iv_company_training = (ImageView) vh.getView(R.id.iv_company_training);
		tvname.setText(T.getName());
		if(mnumb==position)
			iv_company_training.setVisibility(View.VISIBLE);
		else
			iv_company_training.setVisibility(View.INVISIBLE);
	}

}
