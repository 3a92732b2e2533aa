/*
 * Registers or signs in a user from a WX profile and its tokens on a background thread, then
 * records the session locally and reports to a WeakHandler. The caller supplies the progress
 * dialog. loginWithWx attaches a WxLoginDismissListener to it and runs the request. On a zero
 * ResponseCode it logs the analytics sign-in, writes LOGINTYPE, UID and UserToken to ACache, calls
 * ApiClient.saveUser and posts EventLoginSuccess. onPostExecute passes the Message to sendResult,
 * which dismisses the dialog and then posts the result, using the same 275, 276 and -999 codes as
 * the QQ login.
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

import de.greenrobot.event.EventBus;

class WxLoginTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    final String openId;
    final String nickName;
    final String sex;
    final String province;
    final String city;
    final String country;
    final String headImgUrl;
    final String privilege;
    final String unionId;
    final String accessToken;
    final long expiresIn;
    final String refreshToken;
    final String scope;
    final WeakHandler handler;
    /**
     * Must be non-null, because loginWithWx attaches its listener to it without a check.
     */
    final ProgressDialog progressDialog;

    /**
     * The dialog is created and shown by the caller, not by this constructor.
     */
    WxLoginTask(ApiClient manager, Context context, String openId, String nickName, String sex, String province, String city, String country, String headImgUrl, String privilege, String unionId, String accessToken, long expiresIn, String refreshToken, String scope, WeakHandler handler,ProgressDialog progressDialog) {
        this.manager = manager;

        this.context = context;
        this.openId = openId;
        this.nickName = nickName;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImgUrl = headImgUrl;
        this.privilege = privilege;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.handler = handler;
        this.progressDialog = progressDialog;
    }

    protected Message loginWithWx(String... args) {
        ApiRequest apiRequest = new ApiRequest("ZUCenter/UserRegistByWX", context)
                .putString("openid", openId)
                .putString("nickname", nickName)
                .putString("sex", sex)
                .putString("province", province)
                .putString("city", city)
                .putString("country", country)
                .putString("headimgurl", headImgUrl)
                .putString("privilege", privilege)
                .putString("unionid", unionId)
                .putString("access_token",
                        accessToken)
                .putLong("expires_in", expiresIn)
                .putString("refresh_token", refreshToken)
                .putString("scope", scope);
        // Set before execute() so that backing out of the dialog while the call runs reaches this
        // request.
        this.progressDialog.setOnDismissListener(new WxLoginDismissListener(this,apiRequest));
        String response = apiRequest
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject rootJson = JSON.parseObject(response);
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            response = rootJson.getString("ResponseData");
            if (iResponseCode == 0) {
                // On success obj stays unset; callers learn the UID and token from ACache or from
                // the EventLoginSuccess event.
                msg.what = 275;
                String uId = JSON.parseObject(response).getString("UID");
                MobclickAgent.onProfileSignIn("WX", uId);
                // The cache writes come before saveUser and the event post, so anything those
                // trigger that reads ACache sees the WX login type, UID and token.
                ACache.get(context).put("LOGINTYPE", "WX");
                ACache.get(context).put("UID", uId);
                ACache.get(context).put("UserToken", JSON.parseObject(response).getString("UserToken"));
                ApiClient.getInstance().saveUser(context, handler);
                // An exception from saveUser or from the post still leaves the cache entries
                // written, while the message is turned into -999.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventLoginSuccess"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 276;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            msg.what = -999;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        // Dismissing here also fires WxLoginDismissListener, so its cancel and Looper quit run
        // after every completed request, not only when the user backs out.
        if(this.progressDialog!=null&&this.progressDialog.isShowing()){
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // args is never read, but the cast requires execute to be given a String[] instance.
        return loginWithWx((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
        super.onPostExecute(o);
    }
}
