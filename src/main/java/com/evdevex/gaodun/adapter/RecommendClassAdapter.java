/*
 * Binds recommended-course entities into layout_recommend_class rows: the photo by URL, the name,
 * the timetable name, the formatted start date, the type and the like count. A heart icon is
 * chosen from the iszan flag. The activity is kept so drawables can be loaded, and the view fields
 * are reassigned on every bind, so they refer only to the last bound row.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Homecoursesenty;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class RecommendClassAdapter extends Adapter<Homecoursesenty>{
	private List<Homecoursesenty> list;
	private BaseActivity activity;
	public RecommendClassAdapter(BaseActivity activity, List<Homecoursesenty> list) {
		super(activity, list,R.layout.layout_recommend_class);
		this.list=list;
		this.activity = activity;
	}
	private ImageView imagehead;
	private TextView tvtitle,tvcontent,tvtime,tvname,tvzan;
	@Override
	public void getview(ViewHolder vh, int i,final Homecoursesenty T) {
		imagehead=(ImageView) vh.getView(R.id.image_kech_head);
		tvtitle=(TextView) vh.getView(R.id.image_kech_title);
		tvcontent=(TextView) vh.getView(R.id.image_kech_desrc);
	    tvtime=(TextView) vh.getView(R.id.image_kech_time);
		tvname=(TextView) vh.getView(R.id.image_kech_name);
		tvzan=(TextView) vh.getView(R.id.image_kech_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(), imagehead);
		tvtitle.setText(T.getName());
		tvcontent.setText(T.getTimetablename());
		tvtime.setText(DateUtil.dateToString(T.getStart_date()));
		tvname.setText(T.getType());
		tvzan.setText(T.getZan());
		// Only an iszan of exactly "0" shows the empty heart; any other string, "1" included,
		// shows icon_hearton. The flag must be non-null, because equals is called on it.
		if(T.getIszan().equals("0")){
			tvzan.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.heart), null, null, null);
		}else{
			tvzan.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.icon_hearton), null, null, null);
		}
	}

}
