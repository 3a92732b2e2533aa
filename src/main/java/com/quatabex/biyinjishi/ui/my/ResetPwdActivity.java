/*
 * Resets a forgotten password by phone and SMS code. sendCode checks the phone, requests a
 * reset-type code and starts a 60-second ResetPwdCountDownTimer that locks the send button. An
 * SMSReceiver registered in initView fills the code field through ResetPwdSmsListener.
 * resetPassword checks the form and hands it to ApiClient, with replies going to ResetPwdHandler.
 * onDestroy restores the button, stops the timer and unregisters the receiver.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.receiver.SMSReceiver;

/**
 * 重置密码界面
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener{

    private EditText phoneEdit; // 手机号
    EditText codeEdit; // 验证码
    private EditText newPwdEdit; // 密码
    private EditText confirmPwdEdit; // 再次输入密码

    private String phone; // 电话号码
    private String code; // 验证码
    private String newPassword; // 新密码
    private String confirmPassword; // 确认密码
    /**
     * Starts empty and is never reassigned by this class, so resetPassword sends it empty.
     */
    String oldPassword = ""; // 旧密码

    ButtonCustom sendCodeButton; // 获取验证码按钮

    private BroadcastReceiver smsReceiver; // 短信接收器

    /** 重置密码 */
    public void resetPassword() {
        phone = phoneEdit.getText().toString();
        code = codeEdit.getText().toString();
        newPassword = newPwdEdit.getText().toString();
        confirmPassword = confirmPwdEdit.getText().toString();

        // Only three things are checked: the phone format, a code of at least four characters, and
        // matching passwords. No length rule is applied to the new password here.
        if (!StringUtils.phoneValidate(phone)) {
            ToastUtil.showLongToast("手机格式不正确");
        } else if (code.length() < 4) {
            ToastUtil.showLongToast("验证码长度不正确");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showLongToast("两次输入的密码不一致");
        } else {
            // confirmPassword goes in the new-password position; it equals newPassword once the
            // check above has passed.
            ApiClient.getInstance().resetPwd(context, handler, phone, confirmPassword, oldPassword, code);
        }
    }

    /** 发送验证码 */
    public void sendCode() {
        phone = phoneEdit.getText().toString();
        if (!StringUtils.phoneValidate(phone)) {
            ToastUtil.showLongToast("手机格式不正确");
        } else {
            // 验证码类型: 重置密码
            ApiClient.getInstance().sendSmsCode(context, handler, phone, 2);

            // The lockout begins when the request is sent, without waiting for a reply.
            countDownTimer.start();
        }
    }

    // 获取短信验证码计时器
    final CountDownTimer countDownTimer = new ResetPwdCountDownTimer(this, 60000L, 1000L);

    /**
     * Given to both ApiClient calls here so that their replies reach ResetPwdHandler.
     */
    public WeakHandler handler = new WeakHandler(new ResetPwdHandler(this));

    @Override
    public void initView() {
        actionBar("重置密码");
        phoneEdit = (EditText) getView(R.id.login_phone_edit);
        codeEdit = (EditText) getView(R.id.login_code_edit);
        newPwdEdit = (EditText) getView(R.id.password_edit);
        confirmPwdEdit = (EditText) getView(R.id.confirm_pwd_edit);

        sendCodeButton = (ButtonCustom) getView(R.id.send_code_button);
        sendCodeButton.setOnClickListener(this);
        getView(R.id.change_button).setOnClickListener(this);

        // 注册短信接收器
        smsReceiver = new SMSReceiver(new ResetPwdSmsListener(this));
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Matched by unregisterReceiver in onDestroy; initView is the only place this registration
        // happens.
        registerReceiver(smsReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_button:
                sendCode();
                break;
            case R.id.change_button:
                resetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Calling onFinish directly resets the button's label and colors before cancel stops
            // any pending ticks.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

        // 注销短信接收器
        unregisterReceiver(smsReceiver);
    }
}
