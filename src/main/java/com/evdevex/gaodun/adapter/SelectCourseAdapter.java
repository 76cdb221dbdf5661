/*
 * Binds online-course entities into layout_select_class_item rows with a photo, a title, an intro,
 * a start date followed by " 开课", a like count and a badge. The title falls back to the course's
 * name when coursesname is blank, and the badge image is picked from the top value.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CourseOnlineentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.StringUtil;

import java.util.List;

public class SelectCourseAdapter extends Adapter<CourseOnlineentity>{
	private List<CourseOnlineentity> list;
	private BaseActivity activity;
	public SelectCourseAdapter(BaseActivity activity,List<CourseOnlineentity> list) {
		super(activity, list,R.layout.layout_select_class_item);
		this.list=list;
		this.activity=activity;
	}

	private ImageView imagehead,imagetype;
	private TextView tvtitle,tvdescr,tvtime,tvtype,tvhits; 
	@Override
	public void getview(ViewHolder vh, int i, CourseOnlineentity T) {
		imagehead=(ImageView) vh.getView(R.id.image_selcetor_head);
		imagetype=(ImageView) vh.getView(R.id.image_left_icon);
		tvtitle=(TextView) vh.getView(R.id.tv_selector_title);
		tvdescr=(TextView) vh.getView(R.id.tv_selector_desrc);
		tvtime=(TextView) vh.getView(R.id.tv_selector_time);
		tvtype=(TextView) vh.getView(R.id.tv_selector_type);
		tvhits=(TextView) vh.getView(R.id.tv_selector_hits);
		ImageLoaderUtil.getInstance().setImagebyurl(T.getPhoto(), imagehead);
		// If StringUtil.isBlank reports coursesname blank, the name is shown instead; for example,
		// coursesname "" with name "X" shows "X".
		tvtitle.setText(StringUtil.isBlank(T.getCoursesname()) ? T.getName() : T.getCoursesname());
		tvdescr.setText(T.getIntro());
		tvtime.setText(DateUtil.dateToString(T.getStart_date())+" 开课");
		tvhits.setText(T.getZan());
		 // Top "3", "2" and "1" each pick a badge; other values show none.
		 if(T.getTop().equals("3")){
			 imagetype.setBackgroundResource(R.drawable.icon_fh);		 
		 }else if(T.getTop().equals("2")){
			 imagetype.setBackgroundResource(R.drawable.icon_nx);	
		 }else if(T.getTop().equals("1")){
			 imagetype.setBackgroundResource(R.drawable.icon_gkk);	
		 }else{
			 // Setting the background to resource 0 clears any badge that a reused row still
			 // carries from an earlier item.
			 imagetype.setBackgroundResource(0);
		 }
	}

}
