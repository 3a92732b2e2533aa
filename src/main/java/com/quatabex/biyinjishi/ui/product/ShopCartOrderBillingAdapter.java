/*
 * Adapter for the order billing list that inflates shop_cart_order_billing_item for each string
 * item; getItemView returns the row view without binding any of the item's text.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;

import java.util.List;

public class ShopCartOrderBillingAdapter extends SimpleBaseAdapter<String> {
    final ShopCartOrderBillingActivity activity;
    public ShopCartOrderBillingAdapter(ShopCartOrderBillingActivity activity, Context context, List<String> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemResource() {
        return R.layout.shop_cart_order_billing_item;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        return convertView;
    }

}
