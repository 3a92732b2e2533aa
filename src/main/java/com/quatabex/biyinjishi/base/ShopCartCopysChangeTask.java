/*
 * Changes the quantity of one cart line, identified by its combo code, on the server.
 * doInBackground posts ZUCenter/UserShoppingCartCopysChange with the code and new count and maps
 * ResponseCode 0 to what=326. Other codes and exceptions map to 327 with an ErrorMessages text as
 * obj. onPostExecute dismisses the optional dialog before sending the Message.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/**
 * 更改购物车中产品数量
 */
class ShopCartCopysChangeTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String comboCode;
    /**
     * The quantity as a string, sent as mCopys without conversion or bounds check.
     */
    private final String copys;
    private final WeakHandler handler;
    private final ProgressDialog dialog;

    ShopCartCopysChangeTask(Context context, String comboCode, String copys, WeakHandler handler,
            ProgressDialog dialog) {
        this.context = context;
        this.comboCode = comboCode;
        this.copys = copys;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/UserShoppingCartCopysChange", context)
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
                // The success branch sets no obj, so the 326 message carries no payload;
                // ResponseData is read but not forwarded.
                msg.what = 326;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 327;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the 326 case, a failure always carries a message text in obj.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 327;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        // Null-safe: a task created without a dialog just sends the result.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
