/*
 * Binds online-listening rows: photo, name, intro, duration with a unit suffix, and the like
 * count. The like flag picks between a filled and an outline heart.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class OnlineListenAdapter extends Adapter<Course_entity> {

	public OnlineListenAdapter(BaseActivity mactivity,
			List<Course_entity> mlist) {
		super(mactivity, mlist, R.layout.layout_online_listen_item);

	}

	@Override
	public void getview(ViewHolder holder, int position, Course_entity model) {
		ImageView m_pic = holder.getView(R.id.adapter_online_listen_pic);
		TextView m_title = holder.getView(R.id.adapter_online_listen_title);
		TextView m_content = holder.getView(R.id.adapter_online_listen_content);
		TextView m_time = holder.getView(R.id.adapter_online_listen_time);
		TextView m_zan = holder.getView(R.id.adapter_online_listen_zan);

		ImageLoaderUtil.getInstance().setImagebyurl(model.getPhoto(), m_pic);
		m_content.setText(model.getIntro());
		m_title.setText(model.getName());
		m_time.setText(model.getDuration() + "分钟");
		m_zan.setText(model.getZan());
		
		// Unlike the offline list, only the exact string "1" counts as liked, and every other
		// value gets the outline heart. The resource-id overload takes 0 to mean no drawable on
		// the other three sides.
		if (model.getIszan().equals("1")) {
			m_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_02,
					0, 0, 0);
		} else {
			m_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart,
					0, 0, 0);
		}

	}
}
