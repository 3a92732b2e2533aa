/*
 * Loads the basic detail of one product, given a seller code and a product code, from
 * Products/ProductDetailBasicLoad4Tb and passes it to a WeakHandler. doInBackground performs the
 * request and the parse, and onPostExecute forwards the Message on the UI thread. Code 354 carries
 * a single ProductsSimple. Code 355 carries an error text, either from a server error or from a
 * reply that fails to parse.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.ProductsSimple;

class ProductDetailTask2 extends AsyncTask<String, Void, Message> {
    final long sellerCode;
    final long productCode;
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    ProductDetailTask2(ApiClient owner, Context context, final long sellerCode, final long productCode, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.sellerCode = sellerCode;
        this.productCode = productCode;
        this.handler = handler;
    }

    protected Message requestProductDetail(String... params) {
        String result = new ApiRequest("Products/ProductDetailBasicLoad4Tb", context)
                .putLong("SellerCode", sellerCode)
                .putLong("ProductCode", productCode)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            // A missing ResponseCode unboxes null and throws, which ends as 355.
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                // what is set before the nested parse; if that parse throws, the catch overwrites
                // it with 355.
                msg.what = 354;
                // The product is read from a JSON string nested under a fixed key in ResponseData
                // and mapped to one object, not a list.
                String productInfo = JSONObject.parseObject(result).getString("DT4ProductDetail4TAOBAOProductInfo");
                msg.obj = JSONObject.parseObject(productInfo, ProductsSimple.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 355;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = 355;// 处理失败
        }
        return msg;
    }

    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestProductDetail(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
