/*
 * Starts the seller list search once a location arrives. It uses the fix, or the selected city's
 * coordinates when the fix is Double.MIN_VALUE. The coordinates are stored through the fragment's
 * sort setters and sent with the page and every filter value to searchSellers, which reports to
 * the fragment's handler.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.baidu.location.BDLocation;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.LocationCallback;

class SellersLocationHandler implements LocationCallback {
    final SellersFragment owner;

    SellersLocationHandler(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        // Double.MIN_VALUE is treated as no fix here, and the coordinates in zoneCitySelect are used
        // instead.
        if (bdLocation.getLongitude() == Double.MIN_VALUE || bdLocation.getLatitude() == Double.MIN_VALUE) {
            // zoneCitySelect must hold parseable Lnt and Lat strings, or parseDouble throws.
            bdLocation.setLongitude(Double.parseDouble(owner. zoneCitySelect.getLnt()));
            bdLocation.setLatitude(Double.parseDouble(owner. zoneCitySelect.getLat()));
        }
        // Latitude is stored with setSortOrder and longitude with setSortField. getSortField and
        // getSortOrder read them back in the searchSellers call below.
        owner. setSortOrder("" + bdLocation.getLatitude());
        owner. setSortField("" + bdLocation.getLongitude());
        ApiClient.getInstance(). searchSellers(owner.context, owner. handler, owner. pageSize, owner. pageIndex,
                owner. zoneCitySelect.getC().longValue(), owner. getBusinessCircle(), owner. getDistrict(), owner. getSubway(), owner. getServiceFeature(), owner. getMinPrice(), owner. getDistanceFilter(), owner. getMaxPrice(), owner. getRatingFilter(), owner. getStarFilter(), owner. getSortField(), owner. getSortOrder(), owner. getSellerType());
    }
}
