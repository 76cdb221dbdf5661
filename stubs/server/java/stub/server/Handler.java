// Stand-in for the app's backend: one API endpoint; returns the envelope's data object.
package stub.server;

import com.google.gson.JsonObject;

public interface Handler {
	JsonObject handle(Req r) throws Exception;
}
