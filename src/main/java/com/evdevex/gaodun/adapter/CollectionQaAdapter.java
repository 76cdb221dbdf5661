/*
 * Binds each CollectionQa entry to a question-and-answer row. The asker's icon is loaded by URL
 * into a RoundImageView, and then the name, description, formatted creation time, solve state and
 * praise count are set as text. Each view is fetched from the ViewHolder on every call, so nothing
 * is kept from one row to the next.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.CollectionQa;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class CollectionQaAdapter extends Adapter<CollectionQa> {

	public CollectionQaAdapter(BaseActivity activity, List<CollectionQa> list) {
		super(activity, list, R.layout.layout_qanda_item);
	}

	@Override
	public void getview(ViewHolder vh,int position ,CollectionQa item) {
		RoundImageView	m_photo;//头像
		TextView	m_name;//姓名
		TextView	m_descr;//描述
		TextView	m_time;//时间
		TextView	m_state;//解决状态
		TextView	m_comment;//顶
		
		// The photo view is cast to RoundImageView, so the view with this id in layout_qanda_item
		// must be of that type, or the cast throws ClassCastException.
		m_photo = (RoundImageView) vh.getView(R.id.adapter_qanda_item_photo);
		m_name = (TextView) vh.getView(R.id.adapter_collection_qa_name);
		m_descr = (TextView) vh.getView(R.id.adapter_collection_qa_descr);
		m_time = (TextView) vh.getView(R.id.adapter_collection_qa_time);
		m_state = (TextView) vh.getView(R.id.adapter_collection_qa_state);
		m_comment = (TextView) vh.getView(R.id.adapter_collection_qa_comment);
		
		ImageLoaderUtil.getInstance().setImagebyurl(item.getIcon(), m_photo);
		m_name.setText(item.getRealname());
		m_descr.setText(item.getDesc());
		m_time.setText(DateUtil.dateToString(item.getCreatetime()));
		
		// The solve state and praise values are shown exactly as the entity returns them, with no
		// mapping to labels.
		m_state.setText(item.getSolve());
		m_comment.setText(item.getPraise());
	}

}
