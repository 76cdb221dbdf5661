/*
 * Tab fragment that shows the course intro text, which the activity pushes in through updata after
 * its course info arrives.
 */
package com.evdevex.gaodun.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseFragment;

/**
 * 课程介绍
 * 
 *
 */
public class ClassIntroFragment extends BaseFragment{
	private View view;
	private TextView tvcontent;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_classintro_fragment, null);
		init();
		return view;
	}
	private void init(){
		tvcontent = (TextView) view.findViewById(R.id.tv_name_content);
		
	}
	/**
	 * Works only after onCreateView, since tvcontent is found in init.
	 */
	public void updata(String info){
		tvcontent.setText(info);
		
	}

}
