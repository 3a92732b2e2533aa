/*
 * Runs a city data comparison request in the background and reports the outcome to a WeakHandler
 * as a Message. doInBackground sends "PCD/PCDDataCompare", parses the reply, saves a successful
 * result to the database and returns the message. onPostExecute then forwards it through
 * deliverResult. The receiver tells outcomes apart by what: 7 with a DataCompare in obj, 8 with an
 * error text for a server error, and -999 when the reply cannot be processed.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.DataCompare;

/*
 * 城市数据比对
 */
class DataCompareTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final Context context;
    final long cityCode;
    final long lastCompareVersion;

    final WeakHandler handler;

    DataCompareTask(ApiClient api, Context context, long cityCode, long lastCompareVersion, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.cityCode = cityCode;
        this.lastCompareVersion = lastCompareVersion;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return fetchDataCompare(params);
    }

    /**
     * Hands the message built in the background to the handler, then calls the superclass hook.
     */
    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message fetchDataCompare(String[] params) {
        ApiRequest requst = new ApiRequest("PCD/PCDDataCompare", context);
        requst.putLong("CityCode", cityCode);
        requst.putLong("LastCompareVersion", lastCompareVersion);

        String json = requst.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            // getInteger yields an Integer that is unboxed here, so a reply without ResponseCode
            // throws and ends up in the catch block.
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // Reassigning json means that if a later step throws, the catch block builds its error
            // text from the ResponseData string rather than from the whole reply.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                DataCompare dataCompare = JSON.parseObject(responseData, DataCompare.class);

                //保存到数据库
                DBHelper.getInstance().insertDataCompare(dataCompare);

                msg.what = 7;
                msg.obj = dataCompare;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 8;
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
