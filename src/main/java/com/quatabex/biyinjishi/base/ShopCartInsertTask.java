/*
 * Adds a product variant to the cart with a quantity and returns the new cart count to a
 * WeakHandler. doInBackground posts ZUCenter/UserShoppingCartInsert with seller, product, combo
 * code and copies. On ResponseCode 0 it pulls Count out of ResponseData, sends what=320 and posts
 * EventRefreshShopCart on the default EventBus. A server error gives 321 and an exception gives
 * -999. No dialog is involved.
 */
package com.quatabex.biyinjishi.base;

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
 * 将商品加入购物车
 */
class ShopCartInsertTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String sellerCode;
    private final String sellerProductCode;
    private final String comboCode;
    private final WeakHandler handler;
    private final String copys;

    /**
     * copys comes before handler in the argument list, though the fields declare handler first;
     * all four data values are plain strings.
     */
    ShopCartInsertTask(Context context, String sellerCode, String sellerProductCode, String comboCode, String copys,
            WeakHandler handler) {
        this.context = context;
        this.sellerCode = sellerCode;
        this.sellerProductCode = sellerProductCode;
        this.comboCode = comboCode;
        this.copys = copys;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/UserShoppingCartInsert", context)
                .putString("mSellerCode", sellerCode)
                .putString("mSellerProductCode", sellerProductCode)
                .putString("mSellerProductExtComboCode", comboCode)
                .putString("mCopys", copys)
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
                // For example, ResponseData {"Count":"3"} makes obj the string "3"; a ResponseData
                // that is not a JSON object throws here and falls to -999.
                msg.obj = JSON.parseObject(data).getString("Count");
                msg.what = 320;
                // Posted after obj is set and before returning, so the refresh event precedes
                // delivery of the 320 message.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshShopCart"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 321;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            // -999 here versus 321 for a server error; data is ResponseData if the Count read was
            // what failed.
            msg.what = -999;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
