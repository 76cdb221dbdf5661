// Stand-in for the app's backend: one request - its query, form and multipart params, uploaded files and session.
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Req {
	private static final AtomicInteger SEQ = new AtomicInteger();
	public final Store store;
	public final String path;
	/** The message for the envelope. */
	public String info = "操作成功";
	private final Map<String, List<String>> params = new LinkedHashMap<>();
	private final Map<String, List<String>> files = new LinkedHashMap<>();
	private final String base;

	public Req(HttpExchange ex, Store store, File uploadDir) throws IOException {
		this.store = store;
		this.path = ex.getRequestURI().getPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host == null || host.isEmpty())
			host = "127.0.0.1:" + ex.getLocalAddress().getPort();
		base = "http://" + host;
		form(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/")) {
			multipart(body, type, uploadDir);
		} else if (body.length > 0) {
			form(new String(body, StandardCharsets.UTF_8));
		}
	}

	private void form(String q) {
		if (q == null || q.isEmpty())
			return;
		for (String kv : q.split("&")) {
			if (kv.isEmpty())
				continue;
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
			String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
			params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
		}
	}

	private void multipart(byte[] body, String type, File dir) throws IOException {
		String b = null;
		for (String s : type.split(";")) {
			s = s.trim();
			if (s.toLowerCase().startsWith("boundary="))
				b = s.substring(9).replace("\"", "");
		}
		if (b == null)
			return;
		byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break;
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0)
				break;
			int end = next - 2; // CRLF before the next boundary
			int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (hEnd < 0 || hEnd > end) {
				pos = next;
				continue;
			}
			String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
			String name = attr(head, "name"), fname = attr(head, "filename");
			int dStart = hEnd + 4;
			int len = Math.max(0, end - dStart);
			if (name != null) {
				if (fname != null) {
					String safe = fname.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
					if (safe.isEmpty() || safe.matches("[._]*"))
						safe = "file";
					String stored = SEQ.incrementAndGet() + "_" + System.currentTimeMillis() + "_" + safe;
					byte[] data = new byte[len];
					System.arraycopy(body, dStart, data, 0, len);
					Files.write(new File(dir, stored).toPath(), data);
					files.computeIfAbsent(name, x -> new ArrayList<>()).add(stored);
				} else {
					params.computeIfAbsent(name, x -> new ArrayList<>())
							.add(new String(body, dStart, len, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern
				.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] a, byte[] p, int from) {
		outer: for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
			for (int j = 0; j < p.length; j++)
				if (a[i + j] != p[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** The param's value; "" when absent or the literal "null". */
	public String p(String name) {
		List<String> v = params.get(name);
		if (v == null || v.isEmpty())
			return "";
		String s = v.get(0);
		return s == null || s.equals("null") ? "" : s;
	}

	/** True when the param is given and neither "" nor "null". */
	public boolean has(String name) {
		return !p(name).isEmpty();
	}

	public int page() {
		int n = num(p("page"), 1);
		return n < 1 ? 1 : n;
	}

	public int pagesize(int def) {
		int n = num(p("pagesize"), def);
		return n < 1 ? def : n;
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			try {
				return (int) Double.parseDouble(s.trim());
			} catch (Exception e2) {
				return def;
			}
		}
	}

	/** Absolute URLs of the files uploaded under this part name (also "name[]", "name[0]"...). */
	public List<String> files(String part) {
		List<String> out = new ArrayList<>();
		for (Map.Entry<String, List<String>> e : files.entrySet()) {
			String k = e.getKey();
			if (k.equals(part))
				for (String f : e.getValue())
					out.add(base + "/upload/" + f);
		}
		return out;
	}

	/** The user whose uid and token match; refusal 502 otherwise. */
	public JsonObject user() {
		JsonObject u = store.userByToken(p("uid"), p("token"));
		if (u == null)
			throw new Refusal(502, "登录已失效,请重新登录");
		return u;
	}

	public String baseUrl() {
		return base;
	}
}
