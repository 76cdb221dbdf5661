/*
 * Base for list adapters: getView inflates layoutId only when no reusable row exists, keeps a
 * ViewHolder in the row's tag, and hands holder, position and item to the subclass's getview. A
 * null list is replaced by a new empty ArrayList in the constructor and in setMlist. Each mutator
 * changes mlist and then calls notifyDataSetChanged.
 */
package com.evdevex.gaodun.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdevex.gaodun.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每行由 layoutId 生成，子类在 getview 中填充数据
 */
public abstract class Adapter<T> extends BaseAdapter {
	protected BaseActivity mactivity;
	protected List<T> mlist;
	protected Handler handler;
	private final int layoutId;

	public Adapter(BaseActivity activity, List<T> list, int layoutId) {
		this(activity, list, layoutId, null);
	}

	public Adapter(BaseActivity activity, List<T> list, int layoutId, Handler handler) {
		this.mactivity = activity;
		// The caller's list is kept, not copied, so add, remove and clear also change that list,
		// and direct changes to it need notifyDataSetChanged.
		this.mlist = list != null ? list : new ArrayList<T>();
		this.layoutId = layoutId;
		this.handler = handler;
	}

	/** 填充一行 */
	public abstract void getview(ViewHolder vh, int position, T item);

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A recycled row whose tag is not a ViewHolder is inflated again instead of being cast.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			convertView = LayoutInflater.from(mactivity).inflate(layoutId, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// The item is read from mlist at render time, so the list must not shrink without a
		// refresh.
		getview(vh, position, mlist.get(position));
		return convertView;
	}

	/** 换成新的数据列表并刷新 */
	public void setDeviceList(ArrayList<T> list) {
		setMlist(list);
	}

	public void setMlist(List<T> list) {
		mlist = list != null ? list : new ArrayList<T>();
		notifyDataSetChanged();
	}

	public List<T> getList() {
		return mlist;
	}

	public void clear() {
		mlist.clear();
		notifyDataSetChanged();
	}

	public void add(T item) {
		mlist.add(item);
		notifyDataSetChanged();
	}

	public void remove(T item) {
		// Removes the first element equal to item; nothing changes if none is equal, but the
		// refresh still runs.
		mlist.remove(item);
		notifyDataSetChanged();
	}
}
