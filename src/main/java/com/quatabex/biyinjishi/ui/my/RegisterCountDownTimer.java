/*
 * Drives the lockout of RegisterActivity's send-code button. Each tick disables the button and
 * shows the seconds left with a grey press color. Finishing re-enables it with its normal label
 * and white colors.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.CountDownTimer;

import com.quatabex.biyinjishi.R;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.sendCodeButton.setEnabled(true);
        this.activity.sendCodeButton.setText("获取验证码");
        this.activity.sendCodeButton.setPressColor(this.activity.getResources().getColor(R.color.white), this.activity.getResources().getColor(R.color.white_press));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.sendCodeButton.setEnabled(false);
        // Shows whole seconds by integer division; for example, 42,700 ms left shows "(42)秒重新获取".
        this.activity.sendCodeButton.setText("(" + millisUntilFinished / 1000L + ")秒重新获取");
        this.activity.sendCodeButton.setPressColor(this.activity.getResources().getColor(R.color.font_hint), this.activity.getResources().getColor(R.color.font_hint));
    }
}
