/*
 * List adapter base that keeps the caller's list and sets the current row's element in bean before
 * handing each getView call to the subclass's two-argument getView.
 */
package com.evdevex.gaodun.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FiveParentAdapter <T> extends BaseAdapter{
	
	public List<T> p_list=new ArrayList<T>();
	protected T bean;
	protected LayoutInflater inflater;
	protected Context context;
	
	public FiveParentAdapter(Context context, List<T> list) {
		super();
		this.context = context;
		// Stores the caller's list reference, so changes the caller makes to that list show in
		// getCount.
		p_list=list;
	}

	public void setList(List<T> list){
		p_list=list;
	}
	
	@Override
	public int getCount() {
		return p_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the element; subclasses read the element from bean or
		// p_list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
		// bean must be set before delegating, because the subclass's getView reads the current row
		// from it.
		bean = p_list.get(position);
		return this.getView(position, convertView);
	}
	
	public abstract View getView(int position,View convertView) ;
	
	protected View getInflateView(int resourId){
		// Inflated with no parent, so layout params from the root of the XML are not applied.
		return LayoutInflater.from(context).inflate(resourId, null);
	}
	
	protected String getString(int stringId) {
		return context.getString(stringId);
	}
}
