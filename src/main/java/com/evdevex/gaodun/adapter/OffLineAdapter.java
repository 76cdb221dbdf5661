/*
 * Binds offline-activity rows with a photo, course name, start date, province and a like count.
 * The like flag picks the heart icon and the text colour, and the like label's background is drawn
 * semi-transparent. The view fields are reassigned on every bind, so they only ever point at the
 * most recently bound row.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Activityofflineenty;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class OffLineAdapter extends Adapter<Activityofflineenty> {
	private TextView tvzan;
	private ImageView imagehead;
	private TextView tvtitle;
	private TextView tvaddress;
	private TextView tvtime;

	public OffLineAdapter(BaseActivity _this, List<Activityofflineenty> mlist) {
		super(_this, mlist, R.layout.layout_off_line_item);

	}

	@Override
	public void getview(ViewHolder holder, int position,
			Activityofflineenty model) {
		tvzan = holder.getView(R.id.tv_zan);
		tvzan.setText(model.getZan());
		imagehead = holder.getView(R.id.image_offline_head);
		tvtitle = holder.getView(R.id.tv_offline_content);
		tvtime = holder.getView(R.id.tv_offline_time);
		tvaddress = holder.getView(R.id.tv_offline_address);
		ImageLoaderUtil.getInstance().setImagebyurl(model.getPhoto(), imagehead);
		tvtitle.setText(model.getCoursesname());
		tvtime.setText(DateUtil.dateToString(model.getStart_date()));
		tvaddress.setText(model.getProvincename());
		
		// Only the exact string "0" counts as not liked; any other value, including an empty
		// string, gets the liked icon and colour. A null flag throws here.
		if (model.getIszan().equals("0")) {
			tvzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.icon_heart_white),
					null, null, null);
			tvzan.setTextColor(mactivity.getResources().getColor(R.color.font_color_black));
		} else {
			tvzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.heart_02), null,
					null, null);
			tvzan.setTextColor(mactivity.getResources().getColor(R.color.font_color_yellow));
		}
		// The alpha is 120 out of 255, about 47% opacity, and it is reapplied on every bind.
		tvzan.getBackground().setAlpha(120);
	}
}
