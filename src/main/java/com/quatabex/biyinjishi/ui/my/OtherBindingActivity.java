/*
 * Account binding screen that sets its layout and title; its onClick accepts a View and does
 * nothing.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

/**
 * 帐号绑定页
 * 
 *
 */
public class OtherBindingActivity extends BaseActivity {

	@Override
	public void initView() {
		actionBar("帐号绑定");
	}

	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_binding);
		initView();
	}

}
