/*
 * Receives each code SMSReceiver extracts, or an empty string.
 */
package com.quatabex.biyinjishi.receiver;

public interface SmsCodeCallback {
    /**
     * code 验证码
     */
    void onCodeReceived(String code);
}
