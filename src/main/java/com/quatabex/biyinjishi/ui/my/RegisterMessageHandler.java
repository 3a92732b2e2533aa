/*
 * Turns ApiClient reply messages for RegisterActivity into toasts and screen changes, keyed on
 * message.what. Codes not listed are ignored.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ActivityUtil;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;

class RegisterMessageHandler implements Handler.Callback {
    final RegisterActivity activity;

    RegisterMessageHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch(message.what) {
            case 53:
                ToastUtil.showLongToast("注册成功,开始自动登陆");
                break;
            case 54:
                // The failure branches toast message.obj as given, so the text comes from whoever
                // sent the message.
                ToastUtil.showLongToast(message.obj);
                break;
            default:
                break;
            case 71:
                ToastUtil.showLongToast("登陆成功");
                // When this check on MainActivity returns false, the main screen is opened;
                // otherwise only this activity is finished.
                if (!ActivityUtil.getInstance().getActivity(MainActivity.class)) {
                    Navigator.openMain(activity.context);
                } else {
                    activity.finish();
                }
                break;
            case 72:
                ToastUtil.showLongToast(message.obj);
                break;
            case 129:
                // The token saved here is what register() passes along with the typed code. obj
                // must be non-null, or toString throws.
                activity.smsToken = message.obj.toString();
                ToastUtil.showLongToast("发送成功");
                break;
            case 130:
                ToastUtil.showLongToast(message.obj);
                break;
            case -999:
                ToastUtil.showLongToast(message.obj);
                break;
        }

        // Under Handler.Callback, returning false reports the message as not consumed.
        return false;
    }
}
