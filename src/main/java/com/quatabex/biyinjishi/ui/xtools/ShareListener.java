/*
 * Reports the result of a ShareSDK share started from the share screen as a long toast for
 * success, failure or cancellation. On failure it also logs the error code and the throwable's
 * text.
 */
package com.quatabex.biyinjishi.ui.xtools;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.tan.lib.util.ToastUtil;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {
    final ShareActivity activity;

    ShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        ToastUtil.showLongToast("分享成功");
    }

    @Override
    public void onError(Platform arg0, int error, Throwable arg2) {
        ToastUtil.showLongToast("分享失败");
        com.orhanobut.logger.Logger.d("分享失败错误码" + error + "错误信息" + arg2.toString(), new Object[0]);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        ToastUtil.showLongToast("分享取消");
    }
}
