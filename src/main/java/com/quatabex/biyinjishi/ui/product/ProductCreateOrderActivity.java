/*
 * Shows the order-confirmation screen. onCreate inflates the layout and then initView sets the
 * action bar title; no data is loaded and no listeners are registered.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class ProductCreateOrderActivity extends BaseActivity
{
    @Override
    public void initView()
    {
        actionBar("确认订单");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_create_order);
        initView();
    }
}
