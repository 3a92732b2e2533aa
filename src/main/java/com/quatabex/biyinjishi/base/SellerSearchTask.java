/*
 * Runs a paged, filtered seller search inside a map rectangle through Sellers/SellerSearchByLBS
 * and reports the outcome to a WeakHandler. The constructor captures the paging values, a category
 * code, four filter strings, the south-west and north-east corners as longitude/latitude strings,
 * and a sort key. requestSellerSearch sends them all from a background thread. Code 25 carries one
 * SellerSimpleJSon parsed from the whole ResponseData. Code 32 carries a server error text, and
 * -999 the error text for an unparsable reply.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.SellerSimpleJSon;

class SellerSearchTask extends AsyncTask<String, Void, Message> {
    final long categoryCode;
    final int pageSize;
    final int pageIndex;
    final String categoryFilters;
    final String priceFilters;
    final String deliveryFilters;
    final String merchantBrands;
    /**
     * These four fields are the corners of the search rectangle, sent as text under P4SW_Lng,
     * P4SW_Lat, P4NE_Lng and P4NE_Lat.
     */
    final String swLng;
    final String swLat;
    final String neLng;
    final String neLat;
    final String orderBy;
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    SellerSearchTask(ApiClient owner, Context context, int pageSize,
                     int pageIndex, long categoryCode, String categoryFilters, String priceFilters,
                     String deliveryFilters, String merchantBrands, String swLng, String swLat,
                     String neLng, String neLat, String orderBy, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.categoryCode = categoryCode;
        this.categoryFilters = categoryFilters;
        this.priceFilters = priceFilters;
        this.deliveryFilters = deliveryFilters;
        this.merchantBrands = merchantBrands;
        this.swLng = swLng;
        this.swLat = swLat;
        this.neLng = neLng;
        this.neLat = neLat;
        this.orderBy = orderBy;
        this.handler = handler;
    }

    protected Message requestSellerSearch(String... params) {
        // The request is created first, filled in one chain, then executed separately; every field
        // is put whatever its value.
        ApiRequest request = new ApiRequest("Sellers/SellerSearchByLBS", context);
        // PageSize and PageIndex go as ints, categoryCode as a long under C4C, and the four
        // filters under C4SFs, C4SPs, C4DLs and C4MBs in that order.
        request.putInt("PageSize", pageSize)
               .putInt("PageIndex", pageIndex)
               .putLong("C4C", categoryCode)
               .putString("C4SFs", categoryFilters)
               .putString("C4SPs", priceFilters)
               .putString("C4DLs", deliveryFilters)
               .putString("C4MBs", merchantBrands)
               .putString("P4SW_Lng", swLng)
               .putString("P4SW_Lat", swLat)
               .putString("P4NE_Lng", neLng)
               .putString("P4NE_Lat", neLat)
               .putString("OrderBy", orderBy);
        String result = request.execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            // A missing ResponseCode unboxes null and throws, which ends as -999.
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 25;
                // The whole ResponseData object maps to one SellerSimpleJSon, rather than a DTable
                // array being read.
                msg.obj = JSONObject.parseObject(result, SellerSimpleJSon.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode,
                                                                 responseMessage);
                msg.what = 32;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = -999;// 处理失败
        }
        return msg;
    }

    /**
     * Runs on the UI thread; the Message goes to the handler before the base onPostExecute runs.
     */
    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestSellerSearch(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
