/*
 * Fetches one page of knowledge-base documents from XTools/KBDocListGet on a background task and
 * hands the outcome to a WeakHandler as a Message. The constructor captures every filter and
 * paging value. doInBackground runs queryDocList, and onPostExecute passes the returned Message to
 * deliverResult, which sends it. The Message carries what 41 with a DocList list plus page counts
 * on success, 48 with a mapped error text when ResponseCode is nonzero, and -999 when the reply
 * cannot be read.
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
import com.quatabex.biyinjishi.model.DocList;

class DocListQueryTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final String categoryCodes;
    final int isNewDoc;
    final int isHot;
    final int isRecommended;
    final String tag;
    final int pageSize;
    final int pageIndex;

    final WeakHandler handler;

    DocListQueryTask(ApiClient apiClient, Context context, String categoryCodes, int isNewDoc, int isHot, int isRecommended, String tag, int pageSize, int pageIndex, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;

        this.categoryCodes = categoryCodes;
        this.isNewDoc = isNewDoc;
        this.isHot = isHot;
        this.isRecommended = isRecommended;
        this.tag = tag;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;

        this.handler = handler;
    }

    /**
     * The request is built only from the fields stored at construction. The Message comes from the
     * same handler that deliverResult later sends it to.
     */
    protected Message queryDocList(String... strings) {
        String responseStr = new ApiRequest("XTools/KBDocListGet", this.context)
                .putString("CategoryCodes", this.categoryCodes)
                .putInt("IsNewDoc", this.isNewDoc)
                .putInt("IsHot", this.isHot)
                .putInt("IsRecommended", this.isRecommended)
                .putString("Tag", this.tag)
                .putInt("PageSize", this.pageSize)
                .putInt("PageIndex", this.pageIndex)
                .execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);

            // getInteger yields a boxed value. A reply without ResponseCode unboxes null and
            // throws, so the catch runs while responseStr still holds the raw response.
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 41;

                Bundle extBundle = new Bundle();
                // getIntValue falls back to 0 when DPages or DRecords is absent. A success reply
                // without them still reports what 41 with zero counts. ResponseData is parsed
                // again for each field read.
                extBundle.putInt("DPages", JSON.parseObject(responseData).getIntValue("DPages"));
                extBundle.putInt("DRecords", JSON.parseObject(responseData).getIntValue("DRecords"));
                msg.setData(extBundle);

                // If DTable is not a JSON array of DocList-shaped objects, parseArray throws. The
                // catch then reports the ResponseData text, because responseStr was already
                // overwritten.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), DocList.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 48;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;

        }
        return msg;
    }

    /**
     * Called from onPostExecute once the background work is done. It sends the Message built in
     * queryDocList and then runs the superclass hook.
     */
    protected void deliverResult(Message message) {
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return queryDocList((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
