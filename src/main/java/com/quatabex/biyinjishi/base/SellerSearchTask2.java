/*
 * Runs an advanced seller search against Sellers/SellerSearchByAdv in the background and posts one
 * page of SellerSimple results to a WeakHandler. The constructor stores paging, a C4 code, four
 * string filter sets, several numeric filters, the caller's coordinates and an ordering string.
 * searchSellers maps each of these onto a request key and parses the reply. The Message then
 * travels through onPostExecute to deliverResult. Success gives what 33 with the list and
 * DPages/DRecords in the Message data. Both a nonzero ResponseCode and a parse failure give 34.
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

class SellerSearchTask2 extends AsyncTask {
    final ApiClient client;
    final Context context;
    final int pageSize;
    final int pageIndex;
    final long c4Code;
    final String filterSf;
    final String filterSp;
    final String filterDl;
    final String filterMb;
    final long filterDistance;
    final int filterCcbd;
    final long filterSub;
    final int filterSubStation;
    final int moreDistanceLessThan;
    final String moreDistanceLng;
    final String moreDistanceLat;
    final String orderBy;
    final WeakHandler handler;

    SellerSearchTask2(ApiClient apiClient, Context context, int pageSize, int pageIndex, long c4Code, String filterSf, String filterSp, String filterDl, String filterMb, long filterDistance, int filterCcbd, long filterSub, int filterSubStation, int moreDistanceLessThan, String moreDistanceLng, String moreDistanceLat, String orderBy, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.c4Code = c4Code;
        this.filterSf = filterSf;
        this.filterSp = filterSp;
        this.filterDl = filterDl;
        this.filterMb = filterMb;
        this.filterDistance = filterDistance;
        this.filterCcbd = filterCcbd;
        this.filterSub = filterSub;
        this.filterSubStation = filterSubStation;
        this.moreDistanceLessThan = moreDistanceLessThan;
        this.moreDistanceLng = moreDistanceLng;
        this.moreDistanceLat = moreDistanceLat;
        this.orderBy = orderBy;
        this.handler = handler;
    }

    protected Message searchSellers(String... strings) {
        ApiRequest apiRequest = new ApiRequest("Sellers/SellerSearchByAdv", this.context);

        // Request keys differ from the field names: filterDistance goes out as C4CDis, filterCcbd
        // as C4CCBD, and moreDistanceLessThan as More4DistanceLessThan. The server contract
        // therefore lives in these strings, not in the fields. The coordinates are sent exactly as
        // the strings passed in.
        String responseStr = apiRequest
                .putInt("PageSize", this.pageSize)
                .putInt("PageIndex", this.pageIndex)
                .putLong("C4C", this.c4Code)
                .putString("C4SFs", this.filterSf)
                .putString("C4SPs", this.filterSp)
                .putString("C4DLs", this.filterDl)
                .putString("C4MBs", this.filterMb)
                .putLong("C4CDis", this.filterDistance)
                .putInt("C4CCBD", this.filterCcbd)
                .putLong("C4Sub", this.filterSub)
                .putInt("C4SubStation", this.filterSubStation)
                .putInt("More4DistanceLessThan", this.moreDistanceLessThan)
                .putString("More4DistanceMyLng", this.moreDistanceLng)
                .putString("More4DistanceMyLat", this.moreDistanceLat)
                .putString("OrderBy", this.orderBy)
                .execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);

            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 33;

                // These use getInteger, unlike the getIntValue of the document and sub-shop
                // queries. A reply without DPages or DRecords unboxes null, throws, and is
                // reported as failure 34 even though ResponseCode was 0.
                int DPages = JSON.parseObject(responseData).getInteger("DPages");
                int DRecords = JSON.parseObject(responseData).getInteger("DRecords");

                // Receivers read the counts from the Message data under the same names the JSON
                // uses.
                Bundle extBundle = new Bundle();
                extBundle.putInt("DPages", DPages);
                extBundle.putInt("DRecords", DRecords);
                msg.setData(extBundle);

                // The list is the Message obj. The counts travel separately in the Bundle, so a
                // receiver needs both.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), SellerSimple.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 34;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            // Parse failures reuse 34 instead of -999, so receivers handle them exactly like
            // server errors, with the ResponseData text when it was already read.
            msg.what = 34;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return searchSellers((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
