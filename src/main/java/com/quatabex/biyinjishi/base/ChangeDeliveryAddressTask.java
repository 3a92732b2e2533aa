/*
 * Runs the address change on a background thread, sending every field as a string. doInBackground
 * builds and parses the reply. onPostExecute then calls handleResult on the UI thread, which
 * closes the optional progress dialog before forwarding the Message to the handler. Tasks such as
 * BestSellerListTask use -999 for a reply that cannot be parsed. Here that case shares code 345
 * with server errors, so a receiver cannot tell the two apart by what.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.Productdata;

/**
 * Posts the delivery address change for a seller's cart codes. Success reports 344 with the
 * products' freight for the new address, and any failure reports 345 with an error text.
 */
class ChangeDeliveryAddressTask extends AsyncTask<String, Void, Message> {
    final String shoppingCartCodes;
    final String provinceCode;
    final String cityCode;
    final String sellerCode;
    final ApiClient owner;
    final Context context;
    /**
     * May be null; handleResult checks for null and dismisses the dialog only while it is still
     * showing.
     */
    final ProgressDialog progressDialog;
    final WeakHandler handler;

    ChangeDeliveryAddressTask(ApiClient owner, Context context, final String sellerCode, final String shoppingCartCodes, final String provinceCode, final String cityCode, WeakHandler handler, ProgressDialog progressDialog) {
        this.owner = owner;
        this.context = context;
        this.sellerCode = sellerCode;
        this.shoppingCartCodes = shoppingCartCodes;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.handler = handler;
        this.progressDialog = progressDialog;
    }

    protected Message requestAddressChange(String... params) {
        String result = new ApiRequest("ZUCenter/SettlementCenter4ChangeDeliveryAddress", context)
                .putString("mSellerCode", sellerCode)
                .putString("mShoppingCartCodes", shoppingCartCodes)
                .putString("mProvinceCode", provinceCode)
                .putString("mCityCode", cityCode)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            // A missing ResponseCode unboxes null and throws, which also yields 345.
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                // The freight list is read from the productdata array nested inside ResponseData.
                msg.obj = JSONObject.parseArray(JSONObject.parseObject(result).getString("productdata"), Productdata.class);
                msg.what = 344;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 345;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            msg.what = 345;// 处理失败
        }
        return msg;
    }

    /**
     * Dismissing before sendMessage means the dialog is already gone when the receiver handles the
     * result.
     */
    protected void handleResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestAddressChange(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
