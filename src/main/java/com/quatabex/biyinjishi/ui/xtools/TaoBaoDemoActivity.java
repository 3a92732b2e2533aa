/*
 * Shows the fixed layout activity_tao_bao_demo, with no further logic.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class TaoBaoDemoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bao_demo);
    }
}
