/*
 * Handles the password-reset screen's results. Code 129 stores the text of msg.obj in oldPassword,
 * and 69 shows a dialog whose only button logs out. The codes -999, 130 and 70 show msg.obj as a
 * long toast.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;

class ResetPwdHandler implements Handler.Callback{
    final ResetPwdActivity activity;
    ResetPwdHandler(ResetPwdActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 129://发送成功，保存返回的内容
                // toString throws on a null obj, so this code must come with a value.
                activity.oldPassword=msg.obj.toString();
                ToastUtil.showLongToast("发送成功");
                break;
            case 130:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 69://成功
                ToastUtil.showLongToast("重置成功");
                // setCancelable(false) keeps back from closing the dialog, so its logout button is
                // the only way out.
                new AlertDialog.Builder(activity.context,R.style.ActivityDialog).setMessage("密码已重置完成，请重新登录").setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton("重新登录", new ResetPwdLoginClickListener(this)).show();
                break;
            case 70:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        return false;
    }
}
