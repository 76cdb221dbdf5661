/*
 * Shows members grouped by initial. getview sets the name and the chiefly letter, and shows the
 * letter header only on the first row of its group, which getPositionForSection finds.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.MenberEntity;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class MemberAdapter extends Adapter<MenberEntity> {
	public MemberAdapter(BaseActivity activity, List<MenberEntity> list) {
		super(activity, list, R.layout.adapter_member);
	}

	@Override
	public void getview(ViewHolder vh, int position, MenberEntity t) {
		TextView letter = vh.getView(R.id.adapter_member_letter);
		RoundImageView view = vh.getView(R.id.adapter_member_head);
		TextView m_name = vh.getView(R.id.adapter_member_name);
		m_name.setText(t.getName());
		letter.setText(t.getChiefly());
		// Example: for chiefly values A, A, B the first rows of the groups are positions 0 and 2.
		// Rows 0 and 2 show the header and row 1 hides it.
		int section = t.getChiefly().charAt(0);
		if (position == getPositionForSection(section)) {
			letter.setVisibility(View.VISIBLE);
		} else {
			letter.setVisibility(View.GONE);
		}
	}

	/**
	 * Scans the rows from the top and returns the first one whose upper-cased chiefly initial
	 * equals section, or -1 if none does. This scan runs on every bind, so its cost grows with the
	 * list size.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < this.getCount(); i++) {
			String sortStr = mlist.get(i).getChiefly();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) { return i; }
		}
		return -1;
	}
}
