/*
 * Lists enterprise members from the server and lets the user filter them with a search key. The
 * list is grouped by the first pinyin letter of each name, and a side letter bar jumps to each
 * group. getdata runs once on creation with an empty key and again on each IME search action; its
 * success callback replaces the list, gives each member a section letter, sorts the list and hands
 * it to the adapter. A long press asks for confirmation, then removes the row from the in-memory
 * list only.
 */
package com.evdevex.gaodun;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbCharacterParser;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.adapter.MemberAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.MenberEntity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.SideBar;
import com.evdevex.gaodun.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 企业会员中心(企业用户)
 * 
 * 
 */
public class MemberCenterAct extends BaseActivity implements View.OnClickListener {
	SwipeMenuListView lv;
	private SideBar sidebar;
	private TextView dialog;
	EditText et_searchEditText;
	EditText et_search;
	private TextView request;// 企业会员申请

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_center);
		initTitleIcon("企业会员", 1, 0, 0);
		findView();
		getdata();
	}

	/**
	 * Replaced by the parsed list on every successful load; long-press deletion removes rows from
	 * whichever list this field holds at that time.
	 */
	private List<MenberEntity> list = new ArrayList<MenberEntity>();

	private MemberAdapter adapter;
	/**
	 * Starts empty, so the first load sends an empty key; each search action overwrites it with
	 * the field's text.
	 */
	String key = "";

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private void findView() {
		lv = (SwipeMenuListView) findViewById(R.id.act_member_lv);
		sidebar = (SideBar) findViewById(R.id.slide_basr);
		dialog = (TextView) findViewById(R.id.dialog);
		et_search = (EditText) findViewById(R.id.et_member_search);
		request = (TextView) findViewById(R.id.act_member_center_request);
		request.setOnClickListener(this);
		// The side bar is given the dialog text view, which it uses to show the touched letter.
		sidebar.setTextView(dialog);
		adapter = new MemberAdapter(this, list);
		lv.setAdapter(adapter);

		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Inside this listener, dialog is this builder, which shadows the dialog text-view
				// field.
				final AlertDialog.Builder dialog = new AlertDialog.Builder(
						MemberCenterAct.this);
				dialog.setMessage("你确定要删除吗？");
				dialog.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
									int i) {
								// Deletion only changes the local list and refreshes the adapter;
								// no request is sent to the server.
								list.remove(position);
								adapter.notifyDataSetChanged();
								dialog.create().cancel();
							}
						});
				dialog.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
									int i) {
								dialog.create().cancel();
							}
						});
				dialog.show();
				// Returning false leaves the long-press event unconsumed.
				return false;
			}
		});

		sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Here dialog is the letter text view field, made visible while a letter is
				// touched.
				dialog.setVisibility(View.VISIBLE);
				// -1 means no section starts with that letter, and the current scroll position is
				// kept.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					lv.setSelection(position);
				}
			}
		});

		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action reloads; any other editor action returns false and gets
				// the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					key = et_search.getText().toString();
					getdata();
					return true;
				}
				return false;
			}
		});
	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("key", key);
		HttpSender hs = new HttpSender("http://app.example/app/info/enterprise", "企业会员", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String result, String method, String canshu,
							int w) {
						HttpBaseList<MenberEntity> temp = gsonUtil.getInstance().json2List(result, new TypeToken<HttpBaseList<MenberEntity>>(){}.getType());
						list = temp.getList();
						AbCharacterParser characterParser = AbCharacterParser.getInstance();
						String pinyin;
						String firstLetter;
						for (int i = 0; i < list.size(); i++) {
							// The name is converted to pinyin and its first character is
							// upper-cased; for example, a name whose pinyin starts with "wang"
							// gets section "W", and one starting with a digit gets "#".
							pinyin = characterParser.getSelling(list.get(i).getName());
							firstLetter = pinyin.substring(0, 1).toUpperCase();
							if (firstLetter.matches("[A-Z]")) {
								list.get(i).setChiefly(firstLetter.toUpperCase());
							} else {
								list.get(i).setChiefly("#");
							}
						}
						// Uses MenberEntity's natural ordering, so the entity must implement
						// Comparable; the resulting order is whatever its compareTo defines.
						Collections.sort(list);
						adapter.setMlist(list);

					}
				});
		hs.send(URLl.get);
		hs.setContext(this);
	}

	@Override
	public void onClick(View arg0) {
	}
}
