/*
 * Fetches what the settlement screen needs for one seller and set of cart entries: delivery
 * addresses, payment options and product lines. doInBackground posts
 * ZUCenter/SettlementCenterQuery and, on ResponseCode 0, builds an OrderInit by reading three keys
 * out of ResponseData and parsing each as a typed list. The result goes out as what=340; server
 * errors and any exception go out as 341 with ErrorMessages text. No dialog is involved here.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.OrderInit;
import com.quatabex.biyinjishi.model.Payment;
import com.quatabex.biyinjishi.model.Productdata;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

/**
 * 获取结算中心信息
 */
class SettlementCenterQueryTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String sellerCode;
    private final String cartCodes;
    private final WeakHandler handler;

    SettlementCenterQueryTask(Context context, String sellerCode, String cartCodes, WeakHandler handler) {
        this.context = context;
        this.sellerCode = sellerCode;
        this.cartCodes = cartCodes;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/SettlementCenterQuery", context)
                .putString("mSellerCode", sellerCode)
                .putString("mShoppingCartCodes", cartCodes)
                .execute();
        Message msg = handler.obtainMessage();
        // 解析失败前为原始响应，之后为ResponseData
        String data = response;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getInteger("ResponseCode");
            String message = jsonObject.getString("ResponseMessage");
            data = jsonObject.getString("ResponseData");
            if (code == 0) {
                // ResponseData is parsed anew for each of the three keys; an exception in any of
                // them drops the partly filled OrderInit and reports 341.
                OrderInit orderInit = new OrderInit();
                orderInit.deliveryaddress = JSON.parseArray(JSON.parseObject(data).getString("deliveryaddress"),
                        UserDeliveryAddresses.class);
                // payment becomes a List of Payment from the payment key, alongside
                // deliveryaddress and productdata.
                orderInit.payment = JSON.parseArray(JSON.parseObject(data).getString("payment"), Payment.class);
                orderInit.productdata = JSON.parseArray(JSON.parseObject(data).getString("productdata"),
                        Productdata.class);
                // The handler receives one OrderInit holding all three lists, not three separate
                // messages.
                msg.obj = orderInit;
                msg.what = 340;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 341;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If a list parse failed, data holds ResponseData rather than the raw response, and
            // that is what getMessage receives.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 341;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
