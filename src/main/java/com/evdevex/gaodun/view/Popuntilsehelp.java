/*
 * A full-height popup list of strings with a translucent background. Tapping a row dismisses the
 * popup, then reports the row's index to the registered listener. The list starts empty and
 * changeData appends to it.
 */
package com.evdevex.gaodun.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evdevex.gaodun.R;

import java.util.ArrayList;
import java.util.List;

public class Popuntilsehelp extends PopupWindow {
	private List<String> list = new ArrayList<String>();
	private Activity mContext;
	private int width = 0;
	private ArrayAdapter adapter;
	private OnPopupWindowClickListener listener;
	/**
	 * When positive, initView shows the tv_grayview area; only the three-argument constructor sets
	 * it.
	 */
	int distanceHeight;

	/**宽度自行设定**/
	public Popuntilsehelp(Activity context,int width) {
		super(context);
		mContext = context;
		this.width = width;
		initView(this.width);
	}

	/** width:-1为布局参数，父布局的宽度，其他数字以外的参数，包括包裹parent**/
	public Popuntilsehelp(Activity context,int width, int distanceHeight) {
		super(context);
		mContext = context;
		this.width = width;
		// Must be assigned before initView runs, because initView reads it.
		this.distanceHeight = distanceHeight;
		initView(this.width);
	}

	private void initView(int width) {

		View view = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.list_selectorcity, null);
		@SuppressWarnings("deprecation")
		Drawable back = view.getBackground(); 
		// An alpha of 75 out of 255 makes the layout's own background mostly see-through.
		back.setAlpha(75);
		setContentView(view);
		if (distanceHeight>0) {
			view.findViewById(R.id.tv_grayview).setVisibility(View.VISIBLE);
		}
		setWidth(width);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		/* 去除菜单外部背景 */
		setBackgroundDrawable(new BitmapDrawable());

		ListView listView = (ListView) view.findViewById(R.id.list_pop);
		// The adapter wraps this same list object, so appending to list and then notifying
		// refreshes the rows.
		adapter = new ArrayAdapter<String>(mContext, R.layout.pop_item,
				R.id.pop_id, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									final int position, long arg3) {
				// The position is the row's index in the order the items were appended.
				dismiss();
				if (listener != null) {
					listener.onPopupWindowItemClick(position);
				}
			}
		});
	}

	public void setOnPopupWindowClickListener(
			OnPopupWindowClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Appends rather than replaces: passing the same list twice shows its items twice.
	 */
	public void changeData(List<String> mList) {
		list.addAll(mList);
		adapter.notifyDataSetChanged();
	}

	public interface OnPopupWindowClickListener {
		void onPopupWindowItemClick(int position);
	}

}
