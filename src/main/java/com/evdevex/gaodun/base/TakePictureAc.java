/*
 * Lets a subclass receive an image file path, either from the camera or from the gallery.
 * showCameraDialog opens CameraDialog, and its callback goes to takePhoteTyoe, which starts the
 * matching PhotoTool request. For the camera request it first stores a file name in imagePath,
 * which onActivityResult reads back later. onActivityResult turns request code 0x1001 (built from
 * imagePath) or 0x1002 (read from the returned Uri) into a path and passes it to getCameraPath,
 * which subclasses override. The loading-dialog helpers all share the one dialog field.
 */
package com.evdevex.gaodun.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.google.gson.Gson;
import com.evdevex.gaodun.dialog.CameraDialog;
import com.evdevex.gaodun.tools.Constant;
import com.evdevex.gaodun.tools.PhotoTool;
import com.evdevex.gaodun.tools.Tools;
import com.evdevex.gaodun.tools._L;
import com.evdevex.gaodun.tools._T;

/*** 
 * TITLE:  拍照、选择图片界面，进行相应的处理
 */
public class TakePictureAc extends HttpAc {
	/**
	 * Shared by both showLoadingDialog overloads, hideLoadingDialog and the delayed auto-close
	 * runnable; null means no dialog is open.
	 */
	protected ProgressDialog dialog;

	/**
	 * Set just before the camera request and read again in onActivityResult, so it must keep its
	 * value until the result arrives.
	 */
	protected String imagePath;

	/**
	 * object must be non-null because its runtime class picks the Gson target type; on any parse
	 * exception the error is logged and the given object is returned unchanged.
	 */
	protected <T> T StringToObject(String content, T object) {
		try {
			Gson gson = new Gson();
			object = (T) gson.fromJson(content, object.getClass());
		} catch (Exception e) {
			_L.e("解析异常");
		}
		return object;
	}

	protected void toast(String msg) {
		_T.show(this, msg);
	}

	/** 弹出加载转圈 */
	protected void showLoadingDialog() {
		showLoadingDialog(null);
	}

	protected void showLoadingDialog(String msg) {
		// When Tools.isNull reports no message, a default text is used.
		if (Tools.isNull(msg))
			msg = "努力加载\ufffd?...";
		// A dialog that is already open is kept, so a second call does not stack another one, and
		// its text stays as it was.
		if (dialog == null)
			dialog = ProgressDialog.show(this, "", msg);
		// 10秒后自动关闭
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each call schedules its own timer, so a dialog opened after an earlier call may
				// be closed less than 10000 ms after it appeared.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
				// Clearing the field lets the next showLoadingDialog create a fresh dialog.
				dialog = null;
			}
		}, 10000);
	}

	/** 关闭加载转圈 */
	protected void hideLoadingDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;
	}

	/**弹出选择拍照或者相册对话框*/
	protected void showCameraDialog() {
		CameraDialog cDialog = new CameraDialog(this, new CameraDialog.CameraBack() {

			@Override
			public void back(CameraDialog.Mode mode) {
				takePhoteTyoe(mode);
			}
		});
		cDialog.show();
	}

	/**
	 * photo opens the gallery picker and camera opens the camera with a new file name; cancle
	 * matches no branch and does nothing.
	 */
	private void takePhoteTyoe(CameraDialog.Mode mode) {
		if (mode == CameraDialog.Mode.photo) {
			PhotoTool.getImage(this);
		} else if (mode == CameraDialog.Mode.camera) {
			imagePath = Tools.getCuurTime() + ".jpg";
			PhotoTool.getImage(this, imagePath);
		}
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		super.onActivityResult(arg0, arg1, data);
		String path = "";
		// For this request code, external storage must be mounted and the camera must have taken
		// the picture into imagePath under Constant.PICTUREPATH. Each failure shows a toast and returns.
		if (arg0 == 0x1001) {
			String sdStatus = Environment.getExternalStorageState();
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				toast("SD card is not avaiable/writeable right now.");
				return;
			}
			// A failed or cancelled capture returns without calling getCameraPath.
			if (arg1 != RESULT_OK) {
				toast("获取图片失败1111");
				return;
			}
			// The full path is Constant.PICTUREPATH followed by the file name stored in imagePath.
			path = Constant.PICTUREPATH + imagePath;
			getCameraPath(path);
		} else if (arg0 == 0x1002 && data != null) {
			Uri originalUri = data.getData();
			Cursor cursor;
			String[] proj = { MediaStore.Images.Media.DATA };
			// Below API 11 the activity's managedQuery is used; otherwise the support CursorLoader
			// runs loadInBackground directly on this thread, which blocks until the query returns.
			if(Build.VERSION.SDK_INT<11)
				cursor = this.managedQuery(originalUri, proj, null, null, null);
			else{
				CursorLoader loader = new CursorLoader(this, originalUri, proj, null, null, null);
				cursor = loader.loadInBackground();
			}
			// Reads the DATA column (the file path) of the first row; getColumnIndexOrThrow throws
			// if the provider does not return that column.
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
			// An empty path ends with a toast, and getCameraPath is not called.
			if(Tools.isNull(path)){
				toast("获取图片失败");
				return ;
			}
			getCameraPath(path);
		}
	}
	/**返回图片路径*/
	protected void getCameraPath(String path){}
}
