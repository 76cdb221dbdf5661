/*
 * A full-width dialog pinned to the bottom for writing a reply with pictures. The send button
 * passes the typed text to the OnReplayListener. The add button starts SelectPictureActivity from
 * the owning activity; setImage then hands the chosen paths to the picture grid. Views and the
 * adapter exist only after onCreate, so setContentHint and setImage depend on the dialog having
 * been shown.
 */
package com.evdevex.gaodun.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.Pictureadpter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.SelectPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class ReplayDialog extends Dialog implements View.OnClickListener {
	EditText edit;
	private GridView grid;
	private OnReplayListener listener;

	public void setListener(OnReplayListener listener) {
		this.listener = listener;
	}

	private ImageView m_pic;
	private BaseActivity activity;
	private LinearLayout addll;
	private Pictureadpter picadtper;
	private List<String> list = new ArrayList<>();

	public ReplayDialog(BaseActivity context) {
		super(context, R.style.ActionSheetDialogStyle1);
		this.activity = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.replay_dialog, null);
		edit = (EditText) view.findViewById(R.id.replay_dialog_edit);
		grid = (GridView) view.findViewById(R.id.grid_repla_dialog);
		// The adapter starts on the empty list; setImage later gives it the picked paths.
		picadtper = new Pictureadpter(activity, list);
		grid.setAdapter(picadtper);
		view.findViewById(R.id.replay_dialog_add).setOnClickListener(this);
		view.findViewById(R.id.replay_dialog_send).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Empty text shows a short toast and sends nothing; whitespace-only text
						// is still sent. The listener has to be set before Send is pressed.
						if (edit.getText().toString().equals("")) {
							Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
						}else {

							listener.OnReplay(edit.getText().toString());
							}
					}

				});

		setContentView(view);
		/* 获取窗口对象及参数对象 */
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		/* 设置对话框大小 */
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.alpha = 1.0f; // 设置透明度
		window.setAttributes(lp);
		/* 设置窗口重心 */
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	public void setContentHint(String text) {
		// Before onCreate there is no edit box, so the hint is dropped.
		if (edit!=null) {
			edit.setHint(text);
		}
	}
	@Override
	public void onClick(View view) {
		Intent intent = null;

		switch (view.getId()) {
			case R.id.replay_dialog_add:

				intent = new Intent(activity, SelectPictureActivity.class);
				// Sends 6 under intent_max_num. The result returns with request code 0 to the
				// activity's onActivityResult, not to this dialog.
				intent.putExtra("intent_max_num", 6);
				activity.startActivityForResult(intent, 0);

				break;
			default:
				break;
		}
	}

	public void setImage(List<String> pathS) {
		list= pathS;
		// The cast needs pathS to be an ArrayList, and picadtper exists only after onCreate.
		picadtper.setDeviceList((ArrayList<String>) pathS);
	}

	public interface OnReplayListener {
		void OnReplay(String content);

	}
}
