/*
 * Registers an account from phone, email, password and SMS codes, and on success stores the new
 * session and announces the sign-in. The caller supplies the progress dialog. doInBackground sends
 * the request and parses the reply. onPostExecute closes the dialog, sends the Message to the
 * handler, and then lets the base class's onPostExecute run.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.location.PasswordEncryptor;

import de.greenrobot.event.EventBus;

/**
 * Registers a new account off the main thread and reports the outcome to the handler as one
 * Message whose what is 53 on success, 54 on failure or -999.
 */
class RegisterTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final String phone;
    final String email;
    final String password;
    final String smsIdentifierCode;
    final String smsValidateCode;
    final String pmc;
    final ProgressDialog dialog;
    final WeakHandler handler;

    RegisterTask(ApiClient userManager, Context context, String phone,
                 String email, String password, String smsIdentifierCode,
                 String smsValidateCode, String pmc, ProgressDialog dialog,
                 WeakHandler handler) {
        this.userManager = userManager;
        this.context = context;
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.smsIdentifierCode = smsIdentifierCode;
        this.smsValidateCode = smsValidateCode;
        this.pmc = pmc;
        this.dialog = dialog;
        this.handler = handler;
    }

    protected Message doRegister(String... params) {
        // Only the encrypted form of the password is sent; the plain value stays in the field.
        final ApiRequest request = new ApiRequest("ZUCenter/UserRegist",
                context).putString("Phone", phone).putString("EMail", email)
                .putString("Password", PasswordEncryptor.encrypt(password))
                .putString("SMSIdentifierCode", smsIdentifierCode)
                .putString("SMSValidateCode", smsValidateCode)
                .putString("PMC", pmc);

        // Registered before execute so that dismissing the dialog during the request cancels it.
        dialog.setOnDismissListener(new RegisterDismissListener(this, request));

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
                message.what = 53;
                // The success steps all run here on the worker thread, before the handler sees 53:
                // analytics sign-in, caching UID and UserToken, a user-info refresh through the
                // ApiClient singleton, then the EventLoginSuccess broadcast.
                String uid = JSON.parseObject(result).getString("UID");
                MobclickAgent.onProfileSignIn(uid);
                ACache.get(context).put("UID", uid);
                // If this or a later step throws, the catch turns what into -999, but the steps
                // already run, such as the cached UID, remain in place.
                ACache.get(context).put("UserToken",
                        JSON.parseObject(result).getString("UserToken"));
                ApiClient.getInstance().refreshUserInfo(context, handler);
                EventBus.getDefault().post(
                        new PostedEvent().putEvent("EventLoginSuccess"));
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 54;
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
        // Dismissing here also fires RegisterDismissListener, which calls cancel on the finished
        // request.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doRegister(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }
}
