/*
 * Registers or signs in a user from a QQ profile on a background thread and, on success, records
 * the session locally before reporting to a WeakHandler. loginWithQq sends the profile fields,
 * access token and open id. A zero ResponseCode leads to the analytics sign-in, three ACache
 * entries, ApiClient.saveUser and an EventLoginSuccess post, all still on the background thread.
 * onPostExecute then sends the Message through sendResult, with what 275 on success, 276 on a
 * server error and -999 when the reply cannot be handled.
 */
package com.quatabex.biyinjishi.base;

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

class QqLoginTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    final String nickName;
    final String figureUrl;
    final String figureUrl1;
    final String figureUrl2;
    final String figureUrlQq1;
    final String figureUrlQq2;
    final String gender;
    final String isYellowVip;
    final String vip;
    final String yellowVipLevel;
    final String level;
    final String isYellowYearVip;
    final String token;
    final long tokenExpireDate;
    final String qqOpenId;
    final WeakHandler handler;

    QqLoginTask(ApiClient manager, Context context, String nickName, String figureUrl, String figureUrl1, String figureUrl2, String figureUrlQq1, String figureUrlQq2, String gender, String isYellowVip, String vip, String yellowVipLevel, String level, String isYellowYearVip, String token, long tokenExpireDate, String qqOpenId, WeakHandler handler) {
        this.manager = manager;

        this.context = context;
        this.nickName = nickName;
        this.figureUrl = figureUrl;
        this.figureUrl1 = figureUrl1;
        this.figureUrl2 = figureUrl2;
        this.figureUrlQq1 = figureUrlQq1;
        this.figureUrlQq2 = figureUrlQq2;
        this.gender = gender;
        this.isYellowVip = isYellowVip;
        this.vip = vip;
        this.yellowVipLevel = yellowVipLevel;
        this.level = level;
        this.isYellowYearVip = isYellowYearVip;
        this.token = token;
        this.tokenExpireDate = tokenExpireDate;
        this.qqOpenId = qqOpenId;

        this.handler = handler;
    }

    /**
     * Blocks on the network call, so it belongs off the main thread, as doInBackground runs it.
     */
    protected Message loginWithQq(String... args) {
        String response = new ApiRequest("ZUCenter/UserRegistByQQ", context)
                .putString("NickName", nickName)
                .putString("Figureurl", figureUrl)
                .putString("Figureurl_1", figureUrl1)
                .putString("Figureurl_2", figureUrl2)
                .putString("figureurl_qq_1", figureUrlQq1)
                .putString("figureurl_qq_2", figureUrlQq2)
                .putString("gender", gender)
                .putString("is_yellow_vip", isYellowVip)
                .putString("vip", vip)
                .putString("yellow_vip_level", yellowVipLevel)
                .putString("level", level)
                .putString("is_yellow_year_vip", isYellowYearVip)
                .putString("token", token)
                .putLong("tokenExpireDate", tokenExpireDate)
                .putString("qqOpenId", qqOpenId)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject rootJson = JSON.parseObject(response);
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            response = rootJson.getString("ResponseData");
            // On success msg.obj stays unset; the login state travels through ACache and the event
            // bus instead of the Message.
            if (iResponseCode == 0) {
                msg.what = 275;
                String uId = JSON.parseObject(response).getString("UID");
                MobclickAgent.onProfileSignIn("QQ", uId);
                // The cache entries are written before saveUser and the login event, so anything
                // those trigger that reads LOGINTYPE, UID or UserToken from ACache finds the new
                // values.
                ACache.get(context).put("LOGINTYPE", "QQ");
                ACache.get(context).put("UID", uId);
                // UserToken comes from a second parse of the same ResponseData text.
                ACache.get(context).put("UserToken", JSON.parseObject(response).getString("UserToken"));
                // saveUser receives the same handler that later gets this task's result message.
                ApiClient.getInstance().saveUser(context, handler);
                EventBus.getDefault().post(new PostedEvent().putEvent("EventLoginSuccess"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 276;
            }
        } catch (Exception e) {
            // If saveUser or the event post throws, the cache entries written above remain while
            // the message becomes -999.
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            msg.what = -999;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // args is never read, but the cast requires execute to be given a String[] instance.
        return loginWithQq((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
        super.onPostExecute(o);
    }
}
