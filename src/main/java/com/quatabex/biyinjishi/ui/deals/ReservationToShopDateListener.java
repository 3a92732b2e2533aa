/*
 * Applies a date chosen in the picker dialog to the to-shop reservation activity. It syncs the
 * activity's datePicker, stores year, month and day, and shows a label with the weekday.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.tan.lib.util.DateUtils;

class ReservationToShopDateListener implements DatePickerDialog.OnDateSetListener {
    final ReservationToShopActivity activity;

    ReservationToShopDateListener(ReservationToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.datePicker.updateDate(year, month, dayOfMonth);
        activity.year = year;
        // Picker months start at 0, but the stored month starts at 1, e.g. January arrives as 0
        // and is stored as 1.
        activity.month = month + 1;
        activity.day = dayOfMonth;
        activity.dateText.setText(year + "年" + (month + 1) + "月"
                + dayOfMonth + "日 " + DateUtils.getWeekDayString(DateUtils.strToDate(year, month + 1, dayOfMonth)));
    }
}
