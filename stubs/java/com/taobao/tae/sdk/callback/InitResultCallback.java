package com.taobao.tae.sdk.callback;

/**
 * Stand-in for the trade SDK's init callback (the Alibaba/Taobao trade SDK is not served).
 */
public interface InitResultCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
