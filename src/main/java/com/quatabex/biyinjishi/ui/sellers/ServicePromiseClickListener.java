/*
 * Toggles one row of the service feature and promise filter. Tapping a non-zero row flips its flag
 * and adds or removes its code text in the fragment's circleNames (features) or districtNames
 * (promises). Row 0 resets everything through resetSelection. The adapter is redrawn after each
 * tap.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerServiceFeature;
import com.quatabex.biyinjishi.model.SellerServicePromise;

class ServicePromiseClickListener implements View.OnClickListener {
    final ServicePromiseAdapter adapter;
    final int position;
    final int type;
    final SellerServiceFeature feature;
    final SellerServicePromise promise;

    ServicePromiseClickListener(ServicePromiseAdapter adapter, int position, int type, SellerServiceFeature feature, SellerServicePromise promise) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
        this.feature = feature;
        this.promise = promise;
    }

    @Override
    public void onClick(View v) {
        if (position != 0) {
            if (adapter.selected.get(position)) {
                adapter.selected.set(position, false);
                if (type == 1) {
                    // Codes are stored as decimal text, for example code 7 becomes "7", so removal
                    // must use the same form to match.
                    adapter.activity.circleNames.remove(feature.getC() + "");
                } else {
                    adapter.activity.districtNames.remove(promise.getC() + "");
                }
                // "All" lights up again once no feature or promise codes are left.
                adapter.allChecked = adapter.activity.circleNames.size() == 0
                        && adapter.activity.districtNames.size() == 0;
            } else {
                adapter.selected.set(position, true);
                if (type == 1) {
                    adapter.activity.circleNames.add(feature.getC() + "");
                } else {
                    adapter.activity.districtNames.add(promise.getC() + "");
                }
                // Any selected code means the "all" row is no longer highlighted.
                adapter.allChecked = false;
            }
        } else {
            adapter.resetSelection();
        }
        // The redraw runs on every tap, including the row-0 reset, so check marks and the row-0
        // color stay in step with the flags.
        adapter.notifyDataSetChanged();
    }
}
