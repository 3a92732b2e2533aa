/*
 * Obtains a system token from SYS/SysTokenGet, caches it through ACache and reports it to a
 * WeakHandler. requestSysToken derives a secret from the device ID and the current time, then
 * sends it along with the device ID. It stores the returned token together with its expiry and the
 * local time it was received. 1 carries the SysToken, 2 the server's message, and -999 an error
 * text.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.DateUtils;
import cn.tan.lib.util.MD5Util;

import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.SysToken;

import java.util.Date;

/**
 * @ClassName SysTokenTask
 * @Description 获取sys_token
 */
class SysTokenTask extends AsyncTask<String, Void, Message> {
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    SysTokenTask(ApiClient owner, Context context, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    protected Message requestSysToken(String... params) {
        String deviceId = AppUtils.getUniquePsuedoID();
        // The secret is a fixed prefix, the device ID and a yyyyMMddHHmmss timestamp; twelve
        // characters of its MD5 digest, from index 8 up to 20, are appended next.
        String str = "printhub.example" + deviceId + DateUtils.getTime(new Date(), "yyyyMMddHHmmss");
        String md5Str = MD5Util.md532(str);
        str += md5Str.substring(8, 20);
        String result = new ApiRequest("SYS/SysTokenGet", context)
                .putString("SecretKey", str)
                .putString("DeviceId", deviceId)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            result = jsobj.getString("ResponseData");
            //JSON 转换
            JSONObject json = JSONObject.parseObject(result);
            // Stores the token and its Expires value together with the local time of receipt; any
            // exception while reading these fields ends as -999.
            SysToken sysToken = new SysToken(
                    json.getString("SysToken"),
                    json.getInteger("Expires"),
                    System.currentTimeMillis());
            // The token is cached under the endpoint path before the response code is checked, so
            // a reply with a nonzero code but parsable data is stored too.
            ACache.get().put("SYS/SysTokenGet", sysToken);
            if (responseCode == 0) {
                msg.what = 1;
                msg.obj = sysToken;
            } else {
                // On failure the server's responseMessage is passed as is, without going through
                // ErrorMessages.
                msg.obj = responseMessage;
                msg.what = 2;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = -999;// 处理失败
        }
        return msg;
    }

    /**
     * Runs on the UI thread; the handler receives the Message before the base onPostExecute runs.
     */
    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestSysToken(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }

}
