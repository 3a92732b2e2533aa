/*
 * Sends the user from a classification cell to the product tab with that catalog chosen. Both
 * catalog id fields get the code as text, so Code 12 gives "12". If the product fragment has
 * already loaded, the catalog is selected at once as 12L, and then tab 2 is shown.
 */
package com.quatabex.biyinjishi.ui.home;

import android.view.View;

import com.quatabex.biyinjishi.model.HomeHeadClassification;

class ClassificationClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final HomeHeadClassification classification;

    ClassificationClickListener(ClassificationAdapter adapter, HomeHeadClassification classification) {
        this.adapter = adapter;
        this.classification = classification;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.mainActivity.productFragment.preselectedCatalogId = classification.Code + "";
        adapter.fragment.mainActivity.productFragment.catalogId = classification.Code + "";
        if (adapter.fragment.mainActivity.productFragment.dataLoaded) {
            adapter.fragment.mainActivity.productFragment.selectCatalog((long) classification.Code);
        }
        adapter.fragment.mainActivity.switchTab(2);
    }
}
