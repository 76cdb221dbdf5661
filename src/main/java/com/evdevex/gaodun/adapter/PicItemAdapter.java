/*
 * Shows a list of image URLs as fixed-size square thumbnails. Tapping one opens ImageActivity with
 * the whole list and the tapped index, so the viewer can page from that image.
 */
package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.evdevex.gaodun.ImageActivity;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片那个adapter
 */
public class PicItemAdapter extends Adapter<String> {
	private ImageView imagedetail;
	/**
	 * The thumbnail side in pixels is computed once in the constructor from 60 dp and reused for
	 * every row.
	 */
	private int wh;

	public PicItemAdapter(BaseActivity _this, List<String> mlist) {
		super(_this, mlist, R.layout.layout_pic_item);
		wh = AndroidUtil.dip2px(mactivity, 60);
	}

	@Override
	public void getview(ViewHolder holder, final int position, final String model) {
		imagedetail = holder.getView(R.id.image_info_detail);
		// The existing layout params are changed in place rather than replaced, so every row is
		// forced to the same wh × wh square whatever the layout file declares.
		imagedetail.getLayoutParams().width = wh;
		imagedetail.getLayoutParams().height = wh;
		ImageLoaderUtil.getInstance().setImagebyurl(model, imagedetail);
		imagedetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(mactivity, ImageActivity.class);
				// The cast only works if the list the adapter was built with is an ArrayList. Any
				// other List type throws ClassCastException at tap time.
				ArrayList<String> finallist = (ArrayList<String>) mlist;
				intent.putExtra("images", finallist);
				intent.putExtra("position", position);
				mactivity.startActivity(intent);
			}
		});
	}
}
