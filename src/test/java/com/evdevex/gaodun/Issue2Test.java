/*
 * Drives the welcome, login, forgotten-password and activation screens under Robolectric against
 * the stub server held in the inherited server field. Each test then checks the toasts, the next
 * started activity, and what the server's store and the shared preferences hold afterwards.
 * Inherited helpers do the launching, typing and waiting; loginAs yields an Intent whose component
 * is checked to be MainActivity. Verification codes are read back from the store by code(), so a
 * screen's send-code button must be clicked, and its toast seen, before the code is typed.
 */
package com.evdevex.gaodun;

import android.content.Intent;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.DataSharedPreference;
import com.evdevex.gaodun.tools.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, password reset and activation (issue 2). */
public class Issue2Test extends AppTestBase {

	/**
	 * Looks up the code the server stored for this mobile number in the "mcodes" collection. The
	 * record exists only once the screen has asked for a code, so calling this earlier fails on
	 * the missing record.
	 */
	private String code(String mobile) {
		return server.store().find("mcodes", mobile).get("mcode").getAsString();
	}

	@Test
	public void welcomeGoesToLoginWithoutStoredUser() {
		WelcomeActivity welcome = start(WelcomeActivity.class);
		assertNotNull(welcome.findViewById(R.id.iv_welcome));
		// Nothing is started at once: the welcome screen moves on only after a delay, so idling
		// the main looper for one second lets it start the login screen, since no user is stored.
		assertNull(shadowOf(welcome).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginStoresSessionOpensMainAndLogsInTheChat() throws Exception {
		Intent main = loginAs("13800000000", "123456");
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		DataSharedPreference prefs = new DataSharedPreference(app());
		assertEquals("1", prefs.getUserId());
		assertEquals("张伟", prefs.getUserName());
		// The preference holds the MD5 value of the typed password, not the plain text.
		assertEquals(StringUtil.getMd5Value("123456"), prefs.getPassword());
		// A freshly opened login screen leaves the password field empty even though a password is
		// stored.
		assertEquals("", text(start(LoginActivity.class), R.id.edit_login_pwd));
		// The token saved on the device must be one the server maps to user "1".
		assertNotNull(server.store().userByToken("1", prefs.gettoken()));
		start(MainActivity.class, main);
		// Starting main with the intent from login must in time set the isLoginSocket flag, read
		// by reflection on BaseActivity without an instance, which marks the chat socket login as
		// done.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return (Boolean) get(BaseActivity.class, "isLoginSocket");
			}
		});
	}

	@Test
	public void loginRefusesEmptyFieldAndWrongPassword() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		// With both fields empty, the phone field is reported first.
		login.findViewById(R.id.btn_login).performClick();
		waitForToast("手机号不能为空!");
		type(login, R.id.edit_login_phone, "13800000000");
		type(login, R.id.edit_login_pwd, "wrong");
		login.findViewById(R.id.btn_login).performClick();
		waitForToast("密码错误");
		// Neither refusal starts another screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void welcomeLogsInByItselfWithStoredUser() throws Exception {
		loginAs("13800000000", "123456");
		WelcomeActivity welcome = start(WelcomeActivity.class);
		assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
		// Replacing the stored hash with one for another password makes the welcome screen's
		// automatic login fail, show the server's error, and fall back to the login screen.
		new DataSharedPreference(app()).setPassword(StringUtil.getMd5Value("654321"));
		welcome = start(WelcomeActivity.class);
		waitForToast("密码错误");
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void forgotPasswordSetsANewOne() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.tv_forget_pass).performClick();
		ForgetPassActivity forget = start(ForgetPassActivity.class, shadowOf(login).getNextStartedActivity());
		type(forget, R.id.edit_forget_phone, "13900000000");
		forget.findViewById(R.id.tv_forget_code).performClick();
		waitForToast("验证码已发送");
		type(forget, R.id.edit_forget_code, code("13900000000"));
		type(forget, R.id.edit_forget_pwd, "newpass");
		// The confirmation differs by one letter, so the update is refused with the mismatch
		// toast.
		type(forget, R.id.edit_forget_pwds, "newpas");
		forget.findViewById(R.id.tv_forget_update).performClick();
		waitForToast("两次输入的密码不一致!");
		type(forget, R.id.edit_forget_pwds, "newpass");
		forget.findViewById(R.id.tv_forget_update).performClick();
		waitForToast("密码修改成功");
		// The new password now logs in, and the lines after it check that the account's old
		// password is refused.
		assertEquals(MainActivity.class.getName(), loginAs("13900000000", "newpass").getComponent().getClassName());
		LoginActivity old = start(LoginActivity.class);
		type(old, R.id.edit_login_phone, "13900000000");
		type(old, R.id.edit_login_pwd, "654321");
		old.findViewById(R.id.btn_login).performClick();
		waitForToast("密码错误");
	}

	@Test
	public void activateAccountWithItsCode() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.app_add_click).performClick();
		ActivateActivity act = start(ActivateActivity.class, shadowOf(login).getNextStartedActivity());
		type(act, R.id.edit_activity_phone, "13600000006");
		act.findViewById(R.id.tv_get_code).performClick();
		waitForToast("验证码已发送");
		type(act, R.id.edit_activie_name, "赵敏");
		type(act, R.id.edit_input_pwd, "abc123");
		// A leading "x" makes a code that cannot match; the real code is typed next, and the
		// password chosen here then logs in.
		type(act, R.id.edit_activity_code, "x" + code("13600000006"));
		act.findViewById(R.id.tv_activity_pwd).performClick();
		waitForToast("验证码错误");
		type(act, R.id.edit_activity_code, code("13600000006"));
		act.findViewById(R.id.tv_activity_pwd).performClick();
		waitForToast("激活成功");
		assertEquals(MainActivity.class.getName(), loginAs("13600000006", "abc123").getComponent().getClassName());
	}
}
