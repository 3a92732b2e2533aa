/*
 * Fetches one page of sellers for a city from OSD/SellerList4BestGet off the UI thread and hands
 * the outcome to a WeakHandler as a Message. doInBackground runs the request and parses the reply,
 * then onPostExecute forwards the Message through handleResult. The receiver switches on msg.what.
 * 21 means success, with a SellerSimple list in obj and the page counts in the data Bundle. 22
 * carries a server error text, and -999 an error text for a reply that could not be parsed.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.SellerSimple;

/**
 * 查询好卖家列表
 */
class BestSellerListTask extends AsyncTask<String, Void, Message> {
    final long cityCode;
    final int pageSize;
    final int pageIndex;
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    BestSellerListTask(ApiClient owner, Context context, long cityCode,
                       int pageSize, int pageIndex, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.cityCode = cityCode;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    /**
     * The varargs passed to execute are not read; only the constructor fields go into the request.
     */
    protected Message requestBestSellers(String... params) {
        String result = new ApiRequest("OSD/SellerList4BestGet", context)
                .putLong("CityCode", cityCode)
                .putInt("PageSize", pageSize)
                .putInt("PageIndex", pageIndex)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            // A missing ResponseCode unboxes null and throws, which ends in the -999 branch.
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            // From here result holds ResponseData, so a later parse failure builds its error text
            // from that data rather than from the whole reply.
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                Bundle data = new Bundle();
                // getIntValue returns a primitive, so an absent DPages or DRecords arrives as 0.
                int DPages = JSONObject.parseObject(result).getIntValue("DPages");
                int DRecords = JSONObject.parseObject(result).getIntValue("DRecords");
                data.putInt("DPages", DPages);
                data.putInt("DRecords", DRecords);
                msg.setData(data);

                msg.what = 21;
                msg.obj = JSON.parseArray(JSONObject.parseObject(result).getString("DTable"), SellerSimple.class);

            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 22;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = -999;// 处理失败
        }
        return msg;
    }

    /**
     * Runs on the UI thread after doInBackground; the Message reaches the handler before the base
     * onPostExecute runs.
     */
    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestBestSellers(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
