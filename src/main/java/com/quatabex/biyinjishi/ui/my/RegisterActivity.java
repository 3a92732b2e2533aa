/*
 * Registers a new account by phone number and SMS code. sendCode checks the phone, asks ApiClient
 * for a code and starts a 60-second RegisterCountDownTimer that locks the send button. An
 * SMSReceiver set up in initView feeds incoming codes through RegisterSmsListener into the code
 * field. Replies arrive on handler, where RegisterMessageHandler stores the SMS token that
 * register() later sends. onDestroy stops the timer and unregisters the receiver that initView
 * registered.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.receiver.SMSReceiver;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    private EditText phoneEdit; // 手机号
    EditText codeEdit; // 验证码
    private EditText passwordEdit; // 密码
    private EditText confirmPwdEdit; // 再次输入密码
    private EditText inviteEdit; // 邀请码

    private CheckBox agreeCheck; // 是否同意注册条款
    private boolean agreed = false;
    private TextView agreementLink; // 注册条款
    ButtonCustom sendCodeButton; // 获取验证码按钮

    private String phone;
    private String code;
    private String password;
    private String confirmPassword;
    private String inviteCode;

    private BroadcastReceiver smsReceiver; // 短信接收器
    /**
     * Null until a reply to a successful code request stores the token; register() sends whatever
     * value it holds at that moment.
     */
    String smsToken; // 短信接收证书

    /** 注册方法 */
    public void register() {
        phone = phoneEdit.getText().toString();
        code = codeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmPwdEdit.getText().toString();
        agreed = agreeCheck.isChecked();

        inviteCode = inviteEdit.getText().toString();

        // Checks run in order and only the first failure is shown. For example, a valid phone with
        // code "123" stops at the length check, while "1234" passes it because no upper bound is
        // set.
        if (!StringUtils.phoneValidate(phone)) {
            ToastUtil.showLongToast("手机格式不正确");
        } else if (code.length() < 4) {
            ToastUtil.showLongToast("验证码长度不正确");
        } else if (!StringUtils.matchCheck(password, 3)) {
            ToastUtil.showLongToast("密码长度为6~20之间");
        } else if (!password.equals(confirmPassword)) {
            ToastUtil.showLongToast("两次输入的密码不一致");
        } else if (!agreed) {
            ToastUtil.showLongToast("请选择是否同意注册条款");
        } else {
            // confirmPassword is sent in the password position; after the equality check it holds
            // the same text as password.
            ApiClient.getInstance().register(context, handler, phone, "", confirmPassword, smsToken, code, inviteCode);
        }
    }

    /** 发送验证码 */
    public void sendCode() {
        phone = phoneEdit.getText().toString();
        if (!StringUtils.phoneValidate(phone)) {
            ToastUtil.showLongToast("手机格式不正确");
        } else {
            // 验证码类型: 注册
            ApiClient.getInstance().sendSmsCode(context, handler, phone, 1);

            // The countdown starts as soon as the request is issued, not when a reply arrives.
            countDownTimer.start();
        }
    }

    /**
     * Passed to every ApiClient call on this screen; RegisterMessageHandler decides what each
     * reply message does.
     */
    WeakHandler handler = new WeakHandler(new RegisterMessageHandler(this));

    // 获取短信验证码计时器
    final CountDownTimer countDownTimer = new RegisterCountDownTimer(this, 60000L, 1000L);

    @Override
    public void initView() {
        actionBar("注册");
        phoneEdit = (EditText) getView(R.id.login_phone_edit);
        codeEdit = (EditText) getView(R.id.login_code_edit);
        passwordEdit = (EditText) getView(R.id.password_edit);
        confirmPwdEdit = (EditText) getView(R.id.confirm_pwd_edit);
        agreeCheck = (CheckBox) getView(R.id.agree_check);
        agreementLink = (TextView) getView(R.id.agreement_link);
        inviteEdit = (EditText) getView(R.id.invite_edit);

        sendCodeButton = (ButtonCustom) getView(R.id.send_code_button);
        sendCodeButton.setOnClickListener(this);

        // setFlags replaces the paint's whole flag set, so anti-aliasing is turned back on right
        // after the link is underlined.
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementLink.getPaint().setAntiAlias(true);

        getView(R.id.change_button).setOnClickListener(this);
        getView(R.id.agreement_link).setOnClickListener(this);

        // 注册短信接收器
        smsReceiver = new SMSReceiver(new RegisterSmsListener(this));
        // The receiver listens for incoming SMS broadcasts for the activity's lifetime and pairs
        // with the unregisterReceiver call in onDestroy.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_button:
                sendCode();
                break;
            case R.id.change_button:
                register();
                break;
            case R.id.agreement_link:
                Navigator.openWeb(context, "http://www.portal.example/MFPortals4Apps/Abouts/AppUserServiceContract/");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // onFinish is called directly to put the send button back in its enabled state, then
            // cancel stops any further ticks.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

        // 注销短信接收器
        unregisterReceiver(smsReceiver);
    }
}
