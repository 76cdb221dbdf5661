/*
 * Shows a full-screen popup with two lists: the left one holds the names of the supplied top-level
 * entries, and the right one holds the names of the selected entry's NameandId children. The
 * constructor inflates the layout, sizes the lists, fills them and builds the popup. Tapping a
 * left item moves the adapter's selector and rebuilds the right list. Tapping a right item
 * dismisses the popup and passes that child's id to the OnDismissBackListener. Callers display the
 * window through getPopu().
 */
package com.fenletro.app.zxing.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CityAdapter;
import com.evdevex.gaodun.adapter.ProvinceAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Choosetypeentity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.tools.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份和地市的POPUWINDOW
 */
public class AreaPopuWindows {
	private PopupWindow popu;// 基于popu的区域选择窗口
	/**
	 * 当前的省市区
	 */
	public List<String> mProvinceDatas = new ArrayList<String>();

	private ProvinceAdapter PAdapter;
	private CityAdapter cityAdapter;
	private ListView mCityList;
	private ListView mProvinceList;
	private RelativeLayout back;
	private OnDismissBackListener listener;
	private BaseActivity context;
	private List<Choosetypeentity> courselist = new ArrayList<Choosetypeentity>();
	private View alphaView;
	private List<NameandId> listdta = new ArrayList<NameandId>();
	/**
	 * 当前选中的省事数据
	 */
	protected String mCurrentProviceName;
	protected String mCurrentCityName;
	protected String mCurrentDistrictName = "";
	protected String mCurrentZipCode = "";
	protected String chooseid;

	public PopupWindow getPopu() {
		return popu;
	}

	public boolean isShowing() {
		return popu != null ? popu.isShowing() : false;
	}

	public void setListener(OnDismissBackListener listener) {
		this.listener = listener;
	}

	public interface OnDismissBackListener {
		void dismiss(String id);
	}

	/**
	 * list must be non-null, since setUpData calls size() on it before any null check.
	 */
	public AreaPopuWindows(BaseActivity context, List<Choosetypeentity> list, View alphaView) {
		this.context = context;
		this.alphaView = alphaView;
		this.courselist = list;
		initArea();
	}

	private void initArea() {
		View popuView = LayoutInflater.from(context).inflate(R.layout.popuwindow_area, null);
		back = (RelativeLayout) popuView.findViewById(R.id.relayout_areapop_back);
		mCityList = (ListView) popuView.findViewById(R.id.popuwindow_area_city);
		mProvinceList = (ListView) popuView.findViewById(R.id.popuwindow_area_province);
		// An alpha of 100 out of 255 makes the back layer partly transparent.
		back.getBackground().setAlpha(100);
		int width = AndroidUtil.getScreenSize(context, 1);// 屏幕宽度
		RelativeLayout.LayoutParams leftview = (RelativeLayout.LayoutParams) mProvinceList.getLayoutParams();
		RelativeLayout.LayoutParams rightview = (RelativeLayout.LayoutParams) mCityList.getLayoutParams();
		// Integer division happens before multiplying. Example: with a width value of 1080, the
		// left list is 1080/4+9 = 279 and the right list is 270*3 = 810.
		leftview.width = width / 4 + 9;
		rightview.width = width / 4 * 3;
		setUpData();

		mProvinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The selector must be set before updateCities, which reads it to choose the child
				// list. notifyDataSetChanged redraws the highlighted row.
				PAdapter.setSelector(position);
				PAdapter.notifyDataSetChanged();
				updateCities();

			}
		});
		popu = new PopupWindow(popuView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);// 设置窗口为全屏
		// PopupWindow needs a background drawable for outside touches and the back key to dismiss
		// it.
		popu.setBackgroundDrawable(new BitmapDrawable());
		popu.setOutsideTouchable(true);
		popu.setFocusable(true);
		popu.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	private void setUpData() {
		// Entries are appended, so each call adds the names again. The constructor calls this
		// once.
		for (int i = 0; i < courselist.size(); i++) {
			mProvinceDatas.add(courselist.get(i).getName());
		}
		PAdapter = new ProvinceAdapter(context, mProvinceDatas, R.layout.poup_city_adapter);
		mProvinceList.setAdapter(PAdapter);
		updateCities();
	}

	private void updateCities() {

		int pCurrent = PAdapter.getSelector();
		// 根据选中的省份填充城市列表
		if (courselist != null && courselist.size() > 0) {
			// listdta is replaced on every selection. The city click listener reads the field when
			// the tap happens, so positions map onto the current entry's children.
			listdta = courselist.get(pCurrent).getList();
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < listdta.size(); i++) {
				list.add(listdta.get(i).getName());
			}
			cityAdapter = new CityAdapter(context, list, R.layout.poup_province_adapter);
			mCityList.setAdapter(cityAdapter);
			mCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					popu.dismiss();
					// The id is taken from the child at the tapped position and handed to the
					// listener, if one is set.
					chooseid = listdta.get(position).getId();
					if (listener != null) {
						listener.dismiss(chooseid);
					}
				}
			});
		}
	}

}
