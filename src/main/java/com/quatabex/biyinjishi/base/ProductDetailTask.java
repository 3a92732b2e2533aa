/*
 * Loads one product's detail data for a seller and product code pair on a background thread and
 * delivers it through a WeakHandler. loadProductDetail splits ResponseData into three parts.
 * Seller info and product info go into the Message's Bundle as Serializable values, and the combo
 * list goes into obj. onPostExecute forwards to sendResult, which posts the Message and then calls
 * the superclass onPostExecute.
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
import com.quatabex.biyinjishi.model.ProductDetail4Combos;
import com.quatabex.biyinjishi.model.ProductDetail4SellerInfo;
import com.quatabex.biyinjishi.model.ProductsSimple;

import java.util.List;

class ProductDetailTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    final long sellerCode;
    final long productCode;
    final WeakHandler handler;

    ProductDetailTask(ApiClient manager, Context context, long sellerCode, long productCode, WeakHandler handler) {
        this.manager = manager;

        this.context = context;
        this.sellerCode = sellerCode;
        this.productCode = productCode;
        this.handler = handler;
    }

    protected Message loadProductDetail(String... args) {
        String response = new ApiRequest("Products/ProductDetailBasicLoad", context)
                .putLong("SellerCode", sellerCode)
                .putLong("ProductCode", productCode)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject rootJson = JSON.parseObject(response);
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            response = rootJson.getString("ResponseData");
            if (iResponseCode == 0) {
                // what is set to the success code before any parsing. If any of the three parses
                // throws, the catch overwrites it with -999, so a partly parsed result is never
                // reported as success.
                msg.what = 279;
                // ResponseData is reparsed for each of the three keys, and each key holds a JSON
                // string that is parsed again into its model.
                ProductDetail4SellerInfo productDetail4SellerInfo = JSON.parseObject(JSON.parseObject(response).getString("DT4ProductDetail4SellerInfo"),
                        ProductDetail4SellerInfo.class);
                ProductsSimple productsSimple = JSON.parseObject(JSON.parseObject(response).getString("DT4ProductDetail4ProductInfo"),
                        ProductsSimple.class);
                List<ProductDetail4Combos> productDetail4CombosList = JSON.parseArray(JSON.parseObject(response).
                        getString("DT4ProductDetail4Combos"), ProductDetail4Combos.class);
                Bundle bundle = new Bundle();
                // Receivers read these two values by these exact key names and must cast them to
                // ProductDetail4SellerInfo and ProductsSimple.
                bundle.putSerializable("productDetail4SellerInfo",productDetail4SellerInfo);
                bundle.putSerializable("productDetail4ProductInfo",productsSimple);
                msg.setData(bundle);
                msg.obj = productDetail4CombosList;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 280;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            msg.what = -999;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        handler.sendMessage(msg);
        // super.onPostExecute is reached from here rather than from the overriding onPostExecute,
        // so it still runs, after the message is sent.
        super.onPostExecute(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProductDetail((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
    }
}
