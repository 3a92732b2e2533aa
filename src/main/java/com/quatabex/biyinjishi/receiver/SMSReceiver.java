/*
 * Broadcast receiver that, for each SMS_RECEIVED broadcast, rebuilds the messages from the
 * intent's PDUs and hands each message's code to the SmsCodeCallback given at construction. The
 * code is the first six digits of the body after every non-digit is stripped, or an empty string
 * when fewer than six digits remain.
 */
package com.quatabex.biyinjishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private SmsCodeCallback callback;

    public SMSReceiver(SmsCodeCallback callback) {
        this.callback = callback;
    }


    /**
     * 截取短信中括号的信息
     * @param body 短信内容
     * @return 括号内的文字，没有则为 null
     */
    public static String extractBracketText(String body){
        // Returns the first bracketed text shorter than ten characters: for "【AB】…【CD】" it yields
        // "AB", and a longer match is skipped in favour of the next one; null if none qualifies.
        String extractText = null;
        Pattern pattern = Pattern.compile("\\【(.*?)\\】");
        Matcher matcher = pattern.matcher(body);
        while (matcher.find()) {
            if (matcher.group(1) != null && matcher.group(1).length() < 10) {
                extractText = matcher.group(1);
                break;
            }
        }
        return extractText;
    }

    /**
     * 取短信中数字的前6位作为验证码，不足6位返回空串
     */
    public String extractVerificationCode(String body){
        // Example: "code 12 34 56 7" becomes "1234567" and yields "123456", while "abc 123" leaves
        // only "123" and yields "". Digits anywhere in the body count, not just those of a code.
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(body);
        String temp = matcher.replaceAll("");
        if(temp.length() >= 6){
            return temp.substring(0, 6);
        } else {
            return "";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //接收由Intent传来的数据
                @SuppressWarnings("deprecation") Object[] object = (Object[]) bundle.get("pdus");
                assert object != null;
                SmsMessage[] messages = new SmsMessage[object.length];

                //通过pdus可以获得接收到的所有短信消息
                for (int i = 0; i < object.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) object[i]);
                }
                for (SmsMessage message : messages) {
                    if (message != null) {
                        String body = message.getMessageBody();
                        if (callback != null) {
                            // Called once per part, with "" when that part has fewer than six
                            // digits.
                            callback.onCodeReceived(extractVerificationCode(body));
                        }

                    }
                }
            }
        }


    }
}
