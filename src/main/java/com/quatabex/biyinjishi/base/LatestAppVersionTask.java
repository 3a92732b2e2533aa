/*
 * Asks the server for the newest app version, sending this build's version code, and posts the
 * answer to a WeakHandler. The request runs in doInBackground, and onPostExecute passes the
 * resulting message to deliverResult, which sends it. Success gives what 265 with an AppVersion in
 * obj. Server errors and unreadable replies both give 272 with an error text in obj.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.AppVersion;

/*
 * 获取最新版本
 */
class LatestAppVersionTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final Context context;

    final WeakHandler handler;

    LatestAppVersionTask(ApiClient api, Context context, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return fetchLatestAppVersion(params);
    }

    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message fetchLatestAppVersion(String[] params) {
        String methodName = "SYS/GetLatestAppVersion";

        ApiRequest api = new ApiRequest(methodName, context);
        // The installed app's version code, read through AppUtils, is sent as the AppVersion
        // field.
        int versionCode = AppUtils.getVersionCode(context);
        api.putInt("AppVersion", versionCode);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                // what is set before parsing, so if AppVersion parsing throws, the catch block
                // overwrites it with 272.
                msg.what = 265;
                AppVersion appVersion = JSON.parseObject(responseData, AppVersion.class);
                msg.obj = appVersion;

            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 272;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //显示错误信息
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            // Parse failures share code 272 with server errors, so the receiver cannot tell them
            // apart by what alone; only the text in obj differs.
            msg.what = 272;
        }
        return msg;
    }

}
