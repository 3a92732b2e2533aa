/*
 * Splash screen: it shows the start layout with a transparent system bar, and 500 ms later runs
 * SplashNavigator on the main thread to choose the next screen.
 */
package com.quatabex.biyinjishi.ui.start;

import android.os.Bundle;
import android.os.Handler;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setSystemBarTransparent();
        new Handler().postDelayed(new SplashNavigator(StartActivity.this), 500);

    }
}
