/*
 * Login screen offering account-and-password login and ShareSDK login through QQ, WeChat and
 * Weibo, plus links to registration and password reset. Clicks arrive in onClick, which routes
 * them to login, loginWithPlatform or Navigator. Account login checks both fields, then hands
 * handler, which wraps a LoginHandler, to ApiClient.login. Platform login shows a progress dialog
 * and leaves the outcome to ThirdPartyLoginListener; dismissProgressDialog closes that dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.widget.ClearEditText;

/**
 * 登录注册
 * 
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText accountEdit;
	private ClearEditText passwordEdit;

	private String account;
	private String password;

	private ProgressDialog progressDialog;

	public WeakHandler handler = new WeakHandler(new LoginHandler(this));

	public void login() {
		account = accountEdit.getText().toString();
		password = passwordEdit.getText().toString();
		// An empty account is reported before the password is looked at, so with both empty only
		// the account toast shows. The analytics event is logged only when the request is actually
		// sent.
		if (StringUtils.isEmpty(account)) {
			ToastUtil.showLongToast("登陆帐号不能为空");
		} else if (StringUtils.isEmpty(password)) {
			ToastUtil.showLongToast("登陆密码不能为空");
		} else {
			ApiClient.getInstance().login(context, handler, account, password);
			com.umeng.analytics.MobclickAgent.onEvent(context, "GeneralLogin");
		}
	}

	/**
	 * 第三方登陆
	 * 
	 * @param name
	 */
	public void loginWithPlatform(String name) {
		// Not indeterminate and cancelable, so the user can back out while waiting. The field
		// keeps the dialog so dismissProgressDialog can close it later.
		progressDialog = ProgressDialog.show(context, "", "快速登陆中......", false, true);
		Platform platform = ShareSDK.getPlatform(context, name);
		platform.SSOSetting(false);
		platform.setPlatformActionListener(new ThirdPartyLoginListener(this, name));
		// showUser(null) asks the platform for the current user's profile. The outcome goes to
		// ThirdPartyLoginListener, which was given the platform name.
		platform.showUser(null);
	}

	public void dismissProgressDialog() {
		// Does nothing when no platform login has created the dialog yet, or when it has already
		// closed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void initView() {
		actionBar("登录").setLeftButton("", new LoginNavigateListener(this));

		accountEdit = (ClearEditText) getView(R.id.editText_account);
		passwordEdit = (ClearEditText) getView(R.id.editText_password);
		getView(R.id.button_login).setOnClickListener(this);
		getView(R.id.button_register).setOnClickListener(this);
		getView(R.id.button_QQ).setOnClickListener(this);
		getView(R.id.button_wechat).setOnClickListener(this);
		getView(R.id.button_sina).setOnClickListener(this);
		getView(R.id.layout_resetPwd).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 登录
		case R.id.button_login:
			login();
			break;
		// 注册
		case R.id.button_register:
			Navigator.openRegister(context);
			break;
		// 验证登陆
		case R.id.layout_resetPwd:
			Navigator.openResetPwd(context);
			break;
		// QQ登陆
		case R.id.button_QQ:
			loginWithPlatform(QQ.NAME);
			com.umeng.analytics.MobclickAgent.onEvent(context, "QQLogin");
			break;
		// 微信登陆
		case R.id.button_wechat:
			// WeChat login starts only when AppUtils reports the com.tencent.mm package as
			// installed; otherwise a toast says WeChat is not installed.
			if (AppUtils.isInstallByread("com.tencent.mm")) {
				loginWithPlatform(Wechat.NAME);
				com.umeng.analytics.MobclickAgent.onEvent(context, "WXLogin");
			} else {
				ToastUtil.showLongToast("未安装微信");
			}
			break;
		// 微博登陆
		case R.id.button_sina:
			loginWithPlatform(SinaWeibo.NAME);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_login);
		initView();
	}
}
