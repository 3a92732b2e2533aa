/*
 * Background task that asks the server to cancel an order, identified by its deal code, with a
 * reason, while a cancelable progress dialog is shown. request builds and executes the ApiRequest
 * and turns the JSON reply into a Message. deliver closes the dialog and sends that Message to the
 * caller's WeakHandler. Closing the dialog early cancels the request through
 * CancelDismissListener.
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
 * 取消订单任务
 */
class DealCancelTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final String dealCode;
    final String cancelReason;
    final ProgressDialog progressDialog;
    final WeakHandler handler;

    DealCancelTask(ApiClient owner, Context context, final String dealCode, final String cancelReason, final WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.dealCode = dealCode;
        this.cancelReason = cancelReason;
        // Shown from the constructor, so the task has to be created on the UI thread. The last
        // argument makes the dialog cancelable, which is what lets the user abort the request.
        this.progressDialog = ProgressDialog.show(context, "", "取消中......", false, true);
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliver(message);
    }

    protected Message request(String... params){
        ApiRequest request = new ApiRequest("Deals/Deal4Reserve4Cancel", context)
                .putString("DealCode", dealCode)
                .putString("CancelReason", cancelReason);
        progressDialog.setOnDismissListener(new CancelDismissListener(this, request));
        String result = request.execute();

        Message message = handler.obtainMessage();
        try {
            JSONObject json = JSON.parseObject(result);
            // Unboxing a missing ResponseCode throws NullPointerException, so a reply without that
            // field ends in the catch.
            int responseCode = json.getInteger("ResponseCode");
            String responseMessage = json.getString("ResponseMessage");
            String responseData = json.getString("ResponseData");
            // from here on, errors are reported with the response data
            result = responseData;

            if (responseCode == 0) {
                message.what = 147;
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 148;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            // Parse failures report 148, the same as a server error. obj holds the ErrorMessages
            // text built from the raw body, or from ResponseData once that has been read.
            message.what = 148;
        }
        return message;
    }

    protected void deliver(Message message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        handler.sendMessage(message);

        super.onPostExecute(message);
    }
}
