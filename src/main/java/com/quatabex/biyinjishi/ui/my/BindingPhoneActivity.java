/*
 * Phone-binding screen whose only wired action is the finish button, which opens the main screen
 * through Navigator.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

/**
 * 手机绑定
 * 
 *
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void initView() {
		actionBar("手机绑定");
		getView(R.id.button_finish).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_finish:
			Navigator.openMain(context);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView runs first so that the views initView asks for by id exist.
		setContentView(R.layout.activity_binding_phone);
		initView();
	}

}
