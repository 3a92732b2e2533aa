/*
 * Restyles one filter-bar check box whenever its checked state changes, using colors and arrow
 * drawables held by the owning fragment. The fragment creates one listener per box and passes the
 * box's position as the index. Checking a box paints it in the checked color with the up arrow.
 * Unchecking asks the fragment whether that filter currently narrows the query: if so, the box
 * gets the active color and arrow, otherwise the checked color and the plain down arrow. Colors
 * and drawables are read on every change, so initViews must set them before the first change
 * arrives.
 */
package com.quatabex.biyinjishi.ui.product;

import android.widget.CompoundButton;

class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Source of colors, drawables and filter state; all are read from it at the moment of each
         * change, never cached here.
         */
        final ProductFragment owner;
        /**
         * Position of the box in filterCheckBoxes, 0 to 3; it picks the switch branch and the
         * argument given to isFilterActive. Any other value matches no case and leaves the box
         * unchanged.
         */
        final int index;

        FilterCheckListener(ProductFragment owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The four branches do the same work and differ only in the index passed to
            // isFilterActive.
            switch (index) {
                case 0:
                    if (isChecked) {
                        buttonView.setTextColor(owner.checkedColor);
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.arrowUpDrawable, null);
                    } else {
                        // Example for index 1: with sortKey "" isFilterActive(1) is false, so the
                        // box returns to the down arrow and checked color; once sortKey holds a
                        // value, the same uncheck shows the active arrow and active color.
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.isFilterActive(0) ? owner.activeArrowDrawable
                                        : owner.arrowDownDrawable, null);
                        buttonView.setTextColor(owner.isFilterActive(0) ? owner.activeColor
                                : owner.checkedColor);
                    }
                    break;
                case 1:
                    if (isChecked) {
                        buttonView.setTextColor(owner.checkedColor);
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.arrowUpDrawable, null);
                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.isFilterActive(1) ? owner.activeArrowDrawable
                                        : owner.arrowDownDrawable, null);
                        buttonView.setTextColor(owner.isFilterActive(1) ? owner.activeColor
                                : owner.checkedColor);
                    }
                    break;
                case 2:
                    if (isChecked) {
                        buttonView.setTextColor(owner.checkedColor);
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.arrowUpDrawable, null);
                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.isFilterActive(2) ? owner.activeArrowDrawable
                                        : owner.arrowDownDrawable, null);
                        buttonView.setTextColor(owner.isFilterActive(2) ? owner.activeColor
                                : owner.checkedColor);
                    }
                    break;
                case 3:
                    if (isChecked) {
                        buttonView.setTextColor(owner.checkedColor);
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, owner.arrowUpDrawable, null);
                    } else {
                        // For index 3, isFilterActive reaches its default and returns false, so an
                        // unchecked fourth box always gets the down arrow and checked color.
                        buttonView
                                .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        owner.isFilterActive(3) ? owner.activeArrowDrawable
                                                : owner.arrowDownDrawable, null);
                        buttonView.setTextColor(owner.isFilterActive(3) ? owner.activeColor
                                : owner.checkedColor);
                    }
                    break;
            }
        }
    }
