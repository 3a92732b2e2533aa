/*
 * Applies login request results to LoginActivity. On 71 it shows a toast and then either opens the
 * main screen, when ActivityUtil reports no MainActivity, or finishes the login screen.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ActivityUtil;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;

class LoginHandler implements Handler.Callback{
    final LoginActivity activity;
    LoginHandler(LoginActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // -999 and 56 only show a toast and leave the progress dialog showing; 72 and 276 also
            // dismiss it.
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 56:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 72:
            case 276:
                ToastUtil.showLongToast(msg.obj);
                activity.dismissProgressDialog();
                break;
            case 71: //登录成功
                ToastUtil.showLongToast("登陆成功");
                // 主界面不存在时打开主界面，否则关闭当前页
                if (!ActivityUtil.getInstance().getActivity(MainActivity.class)){
                    Navigator.openMain(activity.context);
                }else{
                    activity.finish();
                }
                // The dialog is dismissed in both branches, after navigation has been started.
                activity.dismissProgressDialog();
                break;
        }
        return false;
    }
}
