/*
 * Runs an advanced product search with paging, location and filter codes on a background thread
 * and hands one page of results to a WeakHandler. searchProducts sends every constructor value as
 * a request parameter. On success it puts the page count and record count into the Message's
 * Bundle and the list of ProductsSimple rows into obj. onPostExecute passes the Message to
 * sendResult, which posts it and then calls the superclass onPostExecute.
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
import com.quatabex.biyinjishi.model.ProductsSimple;

import java.util.List;

class ProductSearchTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    /**
     * pageSize and pageIndex are sent as given and not checked here; the DPages value in the reply
     * tells the caller how many pages exist.
     */
    final int pageSize;
    final int pageIndex;
    final long cityCode;
    /**
     * The code filters go to the server as plain strings, in whatever list format the server
     * expects; this class neither splits nor checks them.
     */
    final String provinceCityCode;
    final String provinceSubwayCode;
    final String businessPlateCode;
    final String productFeatureCodes;
    final String productAttributeCodes;
    final String commissionCodes;
    final String mainCategoryCodes;
    final long sortOrder;
    final long isFavorite;//是否只列出已收藏的
    final WeakHandler handler;

    ProductSearchTask(ApiClient manager, Context context, int pageSize, int pageIndex, long cityCode, String provinceCityCode, String provinceSubwayCode, String businessPlateCode, String productFeatureCodes, String productAttributeCodes, String commissionCodes, String mainCategoryCodes, long sortOrder, long isFavorite, WeakHandler handler) {
        this.manager = manager;

        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.cityCode = cityCode;
        this.provinceCityCode = provinceCityCode;
        this.provinceSubwayCode = provinceSubwayCode;
        this.businessPlateCode = businessPlateCode;
        this.productFeatureCodes = productFeatureCodes;
        this.productAttributeCodes = productAttributeCodes;
        this.commissionCodes = commissionCodes;
        this.mainCategoryCodes = mainCategoryCodes;
        this.sortOrder = sortOrder;
        this.isFavorite = isFavorite;
        this.handler = handler;
    }

    protected Message searchProducts(String... args) {
        String response = new ApiRequest("Products/ProductsSearchByAdv", context)
                .putInt("pageSize", pageSize)// 每页条数
                .putInt("pageIndex", pageIndex)// 请求第几页
                .putLong("c4c", cityCode)// 城市编码
                .putString("pcc", provinceCityCode)// 省市编码
                .putString("pscc", provinceSubwayCode)// 市-地铁编码
                .putString("bpc", businessPlateCode)// 商区编码
                .putString("pfcs", productFeatureCodes)// 产品特点编码
                .putString("pas", productAttributeCodes)// 产品属性编码
                .putString("ccs", commissionCodes)// 提成类型编码
                .putString("mcs", mainCategoryCodes)// 商品大类编码
                .putLong("order", sortOrder)// 排序规则
                .putLong("isSC", isFavorite)// 是否只列出已收藏的
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject rootJson = JSON.parseObject(response);
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            response = rootJson.getString("ResponseData");
            if (iResponseCode == 0) {
                msg.what = 277;
                Bundle bundle = new Bundle();
                // getIntValue returns 0 when the key is missing, so an absent DPages or DRecords
                // reaches the handler as 0 instead of failing.
                bundle.putInt("DPages",JSON.parseObject(response).getIntValue("DPages"));
                bundle.putInt("DRecords",JSON.parseObject(response).getIntValue("DRecords"));
                msg.setData(bundle);
                // The list is parsed after the Bundle is attached. If DTable cannot be parsed, the
                // catch changes what to -999, but the Bundle with the counts stays on the message.
                List<ProductsSimple> productsSimpleList = JSON.parseArray(JSON.parseObject(response).
                        getString("DTable"), ProductsSimple.class);
                msg.obj = productsSimpleList;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 278;

            }
        } catch (Exception e) {
            e.printStackTrace();
            // response here holds the ResponseData text if the envelope parsed, or the raw reply
            // if it did not.
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            msg.what = -999;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // args is unused, but the cast requires the array passed to execute to be a String[]
        // instance.
        return searchProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
    }
}
