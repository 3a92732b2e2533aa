/*
 * Background task that downloads the city catalog, sorts it by initial, stores it through DBHelper
 * and hands it to the WeakHandler. request parses DTable into ZoneCitySelect objects and sorts
 * them with ZoneCityComparator. Only for ResponseCode 0 does it save them and return what = 5 with
 * the list. deliver sends the Message.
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
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.Collections;
import java.util.List;

/**
 * 载入城市列表任务
 */
class ZoneCityListTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    ZoneCityListTask(ApiClient owner, Context context, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliver(message);
    }

    protected Message request(String... params){
        ApiRequest request = new ApiRequest("PCD/ZoneCityCatalogQuery", context);
        String result = request.execute();

        Message message = handler.obtainMessage();
        try {
            JSONObject json = JSON.parseObject(result);
            int responseCode = json.getInteger("ResponseCode");
            String responseMessage = json.getString("ResponseMessage");
            String responseData = json.getString("ResponseData");
            // from here on, errors are reported with the response data
            result = responseData;

            // DTable is parsed before ResponseCode is checked. An error reply whose ResponseData
            // lacks a usable DTable therefore ends in the catch as -999 instead of 6.
            List<ZoneCitySelect> list = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), ZoneCitySelect.class);
            // 按首字母排序
            try {
                // Collections.sort is stable, so cities sharing an initial keep the server's
                // order. A failure in the comparator is logged, and the list is still saved and
                // delivered.
                Collections.sort(list, new ZoneCityComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (responseCode == 0) {
                // 保存到数据库
                DBHelper.getInstance().insertZoneCitySelectAll(list);

                message.obj = list;
                message.what = 5;
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            message.what = -999;
        }
        return message;
    }

    protected void deliver(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

}
