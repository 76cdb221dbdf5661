/*
 * Shows a list of picture paths and reports taps to the Handler passed in by the owning screen.
 * getview loads each path through ImageLoaderUtil and hides the delete icon on the first cell
 * only. It also wires two click listeners: the delete icon sends message code 3 with the position,
 * and the picture sends code 1 for the first cell, or opens ImageActivity and sends code 2 for any
 * other cell.
 */
package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdevex.gaodun.ImageActivity;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPicturesAdapter extends Adapter<String> {
	private Handler handler;
	public SelectPicturesAdapter(BaseActivity activity, List<String> list
			,Handler handler) {
		super(activity, list, R.layout.adapter_select_pictures);
		this.handler=handler;
	}

	@Override
	public void getview(ViewHolder vh, final int position, final String item) {
		ImageView iv = (ImageView) vh.getView(R.id.adapter_select_pictures_iv);
		ImageView m_del = (ImageView) vh.getView(R.id.iv_del);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
		// local storage paths need the file:// scheme for the image loader
		String s=item.contains( "/storage" )&&!item.startsWith("file://")?"file://"+item:item;
		ImageLoaderUtil.getInstance().setImage(s, iv);
		if(position==0){
			m_del.setVisibility(View.GONE);
		}else{
			m_del.setVisibility(View.VISIBLE);
		}
		m_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				// obj is the row position as a boxed Integer; what code 3 leads to is decided by
				// the Handler.
				handler.obtainMessage(3, position).sendToTarget();
			}
		});
		iv.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {
				Message msg=new Message();
				if(position==0){
					msg.what=1;
				}else{
					msg.what=2;
					Intent intent=new Intent();
					intent.setClass(mactivity, ImageActivity.class);
					// The cast requires the list given to the constructor to be an ArrayList,
					// otherwise this throws ClassCastException; the whole list and the tapped
					// index go to ImageActivity.
					ArrayList<String> finallist=(ArrayList<String>)mlist;
					intent.putExtra("images", finallist);
					intent.putExtra("position", position);
					mactivity.startActivity(intent);
				}
				handler.sendMessage(msg);
			}
		});
	}

}
