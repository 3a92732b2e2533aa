/*
 * Adds one product combo to the user's favorites on a background thread and reports the outcome to
 * a WeakHandler. The constructor shows a cancelable progress dialog. doInBackground runs
 * addToFavorites, which sends the seller, product and combo codes and turns the JSON reply into a
 * Message. onPostExecute hands that Message to sendResult, which closes the dialog before posting
 * it. FavoriteDismissListener ties the dialog to the request.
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

class FavoriteAddTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    final long sellerCode;
    final long productCode;
    final long comboCode;
    final WeakHandler handler;
    final ProgressDialog progressDialog;

    /**
     * Must be called on a thread that can show a dialog, because the constructor displays one. The
     * final true passed to show makes the dialog cancelable with the back key.
     */
    FavoriteAddTask(ApiClient manager, Context context, long sellerCode, long productCode, long comboCode, WeakHandler handler) {
        this.manager = manager;

        this.context = context;
        this.sellerCode = sellerCode;
        this.productCode = productCode;
        this.comboCode = comboCode;
        this.handler = handler;
        // the dialog needs the context, so it is shown once the fields are set
        this.progressDialog =ProgressDialog.show(context,"","收藏产品中......",false,true);
    }

    protected Message addToFavorites(String... args) {

        ApiRequest apiRequest = new ApiRequest("ZUCenter/UserExtCollect4ProductInFavoriteAdd", context)
                .putLong("mSellerCode", sellerCode)
                .putLong("mProductCode", productCode)
                .putLong("mProductExtComboCode", comboCode);
        String response = apiRequest.execute();
        Message msg = handler.obtainMessage();
        // Once this listener is attached, any dismissal of the dialog, including the one in
        // sendResult, calls cancel on this request.
        this.progressDialog.setOnDismissListener(new FavoriteDismissListener(this,apiRequest));
        try {
            JSONObject rootJson = JSON.parseObject(response);
            // getInteger yields null when ResponseCode is absent; unboxing that null throws into
            // the catch, which reports -999.
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            response = rootJson.getString("ResponseData");
            if (iResponseCode ==0) {
                msg.what = 281;

            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 288;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            msg.what = -999;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        if(this.progressDialog!=null&&this.progressDialog.isShowing()){
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return addToFavorites((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
        super.onPostExecute(o);
    }
}
