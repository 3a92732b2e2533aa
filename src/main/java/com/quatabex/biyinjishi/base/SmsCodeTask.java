/*
 * Asks the server to send an SMS validation code to a phone number and reports back off the main
 * thread, without any dialog. On ResponseCode 0 the Message has what 129 and obj set to the
 * IdentifierCode from ResponseData. A non-zero code gives 130 with an ErrorMessages text, and a
 * parse failure gives -999.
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

class SmsCodeTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final String phone;
    final int sendType;
    final WeakHandler handler;

    SmsCodeTask(ApiClient userManager, Context context, String phone,
                int sendType, WeakHandler handler) {
        this.userManager = userManager;
        this.context = context;
        this.phone = phone;
        this.sendType = sendType;
        this.handler = handler;
    }

    protected Message doSend(String... params) {
        final ApiRequest request = new ApiRequest("SYS/SMSValidate4Step1Send",
                context).putString("TargetPhone", phone).putInt("SendType",
                sendType);

        String result = request.execute();

        Message message = handler.obtainMessage();

        try {
            JSONObject json = JSON.parseObject(result);

            // A reply without ResponseCode fails unboxing here and falls into the catch, like a
            // body that is not JSON.
            int errorCode = json.getInteger("ResponseCode");
            String errorMessage = json.getString("ResponseMessage");
            result = json.getString("ResponseData");

            if (errorCode == 0) {
                message.what = 129;
                // A ResponseData without IdentifierCode leaves obj null while what stays 129. A
                // ResponseData that is not a JSON object goes to the catch.
                message.obj = JSON.parseObject(result).getString(
                        "IdentifierCode");
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 130;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // result is still the raw body if parsing failed before ResponseData was read.
            message.obj = ErrorMessages.getInstance().getMessage(result);
            message.what = -999;
        }

        return message;
    }

    protected void handleResult(Message result) {
        // This runs after the background work has finished, and sendMessage only queues the
        // Message for the handler's receiver.
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doSend(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }

}
