/*
 * Confirm button of the filter panel: joins the chosen circle and district names into strings,
 * stores them on the fragment, closes the panel and then reloads.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.util.StringUtils;

class FilterConfirmListener implements View.OnClickListener {

    final SellersFragment owner;

    FilterConfirmListener(SellersFragment fra){
        owner=fra;
    }

    @Override
    public void onClick(View view) {
        // The names are stored before the reload below runs.
        owner. setBusinessCircle(StringUtils.listToString(owner. circleNames));
        owner. setDistrict(StringUtils.listToString(owner. districtNames));
        owner. closeFilterPanel(true);
        // displayMode 1 reloads through loadSellers. Any other mode calls finishRefresh instead.
        if (owner. displayMode == 1) {
            owner. loadSellers();
        } else {
            owner. finishRefresh();
        }
    }
}
