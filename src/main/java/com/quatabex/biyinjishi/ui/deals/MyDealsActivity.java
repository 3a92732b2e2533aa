/*
 * Hosts the DealsFragment declared in its layout. Each window focus change passes a visible hint
 * of true to the fragment, which does the fragment's one-time setup once its view is shown and
 * refreshes the current page afterwards.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class MyDealsActivity extends BaseActivity {
    private DealsFragment dealsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deals);

        FragmentManager fm = getSupportFragmentManager();
        dealsFragment = (DealsFragment) fm.findFragmentById(R.id.fragment_my_deals);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so the fragment gets a visible hint of true on focus loss as
        // well as on focus gain.
        dealsFragment.setUserVisibleHint(true);
    }
}
