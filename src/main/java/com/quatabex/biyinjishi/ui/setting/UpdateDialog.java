/*
 * DialogFragment that drives the in-app update flow. onCreateDialog shows a progress dialog and
 * starts a version request whose reply reaches VersionCheckCallback through handler. That callback
 * sets version, forceUpdate and latestVersion, which showUpdateDialog then reads to build the
 * prompt. Choosing to update calls startDownload, whose DownloadCallback reports through
 * showResultDialog, and that dialog's button, handled by DownloadResultListener, installs, retries
 * or closes.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.model.AppVersion;

import java.io.File;

@SuppressLint("ValidFragment")
public class UpdateDialog extends DialogFragment {
    /**
     * checkDialog is returned as the fragment's own dialog; downloadDialog is created anew for
     * each download and read by DownloadCallback to show progress.
     */
    ProgressDialog checkDialog, downloadDialog;
    boolean forceUpdate = false;
    boolean latestVersion = false;
    /**
     * The callback holds this fragment, so messages delivered to handler write straight into its
     * fields.
     */
    public WeakHandler handler = new WeakHandler(new VersionCheckCallback(this));
    /**
     * Assigned in onCreateDialog; every method below uses it and casts it to Activity, so it must
     * be set first.
     */
    Context activity;
    ApiRequest downloadTask;
    AppVersion version;
    boolean showLatestToast;

    public UpdateDialog() {
    }

    public UpdateDialog(boolean showLatestToast) {
        this.showLatestToast = showLatestToast;
    }

    public void showUpdateDialog() {
        //在dismiss的时候不显示，避免Activity destroy时弹出
        if (((Activity) activity).isFinishing()) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialog)
                .setMessage(latestVersion ? "已经是最新版本" : version.Description)
                .setTitle("版本升级").setPositiveButton(latestVersion ? "确定" : "立即升级", new UpdateConfirmListener(this));

        // A forced update gets no "later" button and cannot be cancelled by back or an outside
        // touch, leaving only the positive button.
        if (!forceUpdate) {
            dialogBuilder.setNegativeButton("下次再说", new UpdateLaterListener(this));
        }
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(!forceUpdate);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        dialog.show();
    }

    public void showResultDialog(int type, String msg, File file) {
        //在dismiss的时候不显示，避免Activity destroy时弹出
        if (((Activity) activity).isFinishing()) {
            return;
        }
        // The type also selects the action in DownloadResultListener, so these labels and that
        // switch must stay in step.
        String posText = "";
        switch (type) {
            case 0:
                posText = "重新下载";
                break;
            case 1:
                posText = "开始安装";
                break;
            case 2:
                posText = "确定";
                break;
        }
        new AlertDialog.Builder(activity, R.style.MyDialog)
                .setMessage(msg)
                .setTitle("版本升级")
                .setPositiveButton(posText, new DownloadResultListener(this, type, file))
                .show();
    }

    public void startDownload() {
        // Only an address that StringUtils.isUrl accepts starts a download; otherwise a type-2
        // result dialog appears whose button just closes the fragment.
        if (StringUtils.isUrl(version.DownULR)) {
            downloadDialog = new ProgressDialog(activity);
            downloadDialog.setMax(100);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setMessage("正在下载更新");
            // Back and outside touches cannot hide it, so progress keeps showing while
            // DownloadCallback runs; DownloadCallback cancels the request once it finds this
            // dialog no longer showing.
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.show();
            // The request is kept so DownloadCallback can cancel it through requestHandle.
            downloadTask = new ApiRequest(activity)
                    .download(version.DownULR, FileUtil.getAppUpdatePath(), new DownloadCallback(this));
        } else {
            showResultDialog(2, "下载地址错误", null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured before the check starts, because the handler callback and every later dialog
        // depend on it.
        activity = getActivity();
        checkDialog = new ProgressDialog(activity);
        checkDialog.setMessage("正在检查中");
        ApiClient.getInstance().checkVersion(activity, handler);
        return checkDialog;
    }
}
