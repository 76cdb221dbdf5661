/*
 * Two-column PopupWindow shown below an anchor view. The left column lists Choosetypeentity
 * categories, and the right column lists the NameandId children of the tapped category. Tapping a
 * right-hand row reports its name and id through ClickLinsten and closes the popup. The
 * constructor fills the parallel name and id lists in initData before initView builds the adapters
 * over those same list objects. Left clicks therefore refill the right-hand lists in place and
 * call notifyDataSetChanged, so the shown rows follow the data.
 */
package com.evdevex.gaodun.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CityAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Choosetypeentity;
import com.evdevex.gaodun.entity.NameandId;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 两个listview 左侧点击切换右侧列表，右侧点击回调名称和id
 */
public class TwoListViewDialog {
	private BaseActivity context;
	private CityAdapter adapter_left;
	private CityAdapter adapter_right;
	private ListView lv_left;
	private ListView lv_right;
	private PopupWindow popu;
	/**
	 * Replaced by the constructor's list; categories are matched by getId.
	 */
	private List<Choosetypeentity> dataList = new ArrayList<Choosetypeentity>();
	//数据  真实值
	List<String> listLeftNames = new ArrayList<String>();
	/**
	 * Index-parallel to listLeftNames, so a left position maps to its category id.
	 */
	List<String> listLeftIds = new ArrayList<String>();
	List<String> listRightNames = new ArrayList<String>();
	List<String> listRightIds = new ArrayList<String>();
	private View view;
	/**
	 * Optional and read at click time, so setLinstion can be called after show.
	 */
	ClickLinsten back;

	public interface ClickLinsten {
		void clickBack(String name, String id);
	}

	public TwoListViewDialog(BaseActivity context, List<Choosetypeentity> list, View alphaView) {
		this.context = context;
		this.view = alphaView;
		this.dataList = list;
		// Must run before initView, whose adapters wrap these lists.
		initData();
		initView();
	}

	/** 显示 */
	public void show() {
		// Does nothing if the popup is already showing.
		if (popu != null && !popu.isShowing()) {
			popu.showAsDropDown(view);
		}
	}

	void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_list, null);
		lv_left = (ListView) view.findViewById(R.id.lv_left);
		lv_right = (ListView) view.findViewById(R.id.lv_right);
		adapter_left = new CityAdapter(context, listLeftNames, R.layout.poup_province_adapter);
		adapter_right = new CityAdapter(context, listRightNames, R.layout.poup_province_adapter);
		lv_left.setAdapter(adapter_left);
		lv_right.setAdapter(adapter_right);
		lv_left.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Cleared in place rather than replaced, because adapter_right holds these list
				// objects.
				listRightNames.clear();
				listRightIds.clear();
				String id = listLeftIds.get(arg2);
				List<NameandId> lists = new ArrayList<NameandId>();
				// Scans every category; if ids repeat, the last match wins.
				for (int i = 0; i < dataList.size(); i++) {
					if (dataList.get(i).getId().equals(id)) {
						lists = dataList.get(i).getList();
					}
				}
				// A category with no children leaves the right column empty.
				if (lists.size() > 0) {
					for (int j = 0; j < lists.size(); j++) {
						listRightNames.add(lists.get(j).getName());
						listRightIds.add(lists.get(j).getId());
					}
				}
				adapter_right.notifyDataSetChanged();
			}
		});
		lv_right.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (back != null) {
					// The same position indexes both parallel lists.
					back.clickBack(listRightNames.get(arg2), listRightIds.get(arg2));
				}
				// Closes even when no listener is set.
				popu.dismiss();
			}
		});

		popu = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The background drawable, outside-touchable and focusable settings let a tap outside or
		// the back key close the popup.
		popu.setBackgroundDrawable(new BitmapDrawable());
		popu.setOutsideTouchable(true);
		popu.setFocusable(true);
	}

	/**
	 * 初始化左侧列表，右侧默认显示第一项的子列表
	 */

	void initData() {
		for (int i = 0; i < dataList.size(); i++) {
			listLeftNames.add(dataList.get(i).getName());
			listLeftIds.add(dataList.get(i).getId());
		}
		// An empty dataList leaves both columns empty; otherwise the right column starts with the
		// first category's children.
		if (dataList.size() > 0) {
			List<NameandId> lists = dataList.get(0).getList();
			if (lists.size() > 0) {
				for (int j = 0; j < lists.size(); j++) {
					listRightNames.add(lists.get(j).getName());
					listRightIds.add(lists.get(j).getId());
				}
			}
		}
	}

	/** 实现点击事件*/
	public void setLinstion(ClickLinsten back) {
		this.back = back;
	}

}
