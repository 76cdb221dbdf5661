/*
 * Application start-up that configures the image loader's cache and the toast helper, then starts
 * the ShareSDK and JPush SDKs. It also makes sure the QQ face table is filled by importing it from
 * assets when a sample key is missing or the lookup throws. It also holds one shared
 * WindowManager.LayoutParams instance that callers get through getMywmParams.
 */
package com.evdevex.gaodun.base;

import android.app.Application;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.evdevex.gaodun.tools.AppUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.Tools;
import com.evdevex.gaodun.tools._DBHelper;
import com.evdevex.gaodun.tools._Toast;

import java.io.IOException;
import java.io.InputStream;

public class MyApplication extends Application {
	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}

	/**
	 * A single instance returned to every caller, so changes made by one caller are seen by the
	 * others.
	 */
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    @Override
    public void onCreate() {
    	 super.onCreate();
    	
    	// The cache directory name comes from the package name and is set before initImageLoader.
    	ImageLoaderUtil.getInstance().setCacheDirName("/"+this.getPackageName());
		ImageLoaderUtil.getInstance().initImageLoader(this);
		ImageLoaderUtil.getInstance().setCacheOnDisk(true);
		_Toast.getIntance(this.getApplicationContext());
		//判断该APK是否是编译的Debug版本
		AppUtil.isApkDebugable(this);
    	ShareSDK.initSDK(this);
    	JPushInterface.setDebugMode(true); 
        JPushInterface.init(this);     		// 初始化 JPush
        initDbQQ();
    }
    /**
     * qq表情资源导入
     */
    private void initDbQQ(){
    	System.out.print("===initDbQQ====="+System.currentTimeMillis());
    	try {
    		// The key "[NO]" is used as a marker. When its lookup is judged empty by Tools.isNull,
    		// the database is opened and the table is imported.
    		String face=_DBHelper.getInstance(this).getQQFace("[NO]");
			if(Tools.isNull(face)){
				_DBHelper.getInstance(this).open();
				System.out.print("===initDbQQ====="+System.currentTimeMillis());
				saveQqFaceName();
				System.out.print("====initDbQQ===="+System.currentTimeMillis());
			}
		} catch (Exception e) {
			 // A failing lookup also triggers the import, after opening the database.
			 _DBHelper.getInstance(this).open();
			 System.out.print("====Exception===="+System.currentTimeMillis());
			 saveQqFaceName();
			 System.out.print("====Exception===="+System.currentTimeMillis());
		}
		System.out.println("====initDbQQ===="+_DBHelper.getInstance(this).getQQFace("[鼓掌]"));
    }
    /**
     * 从assets中读取qq表情并存入数据库
     */
    private void saveQqFaceName(){
    	try {
			InputStream input=getResources().getAssets().open("qqface.txt");
			String data=Tools.inputStream2String(input);
			// The asset pairs each key with a value through tags. After removing the opening tags
			// and splitting on closing tags, "<key>[a]</key><string>a.png</string>" becomes key
			// "[a]" and value "a.png".
			data=data.trim();
			data=data.replace("<key>", "");
			data=data.replace("<string>", "");
			String[] entries=data.split("</string>");
			for(int i=0;i<entries.length;i++){
				String[] data_det=entries[i].split("</key>");
				// Only pieces that split into exactly two parts are stored. Trailing or malformed
				// fragments are skipped.
				if(null != data_det && data_det.length == 2){
					_DBHelper.getInstance(this).setQQFace(data_det[0], data_det[1]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			
		}
    }
}
