/*
 * Binds each CollectionNews item to a row of layout_select_class_item. The ViewHolder supplies the
 * row's image and text views, and the picture is loaded by URL through the ImageLoaderUtil
 * singleton. The title, description, formatted creation time and hit count are then written as
 * text. Every view lookup and setter runs again on each getview call, so the row keeps no state of
 * its own between items.
 */
package com.evdevex.gaodun.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CollectionNews;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.List;

public class CollectionNewsAdapter extends Adapter<CollectionNews> {

	/**
	 * The list and activity go straight to the base Adapter with the row layout, the same layout
	 * CollectionOnlineAdapter uses.
	 */
	public CollectionNewsAdapter(BaseActivity activity, List<CollectionNews> list) {
		super(activity, list, R.layout.layout_select_class_item);
	}

	@Override
	public void getview(ViewHolder vh,int position ,CollectionNews item) {
		ImageView	m_photo;//图片
		TextView	m_title;//标题
		TextView	m_descr;//描述
		TextView	m_time;//时间
		TextView	m_type;//类型
		TextView	m_hits;//点击量
		
		m_photo = (ImageView) vh.getView(R.id.image_selcetor_head);
		m_title = (TextView) vh.getView(R.id.tv_selector_title);
		m_descr = (TextView) vh.getView(R.id.tv_selector_desrc);
		m_time = (TextView) vh.getView(R.id.tv_selector_time);
		m_type = (TextView) vh.getView(R.id.tv_selector_type);
		m_hits = (TextView) vh.getView(R.id.tv_selector_hits);
		
		ImageLoaderUtil.getInstance().setImagebyurl(item.getPic(), m_photo);
		m_title.setText(item.getTitle());
		m_descr.setText(item.getDescr());
		// The creation time is passed through DateUtil.dateToString before display instead of
		// being shown raw.
		m_time.setText(DateUtil.dateToString(item.getCreatetime()));
		m_hits.setText(item.getHits());
		// The look icon is placed to the left of the hit count; the three zeros mean no drawable
		// on the top, right or bottom.
		m_hits.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_look, 0, 0, 0);
	}

}
