/*
 * Signs a user in through ZUCenter/UserSignIn in the background while a cancelable progress dialog
 * is shown. The constructor shows the dialog. signIn attaches a SignInDismissListener, so that
 * dismissing the dialog cancels the request, then sends the sign-in string and encrypted password.
 * On success it stores the new UID and token in ACache, starts a user-info load on the same
 * handler, and posts EventLoginSuccess. deliverResult dismisses the dialog and sends the Message:
 * 55 on success, 56 with a mapped error text, or -999.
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

class SignInTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final ProgressDialog progressDialog;
    final String signInString;
    final String password;
    final WeakHandler handler;

    SignInTask(ApiClient apiClient, Context context, String signInString, String password, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.signInString = signInString;
        this.password = password;
        this.handler = handler;
        // ProgressDialog.show needs a thread that can host UI, so the task must be built there.
        // The final true makes the dialog cancelable, which lets the user abort the request
        // through the dismiss listener.
        this.progressDialog = ProgressDialog.show(this.context, "", "登陆中......", false, true);
    }

    protected Message signIn(String... strArr) {
        // Only the output of PasswordEncryptor.encrypt goes into the request; the plain password
        // field is never put into it.
        ApiRequest prApi = new ApiRequest("ZUCenter/UserSignIn", this.context)
                .putString("SignInString", this.signInString)
                .putString("Password", PasswordEncryptor.encrypt(this.password));

        // dismissing the dialog cancels the pending request
        this.progressDialog.setOnDismissListener(new SignInDismissListener(this, prApi));

        String responseStr = prApi.execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                // Success sets no obj. The UID and token reach other code only through ACache and
                // the posted event.
                msg.what = 55;
                String uid = JSON.parseObject(responseData).getString("UID");
                MobclickAgent.onProfileSignIn(uid);
                // LOGINTYPE is set to an empty string. UserInfoLoadTask reads that key back and
                // sends it as LoginType.
                ACache.get(this.context).put("LOGINTYPE", "");
                ACache.get(this.context).put("UID", uid);
                ACache.get(this.context).put("UserToken", JSON.parseObject(responseData).getString("UserToken"));
                // The UID and token are written before this load starts and before the event is
                // posted. The load is handed this same handler, so its result messages reach the
                // same receiver as the 55.
                ApiClient.getInstance().loadUserInfo(this.context, this.handler);

                EventBus.getDefault().post(new PostedEvent().putEvent("EventLoginSuccess"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 56;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }

        return msg;
    }

    protected void deliverResult(Message message) {
        // Dismissing here also fires SignInDismissListener, which calls cancel on the request
        // after it has already returned.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return signIn((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
