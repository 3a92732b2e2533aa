/*
 * Back button handler on the product screen that hides the soft keyboard and then finishes the
 * activity held in activity.context.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget.OnButtonClickListener;
import cn.tan.lib.util.InputUtil;

class TaoBaoBackClickListener implements OnButtonClickListener {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoBackClickListener(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        InputUtil.getInstance(activity.context).hideKeyboard();
        activity.context.finish();
    }
}
