/*
 * Keeps FeedbackActivity's chosen type in step with the radio group: on each change it finds the
 * checked button inside view, stores its label in feedbackType and shows the same text in
 * typeText.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class FeedbackRadioListener implements RadioGroup.OnCheckedChangeListener{
    final FeedbackActivity activity;
    final View view;

    FeedbackRadioListener(FeedbackActivity activity, View view){
        this.activity=activity;
        this.view=view;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up in view, so view must contain the group's buttons.
        RadioButton checkedButton=(RadioButton)view.findViewById(checkedId);
        activity.feedbackType=checkedButton.getText().toString();
        activity.typeText.setText(activity.feedbackType);
    }
}
