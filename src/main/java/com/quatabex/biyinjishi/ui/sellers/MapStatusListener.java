/*
 * Reloads sellers whenever a map pan or zoom finishes, unless mapLoaded was set to skip one
 * reload.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements OnMapStatusChangeListener {

    final SellersFragment owner;

    MapStatusListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // MarkerClickListener sets mapLoaded before animating to a marker, so that move does not
        // reload. The flag is cleared after every finish, so only one change is skipped.
        if (!owner.mapLoaded) {
            owner.loadSellers();
        }
        owner.mapLoaded = false;
    }
}
