/*
 * Looks up the cities of one province and passes them to a WeakHandler as a List of
 * ZoneCitySelect. doInBackground posts PCD/ZoneCityQueryByProvince with pcd_ProvinceCode, then
 * parses the DTable key inside ResponseData into the list. Success is what=312, a server error is
 * 313 and any exception is -999. onPostExecute dismisses the optional dialog before sending.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import java.util.List;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

/**
 * 通过省份查询城市的任务
 */
class ZoneCityByProvinceTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final String provinceCode;
    private final WeakHandler handler;
    private final ProgressDialog dialog;

    ZoneCityByProvinceTask(Context context, String provinceCode, WeakHandler handler, ProgressDialog dialog) {
        this.context = context;
        this.provinceCode = provinceCode;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("PCD/ZoneCityQueryByProvince", context)
                .putString("pcd_ProvinceCode", provinceCode)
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
                // ResponseData is parsed as an object first, and its DTable text is then parsed as
                // an array of cities.
                List<ZoneCitySelect> zoneCitySelects = JSON.parseArray(
                        JSON.parseObject(data).getString("DTable"), ZoneCitySelect.class);
                msg.obj = zoneCitySelects;
                msg.what = 312;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 313;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            // Reported as -999, not 313; data holds ResponseData here if the DTable parse was what
            // threw.
            msg.what = -999;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        // A null dialog is allowed and simply skipped.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
