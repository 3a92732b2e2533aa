/*
 * Opens Taobao trade pages through the Alibaba SDK TradeService: the cart, the order list, an H5
 * item detail and a native item detail. Each show method builds its page, attaches TaokeParams
 * carrying the same taokePid and passes a dedicated callback class. Those callbacks call back into
 * showRequestError and showPaySuccess, which report results as toasts. All methods are static, and
 * the show methods take the Activity that hosts the page.
 */
package com.quatabex.biyinjishi.common;

import android.app.Activity;

import cn.tan.lib.util.ToastUtil;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.alibaba.sdk.android.trade.page.Page;
import com.alibaba.sdk.android.webview.UiSettings;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTradeHelper {

    /**
     * The single pid reused by every page opened here.
     */
    public static final String taokePid = "YOUR_TAOKE_PID";

    public static void showRequestError(int errCode, String errMsg) {
        // a user cancel shows nothing
        if (errCode != ResultCode.USER_CANCEL.code) {
            // For code 1001 and message "x" the toast reads 请求失败1001 x, with no space before the
            // code.
            ToastUtil.showToast("请求失败" + errCode + " " + errMsg);
        }
    }

    public static void showMyCart(Activity context) {
        TradeService tradeService = AlibabaSDK.getService(TradeService.class);

        MyCartsPage page = new MyCartsPage();

        // Only this method sets the static TradeConfigs default pid, which persists after this
        // call; the other methods leave it untouched.
        TradeConfigs.defaultTaokePid = taokePid;
        TaeWebViewUiSettings webViewUiSettings = new TaeWebViewUiSettings();

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = taokePid;
        tradeService.show(page, taokeParams, context, webViewUiSettings, new MyCartCallback());
    }

    public static void showItemDetail(Activity context, String taobaoProductId) {
        Map<String, String> h5Params = new HashMap<String, String>();
        // Differs from showNativeItemDetail only in this view-type value, the page class and the
        // UI settings type.
        h5Params.put("itemDetailViewType", "baichuanH5");

        TradeService tradeService = AlibabaSDK.getService(TradeService.class);
        ItemDetailPage page = new ItemDetailPage(taobaoProductId, h5Params);

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = taokePid;

        tradeService.show(page, taokeParams, context, new TaeWebViewUiSettings(), new ItemDetailCallback());
    }

    public static void showPaySuccess(TradeResult tradeResult) {
        // tradeResult is not read; every success shows the same fixed toast.
        ToastUtil.showToast("支付成功");
    }

    public static void showMyOrders(Activity context) {
        TradeService tradeService = AlibabaSDK.getService(TradeService.class);
        MyOrdersPage page = new MyOrdersPage(0, true);

        TaeWebViewUiSettings settings = new TaeWebViewUiSettings();

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = taokePid;
        tradeService.show(page, taokeParams, context, settings, new MyOrdersCallback());
    }

    public static void showNativeItemDetail(Activity context, String taobaoProductId) {

        //传递的参数如下设置
        Map<String, Object> map = new HashMap<String, Object>();
        ///设置手淘商详样式类型
        map.put("itemDetailViewType", "taobaoNative");
        // Uses the generic Page with an Object-valued map rather than ItemDetailPage.
        Page page = new Page(taobaoProductId, map);

        //淘客pid/渠道参数
        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = taokePid;

        //UI定制参数
        UiSettings uiSettings = new UiSettings();
        // Title for this page's UI settings; the other methods pass default TaeWebViewUiSettings.
        uiSettings.title = "淘宝产品";

        //打开商详页面
        AlibabaSDK.getService(TradeService.class).show(page, taokeParams, context, uiSettings, new NativeItemDetailCallback());
    }
}
