/*
 * Hosts the shopping-cart fragment declared in the layout as its own screen, turning on its back
 * button after inflation.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class ShopCartActivity extends BaseActivity {
    private ShopCartFragment shopCartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        shopCartFragment = (ShopCartFragment)getSupportFragmentManager().findFragmentById(R.id.shop_cart_fragment);
        shopCartFragment.showBack = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, and always passes true.
        shopCartFragment.setUserVisibleHint(true);
    }

}
