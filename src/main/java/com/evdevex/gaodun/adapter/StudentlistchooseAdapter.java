/*
 * Shows students with photo and name, and a marker on every entry whose isclick flag is set.
 * setSelection sets that flag on one entry and asks for a redraw; getview turns the flag into the
 * marker's visibility.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Namaesentity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class StudentlistchooseAdapter extends Adapter<Namaesentity> {
	private ImageView iv_student_is;
	private RoundImageView imagehead;
	private TextView tvname;
	private int mnumn;
	private List<Namaesentity> list;
	private BaseActivity activity;
	public StudentlistchooseAdapter(BaseActivity activity, List<Namaesentity> list) {
		super(activity, list, R.layout.layout_student_item);
		this.list=list;
		this.activity=activity;
	}

	/**
	 * Only sets the flag at Position; flags already set on other entries stay true, and Position
	 * must lie within mlist or get throws.
	 */
	public void setSelection(int Position){
		mnumn=Position;
		this.mlist.get(mnumn).setIsclick(true);
		notifyDataSetChanged();
	}
	@Override
	public void getview(ViewHolder vh, int position, final Namaesentity item) {
		iv_student_is=(ImageView)vh.getView(R.id.iv_student_is);
		imagehead=(RoundImageView)vh.getView(R.id.round_student_head);
		tvname=(TextView)vh.getView(R.id.tv_yueyuename_adt);
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPhoto(), imagehead);
		tvname.setText(item.getName());
		if(item.isIsclick()){
		    iv_student_is.setVisibility(View.VISIBLE);	
		}else{
			// INVISIBLE rather than GONE keeps the marker's space in the row layout.
			iv_student_is.setVisibility(View.INVISIBLE);
		}
	}


}
