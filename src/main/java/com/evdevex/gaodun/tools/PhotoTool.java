/*
 * Starts either the camera or a content picker through startActivityForResult, so the captured or
 * picked image reaches the calling activity's onActivityResult under the given request code.
 */
package com.evdevex.gaodun.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.evdevex.gaodun.R;

import java.io.File;

/**
 * 拍照与选取图片
 * 
 */
public class PhotoTool {

    /**
     * 
     * @param context
     *            上下文
     * @param iamgeName
     *            文件名称 如：1.jpg默认为图片路径
     */
    public static void getImage(Activity context, String iamgeName) {
        getImage(context, iamgeName, 4097);
    }

    /**
     * 
     * @param context
     *            上下文
     * @param iamgeName
     *            文件名称 如：1.jpg默认为图片路径
     * @param tag
     *            识别码
     */
    public static void getImage(Activity context, String iamgeName, int tag) {
        // The camera path needs mounted external storage because the photo goes to a file under
        // Constant.PICTUREPATH; otherwise only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(Constant.PICTUREPATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File f = new File(dir, iamgeName);
                // Passing this file Uri as EXTRA_OUTPUT makes the camera app save the full image
                // there, so the caller can read it from the known path.
                Uri u = Uri.fromFile(f);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                context.startActivityForResult(intent, tag);
            } catch (ActivityNotFoundException e) {
                _T.show(context, "没有找到发现图片");
            }
        } else {
            _T.show(context, context.getString(R.string.no_storage_card));
        }
    }

    public static void getImage(Activity context) {
        // The default 4098 differs from the camera default 4097, so with defaults the two results
        // arrive under different request codes.
        getImage(context, 4098);

    }

    public static void getImage(Activity context, int tag) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        context.startActivityForResult(intent, tag);
    }

}
