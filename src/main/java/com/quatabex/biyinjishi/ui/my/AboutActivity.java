/*
 * Shows the about screen: the title bar, the app version read at runtime, and three rows that each
 * open a web page through Navigator.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.AppUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

/**
 * 关于页面
 * 
 *
 */
public class AboutActivity extends BaseActivity {

	private TextView versionView;

	@Override
	public void initView() {
		actionBar(getResources().getString(R.string.main_title_about));
		versionView = (TextView) getView(R.id.textView_version);
		// AppUtils supplies the version name, so for a version name of 2.1 the label reads 版本V2.1.
		versionView.setText("版本V" + AppUtils.getVersionName(context));
	}

	/**
	 * Public, with a single View argument, which is the signature a layout onClick attribute
	 * needs; ids outside the three cases are ignored.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		// 产品授权许可协议
		case R.id.layout_licenceAgreement:
			Navigator.openWeb(context, "http://www.portal.example/MFPortals4APPs/Abouts/AppSoftwareLicense/");
			break;
		// 本站免责声明
		case R.id.layout_statement:
			Navigator.openWeb(context, "http://www.portal.example/MFPortals4Apps/Abouts/AppDisclaimer/");
			break;
		// 联系我们
		case R.id.layout_contactWe:
			Navigator.openWeb(context, "http://www.portal.example/MFPortals4Apps/Abouts/AppContact/");
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initView();
	}

}
