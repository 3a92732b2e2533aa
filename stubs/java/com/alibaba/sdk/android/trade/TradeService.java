package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.page.Page;
import com.alibaba.sdk.android.webview.UiSettings;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;

/**
 * Stand-in for the trade SDK's page service (the Alibaba/Taobao trade SDK is not served); no trade service is rebuilt. A page
 * that is asked for is logged and answered unpaid: the callback's onFailure gets
 * ResultCode.NOT_PAID, on the main thread, after the call has returned.
 */
public class TradeService {

    public void show(Page page, TaokeParams taokeParams, Activity activity, UiSettings uiSettings, final TradeProcessCallback callback) {
        Log.i("TradeService", "show " + page + ", pid " + taokeParams.pid);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(ResultCode.NOT_PAID.code, ResultCode.NOT_PAID.message));
    }
}
