/*
 * Loads the signed-in user's profile from ZUCenter/UserInfoLoad in the background, caches it and
 * delivers it to a WeakHandler. loadUserInfo reads LOGINTYPE from ACache, sends it, fills in a
 * display name when NickName is empty, and stores the result under UserInfo. The Message then goes
 * through onPostExecute to deliverResult. Success gives what 71 with the UserInfo. A nonzero
 * ResponseCode gives 72, and an unreadable reply gives -999.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.UserInfo;

class UserInfoLoadTask extends AsyncTask {
    final ApiClient client;

    final Context context;
    final WeakHandler handler;

    UserInfoLoadTask(ApiClient apiClient, Context context, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.handler = handler;
    }

    protected Message loadUserInfo(String... strings) {
        // SignInTask writes this key as an empty string. Whatever StringUtils.isEmpty accepts is
        // normalized to an empty string before sending.
        String loginType = ACache.get(this.context).getAsString("LOGINTYPE");
        if (StringUtils.isEmpty(loginType))
            loginType = "";
        String responseStr = new ApiRequest("ZUCenter/UserInfoLoad", this.context)
                .putString("LoginType", loginType).execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");

            if (responseCode == 0) {
                msg.what = 71;

                UserInfo userInfo = JSON.parseObject(responseData, UserInfo.class);
                // NickName falls back first to MobilePhone, then to EMail. For example, an empty
                // NickName and an empty MobilePhone with an EMail set leave the EMail as NickName.
                // If all three are empty, NickName ends up holding EMail's value.
                if (StringUtils.isEmpty(userInfo.NickName))
                    userInfo.NickName = userInfo.MobilePhone;
                if (StringUtils.isEmpty(userInfo.NickName))
                    userInfo.NickName = userInfo.EMail;

                // The cached copy is stored after the fallback, so readers of UserInfo in ACache
                // see the filled-in NickName, as the receiver of the Message does.
                ACache.get(this.context).put("UserInfo", userInfo);
                msg.obj = userInfo;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 72;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadUserInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
