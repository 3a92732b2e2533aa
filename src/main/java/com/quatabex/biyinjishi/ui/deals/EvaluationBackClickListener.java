/*
 * The action-bar back button of the evaluation screen does not leave at once; each tap runs the
 * activity's validateAndSubmit instead.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

class EvaluationBackClickListener implements ActionBarWidget.OnButtonClickListener {

    final EvaluationOrderActivity activity;

    EvaluationBackClickListener(EvaluationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
