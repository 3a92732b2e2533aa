package com.alibaba.sdk.android.trade;

/**
 * Stand-in for the trade SDK's global settings (the Alibaba/Taobao trade SDK is not served).
 */
public class TradeConfigs {

    public static String defaultTaokePid;
}
