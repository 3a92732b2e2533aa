/*
 * Runs a combined keyword search for one page of results through "XTools/SearchIntegrated" and
 * posts the outcome to a WeakHandler. The reply holds two result sets, Sellers and KBDocs. On
 * success, each set's raw table JSON and its page and record counts are packed into the message's
 * Bundle, and the receiver parses the tables. The value of what is 263 on success, 264 with an
 * error text for a server error, and -999 when the reply cannot be processed.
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

/*
 * 综合搜索
 */
class SearchTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final String keyword;
    final Context context;
    final int pageSize;
    final int pageIndex;

    final WeakHandler handler;

    SearchTask(ApiClient api, String keyword, Context context, int pageSize, int pageIndex, WeakHandler handler) {
        this.api = api;
        this.keyword = keyword;
        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return searchIntegrated(params);
    }

    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message searchIntegrated(String[] params) {
        String keyword = this.keyword;
        String methodName = "XTools/SearchIntegrated";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putInt("PageSize", pageSize);
        api.putInt("PageIndex", pageIndex);
        api.putString("SearchString", keyword);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // Reassigning json means an exception further on builds the -999 text from
            // ResponseData instead of the whole reply.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                // Each count is read as an Integer and unboxed, so a reply missing any of the four
                // counts throws and is reported as -999 instead of 263.
                int DPages_Sellers = JSON.parseObject(responseData).getInteger("DPages_Sellers");
                int DRecords_Sellers = JSON.parseObject(responseData).getInteger("DRecords_Sellers");

                int DPages_KBDocs = JSON.parseObject(responseData).getInteger("DPages_KBDocs");
                int DRecords_KBDocs = JSON.parseObject(responseData).getInteger("DRecords_KBDocs");

                //返回多个参数
                Bundle bundle = new Bundle();
                // Bundle keys match the reply's field names, so the receiver reads DTable_Sellers,
                // DPages_Sellers and the rest under the server's names.
                bundle.putString("DTable_Sellers", JSON.parseObject(responseData).getString("DTable_Sellers"));
                bundle.putString("DTable_KBDocs", JSON.parseObject(responseData).getString("DTable_KBDocs"));
                bundle.putInt("DPages_Sellers", DPages_Sellers);
                bundle.putInt("DRecords_Sellers", DRecords_Sellers);

                bundle.putInt("DPages_KBDocs", DPages_KBDocs);
                bundle.putInt("DRecords_KBDocs", DRecords_KBDocs);
                // obj is not assigned on success, so the results travel only in the Bundle, while
                // the error paths use obj.
                msg.setData(bundle);
                
                msg.what = 263;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 264;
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
