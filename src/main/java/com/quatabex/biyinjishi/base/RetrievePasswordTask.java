/*
 * Resets a forgotten password through "ZUCenter/UserRetrievePassword". It sends the phone number,
 * the new password encrypted by PasswordEncryptor, and the SMS identifier and validation codes.
 * The constructor shows its own progress dialog. The request runs in doInBackground, and
 * deliverResult closes the dialog and forwards the message to a WeakHandler. The value of what is
 * 69 on success, 70 with an error text for a server error, and -999 when the reply cannot be
 * parsed.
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
import com.quatabex.biyinjishi.location.PasswordEncryptor;

/*
 * 找回密码
 */
class RetrievePasswordTask extends AsyncTask<String, Void, Message>{
    final ApiClient api;
    final ProgressDialog progressDialog;
    final Context context;
    final String phone, newPassword, smsIdentifierCode, smsValidateCode;

    final WeakHandler handler;

    RetrievePasswordTask(ApiClient api, Context context, String phone, String newPassword, String smsIdentifierCode, String smsValidateCode, WeakHandler handler) {
        this.api = api;
        this.context = context;
        // Creating the task shows the dialog at once, so the constructor must run on a thread that
        // may show UI. The dialog is cancelable and has no dismiss listener, so closing it leaves
        // the request running.
        this.progressDialog = ProgressDialog.show(context, "", "重置密码中......", false, true);
        this.phone = phone;
        this.newPassword = newPassword;
        this.smsIdentifierCode = smsIdentifierCode;
        this.smsValidateCode = smsValidateCode;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return retrievePassword(params);
    }

    protected void deliverResult(Message message) {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message retrievePassword(String[] params) {
        String methodName = "ZUCenter/UserRetrievePassword";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putString("Phone", phone);
        // This call is outside the try block, so an unchecked exception from PasswordEncryptor
        // propagates out of doInBackground instead of becoming a -999 message.
        api.putString("NewPassword", PasswordEncryptor.encrypt(newPassword));
        api.putString("SMSIdentifierCode", smsIdentifierCode);
        api.putString("SMSValidateCode", smsValidateCode);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                msg.what = 69;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 70;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //显示错误信息
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            msg.what = -999;
        }
        return msg;
    }

}
