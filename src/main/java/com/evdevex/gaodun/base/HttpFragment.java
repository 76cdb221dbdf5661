/*
 * Fragment counterpart of HttpAc with the same request flow. httpRequest sends the map through
 * HttpSender, and a success calls the raw-string hook and then the JSONObject hook with the
 * caller's tag. A failure calls the default failure handling and then onErrorResponseBack.
 */
package com.evdevex.gaodun.base;

import android.support.v4.app.Fragment;

import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 网路请求的  返回数据   可根据tag   处理不同的数据
 * 
 */
public class HttpFragment extends Fragment{

	/**网络请求方式*/
	protected void httpRequest(String url,final HashMap<String, String> map){
		// Uses tag 0 when none is given.
		httpRequest(url, map, 0);
	}
	
	/**
	 * @param tag  用于区分不同请求的返回，原样传给回调方法
	 */
	protected void httpRequest(String url,final HashMap<String, String> map,final int tag){
		HttpSender httpSender = new HttpSender(url, "获取数据", map,
				new MyOnHttpResListener() {

					@Override
					public void doSuccess(String result, String name, String info,
							int status) {
						try {
							// A body that is not JSON still reaches this raw hook. Only the
							// JSONObject hook is skipped when parsing throws.
							onResponseBack(result, info, status, tag);			
							JSONObject jObject = new JSONObject(result);
							onResponseBack(jObject, info, status, tag);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void doFailure(String error_msg, String name,
							String info, int status) {
						super.doFailure(error_msg, name, info, status);					
						onErrorResponseBack(error_msg, info, status, tag);
					}
					});
			// Takes the context from the host activity at send time, so the fragment must be
			// attached when it calls this.
			httpSender.setContext(getActivity());
			httpSender.send();
	}
	
	/** 请求成功时的原始字符串返回    */
	protected void onResponseBack(String res, String msg, int status,int tag) {   }
	/** 请求成功时解析为JSONObject的返回    */
	protected void onResponseBack(JSONObject jeso, String msg, int status,int tag) {  }
	/** 请求失败时的返回    */
	public void onErrorResponseBack(String res, String msg, int status,int tag) {  }
}
