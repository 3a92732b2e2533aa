/*
 * Receives the result of the Taobao BaseAlibabaSDK initialization and only writes it to the app
 * log, so neither outcome changes app state.
 */
package com.quatabex.biyinjishi.base;

import com.logging.util.AppLog;
import com.taobao.tae.sdk.callback.InitResultCallback;

/*
 * 淘宝 BaseAlibabaSDK 初始化回调
 */
class AlibabaInitCallback implements InitResultCallback{
    final AppContext appContext;

    AlibabaInitCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The SDK's failure code and message are logged together so the cause can be traced.
        AppLog.log("淘宝 BaseAlibabaSDK 初始化异常，code = " + code + ", info = " + msg);
    }

    @Override
    public void onSuccess() {
        AppLog.log("淘宝 BaseAlibabaSDK 初始化成功");
    }
}
