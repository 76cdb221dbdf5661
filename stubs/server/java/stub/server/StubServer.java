// Stand-in for the app's backend: the HTTP API server (every path) plus the chat websocket, started together.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private final Store store;
	private final Routes routes = new Routes();
	private final File uploadDir;
	private HttpServer http;
	private ExecutorService pool;
	private ChatServer chat;

	private StubServer(Store store, File uploadDir) {
		this.store = store;
		this.uploadDir = uploadDir;
		Account.register(routes, store);
		Info.register(routes, store);
		Circle.register(routes, store);
		Service.register(routes, store);
		Collect.register(routes, store);
		CourseCenter.register(routes, store);
		CourseOnline.register(routes, store);
		CourseListen.register(routes, store);
		ActivityOffline.register(routes, store);
		Hotel.register(routes, store);
		News.register(routes, store);
		Qa.register(routes, store);
		Community.register(routes, store);
	}

	/** Starts both servers (port 0 = a free port) on a fresh Store loaded from the classpath resource /seed.json. */
	public static StubServer start(int httpPort, int chatPort) {
		try {
			JsonObject seed = new JsonObject();
			try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
				if (in != null)
					seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			}
			StubServer s = new StubServer(new Store(seed), Files.createTempDirectory("stub-upload").toFile());
			s.pool = Executors.newCachedThreadPool();
			s.http = HttpServer.create(new InetSocketAddress(httpPort), 50);
			s.http.createContext("/", s::serve);
			s.http.setExecutor(s.pool);
			s.http.start();
			s.chat = new ChatServer(chatPort, s.store);
			s.chat.startAndWait();
			return s;
		} catch (Exception e) {
			throw new IllegalStateException("stub server start failed", e);
		}
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int chatPort() {
		return chat.getPort();
	}

	public String httpUrl() {
		return "http://127.0.0.1:" + httpPort();
	}

	public String chatUrl() {
		return "ws://127.0.0.1:" + chatPort();
	}

	public Store store() {
		return store;
	}

	public void stop() {
		try {
			chat.stop(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		http.stop(0);
		pool.shutdownNow();
		File[] fs = uploadDir.listFiles();
		if (fs != null)
			for (File f : fs)
				f.delete();
		uploadDir.delete();
	}

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/upload/")) {
				upload(ex, path.substring(8));
				return;
			}
			if (path.startsWith("/page/")) {
				JsonObject pg;
				synchronized (store) {
					pg = store.find("pages", path.substring(6));
				}
				String html = pg == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + Store.s(pg, "title")
						+ "</title></head><body><h3>" + Store.s(pg, "title") + "</h3>" + Store.s(pg, "html") + "</body></html>";
				send(ex, pg == null ? 404 : 200, "text/html; charset=utf-8",
						(html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
				return;
			}
			while (path.length() > 1 && path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
			JsonObject env = new JsonObject();
			String base;
			synchronized (store) {
				Req r = new Req(ex, store, uploadDir);
				base = r.baseUrl();
				Handler h = routes.get(path);
				int status = 200;
				JsonObject data;
				if (h == null) {
					status = 404;
					r.info = "接口不存在";
					data = new JsonObject();
				} else {
					try {
						data = h.handle(r);
						if (data == null)
							data = new JsonObject();
					} catch (Refusal f) {
						status = f.status;
						r.info = f.getMessage();
						data = new JsonObject();
					} catch (Exception e) {
						e.printStackTrace();
						status = 500;
						r.info = "服务器错误";
						data = new JsonObject();
					}
				}
				env.addProperty("status", status);
				env.addProperty("info", r.info);
				env.add("data", data);
			}
			send(ex, 200, "application/json; charset=utf-8",
					GSON.toJson(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			ex.close();
		}
	}

	/** Serves an uploaded file, or a seeded one (table "files": {id: name, text}); a seed picture that was never uploaded is drawn as a plain coloured square. */
	private void upload(HttpExchange ex, String name) throws Exception {
		File f = new File(uploadDir, name.replaceAll("[/\\\\]", "_"));
		JsonObject seeded;
		synchronized (store) {
			seeded = store.find("files", name);
		}
		if (f.isFile()) {
			send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
		} else if (seeded != null) {
			send(ex, 200, "application/octet-stream", Store.s(seeded, "text").getBytes(StandardCharsets.UTF_8));
		} else if (name.matches("(?i).+\\.(png|jpg|jpeg)")) {
			BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g = img.createGraphics();
			g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
			g.fillRect(0, 0, 120, 120);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			send(ex, 200, "image/png", out.toByteArray());
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	public static void main(String[] a) {
		System.setProperty("java.awt.headless", "true");
		StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? Integer.parseInt(a[1]) : 8081);
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("app.server=" + s.httpUrl());
		System.out.println("app.chat=" + s.chatUrl());
	}
}
