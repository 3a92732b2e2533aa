/*
 * Deletes one invoice record on the server in the background and reports the outcome to a
 * WeakHandler as a Message. The constructor captures the request inputs, and doInBackground sends
 * ZUCenter/InvoiceInfoDelete with the id and reads ResponseCode. Code 0 yields what=352 carrying
 * the raw ResponseData string; any other code, or a parse failure, yields 353 carrying text from
 * ErrorMessages. onPostExecute then closes the optional progress dialog and sends the Message.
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
 * 删除发票信息
 */
class InvoiceInfoDeleteTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String invoiceId;
    private final WeakHandler handler;
    /**
     * Optional; when null, or already hidden, onPostExecute skips the dismiss and only sends the
     * result.
     */
    private final ProgressDialog dialog;

    InvoiceInfoDeleteTask(Context context, String invoiceId, WeakHandler handler, ProgressDialog dialog) {
        this.context = context;
        this.invoiceId = invoiceId;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("ZUCenter/InvoiceInfoDelete", context)
                .putString("mId", invoiceId)
                .execute();
        Message msg = handler.obtainMessage();
        // 解析失败前为原始响应，之后为ResponseData
        String data = response;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getInteger("ResponseCode");
            String message = jsonObject.getString("ResponseMessage");
            data = jsonObject.getString("ResponseData");
            // For example, {"ResponseCode":0,"ResponseData":"ok"} gives what=352 and obj "ok",
            // while a code of 7 gives 353 with getMessage(7, ResponseMessage).
            if (code == 0) {
                msg.obj = data;
                msg.what = 352;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 353;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Bad JSON, or a missing ResponseCode (unboxing null into int throws), ends here with
            // the same 353 as a server error, so the handler still gets a reply.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 353;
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
