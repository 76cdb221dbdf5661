// Stand-in for the app's backend: a refused request, answered as {status, info, data:{}}.
package stub.server;

public class Refusal extends RuntimeException {
	public final int status;

	public Refusal(int status, String info) {
		super(info);
		this.status = status;
	}
}
