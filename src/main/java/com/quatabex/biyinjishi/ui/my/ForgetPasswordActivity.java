package com.quatabex.biyinjishi.ui.my;

import cn.tan.lib.base.BaseActivity;

/**
 * 忘记密码
 * 
 *
 */
public class ForgetPasswordActivity extends BaseActivity {

}
