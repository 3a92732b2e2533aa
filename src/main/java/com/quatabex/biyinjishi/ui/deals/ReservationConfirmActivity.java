/*
 * Shows one reservation's details and lets the user change its time, cancel it, view the route,
 * comment on it or close the screen, depending on its status. onCreate reads the deal code and
 * DealsQueryByUser from the intent. It then builds the views and a date/time picker dialog, sets
 * the main button through updateStatusUi and requests the deal details. fillDealInfo fills the
 * screen from dealOrderInfo and the intent's query object, which must both be set before it runs.
 * Clicks are routed by view id in onClick, where actionType decides what the main button does.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.DateUtils;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.location.OrderTypes;
import com.quatabex.biyinjishi.model.DealOrderInfo;
import com.quatabex.biyinjishi.model.DealsQueryByUser;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.Date;

/**
 * 预约确认页面
 */
public class ReservationConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the server record in fillDealInfo, then rebuilt from the pickers in
     * submitReservation without zero padding, so 9:05 becomes "9:5".
     */
    String reserveDay = "", reserveStartTime = "", reserveEndTime = "";
    TextView reserveDayText, reserveTimeText;
    public String dealCode;
    private TextView dealCodeText;
    private TextView demandText;
    private ImageView statusIcon;
    private TextView flowDescriptionText;
    private TextView sellerNameText;
    private TextView sellerAddressText;
    private TextView statusText;
    private ButtonCustom cancelButton;
    private ButtonCustom actionButton;
    private ButtonCustom typeButton;//交易类型
    DealOrderInfo dealOrderInfo;
    private AlertDialog timePickerDialog;
    private TimePicker startTimePicker, endTimePicker;
    private DatePicker datePicker;
    private DealsQueryByUser dealsQuery;
    /**
     * Set only in updateStatusUi. A status code not listed there leaves it at 0, so the button
     * acts as "change time".
     */
    private int actionType = 0;//0=变更时间 1=查看路线 2=评价订单 3=关闭并返回

    public WeakHandler handler = new WeakHandler(new ReservationConfirmHandler(this));

    //刷新订单状态
    public void updateStatusUi() {
        // Status codes are grouped by the action they allow: change time (reserved icon), comment
        // (cancel hidden), close (cancel hidden, canceled icon) or view route. Unlisted codes keep
        // the layout's default icon and button text.
        switch (dealsQuery.SysStatus) {
            case 10000:
            case 10200:
                actionType = 0;
                statusIcon.setImageResource(R.drawable.ic_deal_reserved_validating);
                actionButton.setText("变更时间");
                break;

            case 10300:
            case 10310:
            case 10314:
            case 10315:
                actionType = 2;
                cancelButton.setVisibility(View.GONE);
                actionButton.setText("评价订单");
                statusIcon.setImageResource(R.drawable.ic_deal_commented);
                break;

            case 10005:
            case 10006:
            case 10011:
            case 10012:
            case 10205:
            case 10206:
            case 10211:
            case 10500:
            case 10501:
            case 10502:
            case 10510:
            case 10511:
                actionType = 3;
                cancelButton.setVisibility(View.GONE);
                actionButton.setText("关闭并返回");
                statusIcon.setImageResource(R.drawable.ic_deal_canceled);
                break;

            case 10010:
            case 10210:
                actionType = 1;
                statusIcon.setImageResource(R.drawable.ic_deal_reservation_success);
                actionButton.setText("查看路线");
                break;
        }
    }

    public void readIntentExtras() {
        dealCode = getIntent().getStringExtra("DealCode");
        // dealsQuery must be present in the intent, because updateStatusUi reads it during
        // initView and fillDealInfo reads it again.
        dealsQuery = (DealsQueryByUser) getIntent().getSerializableExtra("dealsQueryByUser");
    }

    //填充预约单数据
    public void fillDealInfo() {
        actionBar(dealOrderInfo.CurrFlowText);

        // An inactive deal (DealIsActive 0) gets the blue press colour on the type button; any
        // other value gets the light colour.
        if (dealsQuery.DealIsActive == 0) {
            typeButton.setPressColor(getResources().getColor(R.color.color_default_blue), getResources().getColor(R.color.color_default_blue));
        } else {
            typeButton.setPressColor(getResources().getColor(R.color.color_default_light), getResources().getColor(R.color.color_default_light));
        }

        reserveDay = dealOrderInfo.UserReserveDay;
        reserveStartTime = dealOrderInfo.UserReserveTimeStart;
        reserveEndTime = dealOrderInfo.UserReserveTimeEnd;
        typeButton.setText(OrderTypes.intToString(dealsQuery.DealType));//交易类型
        dealCodeText.setText("" + dealsQuery.DealCode);//订单编号
        statusText.setText("" + dealsQuery.SysStatusDes);//订单状态
        // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException for
        // other strings.
        statusText.setTextColor(Color.parseColor(dealsQuery.SysStatusColor));
        flowDescriptionText.setText("" + dealOrderInfo.CurrFlowDescription);//订单状态描述
        reserveDayText.setText(dealOrderInfo.UserReserveDay);
        reserveTimeText.setText(dealOrderInfo.UserReserveTimeStart + "-" + dealOrderInfo.UserReserveTimeEnd);
        // An empty demand is replaced in the model itself, so a later changeReservation sends "无"
        // as the demand text.
        if (StringUtils.isEmpty(dealOrderInfo.UserDemandByText)) {
            dealOrderInfo.UserDemandByText = "无";
        }
        demandText.setText(dealOrderInfo.UserDemandByText.trim());
        sellerNameText.setText(dealOrderInfo.SellerName);
        sellerAddressText.setText(dealOrderInfo.SellerAddress);
        try {
            // Keeps past days out of the date picker, and the catch below sets the same minimum if
            // anything else fails.
            datePicker.setMinDate(System.currentTimeMillis());//最早可选当前日期
            Date date = DateUtils.parseDate(dealOrderInfo.UserReserveDay, "yyyy-MM-dd");
            // Date.getYear counts years from 1900 and getMonth is 0-based, which matches
            // DatePicker.updateDate's month argument.
            datePicker.updateDate(date.getYear() + 1900, date.getMonth(), date.getDate());
            // Times are split on ':', so "14:30" gives hour 14 and minute 30. A missing colon, a
            // null time or a non-numeric part jumps to the catch, and any pickers already set keep
            // their new values.
            int startHour = Integer.valueOf(dealOrderInfo.UserReserveTimeStart.split(":")[0]);
            int startMinute = Integer.valueOf(dealOrderInfo.UserReserveTimeStart.split(":")[1]);
            int endHour = Integer.valueOf(dealOrderInfo.UserReserveTimeEnd.split(":")[0]);
            int endMinute = Integer.valueOf(dealOrderInfo.UserReserveTimeEnd.split(":")[1]);
            startTimePicker.setCurrentHour(startHour);
            startTimePicker.setCurrentMinute(startMinute);
            endTimePicker.setCurrentHour(endHour);
            endTimePicker.setCurrentMinute(endMinute);
        } catch (Exception e) {
            datePicker.setMinDate(new Date().getTime());//最早可选当前日期
        }
    }

    public void submitReservation() {
        int startHour = startTimePicker.getCurrentHour();
        int startMinute = startTimePicker.getCurrentMinute();
        int endHour = endTimePicker.getCurrentHour();
        int endMinute = endTimePicker.getCurrentMinute();
        // DatePicker months are 0-based, so 1 is added; month and day are not zero-padded.
        reserveDay = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
        reserveStartTime = startHour + ":" + startMinute;
        reserveEndTime = endHour + ":" + endMinute;
        // Both dates are built from the same year, month and day, so only the hours and minutes
        // decide the result. When dateCompare returns false, the toast says the start time is
        // later than the end time and nothing is sent.
        if (DateUtils.dateCompare(new Date(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), startHour, startMinute, 0),
                new Date(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), endHour, endMinute, 0))) {
            // Only the day and times are new; the contact name, phone, demand text and
            // confirmation fields are sent back unchanged from dealOrderInfo.
            ApiClient.getInstance().changeReservation(context, handler, dealCode, dealOrderInfo.UserContactManName,
                    dealOrderInfo.UserContactManPhone, dealOrderInfo.UserDemandByText, reserveDay, reserveStartTime, reserveEndTime,
                    dealOrderInfo.UserIsComfirmByPhone, dealOrderInfo.UserLatestConfirmTime);
            // The dialog stays open when the times are rejected, so the user can correct them.
            timePickerDialog.dismiss();
        } else {
            ToastUtil.showLongToast("预约开始时间不能大于结束时间");
        }
    }

    @Override
    public void initData() {
        // The details reply arrives at the handler, which is created with this activity.
        ApiClient.getInstance().getDealOrderInfo(context, handler, dealCode);
    }

    @Override
    public void initView() {
        actionBar("");
        typeButton = (ButtonCustom) getView(R.id.deal_status_type);
        statusIcon = (ImageView) getView(R.id.deal_code_status_img);
        dealCodeText = (TextView) getView(R.id.reservation_confirm_code);
        flowDescriptionText = (TextView) getView(R.id.deal_code_status);
        reserveDayText = getView(R.id.reservation_confirm_date);
        reserveTimeText = (TextView) getView(R.id.reservation_confirm_time);
        demandText = (TextView) getView(R.id.status_comfirm_demand);
        sellerNameText = (TextView) getView(R.id.seller_nav_name);
        sellerAddressText = (TextView) getView(R.id.seller_nav_address);
        statusText = (TextView) getView(R.id.deal_order_status);
        cancelButton = (ButtonCustom) getView(R.id.deal_code_cancel);
        actionButton = (ButtonCustom) getView(R.id.deal_code_button);
        // The picker view is inflated once and kept inside the dialog, so values set in
        // fillDealInfo are still there each time the dialog is shown.
        View timeSelectedView = getLayoutInflater().inflate(R.layout.select_time_for_reservation, null);
        startTimePicker = (TimePicker) timeSelectedView.findViewById(R.id.time_picker_start);
        endTimePicker = (TimePicker) timeSelectedView.findViewById(R.id.time_picker_end);
        datePicker = (DatePicker) timeSelectedView.findViewById(R.id.date_picker);
        startTimePicker.setIs24HourView(true);
        endTimePicker.setIs24HourView(true);
        timePickerDialog = new AlertDialog.Builder(context).setView(timeSelectedView).create();

        timeSelectedView.findViewById(R.id.button_comfirm).setOnClickListener(this);
        getView(R.id.reservation_confirm_to_nav).setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        getView(R.id.seller_nav_call).setOnClickListener(this);
        getView(R.id.seller_nav_map).setOnClickListener(this);

        // Runs before any server data arrives, using only the status from the intent's query
        // object.
        updateStatusUi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reservation_confirm_to_nav:
                SellerSimple seller = new SellerSimple();
                seller.type = -1;
                seller.S_C = dealOrderInfo.SellerCode;
                Navigator.openSellersInfo(context, seller);
                break;

            case R.id.seller_nav_call:
                IntentUtil.showCallUi(context, dealOrderInfo.SellerPhone);
                break;

            case R.id.seller_nav_map:
                IntentUtil.showMap(context, dealOrderInfo.SellerLBSLat, dealOrderInfo.SellerLBSLng, dealOrderInfo.SellerName, dealOrderInfo.SellerAddress);
                break;

            case R.id.deal_code_cancel:
                //取消预约
                if (actionType == 0 || actionType == 1) {
                    ApiClient.getInstance().cancelReservation(context, handler, dealCode, "");
                }
                break;

            case R.id.deal_code_button:
                if (actionType == 0) {
                    //改期
                    timePickerDialog.show();
                } else if (actionType == 1) {
                    //查看路线
                    IntentUtil.showMap(context, dealOrderInfo.SellerLBSLat, dealOrderInfo.SellerLBSLng, dealOrderInfo.SellerName, dealOrderInfo.SellerAddress);
                } else if (actionType == 2) {
                    //评论
                    try {
                        // Opens the comment screen in mode 2 (order comment) with no existing
                        // comment. If the deal code is not a valid integer, 0 is passed instead.
                        Navigator.openEvaluationOrder(context, "" + dealsQuery.SellerCode, 2, Integer.parseInt(dealCode), null);
                    } catch (Exception e) {
                        Navigator.openEvaluationOrder(context, "" + dealsQuery.SellerCode, 2, 0, null);
                    }
                } else if (actionType == 3) {
                    finish();
                }
                break;

            case R.id.button_comfirm:
                submitReservation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_reservation_confirm);
        // The loading state starts before the details request, which is sent from initData.
        loadingStart();
        readIntentExtras();
        initView();
        initData();
    }
}
