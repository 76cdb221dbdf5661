/*
 * Binds the user's posts to adapter_myinvitation. getview fills the title, content, time, praise
 * count and comment count, and chooses the heart icon from iszan.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Invitation;
import com.evdevex.gaodun.tools.DateUtil;

import java.util.List;

public class MyinvitationAdapter extends Adapter<Invitation>{

	public MyinvitationAdapter(BaseActivity activity, List<Invitation> list) {
		super(activity, list, R.layout.adapter_myinvitation);
	}

	@Override
	public void getview(ViewHolder vh, int position, Invitation t) {
		TextView m_title = vh.getView(R.id.adapter_myinvitation_title);
		TextView m_descr = vh.getView(R.id.adapter_myinvitation_descr);
		TextView m_time = vh.getView(R.id.adapter_myinvitation_time);
		TextView m_zan = vh.getView(R.id.adapter_myinvitation_zan);
		TextView m_comment = vh.getView(R.id.adapter_myinvitation_comment);
		
		m_title.setText(t.getTitle());
		m_descr.setText(t.getContent());
		m_time.setText(DateUtil.dateToString(t.getCreatetime()));
		m_zan.setText(t.getPraise());
		m_comment.setText(t.getCountc());
		// An iszan of "1" shows heart_02 and every other value shows heart. Both are set on the
		// left side with the other three sides at 0 (none), so a recycled row never keeps the
		// previous row's icon. iszan must be non-null.
		if (t.getIszan().equals("1")) {
			m_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_02, 0, 0, 0);
		}else{
			m_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart, 0, 0, 0);
		}
	}

}
