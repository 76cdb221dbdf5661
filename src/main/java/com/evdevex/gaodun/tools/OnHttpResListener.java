/*
 * Default HttpResListener whose success and error callbacks do nothing. A failure with status 502
 * opens a re-login dialog on the top activity, and any other failure shows the returned info in a
 * toast.
 */
package com.evdevex.gaodun.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class OnHttpResListener implements HttpResListener {

    /**
     * Per-instance flag that stops a second dialog while one is open; confirming keeps it set and
     * opens login, cancelling clears it.
     */
    boolean isShow;

    @Override
    public void doSuccess(String response, String url, String info, int status) {
    }

    @Override
    public void doFailure(String response, String url, String info, int status) {
        if (status == 502 && !isShow) {
            isShow = true;
            exit();//请重新登录
        } else {
            _Toast.show(info);//显示后台返回的信息
        }
    }

    @Override
    public void serveError(String info, String url) {
    }

    @Override
    public void localError(String info, String url) {
    }

    private void exit() {
        new AlertDialog.Builder(ActUtil.getInstance().getTopActivity())
                .setMessage("你的账号在密码已泄漏,请重新登录修改密码")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShow = true;
                        ActUtil.getInstance().login();// 跳转至登录页面
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShow = false;
            }
        }).show();
    }

}
