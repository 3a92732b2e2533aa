/*
 * Form for booking a visit to one seller. onCreate takes the SellerDetail extra and the cached
 * UserInfo, then builds the views. It also builds hourly time slots from the seller's business
 * hours and a date picker limited to the next 14 days, then shows the seller's name and address.
 * submitReservation reads year, month, day and timeText, validates them and calls
 * ApiClient.reserveDeal. ReservationToShopCallback handles the reply on handler.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.DateUtils;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.SellerDetail;
import com.quatabex.biyinjishi.model.UserInfo;

import java.util.Calendar;
import java.util.Locale;

public class ReservationToShopActivity extends BaseActivity implements View.OnClickListener {

    public WeakHandler handler = new WeakHandler(new ReservationToShopCallback(this));
    DatePicker datePicker;
    /**
     * Labels in "HH:00-HH:00" form offered by the time dialog; submitReservation splits the shown
     * label on "-".
     */
    String[] timeSlots;
    int year;
    /**
     * One-based month (Calendar.MONTH plus one); the date dialog is given month minus one.
     */
    int month;
    int day;
    TextView dateText;
    TextView timeText;
    private SellerDetail sellerDetail;
    private UserInfo userInfo;
    private TextView sellerNameText;
    private EditText remarkEdit;
    private EditText contactPhoneEdit, contactNameEdit;
    private TextView sellerAddressText;
    private ImageView callButton, mapButton;
    /**
     * Created with the field, so the minimum date, the preselected slot and the default date all
     * use the moment the activity was built.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private DatePickerDialog datePickerDialog;
    private AlertDialog timeSlotDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968636);

        readIntentExtras();
        initView();
        initData();
    }

    public void readIntentExtras() {

        sellerDetail = (SellerDetail) getIntent().getSerializableExtra("sellerDetail");
        userInfo = (UserInfo) ACache.get().getAsObject("UserInfo");
        if (sellerDetail == null)
            finish();
    }

    @Override
    public void initData() {
        sellerNameText.setText(sellerDetail.getS_SN());
        sellerAddressText.setText(sellerDetail.getZ_Add());
    }


    @Override
    public void initView() {

        actionBar("预约到店");


        dateText = (TextView) getView(R.id.reservation_day);
        sellerNameText = (TextView) getView(R.id.seller_name);
        sellerAddressText = (TextView) getView(R.id.seller_address);
        timeText = (TextView) getView(R.id.reservation_time);
        mapButton = (ImageView) getView(R.id.seller_info_location_layout);
        callButton = (ImageView) getView(R.id.seller_info_call_layout);
        remarkEdit = (EditText) getView(R.id.reservation_remark_edit_box);
        contactNameEdit = (EditText) getView(R.id.reservation_contact_edit);
        contactPhoneEdit = (EditText) getView(R.id.reservation_contact_phone);

        callButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);

        getView(R.id.reservation_date_layout).setOnClickListener(this);
        getView(R.id.reservation_time_layout).setOnClickListener(this);
        getView(R.id.reservation_layout).setOnClickListener(this);

        // Build hourly slots from the seller's business hours ("HH:mm-HH:mm")
        try {
            // With S_BH "08:30-21:00", startTime is "08:30" and endTime is "21:00". A start with
            // nonzero minutes rounds up to the next hour, giving sd 9. End minutes are dropped,
            // giving ed 21 and twelve slots from "09:00-10:00" to "20:00-21:00".
            String startTime = sellerDetail.S_BH.trim().split("-")[0];
            String endTime = sellerDetail.S_BH.trim().split("-")[1];

            String sdp = "";
            if (Integer.valueOf(startTime.split(":")[1]) > 0) {
                sdp = (Integer.valueOf(startTime.split(":")[0]) + 1) + "";
            } else {
                sdp = startTime.split(":")[0];
            }

            String edp = endTime.split(":")[0];

            int sd = Integer.valueOf(sdp);
            int ed = Integer.valueOf(edp);
            int cd = calendar.get(Calendar.HOUR_OF_DAY);
            // If ed is below sd, the negative size throws and the catch offers the fixed slots; if
            // they are equal, the array is empty and timeText keeps its layout text.
            timeSlots = new String[ed - sd];
            for (int i = Integer.valueOf(sdp), j = 0; i < Integer.valueOf(edp); i++, j++) {

                String start = i + "";
                String end = (i + 1) + "";
                if (i < 10) {
                    start = "0" + i;
                }
                if (i + 1 < 10) {
                    end = "0" + (i + 1);
                }

                timeSlots[j] = start + ":00" + "-" + end + ":00";

                // The first slot is shown by default, then replaced by the slot that starts one
                // hour after the current hour if the range has one; at 14:20 this picks
                // "15:00-16:00".
                if (j == 0 || i == cd + 1) {
                    timeText.setText(timeSlots[j]);
                }
            }

        } catch (Exception e) {
            // Business hours could not be parsed: offer fixed slots and preselect the next hour
            timeSlots = new String[]{"07:00-08:00", "08:00-09:00", "09:00-10:00", "10:00-11:00",
                    "11:00-12:00", "12:00-13:00", "13:00-14:00", "14:00-15:00", "15:00-16:00", "16:00-17:00", "17:00-18:00",
                    "18:00-19:00", "19:00-20:00", "20:00-21:00", "21:00-22:00", "22:00-23:00", "23:00-00:00",};
            // Any exception in the block above lands here, such as a missing "-", a non-numeric
            // hour or a null S_BH.
            String ti = timeSlots[0];
            // Hours 0 to 6 pick "07:00-08:00", and hours 7 to 22 pick index hour minus 6; hour 23
            // matches no case and keeps the first slot.
            switch (calendar.get(Calendar.HOUR_OF_DAY)) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    ti = timeSlots[0];
                    break;
                case 7:
                    ti = timeSlots[1];
                    break;
                case 8:
                    ti = timeSlots[2];
                    break;
                case 9:
                    ti = timeSlots[3];
                    break;
                case 10:
                    ti = timeSlots[4];
                    break;
                case 11:
                    ti = timeSlots[5];
                    break;
                case 12:
                    ti = timeSlots[6];
                    break;
                case 13:
                    ti = timeSlots[7];
                    break;
                case 14:
                    ti = timeSlots[8];
                    break;
                case 15:
                    ti = timeSlots[9];
                    break;
                case 16:
                    ti = timeSlots[10];
                    break;
                case 17:
                    ti = timeSlots[11];
                    break;
                case 18:
                    ti = timeSlots[12];
                    break;
                case 19:
                    ti = timeSlots[13];
                    break;
                case 20:
                    ti = timeSlots[14];
                    break;
                case 21:
                    ti = timeSlots[15];
                    break;
                case 22:
                    ti = timeSlots[16];
                    break;
            }
            timeText.setText(ti);
            e.printStackTrace();
        }

        // Each tap on an item goes to ReservationToShopChoiceListener, over the slot array fixed
        // above.
        timeSlotDialog = new AlertDialog.Builder(ReservationToShopActivity.this, 2131427466)
                .setItems(timeSlots, new ReservationToShopChoiceListener(this))
                .create();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);

        // Picked dates go to ReservationToShopDateListener; the dialog opens on today.
        datePickerDialog = new DatePickerDialog(this, new ReservationToShopDateListener(this), year, month - 1, day);
        dateText.setText(year + "年" + month + "月" + day + "日");
        datePicker = datePickerDialog.getDatePicker();
        // Fourteen days is 1,209,600,000 ms, which fits in an int, so the product does not
        // overflow before it is added to the long.
        datePicker.setMinDate(calendar.getTimeInMillis());
        // Reservations can be made up to 14 days ahead
        datePicker.setMaxDate(calendar.getTimeInMillis() + 1000 * 60 * 60 * 24 * 14);
    }

    /**
     * Checks in order: a non-empty contact name, a phone that passes StringUtils.phoneValidate,
     * and a slot start later than now; the first failure shows a toast and returns without a
     * request.
     */
    public void submitReservation() {

        String sellerCode = sellerDetail.S_C + "";
        String contactName = contactNameEdit.getText().toString();
        String contactPhone = contactPhoneEdit.getText().toString();
        String remark = remarkEdit.getText().toString();
        // Month and day are not zero-padded, so the fifth month gives "-5-" both in the date sent
        // and in the string parsed below.
        String date = year + "-" + month + "-" + day;
        // timeText must hold "start-end" here, or the [1] index throws.
        String startTime = timeText.getText().toString().split("-")[0];
        String endTime = timeText.getText().toString().split("-")[1];

        // Start of the chosen slot in epoch milliseconds, joining the date with the slot start,
        // such as "15:00".
        long time = DateUtils.parseDate(date + "-" + startTime, "yyyy-MM-dd-HH:mm").getTime();

        if (StringUtils.isEmpty(contactName)) {
            ToastUtil.showLongToast("联系人不能为空");
            return;
        }

        if (!StringUtils.phoneValidate(contactPhone)) {
            ToastUtil.showLongToast("联系电话格式不正确");
            return;
        }


        // A slot whose start has already passed is rejected; choosing "15:00-16:00" at 15:10 gives
        // a time earlier than now, so the toast shows.
        if (System.currentTimeMillis() > time) {
            ToastUtil.showLongToast("选择的预约时间不能大于当前时间");
            return;
        }


        // Sends start and end as separate "HH:mm" strings with the unpadded date;
        // ReservationToShopCallback gets the reply through handler.
        ApiClient.getInstance().reserveDeal(context, handler, sellerCode, contactName, contactPhone, remark, date, startTime, endTime, "0", "");
    }

    @Override
    public void onClick(View v) {
        // The reservation row submits, and the date and time rows open their dialogs; the icons
        // pass the seller's phone to showCallUi and its coordinates, name and address to showMap.
        switch (v.getId()) {
            case R.id.reservation_layout:
                submitReservation();
                break;
            case R.id.reservation_date_layout:
                datePickerDialog.show();

                break;
            case R.id.reservation_time_layout:
                timeSlotDialog.show();
                break;
            case R.id.seller_info_call_layout:
                IntentUtil.showCallUi(context, sellerDetail.S_PN);
                break;
            case R.id.seller_info_location_layout:
                IntentUtil.showMap(context, sellerDetail.L_Lat, sellerDetail.L_Lng, sellerDetail.getS_SN(), sellerDetail.getZ_Add());
                break;
            default:
                break;
        }
    }

}
