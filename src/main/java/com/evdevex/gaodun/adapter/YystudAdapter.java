/*
 * Lists invited registrants as labelled name and phone lines, each row with a delete icon that
 * passes that row's entry to the base adapter's remove.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Namaesentity;

import java.util.List;

/**
 * 邀请报名
 * 
 */
public class YystudAdapter extends Adapter<Namaesentity> {
	private TextView tvname,tvphone;
	private ImageView delete;
	public YystudAdapter(BaseActivity activity, List<Namaesentity> list) {
		super(activity, list, R.layout.adapter_yystudent_view);
	}

	@Override
	public void getview(ViewHolder vh, int position, final Namaesentity item) {
		tvname = (TextView) vh.getView(R.id.adt_yystud_name);
		tvphone = (TextView) vh.getView(R.id.adt_yystud_phone);
		delete = (ImageView) vh.getView(R.id.adt_yystud_delete);
		// Labels are joined by string concatenation, so a null name or mobile shows as the text
		// "null" after the label.
		tvname.setText("姓名:"+item.getName());
		tvphone.setText("电话:"+item.getMobile());
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// item is captured when the row is bound, so the listener removes the entity that
				// row shows, and rebinding the row replaces the listener.
				remove(item);
			}
		});
	}

}
