/*
 * Lists download names with each file's size beside it. The sizes come from a second list of
 * paths, matched to the names by position.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownAdter extends Adapter<String> {
	private List<String> listpaths = new ArrayList<>();

	public DownAdter(BaseActivity activity, List<String> list,List<String> list2) {
		super(activity, list, R.layout.down_item);
		// The paths list must line up with the names list and be at least as long, because getview
		// indexes it by row position; a shorter list throws IndexOutOfBoundsException.
		this.listpaths = list2;
	}

	@Override
	public void getview(ViewHolder vh, int position, String item) {
		TextView tvname = (TextView) vh.getView(R.id.tv_downname);
		TextView tvfile = (TextView) vh.getView(R.id.tv_big);
		tvname.setText(item);
		File file = new File(listpaths.get(position));
		// The size text comes from FileUtil.formatFileSize on a File built from the path at the
		// same position.
		tvfile.setText(FileUtil.formatFileSize(file));
	}
}
