/*
 * Adapts a Java-WebSocket client to the Listener callbacks. connect() builds a new library client
 * for the resolved URI and headers and forwards its open, text, binary, close and error events.
 * The current client lives in the volatile mClient, which is replaced only inside the synchronized
 * connect(). disconnect, isConnected and send each read a local copy, so a concurrent reconnect
 * cannot swap the client mid-call.
 */
package com.evdevex.socket;

import android.util.Log;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket 客户端（android-websockets 的接口），由 Java-WebSocket 实现。
 * 回调在 Java-WebSocket 的读线程上执行。系统属性 app.chat 设置时替换地址的协议与主机（路径不变）。
 */
public class WebSocketClient {
	private static final String TAG = "WebSocketClient";

	public interface Listener {
		public void onConnect();

		public void onMessage(String message);

		public void onMessage(byte[] data);

		public void onDisconnect(int code, String reason);

		public void onError(Exception error);
	}

	private final URI mURI;
	private final Listener mListener;
	/**
	 * Filled from extraHeaders; when a name repeats, its last value wins.
	 */
	private final Map<String, String> mHeaders = new HashMap<String, String>();
	private volatile org.java_websocket.client.WebSocketClient mClient;

	public WebSocketClient(URI uri, Listener listener, List<BasicNameValuePair> extraHeaders) {
		mURI = chatUri(uri);
		mListener = listener;
		if (extraHeaders != null) {
			for (BasicNameValuePair header : extraHeaders) {
				mHeaders.put(header.getName(), header.getValue());
			}
		}
	}

	private static URI chatUri(URI uri) {
		String chat = System.getProperty("app.chat");
		if (chat == null || chat.trim().length() == 0) {
			return uri;
		}
		chat = chat.trim();
		if (chat.endsWith("/")) {
			chat = chat.substring(0, chat.length() - 1);
		}
		String path = uri.getRawPath() == null ? "" : uri.getRawPath();
		return URI.create(chat + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
	}

	/** 开始连接（后台线程）；已连接或正在连接时不做任何事 */
	public synchronized void connect() {
		if (mClient != null) {
			ReadyState state = mClient.getReadyState();
			// A client that is closing or closed falls through and is replaced by a new one.
			if (state == ReadyState.OPEN || state == ReadyState.NOT_YET_CONNECTED) {
				return;
			}
		}
		mClient = new org.java_websocket.client.WebSocketClient(mURI, mHeaders) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				mListener.onConnect();
			}

			@Override
			public void onMessage(String message) {
				mListener.onMessage(message);
			}

			@Override
			public void onMessage(ByteBuffer bytes) {
				// Copies the bytes from the buffer's position to its limit.
				byte[] data = new byte[bytes.remaining()];
				bytes.get(data);
				mListener.onMessage(data);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				mListener.onDisconnect(code, reason);
			}

			@Override
			public void onError(Exception ex) {
				mListener.onError(ex);
			}
		};
		// As a daemon, the connection thread does not keep the process alive on its own.
		mClient.setDaemon(true);
		// Returns at once; onOpen or onError arrive later on the library's thread.
		mClient.connect();
	}

	/** 关闭连接（不等待） */
	public void disconnect() {
		org.java_websocket.client.WebSocketClient client = mClient;
		if (client != null) {
			client.close();
		}
	}

	public boolean isConnected() {
		org.java_websocket.client.WebSocketClient client = mClient;
		return client != null && client.isOpen();
	}

	/** 未连接时丢弃并记录 */
	public void send(String message) {
		org.java_websocket.client.WebSocketClient client = mClient;
		if (client == null || !client.isOpen()) {
			Log.w(TAG, "not connected, dropped: " + message);
			return;
		}
		try {
			client.send(message);
		} catch (WebsocketNotConnectedException e) {
			Log.w(TAG, "closed while sending, dropped: " + message);
		}
	}
}
