/*
 * Shows one reservation, identified by the DealCode extra. onCreate reads the extras, binds the
 * views, then asks ApiClient for the order info, whose reply goes to handler. bindOrderDetails
 * fills the screen from that orderInfo plus the dealsQueryByUser extra. The call row passes the
 * seller's phone to IntentUtil.showCallUi, and the cancel row sends a cancellation request whose
 * reply also arrives on handler.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.OrderTypes;
import com.quatabex.biyinjishi.model.DealOrderInfo;
import com.quatabex.biyinjishi.model.DealsQueryByUser;

public class ReservationSuccessActivity extends BaseActivity implements View.OnClickListener {

    public String dealCode;
    /**
     * Never assigned in this class; it must be set before bindOrderDetails runs or the call row is
     * tapped.
     */
    DealOrderInfo orderInfo;
    public WeakHandler handler = new WeakHandler(new ReservationSuccessHandler(this));
    private DealsQueryByUser dealsQuery;
    private TextView statusText, flowDescriptionText, sellerAddressText;
    private ImageView statusImage;
    private TextView reserveDayText, reserveTimeText, remarkText, sellerNameText;
    private TextView dealCodeText;
    private ButtonCustom actionButton;
    private TextView changeTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968634);
        // Comes first so the loading state covers the order-info request made in initData.
        loadingStart();
        readIntentExtras();
        // Views are looked up before the request because bindOrderDetails later writes to them.
        initView();
        initData();
    }

    public void readIntentExtras() {

        dealCode = getIntent().getStringExtra("DealCode");
        dealsQuery = (DealsQueryByUser) getIntent().getSerializableExtra("dealsQueryByUser");
    }

    @Override
    public void initData() {
        ApiClient.getInstance().getDealOrderInfo(context, handler, dealCode);
    }

    /**
     * Needs both orderInfo and the dealsQueryByUser extra; it replaces the blank action-bar title
     * with the order's current flow text.
     */
    public void bindOrderDetails() {
        actionBar(orderInfo.CurrFlowText);

        // DealIsActive 0 paints the action button gray for both colours; any other value paints it
        // orange.
        if (dealsQuery.DealIsActive == 0) {
            actionButton.setPressColor(getResources().getColor(R.color.gray_primary), getResources().getColor(R.color.gray_primary));
        } else {
            actionButton.setPressColor(getResources().getColor(R.color.orange_primary), getResources().getColor(R.color.orange_primary));
        }
        actionButton.setText(OrderTypes.translateOrderType(dealsQuery.DealType));
        // Prefixing "" turns each value into a String for setText.
        dealCodeText.setText("" + dealsQuery.DealCode);
        statusText.setText("" + dealsQuery.SysStatusDes);
        // Color.parseColor throws IllegalArgumentException when SysStatusColor is not a colour
        // string such as "#RRGGBB".
        statusText.setTextColor(Color.parseColor(dealsQuery.SysStatusColor));
        flowDescriptionText.setText("" + orderInfo.CurrFlowDescription);
        reserveDayText.setText(orderInfo.UserReserveDay);
        reserveTimeText.setText(orderInfo.UserReserveTimeStart + "-" + orderInfo.UserReserveTimeEnd);
        // The remark row always shows "无" (none) rather than a value from the order.
        remarkText.setText("无");
        sellerNameText.setText(orderInfo.SellerName);
        sellerAddressText.setText(orderInfo.SellerAddress);
    }


    @Override
    public void initView() {

        // The title stays blank until bindOrderDetails sets the order's flow text.
        actionBar("");
        statusImage = (ImageView) getView(R.id.reservation_status_image);
        statusImage.setImageResource(R.mipmap.ic_reservation_success);
        actionButton = (ButtonCustom) getView(R.id.reservation_status_action_button);
        dealCodeText = (TextView) getView(R.id.user_reservation_code);
        flowDescriptionText = (TextView) getView(R.id.user_reservation_description);
        reserveDayText = (TextView) getView(R.id.reservation_day);
        reserveTimeText = (TextView) getView(R.id.reservation_time);
        remarkText = (TextView) getView(R.id.reservation_remark);
        sellerNameText = (TextView) getView(R.id.seller_name);
        sellerAddressText = (TextView) getView(R.id.seller_address);
        statusText = (TextView) getView(R.id.reservation_status_text);
        changeTimeText = (TextView) getView(R.id.change_time_text);
        changeTimeText.setText("变更时间");

        getView(R.id.seller_info_call_layout).setOnClickListener(this);
        getView(R.id.seller_info_location_layout).setOnClickListener(this);
        getView(R.id.cancel_reserve_layout).setOnClickListener(this);
        getView(R.id.change_time_text).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seller_info_call_layout:
                // Reads orderInfo, so it depends on the order info having arrived.
                IntentUtil.showCallUi(context, orderInfo.SellerPhone);
                break;
            case R.id.cancel_reserve_layout:
                // Passes an empty string as the last argument; the reply comes back on handler.
                ApiClient.getInstance().cancelReservation(context, handler, dealCode, "");
                break;
            default:
                break;
        }
    }

}
