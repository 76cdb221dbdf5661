/*
 * Binds each CollectionCourse to the same select-class row layout that the news collection list
 * uses, reusing its view ids for course data. The photo goes into the image view, the name into
 * the title, the intro into the description, the duration into the time slot and the like count
 * into the hits slot. The image is fetched by URL through the ImageLoaderUtil singleton.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CollectionCourse;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CollectionOnlineAdapter extends Adapter<CollectionCourse> {

	public CollectionOnlineAdapter(BaseActivity activity, List<CollectionCourse> list) {
		super(activity, list, R.layout.layout_select_class_item);
	}

	@Override
	public void getview(ViewHolder vh,int position ,CollectionCourse item) {
		ImageView	m_photo;//图片
		TextView	m_title;//标题
		TextView	m_descr;//描述
		TextView	m_time;//时间
		TextView	m_type;//类型
		TextView	m_hits;//点赞
		
		m_photo = (ImageView) vh.getView(R.id.image_selcetor_head);
		m_title = (TextView) vh.getView(R.id.tv_selector_title);
		m_descr = (TextView) vh.getView(R.id.tv_selector_desrc);
		m_time = (TextView) vh.getView(R.id.tv_selector_time);
		m_type = (TextView) vh.getView(R.id.tv_selector_type);
		m_hits = (TextView) vh.getView(R.id.tv_selector_hits);
		
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPhoto(), m_photo);
		m_title.setText(item.getName());
		m_descr.setText(item.getIntro());
		// The duration is wrapped in a fixed label and a minutes suffix, so a duration of 45 reads
		// 课程时长：45分钟.
		m_time.setText("课程时长："+item.getDuration()+"分钟");
		m_hits.setText(item.getZan());
	}

}
