/*
 * Handles the catalog panel's reset button. It clears the catalog fields, checks only the
 * top-level "不限" row, empties the sub list, zeroes the saved scroll positions and hides the third
 * level.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import java.util.ArrayList;

class ResetClickListener implements View.OnClickListener {
    final ProductFragment owner;

    ResetClickListener(ProductFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearCatalogSelection();
        owner.catalogAdapter.resetChecked();
        owner.subCatalogAdapter.resetChecked();
        owner.catalogAdapter.checkedStates.set(0, true);
        owner.subCatalogAdapter.setData(new ArrayList<>(), true);
        owner.catalogPosition = 0;
        owner.subCatalogPosition = 0;
        owner.thirdLevelPosition = 0;
        owner.thirdLevelList.setVisibility(View.GONE);
        // Closes the popup and starts a refresh.
        owner.finishLoading();
    }
}
