/*
 * When a complaint-type radio button is checked, finds it by the checked id inside anchorView and
 * copies its label into the activity's wordCountView.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class ComplaintTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ComplaintsStoresActivity activity;
    final View anchorView;

    ComplaintTypeCheckListener(ComplaintsStoresActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The button must sit inside anchorView; otherwise findViewById returns null and getText
        // throws.
        RadioButton rButton = (RadioButton) anchorView
                .findViewById(i);
        activity.wordCountView.setText(rButton.getText());

    }
}
