/*
 * Reset button of the filter tabs. It clears sort filters and both circle and district selections,
 * selects the first circle option and refills the district list from filterGroups entry 0. It then
 * hides the subway list, closes the panel and refreshes.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import java.util.List;

class TabResetClickListener implements View.OnClickListener {

    final SellersFragment owner;

    TabResetClickListener(SellersFragment fra){
        owner=fra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        owner. resetSortFilters();
        owner.circleAdapter.clearSelection();
        owner.districtAdapter.clearSelection();
        // circleAdapter must hold at least one item, or set(0) throws.
        owner.circleAdapter.selectedFlags.set(0, true);
        owner.districtAdapter.refreshData(0, (List<Object>) owner.filterGroups. get(0), true);
        owner.subwayList.setVisibility(View.GONE);
        owner. closeFilterPanel(true);
        owner. finishRefresh();
    }
}
