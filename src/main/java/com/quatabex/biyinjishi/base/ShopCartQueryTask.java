/*
 * Loads the cart contents and hands them to a WeakHandler as a List of ShopCartModel.
 * doInBackground posts ZUCenter/UserShoppingCartQuery with a cookie value, then reads the
 * DTShoppingCart key out of ResponseData and parses it as a typed list. Success is what=322;
 * server errors and exceptions are 323 with an ErrorMessages text. No dialog is shown.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import java.util.List;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.ShopCartModel;

/**
 * 查询购物车数据
 */
class ShopCartQueryTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    /**
     * Sent as mCookieValue exactly as supplied; this class does not read or build it.
     */
    private final String cookieValue;
    private final WeakHandler handler;

    ShopCartQueryTask(Context context, String cookieValue, WeakHandler handler) {
        this.context = context;
        this.cookieValue = cookieValue;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/UserShoppingCartQuery", context)
                .putString("mCookieValue", cookieValue)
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
                // DTShoppingCart is a second level inside ResponseData, so ResponseData is parsed
                // before the list itself.
                List<ShopCartModel> models = JSON.parseArray(JSON.parseObject(data).getString("DTShoppingCart"),
                        ShopCartModel.class);
                msg.obj = models;
                msg.what = 322;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 323;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Both failure kinds share 323, so the handler reacts the same way to either.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 323;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
