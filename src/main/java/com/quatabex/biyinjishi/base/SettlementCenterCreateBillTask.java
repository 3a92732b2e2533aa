/*
 * Creates an order at the settlement center from a seller, a set of cart entries, recipient
 * details, invoice details, freight and a payment type. doInBackground posts all of them as string
 * parameters to ZUCenter/SettlementCenterCreatBill and builds one Message. ResponseCode 0 gives
 * what=338 with the unparsed ResponseData string, leaving its interpretation to the handler; other
 * codes and exceptions give 339 with ErrorMessages text. onPostExecute closes the optional
 * progress dialog and then sends the Message.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/**
 * 结算中心创建订单
 */
class SettlementCenterCreateBillTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String sellerCode;
    /**
     * Sent as one string under mShoppingCartCodes; any joining of several codes is done by the
     * caller.
     */
    private final String cartCodes;
    private final String provinceCode;
    private final String cityCode;
    private final String districtCode;
    private final String recipientName;
    private final String recipientAddress;
    private final String recipientMobile;
    private final String recipientFixPhone;
    private final String recipientEmail;
    private final String recipientPostCode;
    private final String companyName;
    private final String invoiceContent;
    private final String billType;
    /**
     * Kept as a string and passed through unchanged; no numeric parsing happens here.
     */
    private final String productsFreight;
    private final WeakHandler handler;
    private final String gatheringType;
    private final ProgressDialog dialog;

    /**
     * Every data argument is a String and they are positional, so swapping two compiles without
     * error; note that gatheringType sits after productsFreight and before handler, which differs
     * from the field declaration order.
     */
    SettlementCenterCreateBillTask(Context context, String sellerCode, String cartCodes, String provinceCode,
            String cityCode, String districtCode, String recipientName, String recipientAddress,
            String recipientMobile, String recipientFixPhone, String recipientEmail, String recipientPostCode,
            String companyName, String invoiceContent, String billType, String productsFreight, String gatheringType, WeakHandler handler,
            ProgressDialog dialog) {
        this.context = context;
        this.sellerCode = sellerCode;
        this.cartCodes = cartCodes;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.recipientName = recipientName;
        this.recipientAddress = recipientAddress;
        this.recipientMobile = recipientMobile;
        this.recipientFixPhone = recipientFixPhone;
        this.recipientEmail = recipientEmail;
        this.recipientPostCode = recipientPostCode;
        this.companyName = companyName;
        this.invoiceContent = invoiceContent;
        this.billType = billType;
        this.productsFreight = productsFreight;
        this.gatheringType = gatheringType;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        // No field is validated or defaulted here; each value reaches the request exactly as the
        // caller built it.
        String response = new ApiRequest("ZUCenter/SettlementCenterCreatBill", context)
                .putString("mSellerCode", sellerCode)
                .putString("mShoppingCartCodes", cartCodes)
                .putString("mRecipient4ProvinceCode", provinceCode)
                .putString("mRecipient4CityCode", cityCode)
                .putString("mRecipient4Distrinct", districtCode)
                .putString("mRecipient4Name", recipientName)
                .putString("mRecipient4Address", recipientAddress)
                .putString("mRecipient4MobilePhone", recipientMobile)
                .putString("mRecipient4FixPhone", recipientFixPhone)
                .putString("mRecipient4EMail", recipientEmail)
                .putString("mRecipient4PostCode", recipientPostCode)
                .putString("mCompanyName", companyName)
                .putString("mInvoiceContent", invoiceContent)
                .putString("mBillType", billType)
                .putString("mProductsFreight",productsFreight)
                .putString("mGatheringType",gatheringType)
                .execute();
        Message msg = handler.obtainMessage();
        // 解析失败前为原始响应，之后为ResponseData
        String data = response;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getInteger("ResponseCode");
            String message = jsonObject.getString("ResponseMessage");
            data = jsonObject.getString("ResponseData");
            if (code == 0) {
                // obj is the ResponseData text as received, not a parsed object, so the 338
                // handler must do its own parsing.
                msg.obj = data;
                msg.what = 338;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 339;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures share 339 with server errors, so the handler cannot tell them apart
            // by what alone.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 339;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        // Dismissed before sendMessage, so the dialog is already closing when the handler reacts
        // to 338 or 339.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
