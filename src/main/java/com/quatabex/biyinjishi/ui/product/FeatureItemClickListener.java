/*
 * Makes the tapped feature row the only selected one, sets host.sortKey from it and reloads
 * through host.finishLoading. Unlike the catalog lists, tapping the already selected row reloads
 * again.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.model.BaseProductFeatureTemp;

class FeatureItemClickListener implements View.OnClickListener {
    final FeatureTempAdapter adapter;
    final int position;
    final BaseProductFeatureTemp feature;

    FeatureItemClickListener(FeatureTempAdapter adapter_, final int position, BaseProductFeatureTemp feature_) {
        adapter = adapter_;
        this.position = position;
        this.feature = feature_;
    }

    @Override
    public void onClick(View v) {
        // clearSelection also blanks host.sortKey, so it must run before sortKey is set below.
        adapter.clearSelection();
        adapter.data.get(position).isSelect = true;

        if (position != 0) {
            // Row 0 is the no-filter row and leaves sortKey empty; for example, getC() of 20 gives
            // "20".
            adapter.host.sortKey = "" + feature.getC();
        } else {
            adapter.host.sortKey = "";
        }

        adapter.notifyDataSetChanged();

        adapter.host.finishLoading();
    }
}
