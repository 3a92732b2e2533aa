/*
 * Locks ResetPwdActivity's send-code button during the code cooldown. Every tick disables the
 * button and shows the seconds remaining in grey. onFinish restores the enabled state, the label
 * and the white press colors.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.CountDownTimer;

import com.quatabex.biyinjishi.R;

class ResetPwdCountDownTimer extends CountDownTimer {
    final ResetPwdActivity activity;

    ResetPwdCountDownTimer(ResetPwdActivity activity, long millisInFuture, long countDownInterval) {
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
        // Seconds are truncated, so 9,999 ms remaining displays as "(9)秒重新获取".
        this.activity.sendCodeButton.setText("(" + millisUntilFinished / 1000L + ")秒重新获取");
        this.activity.sendCodeButton.setPressColor(this.activity.getResources().getColor(R.color.font_hint), this.activity.getResources().getColor(R.color.font_hint));
    }
}
