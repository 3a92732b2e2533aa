/*
 * Reuses the reservation detail layout to show a "completed, please rate" message with the
 * commented icon. The cancel button is hidden, the main button is relabelled to rate the order,
 * and its click goes to ReservationCompleteClickListener.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;

public class ReservationCompleteActivity extends BaseActivity {

    private ImageView statusIcon;
    private TextView messageText;
    private ButtonCustom commentButton;

    @Override
    public void initView() {
        actionBar("评价订单");

        messageText = (TextView) findViewById(R.id.deal_code_status);
        messageText.setText("您的预约单已完成\n请你对本次交易评价");
        statusIcon = getView(R.id.deal_code_status_img);
        statusIcon.setImageResource(R.drawable.ic_deal_commented);

        // A completed reservation cannot be cancelled, so the shared layout's cancel button is
        // removed from the layout.
        getView(R.id.deal_code_cancel).setVisibility(View.GONE);

        commentButton = (ButtonCustom) findViewById(R.id.deal_code_button);
        commentButton.setText("评价订单");
        commentButton.setOnClickListener(new ReservationCompleteClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deal_reservation_confirm);
        // initView looks up views in the layout, so it must run after setContentView.
        initView();
    }
}
