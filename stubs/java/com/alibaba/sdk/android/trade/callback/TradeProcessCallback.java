package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

/**
 * Stand-in for the trade SDK's page callback (the Alibaba/Taobao trade SDK is not served).
 */
public interface TradeProcessCallback {

    void onFailure(int code, String msg);

    void onPaySuccess(TradeResult result);
}
