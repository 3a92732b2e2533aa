/*
 * Init callback passed to AlibabaSDK.asyncInit in AppContext. It only logs success, or the failure
 * code and message, through AppLog.
 */
package com.quatabex.biyinjishi.base;

import com.logging.util.AppLog;
import com.taobao.tae.sdk.callback.InitResultCallback;

/**
 * 淘宝SDK初始化回调
 */
class TaeInitCallback implements InitResultCallback {

    final AppContext appContext;

    TaeInitCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onFailure(int code, String msg) {
        AppLog.log("淘宝 TaeSDK 初始化异常，code = " + code + ", info = " + msg);
    }

    @Override
    public void onSuccess() {
        AppLog.log("淘宝 TaeSDK 初始化成功");
    }
}
