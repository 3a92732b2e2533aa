/*
 * Positive button of the update prompt: when the app is already current it closes both the prompt
 * and the UpdateDialog fragment, otherwise it starts the download.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

/**
 * 下载更新弹窗点击按钮
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    UpdateConfirmListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.latestVersion) {
            dialog.dismiss();
            this.dialog.dismiss();
        } else {
            this.dialog.startDownload();
        }
    }
}
