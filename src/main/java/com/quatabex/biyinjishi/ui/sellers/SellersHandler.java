/*
 * Turns results of the seller screen's requests into updates on SellersFragment. Filter loading
 * takes two steps: compare data (7) becomes a DataQuery that requests the filter data, and its
 * arrival (9) builds the city filters and closes the panel. A filter failure (16) puts both empty
 * layouts into their error state with retry buttons. Seller results arrive as map markers (25) or
 * as a list page (33). Each message, known or not, ends by finishing the refresh layout.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.tan.lib.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.DataCompare;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.SellerSimpleJSon;

import java.util.ArrayList;
import java.util.List;

class SellersHandler implements Handler.Callback {

    final SellersFragment owner;

    SellersHandler(SellersFragment str){
        owner=str;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // compare data received, request the filter data
            case 7:
                DataCompare d = (DataCompare) msg.obj;
                // The ten PCD fields are passed in a fixed order, which must match the DataQuery
                // constructor's parameter order.
                DataQuery dq = new DataQuery(d.PCD_ZoneProvince, d.PCD_ZoneCity, d.PCD_ZoneCityDistrict, d.PCD_ZoneCityCBD, d.PCD_CitySubway, d.PCD_CitySubwayStation, d.PCD_SellerServiceFeature, d.PCD_SellerServicePromise, d.PCD_SellerMajorBusiness, d.PCD_SellerQualificationType);
                ApiClient.getInstance(). requestFilterData(owner.context, owner. handler, dq);
                break;
            case 8:
                ToastUtil.showLongToast(msg.obj);
                break;
            // filter data ready
            case 9:
                owner. initCityFilters();
                owner. autoCenter = false;
                owner. popupExpanded = true;
                owner. closeFilterPanel(true);
                owner. loadingComplete();
                break;
            case 16:
                ToastUtil.showLongToast("" + msg.obj);
                // Both retry listeners end in loadFilterData. The popup one shows its loading view
                // first.
                owner.popupEmptyLayout.showError(new RetryLoadingListener(this));
                owner.emptyLayout.showError(new RetryListener(this));
                owner.popupExpanded = false;
                break;
            // sellers for the map
            case 25:
                SellerSimpleJSon resultData = (SellerSimpleJSon) msg.obj;
                // If parseArray throws or returns null, sellers is emptied, so no markers are
                // shown below.
                try {
                    owner.sellers = JSON.parseArray(resultData.DTable, SellerSimple.class);
                    com.orhanobut.logger.Logger.d("地图返回的数量" + owner.sellers.size(), new Object[0]);
                    if (owner.sellers.size() == 0) {
                        ToastUtil.showLongToast("当前区域暂无数据");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    owner.sellers = new ArrayList<SellerSimple>();
                }
                // Reached on success, on an empty result and after a parse failure alike.
                owner.showSellerMarkers(owner. sellers);
                break;
            // sellers for the list
            case 33:
                List<SellerSimple> sellers = new ArrayList<SellerSimple>();
                Bundle data = msg.getData();
                // DPages becomes totalPages, which load-more uses as the last page. DRecords
                // becomes totalRecords.
                owner. totalPages = data.getInt("DPages");
                owner. totalRecords = data.getInt("DRecords");
                // With no records the adapter gets an empty list and mapBottomPanel is shown. With
                // records, msg.obj must be the List<SellerSimple>.
                if (owner.totalRecords > 0) {
                    owner. mapBottomPanel.setVisibility(View.GONE);
                    sellers = (List<SellerSimple>) msg.obj;
                } else {
                    owner.mapBottomPanel.setVisibility(View.VISIBLE);
                }
                // autoRefresh is true after a pull-to-refresh and false after load-more, as set by
                // SellersRefreshListener, and goes to setData with the page.
                owner. sellerAdapter.setData(sellers, owner. autoRefresh);
                break;
            case 34:
                ToastUtil.showLongToast(msg.obj);
                // A failed load-more undoes its page step. Example: pageIndex went from 2 to 3,
                // the request failed, it returns to 2, and the next load-more asks for 3 again.
                if (!owner.autoRefresh) owner.pageIndex--;
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // Runs after every case, so the pull gesture ends whatever the outcome.
        owner. refreshLayout.finishRefresh();
        return false;
    }
}
