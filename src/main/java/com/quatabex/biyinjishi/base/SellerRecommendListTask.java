/*
 * Loads one page of recommended sellers for a city and hands the parsed list to a WeakHandler.
 * doInBackground posts OSD/SellerInRecommendListGet with CityCode, PageSize and PageIndex. On
 * ResponseCode 0 it parses ResponseData twice: first into SellerSimpleJSon, then that object's
 * DTable text into a List of SellerSimple, sent as what=19. A server error becomes 20 and any
 * exception becomes -999. No dialog is involved, so onPostExecute only forwards the Message.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.SellerSimpleJSon;

/**
 * 查询推荐店铺列表
 */
class SellerRecommendListTask extends AsyncTask<String, Integer, Message> {

    private final Context context;
    private final long cityCode;
    private final int pageSize;
    /**
     * Forwarded as given; this class does no range check on page size or index.
     */
    private final int pageIndex;
    private final WeakHandler handler;

    SellerRecommendListTask(Context context, long cityCode, int pageSize, int pageIndex, WeakHandler handler) {
        this.context = context;
        this.cityCode = cityCode;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        String response = new ApiRequest("OSD/SellerInRecommendListGet", context)
                .putLong("CityCode", cityCode)
                .putInt("PageSize", pageSize)
                .putInt("PageIndex", pageIndex)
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
                // ResponseData is itself JSON whose DTable field holds a further JSON array as
                // text, so a second parse is needed to get the list.
                SellerSimpleJSon dTable = JSON.parseObject(data, SellerSimpleJSon.class);
                msg.what = 19;
                msg.obj = JSON.parseArray(dTable.DTable, SellerSimple.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(code, message);
                msg.what = 20;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the DTable parse throws, data already holds ResponseData rather than the raw
            // response, and that text is what getMessage receives. This path reports -999, not the
            // 20 used for server errors.
            msg.obj = ErrorMessages.getInstance().getMessage(data);
            msg.what = -999;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }
}
