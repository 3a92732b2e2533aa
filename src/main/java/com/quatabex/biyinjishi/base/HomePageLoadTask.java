/*
 * Loads the home page data for a city and flattens it into one list of SellerSimple rows plus
 * three side lists, all packed into a HomeHeadModel. doInBackground sends the request, parses each
 * named table from ResponseData, assembles the rows in a fixed order and returns a Message.
 * onPostExecute passes that Message to the WeakHandler. There is no progress dialog and no cancel
 * path.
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
import com.quatabex.biyinjishi.model.HomeHeadClassification;
import com.quatabex.biyinjishi.model.HomeHeadModel;
import com.quatabex.biyinjishi.model.HomeHeadRecommend;
import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.ArrayList;
import java.util.List;

class HomePageLoadTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String cityCode;
    private final WeakHandler handler;

    HomePageLoadTask(ApiService service, Context context, String cityCode, WeakHandler handler) {
        super();
        this.service = service;
        this.context = context;
        this.cityCode = cityCode;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... strings) {
        // The city code is the only parameter, and execute blocks the worker thread until the
        // reply arrives.
        String json = new ApiRequest("OSD/SellerList4HomePageGet", context)
                .putString("CityCode", cityCode)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jo = JSON.parseObject(json);
            int responseCode = jo.getInteger("ResponseCode");
            String responseMessage = jo.getString("ResponseMessage");
            json = jo.getString("ResponseData");
            if (responseCode == 0) {
                // what is set to 151 before any table is parsed, so a later failure still ends in
                // the catch, which replaces it with 148.
                msg.what = 151;
                // Each table is read as a string from a fresh parse of ResponseData. If a list
                // comes back null, the later size() call throws and the catch reports 148.
                List<ProductsSimple> listGXProducts = JSON.parseArray(JSON.parseObject(json).getString("DTable_ProductInRecommend4GX"), ProductsSimple.class);
                List<ProductsSimple> listSWProducts = JSON.parseArray(JSON.parseObject(json).getString("DTable_ProductInRecommend4SW"), ProductsSimple.class);
                List<SellerSimple> listSellerA = JSON.parseArray(JSON.parseObject(json).getString("DTable_ABC"), SellerSimple.class);
                List<SellerSimple> listSellerRec = JSON.parseArray(JSON.parseObject(json).getString("DTable_Recommend"), SellerSimple.class);
                List<SellerSimple> listSellerHot = JSON.parseArray(JSON.parseObject(json).getString("DTable_Hot"), SellerSimple.class);
                List<ProductsSimple> listProductsNoClick = JSON.parseArray(JSON.parseObject(json).getString("DTable_ProductInRecommend4NotClick"), ProductsSimple.class);
                List<HomeHeadClassification> listHomeHeadClassification = JSON.parseArray(JSON.parseObject(json).getString("DTable_ProductInRecommend4ProductCount"), HomeHeadClassification.class);
                List<HomeHeadRecommend> listHomeHeadRecommend = JSON.parseArray(JSON.parseObject(json).getString("DTable_ProductInRecommend4FiveItems"), HomeHeadRecommend.class);
                List<SellerSimple> listData = new ArrayList<>();
                // Each product table becomes a single wrapper row with model 1, type 4 for the
                // first table and type 5 for the second, holding the whole product list.
                if (listGXProducts.size() > 0) {
                    SellerSimple seller = new SellerSimple();
                    seller.model = 1;
                    seller.type = 4;
                    seller.list_product = listGXProducts;
                    listData.add(seller);
                }
                if (listSWProducts.size() > 0) {
                    SellerSimple seller = new SellerSimple();
                    seller.model = 1;
                    seller.type = 5;
                    seller.list_product = listSWProducts;
                    listData.add(seller);
                }
                // Seller tables are copied row by row. Only the first row of each table has its
                // type overwritten, with 1, 2 or 3; the other rows keep the type parsed from JSON.
                if (listSellerA.size() > 0) {
                    for (int i = 0; i < listSellerA.size(); i++) {
                        SellerSimple seller = listSellerA.get(i);
                        if (i == 0)
                            seller.type = 1;
                        listData.add(seller);
                    }
                }
                if (listSellerRec.size() > 0) {
                    for (int i = 0; i < listSellerRec.size(); i++) {
                        SellerSimple seller = listSellerRec.get(i);
                        if (i == 0)
                            seller.type = 2;
                        listData.add(seller);
                    }
                }

                // For example, 3 GX products, no SW products, 2 A sellers, no recommended sellers
                // and 1 hot seller give [GX row type 4, A0 type 1, A1, Hot0 type 3], which is four
                // rows.
                if (listSellerHot.size() > 0) {
                    for (int i = 0; i < listSellerHot.size(); i++) {
                        SellerSimple seller = listSellerHot.get(i);
                        if (i == 0)
                            seller.type = 3;
                        listData.add(seller);
                    }

                }
                HomeHeadModel homeHeadModel = new HomeHeadModel();
                homeHeadModel.list = listData;
                // The not-clicked, product-count and five-item tables skip the flattening and are
                // stored as parsed.
                homeHeadModel.listNotClickProduct = listProductsNoClick;
                homeHeadModel.listClassification = listHomeHeadClassification;
                homeHeadModel.listRecommend = listHomeHeadRecommend;
                msg.obj = homeHeadModel;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 152;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            // Parse failures here use 148 rather than the -999 used by the other tasks.
            msg.what = 148;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        deliverResult(msg);
    }

    /**
     * Only sends the Message; this task has no dialog to close.
     */
    protected void deliverResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
