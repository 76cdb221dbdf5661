/*
 * Comments tab fragment: a list view backed by a CommentsAdapter, whose rows the activity replaces
 * through update each time a comment page is merged.
 */
package com.evdevex.gaodun.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CommentsAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Ckdiscussentity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论
 * 
 *
 */
public class CommentsFragment extends BaseFragment{
	private View view;
	private ListView lv_comments;
	private CommentsAdapter commadpter;
	private List<Ckdiscussentity> list = new ArrayList<Ckdiscussentity>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.comments_fragment, null);
		lv_comments = (ListView) view.findViewById(R.id.lv_comments);
		// The adapter needs the host to be a BaseActivity; it starts with an empty list until
		// update is called.
		commadpter = new CommentsAdapter((BaseActivity)getActivity(), list);
		lv_comments.setAdapter(commadpter);
		return view;
	}
	public void update(List<Ckdiscussentity> Mlist){
		// The cast needs an ArrayList, which the activity's listdiscuss is.
		commadpter.setDeviceList((ArrayList<Ckdiscussentity>) Mlist);
	}

}
