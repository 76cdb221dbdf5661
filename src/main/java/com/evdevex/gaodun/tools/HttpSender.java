/*
 * Sends one HTTP request built from a url, a parameter map and optional files on a shared
 * background pool, and returns the parsed answer on the main thread. request encodes the
 * parameters as a query, a form body or a multipart body. deliver then reads status, info and data
 * and calls doSuccess or doFailure; an I/O or parse failure goes to serveError instead. Files must
 * be added before send, because the queued task reads them.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求：后台线程发送，结果按 {"status","info","data"} 解析后在主线程回调 listener。
 * 系统属性 app.server 设置时替换 url 的协议与主机（路径不变）。
 */
public class HttpSender {
	private static final String TAG = "HttpSender";
	/**
	 * A cached pool creates threads on demand and reuses idle ones; because they are daemon
	 * threads, they never keep the process alive.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, TAG);
			t.setDaemon(true);
			return t;
		}
	});

	private final String url;
	private final String name;
	private final Map<String, ?> params;
	private final HttpResListener listener;
	/**
	 * Keyed by form field and kept in insertion order; one key can carry several files.
	 */
	private final Map<String, List<File>> files = new LinkedHashMap<String, List<File>>();
	private Context context;

	/**
	 * @param url      请求地址
	 * @param name     请求说明（日志用）
	 * @param params   参数，值用 String.valueOf，null 发送为 ""
	 * @param listener 回调
	 */
	public HttpSender(String url, String name, Map<String, ?> params, HttpResListener listener) {
		this.url = url;
		this.name = name;
		this.params = params;
		this.listener = listener;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/** 添加上传文件（有文件时以 multipart/form-data 发送） */
	public void addFile(String key, File file) {
		if (file == null) {
			return;
		}
		List<File> list = files.get(key);
		if (list == null) {
			list = new ArrayList<File>();
			files.put(key, list);
		}
		list.add(file);
	}

	public void addFiles(String key, List<File> list) {
		if (list == null) {
			return;
		}
		for (File file : list) {
			addFile(key, file);
		}
	}

	/** POST 发送 */
	public void send() {
		send(URLl.post);
	}

	/** @param method URLl.get 或 URLl.post */
	public void send(String method) {
		// Any method other than URLl.get, compared without regard to case, is sent as POST.
		final boolean isGet = URLl.get.equalsIgnoreCase(method);
		// The target is fixed here on the calling thread, so a later change to app.server does not
		// affect a request already queued.
		final String target = serverUrl(url);
		LogUtil.i(TAG, name + " " + (isGet ? "GET " : "POST ") + target + " " + params
				+ (context != null ? " from " + context.getClass().getSimpleName() : ""));
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					body = request(target, isGet);
				} catch (IOException e) {
					LogUtil.e(TAG, name + " " + target + " " + e);
					// Connection errors, timeouts and HTTP codes other than 200 all end here with
					// the same message.
					deliverError("网络连接失败");
					return;
				}
				deliver(body);
			}
		});
	}

	/** app.server 设置时把 http(s) 地址的协议与主机换成它 */
	public static String serverUrl(String address) {
		String server = System.getProperty("app.server");
		// Only addresses that start with http, in any case, are rewritten; an unset or blank
		// property leaves every address unchanged.
		if (StringUtil.isBlank(server) || address == null || !address.regionMatches(true, 0, "http", 0, 4)) {
			return address;
		}
		int start = address.indexOf("://");
		if (start < 0) {
			return address;
		}
		int end = start + 3;
		// Scans past the host and port to the first slash, question mark or hash, so everything
		// from there on is kept.
		while (end < address.length() && "/?#".indexOf(address.charAt(end)) < 0) {
			end++;
		}
		server = server.trim();
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		// A trailing slash on the server value was dropped above, so joining it to a path that
		// starts with a slash does not double the slash; an address with no path yields only the
		// server.
		return server + address.substring(end);
	}

	private String request(String target, boolean isGet) throws IOException {
		String query = encodeParams();
		if (isGet && query.length() > 0) {
			// For GET the encoded parameters are appended, joined with & when the url already has
			// a query.
			target += (target.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			// Waits up to 15 s to connect and 30 s between reads before throwing an IOException.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setUseCaches(false);
			if (isGet) {
				conn.setRequestMethod("GET");
			} else {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				byte[] data;
				if (files.isEmpty()) {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					data = query.getBytes("UTF-8");
				} else {
					String boundary = "----HttpSender" + System.currentTimeMillis();
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					data = multipart(boundary);
				}
				// The body is built fully in memory first, so its exact length can be declared and
				// the connection streams it without buffering its own copy.
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(data);
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			// Codes of 400 and above carry their body on the error stream; reading it lets the
			// body be logged together with the code.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code);
			}
			String body = Tools.inputStream2String(in);
			// Any code other than 200, other 2xx codes included, becomes an IOException.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + ": " + body);
			}
			return body;
		} finally {
			conn.disconnect();
		}
	}

	private String encodeParams() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// URLEncoder uses form encoding, so a space becomes +; the pairs follow the map's
				// iteration order.
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(valueOf(e.getValue()), "UTF-8"));
			}
		}
		return sb.toString();
	}

	private byte[] multipart(String boundary) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (params != null) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + valueOf(e.getValue()) + "\r\n");
			}
		}
		for (Map.Entry<String, List<File>> e : files.entrySet()) {
			for (File file : e.getValue()) {
				// The part type is guessed from the file name's extension, with
				// application/octet-stream as the fallback.
				String type = URLConnection.guessContentTypeFromName(file.getName());
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
						+ (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
				InputStream in = new FileInputStream(file);
				try {
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
				} finally {
					in.close();
				}
				write(out, "\r\n");
			}
		}
		write(out, "--" + boundary + "--\r\n");
		return out.toByteArray();
	}

	private static void write(OutputStream out, String s) throws IOException {
		out.write(s.getBytes("UTF-8"));
	}

	private static String valueOf(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	/** 解析 {"status":..,"info":..,"data":..}，200 成功，其余失败 */
	private void deliver(String body) {
		final int status;
		final String info;
		final String data;
		try {
			JSONObject json = new JSONObject(body);
			// getInt throws when status is missing or not numeric, which is treated as a parse
			// failure like malformed JSON.
			status = json.getInt("status");
			info = json.optString("info", "");
			Object d = json.opt("data");
			// A missing data field, or a JSON null, becomes {} so listeners always receive a
			// string.
			data = d == null || d == JSONObject.NULL ? "{}" : d.toString();
		} catch (JSONException e) {
			LogUtil.e(TAG, name + " " + url + " bad answer: " + body);
			deliverError("数据解析失败");
			return;
		}
		LogUtil.i(TAG, name + " " + url + " -> " + status + " " + info + " " + data);
		if (listener == null) {
			return;
		}
		// Callbacks are posted to the main looper, so listeners may touch views; they receive the
		// original url, not the rewritten target.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Only status 200 counts as success; every other value goes to doFailure along
				// with the server's info.
				if (status == 200) {
					listener.doSuccess(data, url, info, status);
				} else {
					listener.doFailure(data, url, info, status);
				}
			}
		});
	}

	private void deliverError(final String info) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.serveError(info, url);
			}
		});
	}
}
