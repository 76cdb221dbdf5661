/*
 * Shows a customer-service message thread and lets the user post new messages or phone support. On
 * creation the list adapter is bound to listdata, then a GET loads the message history; the same
 * response also carries two phone numbers, which are kept in telphone and Viphone. Sending posts
 * the typed text, and only on success is that text appended locally as a new entry and the input
 * cleared. The phone button dials one of the two stored numbers, so those numbers are only set
 * once the history request has succeeded.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.LeaveMesAdt;
import com.evdevex.gaodun.base.BaseActivity;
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

/**
 * 客服
 */
public class CustomerServiceAct extends BaseActivity implements View.OnClickListener {

private ListView listview;
private Button btnsend;
private EditText edit_input;
private LeaveMesAdt lesadter;
/**
 * Shared between the adapter set up in init and both writers: the history load and setList each
 * add to it and then call notifyDataSetChanged.
 */
private List<Leaveentity> listdata=new ArrayList<>();
private String telphone,Viphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		initTitleIcon("客服", 1, 0, 0);
		init();
	}

	private void init() {
		listview=(ListView) findViewById(R.id.list_leave_mes);
		lesadter=new LeaveMesAdt(this, listdata);
		listview.setAdapter(lesadter);
		btnsend=(Button) findViewById(R.id.btn_chat_send);
		btnsend.setOnClickListener(this);
		edit_input=(EditText) findViewById(R.id.et_chat_content_leave);
		findViewById(R.id.tv_play_phone).setOnClickListener(this);
		getdata();
	}

	/**
	 * 获取我的消息客服列表
	 */
	private void getdata() {
		HashMap<String, Object> map=new HashMap<>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		HttpSender sender = new HttpSender("http://jw.campus.example/app/myCenter/messageinfo", "我的消息客服列表", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				// The phone numbers come from the same response body as the message list, as its
				// "telmember" and "telvip" values.
				telphone=(String) gsonUtil.getInstance().getValue(data, "telmember");
				Viphone=(String) gsonUtil.getInstance().getValue(data, "telvip");
				HttpBaseList<Leaveentity> temp=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<Leaveentity>>() {}.getType());
				listdata.addAll(temp.getList());
				lesadter.notifyDataSetChanged();
			}
		});
		sender.send(URLl.get);
		sender.setContext(this);
	}
	/**
	 * 发送消息
	 */
	private void semdmeg() {
		// An empty input sends nothing and shows a toast instead.
		if(TextUtils.isEmpty(edit_input.getText().toString())){
			_Toast.show("请输入内容!");
		}else{
			HashMap<String, Object> map=new HashMap<>();
			map.put("uid", dataprence.getUserId());
			map.put("token", dataprence.gettoken());
			map.put("content",edit_input.getText().toString());
			HttpSender sender = new HttpSender("http://jw.campus.example/app/myCenter/sendmessage", "发送消息", map, new MyOnHttpResListener() {
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					_Toast.show(info);
					setList(edit_input.getText().toString());
					edit_input.setText("");
				}
			});
			sender.send(URLl.post);
			sender.setContext(this);
		}
	}
	/**
	 * 构造消息
	 */
	private void setList(String textcon){
		Leaveentity entity=new Leaveentity();
		entity.setContent(textcon);
		entity.setName(dataprence.getUserName());
		entity.setPhoto(dataprence.getUserIcon());
		entity.setType("1");
		// The count is taken before the add, so it is the index the new entry will get. For
		// example, with 5 messages it selects index 5, which the appended entity then fills.
		listview.setSelection(lesadter.getCount());
		listdata.add(entity);
		lesadter.notifyDataSetChanged();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_play_phone:
			// A stored state of "1" dials the telmember number; any other state dials the telvip
			// number.
			if(dataprence.getState().equals("1")){
			AndroidUtil.sendPhone(this, telphone);
		}else{
			AndroidUtil.sendPhone(this, Viphone);
		}
			break;
		case R.id.btn_chat_send:
			semdmeg();
			break;
		}
	}

	
}
