/*
 * Runs a customer-service screen with message history, a send box and a call button. On init,
 * getdata sends uid and token with a GET request. From the response it stores the telmember and
 * telvip numbers and appends the parsed message entries to the adapter's list. semdmeg rejects
 * empty input, otherwise POSTs the text, and on success shows the server's info, appends a local
 * entry and clears the box. onClick picks between the two stored numbers based on the user's
 * state.
 */
package com.evdevex.gaodun.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.LeaveMesAdt;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Leaveentity;
import com.evdevex.gaodun.tools.AndroidUtil;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhonerFragment extends BaseFragment implements View.OnClickListener {

	private View view;
	private List<Leaveentity> listdata = new ArrayList<Leaveentity>();
	private ListView listview;
	private LeaveMesAdt lesadter;
	private Button btnsend;
	/**
	 * This field and Viphone stay null until the first getdata response has been handled.
	 */
	private String telphone;
	private String Viphone;
	private EditText edit_input;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_phoner, null);
		initTitleIcon(view, "客服", 0, 0, 0);
		init();
		return view;
	}

	private void init() {
		listview = (ListView) view.findViewById(R.id.list_leave_mes);
		lesadter = new LeaveMesAdt(activity, listdata);
		listview.setAdapter(lesadter);

		btnsend = (Button) view.findViewById(R.id.btn_chat_send);
		btnsend.setOnClickListener(this);
		edit_input = (EditText) view.findViewById(R.id.et_chat_content_leave);

		view.findViewById(R.id.tv_play_phone).setOnClickListener(this);
		getdata();
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", activity.dataprence.getUserId());
		map.put("token", activity.dataprence.gettoken());

		HttpSender sender = new HttpSender(
				"http://api.example/app/myCenter/messageinfo", "我的消息客服列表",
				map, new MyOnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int type) {
						// Both numbers are read from the same response that carries the message
						// list.
						telphone = (String) gsonUtil.getInstance().getValue(
								data, "telmember");
						Viphone = (String) gsonUtil.getInstance().getValue(
								data, "telvip");
						HttpBaseList<Leaveentity> temp = gsonUtil.getInstance()
								.json2List(data,
										new TypeToken<HttpBaseList<Leaveentity>>() {
										}.getType());
						listdata.addAll(temp.getList());
						lesadter.notifyDataSetChanged();

					}
				});
		sender.send(URLl.get);
		sender.setContext(activity);

	}

	private void semdmeg() {
		// Empty text is stopped here with a toast and no request is sent.
		if (TextUtils.isEmpty(edit_input.getText().toString())) {
			_Toast.show("请输入内容!");
		} else {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("uid", activity.dataprence.getUserId());
			map.put("token", activity.dataprence.gettoken());
			map.put("content", edit_input.getText().toString());
			HttpSender sender = new HttpSender(
					"http://api.example/app/myCenter/sendmessage", "发送消息", map,
					new MyOnHttpResListener() {

						@Override
						public void doSuccess(String data, String name,
								String info, int type) {
							_Toast.show(info);
							// The field is read before it is cleared, so the local entry shows the
							// text that is in the box when the response arrives.
							setList(edit_input.getText().toString());
							edit_input.setText("");
						}
					});
			sender.send(URLl.post);
			sender.setContext(activity);
		}
	}

	/**
	 * Builds the local echo of a sent message from the stored user name and icon and adds it to
	 * the end of the list. Type "1" is the value given to entries created this way.
	 */
	private void setList(String content) {
		Leaveentity entity = new Leaveentity();
		entity.setContent(content);
		entity.setName(activity.dataprence.getUserName());
		entity.setPhoto(activity.dataprence.getUserIcon());
		entity.setType("1");
		listview.setSelection(lesadter.getCount());
		listdata.add(entity);
		lesadter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chat_send:// 发送
			semdmeg();
			break;
		case R.id.tv_play_phone:// 打电话
			// A state of exactly "1" dials telmember, and any other state dials telvip.
			if(dataprence.getState().equals("1")){
				AndroidUtil.sendPhone(getActivity(),telphone);
			}else{
				AndroidUtil.sendPhone(getActivity(),Viphone);
			}
			break;

		default:
			break;
		}
	}

}
