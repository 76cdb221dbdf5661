/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter; getItem
 * returns the fragment already in the list rather than creating a new one.
 */
package com.evdevex.gaodun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evdevex.gaodun.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {
	private final List<BaseFragment> list;

	public FragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return list == null ? 0 : list.size();
	}
}
