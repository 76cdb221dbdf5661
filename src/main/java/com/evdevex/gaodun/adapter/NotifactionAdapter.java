/*
 * Feeds a list of strings to adapter_notifaction rows. getview writes nothing, so every row shows
 * the layout as inflated.
 */
package com.evdevex.gaodun.adapter;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

public class NotifactionAdapter extends Adapter<String>{

	public NotifactionAdapter(BaseActivity activity, List<String> list) {
		super(activity, list, R.layout.adapter_notifaction);
	}

	@Override
	public void getview(ViewHolder vh, int position, String t) {
		
	}

}
