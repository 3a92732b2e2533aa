/*
 * Adds an invoice entry (company name, content, bill type) on the server and reports back to a
 * WeakHandler. doInBackground posts ZUCenter/InvoiceInfoInsert and maps ResponseCode 0 to what=336
 * with ResponseData as obj, and anything else to 337 with an ErrorMessages text. On success it
 * also broadcasts EventRefreshInvoiceList over the default EventBus, so other screens can reload
 * their invoice lists. onPostExecute dismisses the optional dialog before sending the Message.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

import de.greenrobot.event.EventBus;

/**
 * 添加发票信息
 */
class InvoiceInfoInsertTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String companyName;
    private final String invoiceContent;
    private final String billType;
    private final WeakHandler handler;
    /**
     * May be null; only a dialog that is showing gets dismissed.
     */
    private final ProgressDialog dialog;

    InvoiceInfoInsertTask(Context context, String companyName, String invoiceContent,
            String billType, WeakHandler handler, ProgressDialog dialog) {
        this.context = context;
        this.companyName = companyName;
        this.invoiceContent = invoiceContent;
        this.billType = billType;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        // The three values are sent unchanged under the m-prefixed keys; nothing is checked or
        // trimmed here.
        String response = new ApiRequest("ZUCenter/InvoiceInfoInsert", context)
                .putString("mCompanyName", companyName)
                .putString("mInvoiceContent", invoiceContent)
                .putString("mBillType", billType)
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
                msg.obj = data;
                msg.what = 336;
                // Posted from doInBackground, so the refresh event goes out before onPostExecute
                // delivers the 336 message to the handler; it is not posted on failure.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshInvoiceList"));
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 337;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // data is the raw response if parsing failed early, otherwise ResponseData; either way
            // the handler sees 337, the same what as a server-side error.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = 337;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
