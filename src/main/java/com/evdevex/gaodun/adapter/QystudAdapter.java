/*
 * Lists entered students as name and phone rows. Each row has a delete icon that removes its own
 * item from the adapter and redraws the list.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Namaesentity;

import java.util.List;

public class QystudAdapter extends Adapter<Namaesentity> {
  private TextView tvname,tvphone;
  private ImageView delete;
	public QystudAdapter(BaseActivity activity, List<Namaesentity> list) {
		super(activity, list, R.layout.adapter_yystudent_view);
	}

	@Override
	public void getview(ViewHolder vh, int i, final Namaesentity T) {
    tvname=(TextView) vh.getView(R.id.adt_yystud_name);
    tvphone=(TextView) vh.getView(R.id.adt_yystud_phone);
    delete=(ImageView) vh.getView(R.id.adt_yystud_delete);		
     tvname.setText("姓名:"+T.getName());
     tvphone.setText("电话:"+T.getMobile());
     // The listener captures this row's item, so a click removes exactly that entity and then
     // notifyDataSetChanged redraws the list. The view fields only ever point at the most recently
     // bound row.
     delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove(T);
				notifyDataSetChanged();
			}
		});
	}

}
