package com.alibaba.sdk.android;

import com.alibaba.sdk.android.trade.TradeService;

/**
 * Stand-in for the trade SDK's entry point (the Alibaba/Taobao trade SDK is not served): its init is the base one, and its only
 * service is the stand-in TradeService.
 */
public class AlibabaSDK extends BaseAlibabaSDK {

    private static final TradeService tradeService = new TradeService();

    public static <T> T getService(Class<T> type) {
        return type == TradeService.class ? type.cast(tradeService) : null;
    }
}
