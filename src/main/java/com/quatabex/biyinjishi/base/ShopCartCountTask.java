/*
 * Asks the server how many items the user's cart holds and passes the answer to a WeakHandler. The
 * request carries no parameters beyond what ApiRequest adds from the context. ResponseCode 0 gives
 * what=328 with the raw ResponseData; other codes and exceptions give 329 with an ErrorMessages
 * text. No dialog is shown, so onPostExecute only forwards the Message.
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

/**
 * 查询购物车数量<br/>
 * 不显示loading对话框
 */
class ShopCartCountTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final WeakHandler handler;

    ShopCartCountTask(Context context, WeakHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/UserShoppingCartCount", context).execute();
        Message msg = handler.obtainMessage();
        // 解析失败前为原始响应，之后为ResponseData
        String data = response;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getInteger("ResponseCode");
            String message = jsonObject.getString("ResponseMessage");
            data = jsonObject.getString("ResponseData");
            if (code == 0) {
                // The count arrives as the ResponseData string, not a number; the handler converts
                // it if needed.
                msg.obj = data;
                msg.what = 328;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 329;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The handler sees 329 whether the server refused or the response could not be parsed.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 329;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
