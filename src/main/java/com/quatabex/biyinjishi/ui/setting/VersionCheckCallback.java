/*
 * Handles the reply to the version check that UpdateDialog starts, writing the result into that
 * dialog's fields and deciding whether to show the update prompt or only a toast.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.model.AppVersion;

class VersionCheckCallback implements Handler.Callback {
    final UpdateDialog dialog;

    VersionCheckCallback(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // version info received
            case 265: {
                dialog.version = (AppVersion) msg.obj;
                // Policy "Must" forces the update and the other two listed values clear the flag;
                // any other value leaves forceUpdate at its current value, which starts as false.
                if (dialog.version.Policy.equals("Must")) {
                    dialog.forceUpdate = true;
                } else if (dialog.version.Policy.equals("Suggest")) {
                    dialog.forceUpdate = false;
                } else if (dialog.version.Policy.equals("Manul")) {
                    dialog.forceUpdate = false;
                }
                // An update is offered only when the server code is strictly higher: installed 12
                // against server 13 shows the prompt, while a server code of 12 or lower marks
                // latestVersion and at most shows a toast.
                if (AppUtils.getVersionCode(dialog.activity) < dialog.version.Code) {
                    dialog.latestVersion = false;
                    dialog.showUpdateDialog();
                } else {
                    dialog.latestVersion = true;
                    if (dialog.showLatestToast) {
                        ToastUtil.showLongToast("已经是最新版本");
                    }
                }
                break;
            }
            // request failed, obj carries the message
            case 272: {
                ToastUtil.showLongToast(msg.obj);
                break;
            }
            default:
                break;
        }
        // The checking dialog is dismissed after every message, including ones with an unknown
        // code.
        dialog.checkDialog.dismiss();
        return false;
    }
}
