/*
 * Handles the only button of the download result dialog, acting on the type code that
 * UpdateDialog.showResultDialog was called with.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

import cn.tan.lib.util.AppUtils;

import java.io.File;

/**
 * 下载结果弹窗点击按钮
 */
class DownloadResultListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;
    final int action;
    final File file;

    DownloadResultListener(UpdateDialog dialog, int action, File file) {
        this.dialog = dialog;
        this.action = action;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Type 0 comes from a failed download and retries it, 1 from a finished one and closes the
        // fragment before installing the file, 2 from a bad address and only closes; any other
        // code does nothing.
        switch (action) {
            case 0:
                this.dialog.startDownload();
                break;
            case 1:
                this.dialog.dismiss();
                AppUtils.install(this.dialog.activity, file);
                break;
            case 2:
                this.dialog.dismiss();
                break;
        }
    }
}
