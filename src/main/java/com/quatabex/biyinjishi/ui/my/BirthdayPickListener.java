package com.quatabex.biyinjishi.ui.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {
    final PersonalInfoActivity activity;

    BirthdayPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.datePicker.updateDate(year, monthOfYear, dayOfMonth);
        // The picker's month is 0-based; the label and userInfo take it 1-based, as initView reads
        // it: 2000, 0, 5 shows 2000年1月5日.
        activity.birthdayText.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
        activity.userInfo.BirthdayYear = year;
        activity.userInfo.BirthdayMonth = monthOfYear + 1;
        activity.userInfo.BirthdayDay = dayOfMonth;
    }
}
