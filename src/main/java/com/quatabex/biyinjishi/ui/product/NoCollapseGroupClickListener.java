/*
 * Consumes every group click by returning true, so ExpandableListView never runs its own expand or
 * collapse. Groups stay in whatever state they were put in elsewhere.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.widget.ExpandableListView;

class NoCollapseGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ShopCartCreateOrderActivity activity;

    NoCollapseGroupClickListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    // 避免点击时折叠
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
