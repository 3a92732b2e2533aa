package com.alibaba.sdk.android.trade.model;

/**
 * Stand-in for the trade SDK's payment result (the Alibaba/Taobao trade SDK is not served); the stand-in never pays, so none is
 * made.
 */
public class TradeResult {
}
