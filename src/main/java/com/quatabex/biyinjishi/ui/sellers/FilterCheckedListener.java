/*
 * Restyles a filter tab toggle when it is checked or unchecked, using colours and arrow drawables
 * held by the fragment. Each instance carries a position from 0 to 3, which is also the index it
 * passes to isFilterActive. The four cases differ only in that index, and a position outside 0 to
 * 3 changes nothing.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.widget.CompoundButton;

class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SellersFragment owner;
    /**
     * Fixed at construction. It must match the tab the listener is attached to, since it chooses
     * which filter state is asked for.
     */
    final int position;
    FilterCheckedListener(SellersFragment frag,int position){
        owner=frag;
        this. position=position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Example: tab 2 unchecked while isFilterActive(2) is false gets arrowDownDrawable and
        // defaultTextColor. If it returns true, the tab gets arrowUpDrawable and
        // highlightTextColor.
        switch (position) {
            case 0:
                if (b) {
                    // A checked tab always gets highlightTextColor and activeArrowDrawable,
                    // whatever isFilterActive reports.
                    compoundButton.setTextColor(owner.highlightTextColor);
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. activeArrowDrawable, null);
                } else {
                    // When unchecked and isFilterActive is true, the tab shows the up arrow and
                    // the highlight colour. Otherwise it shows the down arrow and the default
                    // colour.
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.isFilterActive(0) ? owner. arrowUpDrawable : owner. arrowDownDrawable, null);
                    compoundButton.setTextColor(owner.isFilterActive(0) ? owner.highlightTextColor : owner.defaultTextColor);
                }
                break;
            case 1:
                if (b) {
                    compoundButton.setTextColor(owner. highlightTextColor);
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. activeArrowDrawable, null);
                } else {
                    // Same rule as tab 0, keyed on filter 1.
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. isFilterActive(1) ? owner. arrowUpDrawable : owner. arrowDownDrawable, null);
                    compoundButton.setTextColor(owner. isFilterActive(1) ? owner. highlightTextColor : owner. defaultTextColor);
                }
                break;
            case 2:
                if (b) {
                    compoundButton.setTextColor(owner. highlightTextColor);
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. activeArrowDrawable, null);
                } else {
                    // Same rule, keyed on filter 2.
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. isFilterActive(2) ? owner. arrowUpDrawable : owner. arrowDownDrawable, null);
                    compoundButton.setTextColor(owner. isFilterActive(2) ? owner. highlightTextColor : owner. defaultTextColor);
                }
                break;
            case 3:
                if (b) {
                    compoundButton.setTextColor(owner. highlightTextColor);
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. activeArrowDrawable, null);
                } else {
                    // Same rule, keyed on filter 3.
                    compoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, owner. isFilterActive(3) ? owner. arrowUpDrawable : owner. arrowDownDrawable, null);
                    compoundButton.setTextColor(owner. isFilterActive(3) ? owner. highlightTextColor : owner. defaultTextColor);
                }
                break;
        }
    }
}
