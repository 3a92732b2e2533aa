/*
 * Queries invoice information through ZUCenter/InvoiceInfoQuery on a background thread, adding no
 * request fields of its own, and delivers the result to a WeakHandler. doInBackground builds the
 * Message, and onPostExecute forwards it on the UI thread through handleResult. Code 342 carries
 * an InvoiceInfo list read from the DTable field of ResponseData. Code 343 carries an error text,
 * both for server errors and for replies that cannot be parsed.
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
import com.quatabex.biyinjishi.model.InvoiceInfo;

class InvoiceInfoTask extends AsyncTask<String, Void, Message> {
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    InvoiceInfoTask(ApiClient owner, Context context, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    protected Message requestInvoiceInfo(String... params) {
        String result = new ApiRequest("ZUCenter/InvoiceInfoQuery", context).execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            // A missing ResponseCode unboxes null and throws, which also yields 343.
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                // DTable is itself a JSON string inside ResponseData, so it is parsed a second
                // time as an array.
                String table = JSONObject.parseObject(result).getString("DTable");
                msg.obj = JSON.parseArray(table, InvoiceInfo.class);
                msg.what = 342;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 343;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = 343;// 处理失败
        }
        return msg;
    }

    /**
     * Runs on the UI thread; the handler gets the Message before the base onPostExecute runs.
     */
    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestInvoiceInfo(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
