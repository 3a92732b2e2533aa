/*
 * Trade callback for the native item-detail page from TaobaoTradeHelper.showNativeItemDetail,
 * relaying failure and payment success to the helper.
 */
package com.quatabex.biyinjishi.common;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

final class NativeItemDetailCallback implements TradeProcessCallback {

    @Override
    public void onFailure(int code, String msg) {
        // Behaves exactly like the other three callback classes.
        TaobaoTradeHelper.showRequestError(code, msg);
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        TaobaoTradeHelper.showPaySuccess(tradeResult);
    }
}
