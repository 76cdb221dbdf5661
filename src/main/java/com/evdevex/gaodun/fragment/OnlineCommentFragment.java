/*
 * Displays course comments in a list view placed inside a scroll view, with the host pushing data
 * in through update. Passing first as true replaces the current comments, and passing false
 * appends to them. Either way the adapter then receives the list. update relies on commadpter,
 * which onCreateView creates, so it must be called after the view exists.
 */
package com.evdevex.gaodun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CommentsAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Ckdiscussentity;
import com.evdevex.gaodun.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课程点击后的课程内容和评论里的评论内容Fragment
 */
public class OnlineCommentFragment extends BaseFragment {
	// 评论listview
	private ListViewInScrollView lv_comments;

	private CommentsAdapter commadpter;

	private View view;
	// 解析对象
	private List<Ckdiscussentity> list = new ArrayList<Ckdiscussentity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.comments_fragment, null);
		lv_comments = (ListViewInScrollView) view
				.findViewById(R.id.lv_comments);
		commadpter = new CommentsAdapter((BaseActivity) getActivity(), list);
		lv_comments.setAdapter(commadpter);
		return view;
	}

	public void update(List<Ckdiscussentity> list1, boolean first) {
		// 第一页替换列表，后面的页追加
		if (first) {
			list.clear();
		}
		list.addAll(list1);
		// The cast holds because list is only ever assigned the ArrayList created with the field.
		commadpter.setDeviceList((ArrayList<Ckdiscussentity>) list);
	}

}
