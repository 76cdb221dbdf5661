// Stand-in for the app's backend: the chat websocket (ping, re_login, roomsay relayed to the room's members).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChatServer extends WebSocketServer {
	private static final String PING = "{\"type\":\"ping\"}";
	private final Store store;
	private final CountDownLatch started = new CountDownLatch(1);
	private ScheduledExecutorService timer;
	private volatile Exception failure;

	public ChatServer(int port, Store store) {
		super(new InetSocketAddress(port));
		this.store = store;
		setReuseAddr(true);
		setConnectionLostTimeout(0);
	}

	void startAndWait() throws Exception {
		start();
		if (!started.await(10, TimeUnit.SECONDS) || failure != null)
			throw new IllegalStateException("chat server did not start", failure);
		timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "chat-ping");
			t.setDaemon(true);
			return t;
		});
		timer.scheduleAtFixedRate(() -> {
			for (WebSocket c : getConnections())
				if (c.isOpen())
					c.send(PING);
		}, 5, 5, TimeUnit.SECONDS);
	}

	@Override
	public void stop(int timeout) throws InterruptedException {
		if (timer != null)
			timer.shutdownNow();
		super.stop(timeout);
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		conn.send(PING);
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		JsonObject m;
		try {
			m = JsonParser.parseString(message).getAsJsonObject();
		} catch (Exception e) {
			return;
		}
		String type = Store.s(m, "type");
		if (type.equals("re_login")) {
			String uid = Store.s(m, "uid");
			boolean ok;
			synchronized (store) {
				ok = !uid.isEmpty() && store.find("users", uid) != null;
			}
			conn.setAttachment(ok ? uid : null);
			String r = ok ? "login success" : "login failed";
			conn.send(Store.obj("type", "login", "mgs", r, "msg", r, "status", ok ? "true" : "false").toString());
		} else if (type.equals("roomsay")) {
			String uid = conn.getAttachment();
			if (uid == null) {
				conn.send(Store.obj("type", "login", "mgs", "login failed", "msg", "login failed", "status", "false").toString());
				return;
			}
			String room = Store.s(m, "room_id");
			m.addProperty("from_client_id", uid);
			m.addProperty("time", Store.now());
			m.remove("token");
			String out = m.toString();
			synchronized (store) {
				if (store.find("groups", room) == null || !Circle.isMember(store, room, uid))
					return;
				Circle.addChat(store, room, uid, Store.s(m, "uname"), Store.s(m, "uicon"), m.getAsJsonObject("content"));
				for (WebSocket w : getConnections()) {
					String wu = w.getAttachment();
					if (w.isOpen() && wu != null && (w == conn || Circle.isMember(store, room, wu)))
						w.send(out);
				}
			}
		}
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		if (conn == null) {
			failure = ex;
			started.countDown();
		}
	}
}
