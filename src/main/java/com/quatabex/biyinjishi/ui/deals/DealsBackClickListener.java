/*
 * Back button of the deals screen: it hides the soft keyboard first, then finishes the activity
 * held in the fragment's context.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.util.InputUtil;

class DealsBackClickListener implements ActionBarWidget.OnButtonClickListener {

    final DealsFragment fragment;

    DealsBackClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputUtil.getInstance(fragment.context).hideKeyboard();
        fragment.context.finish();
    }
}
