// Stand-in for the app's backend: account (login, verification code, password reset).
package stub.server;

import com.google.gson.JsonObject;

import java.util.Random;

public class Account {
	private static final Random RND = new Random();

	public static void register(Routes routes, Store store) {
		routes.add("/app/user/login", Account::login);
		routes.add("/app/user/sendMcode", Account::sendMcode);
		routes.add("/app/user/findpwd", Account::findpwd);
		routes.add("/app/user/activate", Account::activate);
	}

	/** Mobile + md5 password; issues a token. */
	static JsonObject login(Req r) {
		if (!r.has("mobile") || !r.has("pwd"))
			throw new Refusal(400, "手机号和密码不能为空");
		JsonObject u = r.store.first("users", "mobile", r.p("mobile"));
		if (u == null)
			throw new Refusal(400, "该手机号未注册");
		if ("0".equals(Store.s(u, "active")))
			throw new Refusal(400, "账号未激活");
		if (!Store.s(u, "pwd").equalsIgnoreCase(r.p("pwd")))
			throw new Refusal(400, "密码错误");
		String uid = Store.s(u, "id");
		r.info = "登录成功";
		return Store.obj("uid", uid, "token", r.store.issueToken(uid), "mobile", Store.s(u, "mobile"),
				"nickname", Store.s(u, "nickname"), "photo", Store.s(u, "photo"), "state", Store.s(u, "state"),
				"utype", Store.s(u, "utype"));
	}

	/** Stores a 6-digit code for the mobile (table "mcodes": {id: mobile, mcode, action, ctime}) and prints it. */
	static JsonObject sendMcode(Req r) {
		String mobile = r.p("mobile");
		if (!mobile.matches("1\\d{10}"))
			throw new Refusal(400, "手机号码格式不正确");
		String action = r.p("action");
		JsonObject user = r.store.first("users", "mobile", mobile);
		if (action.equals("findpwd") && user == null)
			throw new Refusal(400, "该手机号未注册");
		if (action.equals("activate") && (user == null || !"0".equals(Store.s(user, "active"))))
			throw new Refusal(400, user == null ? "该手机号不是学员账号" : "该账号已激活");
		JsonObject old = r.store.find("mcodes", mobile);
		if (old != null && Long.parseLong(Store.now()) - Long.parseLong(Store.s(old, "ctime")) < 60)
			throw new Refusal(400, "验证码已发送,请60秒后再试");
		r.store.remove("mcodes", mobile);
		String mcode = String.format("%06d", RND.nextInt(1000000));
		r.store.insert("mcodes", Store.obj("id", mobile, "mcode", mcode, "action", action, "ctime", Store.now()));
		// stands in for the SMS gateway too: the code goes to this console
		System.out.println("SMS to " + mobile + ": " + mcode);
		r.info = "验证码已发送";
		return new JsonObject();
	}

	/** Checks the code (valid 10 minutes) and sets the new md5 password. */
	static JsonObject findpwd(Req r) {
		String mobile = r.p("mobile");
		if (!r.has("mobile") || !r.has("mcode") || !r.has("pwd"))
			throw new Refusal(400, "请填写完整信息");
		JsonObject u = r.store.first("users", "mobile", mobile);
		if (u == null)
			throw new Refusal(400, "该手机号未注册");
		JsonObject c = r.store.find("mcodes", mobile);
		if (c == null || !Store.s(c, "mcode").equals(r.p("mcode")))
			throw new Refusal(400, "验证码错误");
		if (Long.parseLong(Store.now()) - Long.parseLong(Store.s(c, "ctime")) > 600)
			throw new Refusal(400, "验证码已过期");
		u.addProperty("pwd", r.p("pwd").toLowerCase());
		r.store.remove("mcodes", mobile);
		r.info = "密码修改成功";
		return new JsonObject();
	}

	/** Activation: a pre-registered account (active "0") sets its name and md5 password with the code sent for "activate". */
	static JsonObject activate(Req r) {
		if (!r.has("mobile") || !r.has("mcode") || !r.has("pwd") || !r.has("realname"))
			throw new Refusal(400, "请填写完整信息");
		JsonObject u = r.store.first("users", "mobile", r.p("mobile"));
		JsonObject c = r.store.find("mcodes", r.p("mobile"));
		if (u == null || c == null || !"activate".equals(Store.s(c, "action")) || !Store.s(c, "mcode").equals(r.p("mcode")))
			throw new Refusal(400, "验证码错误");
		if (!"0".equals(Store.s(u, "active")))
			throw new Refusal(400, "该账号已激活");
		u.addProperty("active", "1");
		u.addProperty("realname", r.p("realname"));
		u.addProperty("nickname", r.p("realname"));
		u.addProperty("pwd", r.p("pwd").toLowerCase());
		r.store.remove("mcodes", r.p("mobile"));
		r.info = "激活成功";
		return new JsonObject();
	}
}
