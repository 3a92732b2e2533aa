/*
 * Row click handler for SellerSelectAdapter. While the adapter is selectable, it flips the checked
 * state of its captured position, keeps selectedItemsMap and selectedItems in step with that flag,
 * redraws the row's checkbox and writes the new count. Otherwise it opens the store's details
 * page.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;

/**
 * 商铺选择事件
 */
class SellerSelectClickListener implements View.OnClickListener {
    private final SellerSelectAdapter owner;
    private final int position;
    private final SellerSimple seller;
    private final ImageView checkBox;

    SellerSelectClickListener(SellerSelectAdapter owner, int position, SellerSimple seller, ImageView checkBox) {
        this.owner = owner;
        this.position = position;
        this.seller = seller;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // selectable is read at click time, so a listener created before the mode changed still
        // follows the current mode.
        if (owner.selectable) {
            //选择状态
            if (owner.checkedStates.get(position)) {
                //取消
                owner.checkedStates.put(position, false);
                owner.selectedItemsMap.remove(position);
                owner.selectedItems.remove(seller);
                checkBox.setImageResource(R.drawable.checkbox_off_background);
            } else {
                //重新选定
                owner.checkedStates.put(position, true);
                owner.selectedItemsMap.put(position, seller);
                owner.selectedItems.add(seller);
                checkBox.setImageResource(R.drawable.checkbox_on_background);
            }
            // The count shown is the size of selectedItems, so two checked rows show "2".
            owner.countView.setText("" + owner.selectedItems.size());
        } else {
            Navigator.openSellersInfo(owner.context, seller);
        }
    }
}
