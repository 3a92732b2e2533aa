/*
 * Handles change-password results: -999 and 68 show msg.obj as a long toast, and 67 shows a toast,
 * then a dialog whose button logs out through UpdatePwdReloginListener.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;

class UpdatePwdHandler implements Handler.Callback{
    final UpdatePwdActivity activity;
    UpdatePwdHandler(UpdatePwdActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 68:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 67://修改密码成功
                ToastUtil.showLongToast("修改成功");
                // Unlike the reset dialog, this one stays cancelable, so back closes it without
                // logging out.
                new AlertDialog.Builder(activity.context,R.style.ActivityDialog).setMessage("密码已修改，请重新登录").setTitle("提示")
                        .setPositiveButton("重新登录", new UpdatePwdReloginListener(this)).show();
                break;
        }
        return false;
    }
}
