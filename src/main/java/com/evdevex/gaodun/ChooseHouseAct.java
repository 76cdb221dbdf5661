/*
 * Fetches a hotel by the "id" extra and lists the room types from the rooms array inside its info
 * object, returning the tapped room under "bundle" with RESULT_OK. The response is walked with
 * org.json to reach info.rooms, and only that array's text is handed to Gson as a list of
 * Hotelroomentity.
 */
package com.evdevex.gaodun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.HotelRoomsAdter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Hotelroomentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择房型：酒店（extra "id" 为酒店 id）详情中的 rooms 列表，点选后 setResult，"bundle" 为 Hotelroomentity。
 */
public class ChooseHouseAct extends BaseActivity {
	private HotelRoomsAdter adapter;
	private List<Hotelroomentity> listdata = new ArrayList<Hotelroomentity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_house);
		initTitleIcon("选择房型", 1, 0, 0);
		ListView list = (ListView) findViewById(R.id.list_houses);
		adapter = new HotelRoomsAdter(this, listdata);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Marks the chosen row in the adapter before the result is built and the screen
				// closes.
				adapter.selected(position);
				Intent data = new Intent();
				data.putExtra("bundle", listdata.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		getdata();
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", getIntent().getStringExtra("id"));
		HttpSender sender = new HttpSender("http://api.example/app/hotel/info", "选择房型", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// Stays null when the data is not valid JSON (the exception is only printed) or
				// has no "info" object.
				JSONObject hotel = null;
				try {
					hotel = new JSONObject(data).optJSONObject("info");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A missing info object or rooms array leaves listdata unchanged instead of
				// throwing.
				if (hotel != null && hotel.optJSONArray("rooms") != null) {
					// The rooms array is turned back into a string because gsonUtil parses text,
					// not JSONArray objects.
					List<Hotelroomentity> rooms = gsonUtil.getInstance().json2List(hotel.optJSONArray("rooms").toString(), new TypeToken<List<Hotelroomentity>>() {}.getType());
					listdata.addAll(rooms);
					adapter.notifyDataSetChanged();
				}
				// One check covers bad JSON, a missing rooms array and an empty one, since all of
				// them leave listdata empty.
				if (listdata.isEmpty()) {
					_Toast.show("暂无可选房型");
				}
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
}
