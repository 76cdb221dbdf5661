/*
 * Shows a course list inside a scroll view, with the host supplying the data through update. Each
 * call to update clears the adapter, hands it the new list and installs a fresh item click
 * listener. That listener opens OnlineDetailActivity with the tapped course's id under "id".
 * update needs the view built by onCreateView first.
 */
package com.evdevex.gaodun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.OnlineCourseAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Course_entity;
import com.evdevex.gaodun.index.OnlineDetailActivity;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课程点击后的课程内容Fragment
 */
public class OnlineCourseFragment extends BaseFragment {
	private View view;

	private ListViewInScrollView lv_aboutclass;

	private OnlineCourseAdapter adapter;
	private List<Course_entity> list = new ArrayList<Course_entity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.layout_aboutclass_fragment, null);

		init();
		return view;
	}

	private void init() {
		lv_aboutclass = (ListViewInScrollView) view
				.findViewById(R.id.lv_aboutclass);
		adapter = new OnlineCourseAdapter((BaseActivity) getActivity(), list);
		lv_aboutclass.setAdapter(adapter);
	}

	public void update(final List<Course_entity> mlist) {
		adapter.clear();
		// The caller must pass an ArrayList, because any other List implementation fails this cast
		// with a ClassCastException.
		adapter.setDeviceList((ArrayList<Course_entity>) mlist);

		// The listener captures mlist, so a tap maps its position into the list from the most
		// recent update. Each new call replaces the earlier listener.
		lv_aboutclass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Intent intent = new Intent(activity,
						OnlineDetailActivity.class);
				Bundle b = new Bundle();
				intent.putExtra("id", mlist.get(arg2).getId());
				intent.putExtras(b);
				startActivity(intent);
			}
		});

	}
}
