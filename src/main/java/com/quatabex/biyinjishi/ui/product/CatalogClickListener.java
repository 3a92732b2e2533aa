/*
 * Handles a tap on a row of one of three catalog lists, chosen by adapter.type: 1 is the top
 * level, 2 the second level and 3 the third-level list. Each tap leaves exactly one row checked in
 * adapter.checkedStates. It writes the chosen position and filter strings into adapter.owner, then
 * either starts a further load or calls owner.finishLoading.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.BaseProduct;
import com.quatabex.biyinjishi.model.BaseProductCatalog;

import java.util.ArrayList;
import java.util.List;

class CatalogClickListener implements View.OnClickListener {
    final ProductCatalogAdapter adapter;

    final int position;

    CatalogClickListener(ProductCatalogAdapter adapter_, final int position) {
        adapter = adapter_;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the row that is already checked returns at once, so no filter is reset and
        // nothing reloads.
        if (adapter.checkedStates.get(position)) {
            // already selected
            return;
        }
        for (int i = 0; i < adapter.checkedStates.size(); i++) {
            adapter.checkedStates.set(i, false);
        }
        adapter.checkedStates.set(position, true);

        // A type 3 tap keeps the featureCode set by the second-level tap and replaces only
        // subCatalogId.
        if (adapter.type != 3) {
            adapter.owner.featureCode = "";
        }
        adapter.owner.subCatalogId = "";
        if (adapter.type == 1) {
            BaseProductCatalog mc = (BaseProductCatalog) adapter.data.get(position);
            adapter.owner.catalogPosition = position;
            adapter.owner.thirdLevelList.setVisibility(View.GONE);
            adapter.owner.defaultTitle = (mc.getC() == 0 ? "产品" : mc.getN());

            // When getC() is 0 there is nothing to load: the title goes back to 产品, catalogId and
            // the sub-catalog list are emptied, and finishLoading runs at once.
            if (mc.getC() == 0) {
                adapter.owner.titleText.setText(adapter.owner.defaultTitle);
                adapter.owner.catalogId = "";
                adapter.owner.subCatalogAdapter.setData(0, new ArrayList(), true);
                adapter.owner.finishLoading();
            } else {
                adapter.owner.loadSubCatalogs(mc.getC());
            }
        } else if (adapter.type == 2) {
            BaseProductCatalog mc = (BaseProductCatalog) adapter.data.get(position);
            adapter.owner.subCatalogPosition = position;
            // For example, getC() of 7 gives featureCode "7".
            adapter.owner.featureCode = "" + mc.getC();
            adapter.owner.subCatalogId = "";
            if (mc.getIsSBP() == 1) {
                adapter.owner.thirdLevelList.setVisibility(View.VISIBLE);
                List list = DBHelper.getInstance().selectBaseProductCatalog3(mc.getC());
                BaseProduct bp = new BaseProduct();
                bp.setC(0L);
                bp.setN("不限");
                // A row with getC() 0 and name 不限 goes first and is checked below, so the list
                // from selectBaseProductCatalog3 must accept add. finishLoading is not called on
                // this path; a later type 3 tap calls it.
                list.add(0, bp);
                adapter.owner.thirdLevelAdapter.setData(0, list, true);
                adapter.owner.thirdLevelAdapter.checkedStates.set(0, true);
            } else {
                adapter.owner.thirdLevelList.setVisibility(View.GONE);
                if (mc.getC() == 0) {
                    adapter.owner.featureCode = "";
                }
                adapter.owner.finishLoading();
            }
        } else if (adapter.type == 3) {
            adapter.owner.thirdLevelPosition = position;
            BaseProduct bp = (BaseProduct) adapter.data.get(position);
            adapter.owner.subCatalogId = "" + bp.getC();
            adapter.owner.finishLoading();
        }

        adapter.notifyDataSetChanged();
    }
}
