/*
 * Level details screen that only sets its layout and the title 我的等级详情.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class MyLevelInfoActivity extends BaseActivity {

	@Override
	public void initView() {
		actionBar("我的等级详情");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_info);
		initView();
	}

}
