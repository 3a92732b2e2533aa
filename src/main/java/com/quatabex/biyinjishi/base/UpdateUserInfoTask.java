/*
 * Sends the user's edited profile to the server off the main thread. Once the server accepts it,
 * the same UserInfo is saved locally and the change is broadcast. The caller owns the progress
 * dialog. doInBackground builds form parameters from the UserInfo, registers the cancel-on-dismiss
 * listener, runs the request and maps the reply to a Message, which onPostExecute posts after
 * closing the dialog.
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
import com.litesuits.android.async.AsyncTask;
import com.loopj.android.http.RequestParams;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.UserInfo;

import de.greenrobot.event.EventBus;

class UpdateUserInfoTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final UserInfo userInfo;
    final ProgressDialog dialog;
    final WeakHandler handler;

    UpdateUserInfoTask(ApiClient userManager, Context context,
                       UserInfo userInfo, ProgressDialog dialog, WeakHandler handler) {
        this.userManager = userManager;
        this.context = context;
        this.userInfo = userInfo;
        this.dialog = dialog;
        this.handler = handler;
    }

    protected Message doUpdate(String... params) {

        final ApiRequest request = new ApiRequest("ZUCenter/UserInfoEdit",
                context);

        // Profile fields are sent as form parameters set on the request as a whole, not through
        // its put methods.
        RequestParams requestParams = new RequestParams();
        requestParams.add("NickName", userInfo.NickName);
        requestParams.add("RealName", userInfo.RealName);
        requestParams.add("MobilePhone", userInfo.MobilePhone);
        requestParams.add("EMail", userInfo.EMail);
        requestParams.add("Sex", userInfo.Sex);
        // Concatenating with an empty string turns each birthday part into text, so a value of
        // 1990 is sent as "1990".
        requestParams.add("BirthdayYear", "" + userInfo.BirthdayYear);
        requestParams.add("BirthdayMonth", "" + userInfo.BirthdayMonth);
        requestParams.add("BirthdayDay", "" + userInfo.BirthdayDay);
        requestParams.add("ParentZoneProvinceCode",
                userInfo.ParentZoneProvinceCode);
        requestParams
                .add("ParentZoneCityCode", userInfo.ParentZoneCityCode);
        requestParams.add("ParentZoneCityDistrictCode",
                userInfo.ParentZoneCityDistrictCode);
        requestParams.add("AddressText", userInfo.AddressText);

        request.setParams(requestParams);

        // Set after the parameters are built and before execute, so a dismissal during the request
        // cancels it.
        dialog.setOnDismissListener(new UpdateUserInfoDismissListener(this,
                request));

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
                message.what = 80;
                // The cache receives the UserInfo that was sent, not anything from ResponseData,
                // and only after ResponseCode 0.
                ACache.get(context).put("UserInfo", userInfo);
                // The event is posted from the worker thread, before the handler receives what 80.
                EventBus.getDefault().post(
                        new PostedEvent().putEvent("EventUpdateUserData"));
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 73;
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
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doUpdate(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }
}
