/*
 * Runs the login screen. It checks that the phone and password fields are filled in, then posts
 * the phone and an MD5 hash of the password to the login endpoint. On success it parses the user,
 * binds the JPush alias to the user id, stores the profile fields in dataprence, opens
 * MainActivity and closes itself. On creation it drops any live connection held by the inherited
 * cilent. Each time the screen resumes it clears the push alias, so no user stays bound while the
 * login screen is showing.
 */
package com.evdevex.gaodun;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Userentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_login;
    private TextView tv_forget_pass;
    private EditText editname, editpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitleIcon("登录", 0, 0, 0);
        initTitleText("", "激活");
        findview();
        // Any exception from checking or disconnecting cilent is swallowed, so the screen still
        // opens even if that step fails.
        try {
            if (cilent != null && cilent.isConnect()) {
                cilent.disconnect();
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("static-access")
    private void findview() {
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget_pass = (TextView) findViewById(R.id.tv_forget_pass);
        editname = (EditText) findViewById(R.id.edit_login_phone);
        editpwd = (EditText) findViewById(R.id.edit_login_pwd);
        // Prefills the phone field with the mobile number stored at the last successful login.
        editname.setText(dataprence.getMobile());
        tv_forget_pass.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // add is an inherited view; its click reaches onClick, where R.id.app_add_click opens the
        // activation screen.
        add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_login:// 登录
            login();
            break;
        case R.id.tv_forget_pass:// 忘记密码
            startact(ForgetPassActivity.class);
            break;
        case R.id.app_add_click:
            startact(ActivateActivity.class);
            break;
        default:
            break;
        }
    }

    @SuppressWarnings("static-access")
    private void login() {
        // The phone is checked before the password, so when both are blank only the phone message
        // is shown and no request is sent.
        if (StringUtil.isBlank(editname.getText().toString())) {
            _Toast.show("手机号不能为空!");
        } else if (StringUtil.isBlank(editpwd.getText().toString())) {
            _Toast.show("密码不能为空!");
        } else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", editname.getText().toString());
            // The server receives the MD5 hash of the password, never the typed text; the same
            // hash is stored locally once login succeeds.
            map.put("pwd", StringUtil.getMd5Value(editpwd.getText().toString()));
            HttpSender hs = new HttpSender("http://app.example/app/user/login", "登陆", map, new OnHttpResListener() {
                @Override
                public void doSuccess(String result, String method, String canshu, int w) {
                    Userentity user = gsonUtil.getInstance().json2Bean(result, Userentity.class);
                    // The push alias becomes the user's uid, which undoes the empty alias set in
                    // onResume.
                    JPushInterface.setAlias(LoginActivity.this, user.getUid(), null);
                    dataprence.setMobile(user.getMobile());
                    dataprence.settoken(user.getToken());
                    // The hash is computed again from the field's content at the time the response
                    // arrives, not from the value that was sent.
                    dataprence.setPassword(StringUtil.getMd5Value(editpwd.getText().toString()));
                    dataprence.setUserId(user.getUid());
                    dataprence.setUserName(user.getNickname());
                    dataprence.setUserIcon(user.getPhoto());
                    dataprence.setState(user.getState());
                    dataprence.settype(user.getUtype());
                    // Finishing after starting MainActivity removes the login screen from the back
                    // stack.
                    startact(MainActivity.class);
                    finish();
                }
            });
            hs.send(URLl.post);
            hs.setContext(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush pause and resume calls are paired with the activity lifecycle.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting an empty alias unbinds the previous user each time the login screen returns to
        // the foreground.
        JPushInterface.setAlias(this, "", null);
        JPushInterface.onResume(this);
    }

}
