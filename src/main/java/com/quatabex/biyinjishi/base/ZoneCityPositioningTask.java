/*
 * Resolves the current zone city from coordinates, the device IP and the cell location via
 * PCD/ZoneCityPositioning in the background. It caches the first match and sends it to a
 * WeakHandler. locateZoneCity gathers the network values, calls the endpoint and parses the reply.
 * doInBackground returns its Message, and onPostExecute passes it to deliverResult. Success gives
 * what 3 with a ZoneCitySelect. A nonzero ResponseCode gives 4, and an unreadable reply gives
 * -999.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.NetUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

class ZoneCityPositioningTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final String lng;
    final String lat;
    final WeakHandler handler;

    ZoneCityPositioningTask(ApiClient clazz, Context context, String lng, String lat, WeakHandler handler) {
        this.client = clazz;
        this.context = context;
        this.lng = lng;
        this.lat = lat;
        this.handler = handler;
    }

    protected Message locateZoneCity(String... strArr) {
        // Lng and Lat are sent unchanged. IP and CellBase are read from NetUtils at the moment the
        // background work runs, not at construction.
        String responseStr = new ApiRequest("PCD/ZoneCityPositioning", this.context).putString("Lng", this.lng).putString("Lat", this.lat).putString("IP", NetUtils.getPhoneIp()).putString("CellBase", NetUtils.getMobilCellLocation(this.context)).execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            // A missing ResponseCode throws on intValue. The catch then reports the raw response
            // with -999.
            int responseCode = objectResult.getInteger("ResponseCode").intValue();
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 3;
                // Only the first DTable row is used. An empty array makes get(0) throw, and the
                // reply is reported as -999 with the ResponseData text even though ResponseCode
                // was 0.
                ZoneCitySelect zcs = (ZoneCitySelect) JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), ZoneCitySelect.class).get(0);
                // This cache uses ACache.get() without a context, unlike the other tasks. It is
                // keyed by the endpoint path and written before the Message obj is set.
                ACache.get().put("PCD/ZoneCityPositioning", zcs);
                msg.obj = zcs;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 4;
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
        return locateZoneCity((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
