/*
 * Handles taps on seller markers. It switches the tapped marker to its selected icon and the
 * previous preview marker back, centres the map on the tap and shows the seller's details. Every
 * marker's extra info bundle must hold a SellerSimple under "SellerSimple" and an int under
 * "position".
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.quatabex.biyinjishi.model.SellerSimple;

class MarkerClickListener implements OnMarkerClickListener {

    final SellersFragment owner;

    MarkerClickListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap on selectedMarker does nothing. Returning true still consumes the tap.
        if (marker != owner.selectedMarker) {
            SellerSimple seller = (SellerSimple) marker.getExtraInfo().getSerializable("SellerSimple");

            if (owner.previewMarker != null) {
                SellerSimple previousSeller = (SellerSimple) owner.previewMarker.getExtraInfo().getSerializable("SellerSimple");
                owner.updateMarkerIcon(owner.previewMarker, previousSeller, owner.previewMarker.getExtraInfo().getInt("position"), false);
            }
            owner.updateMarkerIcon(marker, seller, marker.getExtraInfo().getInt("position"), true);
            owner.previewMarker = marker;
            // Skips the reload that MapStatusListener would start when the animation below
            // finishes.
            owner.mapLoaded = true;
            owner. animateMap(MapStatusUpdateFactory.newLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude)));

            owner.showSellerInfo(seller);
        }
        return true;
    }
}
