/*
 * Sends a password change to "ZUCenter/UserPasswordChange" in the background and posts the result
 * to a WeakHandler. Both passwords are passed through PasswordEncryptor first. A
 * PasswordChangeDismissListener on the progress dialog cancels the request if the dialog is
 * dismissed first. deliverResult closes the dialog if it is still showing and forwards the
 * message. The value of what is 67 on success, 68 with an error text for a server error, and -999
 * when the reply cannot be parsed.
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
 * 更新密码
 */
class PasswordChangeTask extends AsyncTask<String, Void, Message>{
    final ApiClient api;
    final Context context;
    final ProgressDialog progressDialog;
    final String oldPassword, newPassword;

    final WeakHandler handler;

    PasswordChangeTask(ApiClient api, Context context, String oldPassword, String newPassword, ProgressDialog progressDialog, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.progressDialog = progressDialog;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return changePassword(params);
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

    protected Message changePassword(String[] params) {
        String methodName = "ZUCenter/UserPasswordChange";

        ApiRequest api = new ApiRequest(methodName, context);
        // If encryption throws, the exception is only printed and the request is still sent,
        // without the field that failed and any field after it.
        try {
            api.putString("OldPassword", PasswordEncryptor.encrypt(oldPassword));
            api.putString("NewPassword", PasswordEncryptor.encrypt(newPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //对话框关闭时取消请求
        progressDialog.setOnDismissListener(new PasswordChangeDismissListener(this, api));

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // After this reassignment, a failure further on builds the -999 text from ResponseData
            // rather than from the whole reply.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                msg.what = 67;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 68;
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
