/*
 * Bottom-anchored, full-width sheet with three buttons. It reports the tapped button to a
 * CameraBack callback and then closes. startInit wires the buttons after BaseDialog.onCreate has
 * set the dg_camera layout.
 */
package com.evdevex.gaodun.dialog;

import android.content.Context;
import android.view.View;

import com.evdevex.gaodun.R;

/** 
 * TITLE:  底部弹出框，可进行选择拍照还是相册
 */
public class CameraDialog extends BaseDialog implements android.view.View.OnClickListener {

	private CameraBack back;

	public CameraDialog(Context context, CameraBack back) {
		super(context);
		this.back = back;
	}

	@Override
	protected int getViewId() {
		return R.layout.dg_camera;
	}

	@Override
	protected void startInit() {
		findViewById(R.id.btn_camera_cancle).setOnClickListener(this);
		findViewById(R.id.btn_camera_camera).setOnClickListener(this);
		findViewById(R.id.btn_camera_photo).setOnClickListener(this);
		// Changes the window attributes in place so the sheet spans the display width.
		getWindow().getAttributes().width = getSrceenWidth();
		setLoaction(BaseDialog.Mode.bottom);
	}

	@Override
	public void onClick(View v) {
		// Every click, cancel included, ends in dismiss; the callback is optional.
		switch (v.getId()) {
		case R.id.btn_camera_photo:
			if (back != null)
				back.back(Mode.photo);
			break;
		case R.id.btn_camera_camera:
			if (back != null)
				back.back(Mode.camera);
			break;
		case R.id.btn_camera_cancle:
			if (back != null) 
				back.back(Mode.cancle);
			break;
		default:
			break;
		}
		dismiss();
	}

	/**选择相片的类型*/
	public enum Mode {
		/**
		 * cancle is also sent to the callback; TakePictureAc takes no action for it.
		 */
		cancle, photo, camera
	}

	public interface CameraBack {
		void back(Mode mode);
	}
}
