/*
 * Fills each layout_search_item row with the name of a NameandId entity; its id is not displayed.
 * The constructor also keeps the activity and the list in fields, though the binding reads only
 * the row's item.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;

import java.util.List;

public class SearchItemAdapter extends Adapter<NameandId>{
	private List<NameandId> list;
	private BaseActivity activity;
	public SearchItemAdapter(BaseActivity activity, List<NameandId> list) {
	   super(activity, list,R.layout.layout_search_item);
	   this.list=list;
	   this.activity=activity;
	}

	@Override
	public void getview(ViewHolder vh, int i,NameandId T) {
		TextView tv_search_text=(TextView) vh.getView(R.id.tv_search_text);	
		tv_search_text.setText(T.getName());
	}

}
