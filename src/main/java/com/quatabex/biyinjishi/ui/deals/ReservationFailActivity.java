/*
 * Activity that only runs the base class's creation and sets no layout.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

public class ReservationFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
