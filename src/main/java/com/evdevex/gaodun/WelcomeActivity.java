/*
 * Splash screen that decides where the app starts. When saved preferences hold a user id, it logs
 * in again in the background with the stored mobile number and password. On success it refreshes
 * the stored profile and push alias and opens MainActivity; on failure it opens LoginActivity.
 * Without a saved user it waits one second and then opens LoginActivity. Every path finishes the
 * splash, so Back does not return to it.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Userentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

public class WelcomeActivity extends BaseActivity {

    private Handler mHandler;
	private ImageView iv_welcome;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_welcome);
    	//判断重连
    	isConnSocket=false;
    	isLoginSocket=false;
    	
    	iv_welcome=(ImageView) findViewById(R.id.iv_welcome);
    	// A null preference store or a blank user id counts as logged out and takes the delayed
    	// branch below.
    	if (dataprence != null && !StringUtil.isBlank(dataprence.getUserId())) {
    		final HashMap<String, Object> map = new HashMap<String, Object>();
    		map.put("mobile", dataprence.getMobile());
    		map.put("pwd", dataprence.getPassword());
    		HttpSender sender = new HttpSender("http://jw.school.example/app/user/login","登陆", map, new OnHttpResListener() {
				
				@Override
				public void doSuccess(String data, String name, String info, int status) {
					Userentity user = gsonUtil.getInstance().json2Bean(data, Userentity.class);
					// Binds the push alias to the uid the server returned, so pushes reach this
					// user.
					JPushInterface.setAlias(WelcomeActivity.this,user.getUid(),null);
					dataprence.setMobile(user.getMobile());
					dataprence.settoken(user.getToken());
					dataprence.setUserId(user.getUid());
					dataprence.setUserName(user.getNickname());
					dataprence.setUserIcon(user.getPhoto());
					dataprence.setState(user.getState());
					dataprence.settype(user.getUtype());
					startact(MainActivity.class);
					finish();
				}

				@Override
				public void doFailure(String data, String name, String info, int status) {
					super.doFailure(data, name, info, status);
					startact(LoginActivity.class);
					finish();
				}
			});
    		sender.send();
    	} else {
    		// Created in onCreate on the main thread, so the handler runs on the main looper; it
    		// ignores the message's contents and only navigates.
    		mHandler = new Handler() {
    	        @Override
    	        public void handleMessage(Message msg) {
    	            super.handleMessage(msg);
    	            startact(LoginActivity.class);
    	            finish();
    	        }
    	    };
    	    mHandler.sendEmptyMessageDelayed(0, 1000);
    	}
    	
    }
     
	    
    @Override
    protected void onResume()
    {
        super.onResume();
       JPushInterface.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
       JPushInterface.onPause(this);
    }
}
