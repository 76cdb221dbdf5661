/*
 * Wraps a WebSocketClient connection to one URL and passes its text messages, connects and errors
 * on to a caller-supplied WebSocketListener, optionally showing a spinner dialog while connecting.
 * The constructor builds the client and the dialog and registers a broadcast receiver for network
 * changes. connect() shows the dialog and starts the client, and the connect, error and disconnect
 * callbacks dismiss it. The receiver drops the connection when neither wifi nor mobile is
 * connected and reconnects when either one is. disconnect() closes the client and unregisters that
 * receiver, releasing the registration made in the constructor.
 */
package com.evdevex.socket;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Window;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * websocket 封装
 */

public class WebSocketUtil implements WebSocketClient.Listener {
	private final String TAG = "WebSocketUtil.test";

	private WebSocketClient webSocketClient;
	private WebSocketListener listener;
	private ProgressDialog pd;
	private Context context;
	private boolean isShowProgressDialog;
	
	private URI uri;
	private NetworkConnectChangedReceiver receiver;

	public interface WebSocketHandlerMsg {
	};

	/**
	 * context must be non-null, because registerReceiver uses it unconditionally even though the
	 * dialog setup below checks it for null.
	 */
	public WebSocketUtil(Context context, String url, WebSocketListener listener ,boolean isShowProgressDialog) {

		this.listener = listener;
		this.isShowProgressDialog = isShowProgressDialog;
		this.context = context;

		uri = URI.create(url);

		registerReceiver();

		Log.v(TAG, uri.toString());
		List<BasicNameValuePair> extraHeaders = Arrays.asList(new BasicNameValuePair("Cookie", "session = session内容" ));

		webSocketClient = new WebSocketClient(uri, this, extraHeaders);
		// The dialog exists only when it was requested and a context is present; otherwise pd
		// stays null, and every later use of pd checks for that.
		if (isShowProgressDialog && context != null) {
			pd = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
			pd.setMessage("正在连接服务器...");
		}

	}

	/**
	 * A second call does nothing, because receiver is cleared after unregistering.
	 */
	public void unregisterReciver() {
		if (null != receiver) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
	/**检查websocket状态*/
	public boolean isConnect(){
		return (webSocketClient==null) ? false :webSocketClient.isConnected();
	}
	
	private void registerReceiver() {
		if (null == receiver) {
			receiver = new NetworkConnectChangedReceiver();
		}

		// Three actions are registered, but onReceive acts only on CONNECTIVITY_ACTION; the wifi
		// broadcasts arrive and are ignored.
		IntentFilter filter = new IntentFilter();
		// WIFI wifi
		filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// 注意选择wifi，返回的是 android.net.wifi.WIFI_STATE_CHANGED
		filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);

		// 2g,3gnet
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, filter);
	}

	public void connect() {
		// The isShowing check keeps repeated connect() calls from showing the dialog again while
		// it is already up.
		if (pd != null && isShowProgressDialog && !pd.isShowing()) {
			pd.show();
		}
		webSocketClient.connect();
	}

	@Override
	public void onConnect() {
		Log.i(TAG, "onConnect");
		if (pd != null && isShowProgressDialog && pd.isShowing()) {
			pd.dismiss();
		}
		// Unlike onError, this does not check listener for null before calling it.
		listener.onConnect();

	}

	@Override
	public void onMessage(String message) {
		listener.onMessage(message);
	}

	@Override
	public void onMessage(byte[] data) {

	}

	/**
	 * Only dismisses the dialog and logs; the listener is not told, so it learns of dropped
	 * connections through onError alone.
	 */
	@Override
	public void onDisconnect(int code, String reason) {
		if (pd != null && isShowProgressDialog && pd.isShowing()) {
			pd.dismiss();
		}
		Log.i(TAG, "disconnect reason:" + reason + "\ncode:" + code);
	}

	@Override
	public void onError(Exception error) {
		Log.i(TAG, "onError:" + error.getMessage());
		if (pd != null && isShowProgressDialog && pd.isShowing()) {
			pd.dismiss();
		}
		// The error is mapped to a reason by its message prefix; for example, "failed to connect
		// to host" gives "首次连接网络异常". Each branch with a non-null message also disconnects the
		// client, while a null message is reported without disconnecting.
		if (listener != null ) {
			if (error!=null&&error.getMessage()!=null) {
				if(error.getMessage().startsWith("Invalid Sec-WebSocket-Accept")){
					listener.onDisconnect(error, "验证帐号错误");
					webSocketClient.disconnect();
				}else if(error.getMessage().startsWith("failed to connect to")){
					listener.onDisconnect(error, "首次连接网络异常");
					webSocketClient.disconnect();
				}else if(error.getMessage().startsWith("recvfrom failed")){
					Log.i(TAG, "Error disconnect");
					listener.onDisconnect(error, "网络中断");
					webSocketClient.disconnect();
				}
				else{
					listener.onDisconnect(error, "网络解析异常");
					webSocketClient.disconnect();
				}
			} else {
				listener.onDisconnect(error, "错误信息空");				
			}
		}
	}

	public void sendMsg(String message) {
		webSocketClient.send(message);
	}

	public void disconnect() {
		// After the receiver is unregistered, network changes no longer reconnect the client.
		webSocketClient.disconnect();
		unregisterReciver();
	}

	private class NetworkConnectChangedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo gNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// A device without wifi or without a mobile radio reports no info for it.
				if ((wNetworkInfo == null || !wNetworkInfo.isConnected()) && (gNetworkInfo == null || !gNetworkInfo.isConnected())) {
					Log.v(TAG, "websocket disconnected");
					webSocketClient.disconnect();
				} else {
					if (!webSocketClient.isConnected()) {
						Log.v(TAG, "websocket connecting");
						webSocketClient.connect();
					}
				}
			}
		}
	}

	public interface WebSocketListener {
		public void onConnect();

		public void onMessage(String message);

		public void onDisconnect(Exception error,String message);
	}

}
