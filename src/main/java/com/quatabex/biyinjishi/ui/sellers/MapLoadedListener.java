/*
 * Once the Baidu map reports it has finished loading, asks the fragment to load sellers.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;

class MapLoadedListener implements OnMapLoadedCallback {

    final SellersFragment owner;

    MapLoadedListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onMapLoaded() {
        owner.loadSellers();
    }
}
