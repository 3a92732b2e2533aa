package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.tae.sdk.callback.InitResultCallback;

/**
 * Stand-in for the trade SDK's base entry point (the Alibaba/Taobao trade SDK is not served): there is nothing to set up, so
 * the init reports success, on the main thread, after the call has returned.
 */
public class BaseAlibabaSDK {

    public static void asyncInit(Context context, final InitResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
