/*
 * Binds a list of strings to the adapter_service layout; getview sets nothing, so every row shows
 * the layout as inflated.
 */
package com.evdevex.gaodun.adapter;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

public class ServiceAdapter extends Adapter<String> {
	public ServiceAdapter(BaseActivity activity, List<String> list) {
		super(activity, list, R.layout.adapter_service);
	}

	@Override
	public void getview(ViewHolder vh, int position, final String item) {

	}

}
