// Stand-in for the app's backend: the table of API paths and their handlers.
package stub.server;

import java.util.HashMap;
import java.util.Map;

public class Routes {
	private final Map<String, Handler> map = new HashMap<>();

	public void add(String path, Handler h) {
		map.put(path, h);
	}

	public Handler get(String path) {
		return map.get(path);
	}
}
