/*
 * Removes one or more cart lines by combo code on the server and reports the result to a
 * WeakHandler. doInBackground posts ZUCenter/UserShoppingCartDelete and, on ResponseCode 0, sends
 * what=324 with ResponseData and broadcasts EventRefreshShopCart over the default EventBus. A
 * server error gives 325 and any exception gives -999, both carrying ErrorMessages text.
 * onPostExecute dismisses the optional dialog before delivering the Message.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

import de.greenrobot.event.EventBus;

/**
 * 从购物车删除商品
 */
class ShopCartDeleteTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final WeakHandler handler;
    /**
     * Sent as a single string under the plural key mSellerProductExtComboCodes; the caller decides
     * how several codes are joined.
     */
    private final String comboCodes;
    private final ProgressDialog dialog;

    ShopCartDeleteTask(Context context, String comboCodes, WeakHandler handler, ProgressDialog dialog) {
        this.context = context;
        this.comboCodes = comboCodes;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/UserShoppingCartDelete", context)
                .putString("mSellerProductExtComboCodes", comboCodes)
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
                msg.obj = data;
                msg.what = 324;
                // Only on success, and from doInBackground, so cart listeners are told before the
                // 324 message reaches the handler.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshShopCart"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 325;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            // Parse failures use -999 rather than 325, so the handler must treat both codes as
            // failure.
            msg.what = -999;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
