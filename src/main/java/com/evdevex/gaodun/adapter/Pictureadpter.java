package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.evdevex.gaodun.ImageActivity;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Pictureadpter extends Adapter<String> {
	private OnDelItemClick listener;//item关闭
	/**
	 * The copy is made in the constructor, so later changes to the caller's list do not reach it.
	 * Only the close handler shrinks it.
	 */
	private List<String> files =new ArrayList<String>();

	public Pictureadpter(BaseActivity _this, List<String> mlist) {
		super(_this, mlist, R.layout.picture_list_item);
		this.files=new ArrayList<String>(mlist);
	}
	public void setOnDelItemClick(OnDelItemClick listener){
		this.listener=listener;
	}
	@Override
	public void getview(final ViewHolder holder,final int position,final String item) {
		ImageView imageView = holder.getView(R.id.imageView);
		String imagepath=item;
		if (!imagepath.contains("/storage") && imagepath.contains("file://")) {
			ImageLoaderUtil.getInstance().setImagebyurl(imagepath, imageView);
		} else {
			imagepath="file://"+imagepath;
			ImageLoaderUtil.getInstance().setImage(imagepath, imageView);
		}
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mactivity, ImageActivity.class);
				// mlist must be an ArrayList for this cast to succeed.
				intent.putStringArrayListExtra("images", (ArrayList<String>) mlist);
				intent.putExtra("position", position);
				mactivity.startActivity(intent);
			}
		});
		ImageView close=holder.getView(R.id.item_close);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The removal test mirrors the loading test above, so entries loaded by URL ignore
				// the close tap.
				if (!item.contains("/storage") &&item.contains("file://")) {
				}else {
					// position was captured when the row was bound. notifyDataSetChanged rebinds
					// every row, which gives each close button the index that matches the list
					// after the removal.
					mlist.remove(position);
					notifyDataSetChanged();
					if(listener!=null){
						listener.Del(item);
					}
					// files is the adapter's own copy of the first list, so mlist is shrunk once only.
					if(files!=null && files.size()>0){
						files.remove(position);
					}
				}
			}
		});
	}
	public interface OnDelItemClick{
		public void Del(String str);
	}
}
