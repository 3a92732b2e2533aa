/*
 * Downloads up to ten reference tables in one call and stores them in the local database, for
 * example zone provinces, cities, subway stations and seller attribute lists. The same DataQuery
 * values are sent as request parameters and then decide which returned tables get stored.
 * syncPcdData runs on the background thread, including every DBHelper insert. onPostExecute then
 * posts the resulting Message unchanged to the handler, with what 9 on success and 16 for any
 * failure.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.CitySubway;
import com.quatabex.biyinjishi.model.CitySubwayStation;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.SellerMajorBusiness;
import com.quatabex.biyinjishi.model.SellerQualificationType;
import com.quatabex.biyinjishi.model.SellerServiceFeature;
import com.quatabex.biyinjishi.model.SellerServicePromise;
import com.quatabex.biyinjishi.model.ZoneCity;
import com.quatabex.biyinjishi.model.ZoneCityCBD;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;
import com.quatabex.biyinjishi.model.ZoneProvince;

import java.util.List;

class PcdDataSyncTask extends AsyncTask {
    final ApiClient manager;

    final Context context;
    final DataQuery query;
    final WeakHandler handler;

    PcdDataSyncTask(ApiClient manager, Context context, DataQuery query, WeakHandler handler) {
        this.manager = manager;
        this.context = context;
        this.query = query;
        this.handler = handler;
    }

    /**
     * Builds one request carrying all ten DataQuery values and blocks on execute. It then parses
     * the envelope: ResponseCode, ResponseMessage and a ResponseData string that holds one JSON
     * string per table key.
     */
    protected Message syncPcdData(String... args) {
        String response = new ApiRequest("PCD/PCDDataQuery", context)
                .putLong("PCD_ZoneProvince", query.PCD_ZoneProvince)
                .putLong("PCD_ZoneCity", query.PCD_ZoneCity)
                .putLong("PCD_ZoneCityDistrict", query.PCD_ZoneCityDistrict)
                .putLong("PCD_ZoneCityCBD", query.PCD_ZoneCityCBD)
                .putLong("PCD_CitySubway", query.PCD_CitySubway)
                .putLong("PCD_CitySubwayStation", query.PCD_CitySubwayStation)
                .putLong("PCD_SellerServiceFeature", query.PCD_SellerServiceFeature)
                .putLong("PCD_SellerServicePromise", query.PCD_SellerServicePromise)
                .putLong("PCD_SellerMajorBusiness", query.PCD_SellerMajorBusiness)
                .putLong("PCD_SellerQualificationType", query.PCD_SellerQualificationType)
                .execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject rootJson = JSON.parseObject(response);
            int iResponseCode = rootJson.getInteger("ResponseCode");
            String cResponseMessage = rootJson.getString("ResponseMessage");
            // Because response is reassigned here, a failure after this point passes the
            // ResponseData text, not the whole reply, to ErrorMessages in the catch.
            response = rootJson.getString("ResponseData");
            // ResponseData is parsed before the code is checked, so a malformed payload lands in
            // the catch even when the server reported an error.
            JSONObject data = JSON.parseObject(response);
            if (iResponseCode == 0) {

                // All ten strings are read whatever the query says; only those whose query value
                // is positive are used below.
                String pcdZoneProvinces = data.getString("PCD_ZoneProvince");
                String pcdZoneCities = data.getString("PCD_ZoneCity");
                String pcdZoneCityDistricts = data.getString("PCD_ZoneCityDistrict");
                String pcdZoneCityCBDs = data.getString("PCD_ZoneCityCBD");
                String pcdCitySubways = data.getString("PCD_CitySubway");
                String pcdCitySubwayStations = data.getString("PCD_CitySubwayStation");
                String pcdSellerServiceFeatures = data.getString("PCD_SellerServiceFeature");
                String pcdSellerServicePromises = data.getString("PCD_SellerServicePromise");
                String pcdSellerMajorBusinesses = data.getString("PCD_SellerMajorBusiness");
                String pcdSellerQualificationTypes = data.getString("PCD_SellerQualificationType");

                // Each table is stored only when its query value is above zero. For example, a
                // query with PCD_ZoneCity 5 and every other field 0 still sends all ten values,
                // then parses only the PCD_ZoneCity string into ZoneCity models and passes them to
                // insertZoneCityAll.
                if (query.PCD_ZoneProvince > 0) {
                    List<ZoneProvince> models = JSON.parseArray(pcdZoneProvinces, ZoneProvince.class);
                    DBHelper.getInstance().insertZoneProvinceAll(models);
                }
                if (query.PCD_ZoneCity > 0) {
                    List<ZoneCity> models = JSON.parseArray(pcdZoneCities, ZoneCity.class);
                    DBHelper.getInstance().insertZoneCityAll(models);
                }
                if (query.PCD_ZoneCityDistrict > 0) {
                    List<ZoneCityDistrict> models = JSON.parseArray(pcdZoneCityDistricts, ZoneCityDistrict.class);
                    DBHelper.getInstance().insertZoneCityDistrictAll(models);
                }
                if (query.PCD_ZoneCityCBD > 0) {
                    List<ZoneCityCBD> models = JSON.parseArray(pcdZoneCityCBDs, ZoneCityCBD.class);
                    DBHelper.getInstance().insertZoneCityCBDAll(models);
                }
                if (query.PCD_CitySubway > 0) {
                    List<CitySubway> models = JSON.parseArray(pcdCitySubways, CitySubway.class);
                    DBHelper.getInstance().insertCitySubwayAll(models);
                }
                if (query.PCD_CitySubwayStation > 0) {
                    List<CitySubwayStation> models = JSON.parseArray(pcdCitySubwayStations, CitySubwayStation.class);
                    DBHelper.getInstance().insertCitySubwayStationAll(models);
                }
                if (query.PCD_SellerServiceFeature > 0) {
                    List<SellerServiceFeature> models = JSON.parseArray(pcdSellerServiceFeatures, SellerServiceFeature.class);
                    DBHelper.getInstance().insertSellerServiceFeatureAll(models);
                }
                if (query.PCD_SellerServicePromise > 0) {
                    List<SellerServicePromise> models = JSON.parseArray(pcdSellerServicePromises, SellerServicePromise.class);
                    DBHelper.getInstance().insertSellerServicePromiseAll(models);
                }
                if (query.PCD_SellerMajorBusiness > 0) {
                    List<SellerMajorBusiness> models = JSON.parseArray(pcdSellerMajorBusinesses, SellerMajorBusiness.class);
                    DBHelper.getInstance().insertSellerMajorBusinessAll(models);
                }
                if (query.PCD_SellerQualificationType > 0) {
                    List<SellerQualificationType> models = JSON.parseArray(pcdSellerQualificationTypes, SellerQualificationType.class);
                    DBHelper.getInstance().insertSellerQualificationTypeAll(models);
                }


                // If a later parse or insert throws, this method does not undo the tables already
                // inserted before it, and the message still reports 16.
                msg.what = 9;
                msg.obj = null;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(iResponseCode, cResponseMessage);
                msg.what = 16;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(response);
            // Parse failures and insert failures share code 16 with server errors, so the handler
            // can tell them apart only by the text in obj.
            msg.what = 16;
        }
        return msg;
    }

    protected void sendResult(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // args is never read, but the cast needs the array passed to execute to be a String[]
        // instance.
        return syncPcdData((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        sendResult((Message) o);
        super.onPostExecute(o);
    }
}
