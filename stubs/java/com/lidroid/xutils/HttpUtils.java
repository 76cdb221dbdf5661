// Stand-in for xUtils 2.x com.lidroid.xutils.HttpUtils: only download(), done for real with HttpURLConnection
// on a background thread; callbacks on the main looper. System property "app.server" replaces scheme and host.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private final int timeout;
	private final Handler main = new Handler(Looper.getMainLooper());

	public HttpUtils(int connTimeout) {
		this.timeout = connTimeout;
	}

	/**
	 * This stub's download returns nothing, whereas xUtils returns a handler that can cancel the
	 * request.
	 */
	public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
			final RequestCallBack<File> callBack) {
		post(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		});
		new Thread(new Runnable() {
			public void run() {
				try {
					final File file = fetch(url, target, autoResume, autoRename, callBack);
					post(new Runnable() {
						public void run() {
							callBack.onSuccess(new ResponseInfo<File>(file));
						}
					});
				} catch (final Exception e) {
					final HttpException he = e instanceof HttpException ? (HttpException) e : new HttpException(e.getMessage(), e);
					post(new Runnable() {
						public void run() {
							callBack.onFailure(he, String.valueOf(he.getMessage()));
						}
					});
				}
			}
		}).start();
	}

	private File fetch(String url, String target, boolean autoResume, boolean autoRename, final RequestCallBack<File> callBack)
			throws Exception {
		// The app.server rewrite exists only in this stub; xUtils requests the url as given.
		String server = System.getProperty("app.server");
		if (server != null && server.length() > 0) {
			URL u = new URL(url);
			url = server.replaceAll("/+$", "") + u.getFile();
		}
		File file = new File(target);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		long done = autoResume && file.exists() ? file.length() : 0;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		if (done > 0)
			conn.setRequestProperty("Range", "bytes=" + done + "-");
		int code = conn.getResponseCode();
		if (code == 416) {
			conn.disconnect();
			return file;
		}
		if (code >= 300)
			throw new HttpException(conn.getResponseMessage());
		if (code != HttpURLConnection.HTTP_PARTIAL)
			done = 0;
		if (autoRename) {
			String cd = conn.getHeaderField("Content-Disposition");
			int i = cd == null ? -1 : cd.indexOf("filename=");
			if (i >= 0) {
				String name = cd.substring(i + 9).replace("\"", "").trim();
				if (name.length() > 0 && !name.contains("/"))
					file = new File(file.getParentFile(), name);
			}
		}
		final long total = done + Math.max(conn.getContentLength(), 0);
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file, done > 0);
		try {
			byte[] buf = new byte[8192];
			int n;
			long last = 0;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				final long current = done;
				long now = System.currentTimeMillis();
				if (now - last >= 300) {
					last = now;
					post(new Runnable() {
						public void run() {
							callBack.onLoading(total, current, false);
						}
					});
				}
			}
		} finally {
			out.close();
			in.close();
			conn.disconnect();
		}
		return file;
	}

	private void post(Runnable r) {
		main.post(r);
	}
}
