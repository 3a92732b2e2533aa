/*
 * Tests registration, reached through the login screen's register button. The success path
 * requests an SMS code and reads it from the Store's smsCodes table. It then delivers the code in
 * a hand-built SMS_RECEIVED broadcast and checks that the screen copies it into the code field
 * before registering. The refusal test runs a table of bad inputs through the submit button, each
 * stopping at one check, and then sends a wrong code to the server.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.tan.lib.util.ACache;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Register with an SMS code, the code read from the incoming SMS. */
public class RegisterActivityTest extends JobTest {

    private static RegisterActivity openRegister() {
        Activity host = Jobs.host();
        Navigator.openLogin(host);
        LoginActivity login = Jobs.openNext(host);
        login.findViewById(R.id.button_register).performClick();
        return Jobs.openNext(login);
    }

    /**
     * Sets every field and the agreement box in one call, so each case starts from a known state.
     */
    private static void fill(RegisterActivity register, String phone, String code, String password, String confirm, boolean agree) {
        ((EditText) register.findViewById(R.id.login_phone_edit)).setText(phone);
        ((EditText) register.findViewById(R.id.login_code_edit)).setText(code);
        ((EditText) register.findViewById(R.id.password_edit)).setText(password);
        ((EditText) register.findViewById(R.id.confirm_pwd_edit)).setText(confirm);
        ((CheckBox) register.findViewById(R.id.agree_check)).setChecked(agree);
    }

    /** An SMS-DELIVER PDU of the text, in UCS-2, as the radio hands it to the SMS_RECEIVED broadcast. */
    private static byte[] smsPdu(String text) {
        // The body is the text in UTF-16BE, and its byte count becomes the last header byte; a
        // 20-character text gives 40 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x0B, (byte) 0x81, 0x01, 0x69, 0x00, 0x00, 0x00, (byte) 0xF0, 0x00, 0x08,
                0x61, 0x30, 0x70, 0x41, 0x50, 0x00, 0x00, (byte) body.length});
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    /** The code the server texts fills the code field; the new account is registered and logged in. */
    @Test
    public void registersWithTheTextedCodeAndLogsIn() {
        RegisterActivity register = openRegister();
        String phone = "13900009101";
        fill(register, phone, "", "abc12345", "abc12345", true);
        register.findViewById(R.id.send_code_button).performClick();
        Jobs.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server generated is read from the Store so that the broadcast can carry it.
        String code = Store.find("smsCodes", "Phone", phone).getString("Code");

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("您的验证码是" + code + "，请勿告诉他人。")}).putExtra("format", "3gpp");
        Jobs.app().sendBroadcast(sms);
        // Settling lets the SMS receiver run, so the code field is filled before it is read.
        Jobs.settle();
        assertEquals(code, ((EditText) register.findViewById(R.id.login_code_edit)).getText().toString());

        register.findViewById(R.id.change_button).performClick();
        Jobs.waitUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject user = Store.find("users", "MobilePhone", phone);
        assertEquals(user.getString("UID"), ACache.get(register).getAsString("UID"));
        // The stored password is compared with a fixed 32-hex-digit value, not with the typed
        // text.
        assertEquals("d68e90776b7859116da6eb9f673192b2", user.getString("X_Password"));
    }

    /** Each field is checked in turn before anything is sent; a wrong code is refused by the server. */
    @Test
    public void malformedFieldsAndAWrongCodeAreRefused() {
        RegisterActivity register = openRegister();
        fill(register, "1390000", "", "", "", false);
        // Sending a code checks the phone format first, so a seven-digit number is refused without
        // a request.
        register.findViewById(R.id.send_code_button).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // Each row holds phone, code, password, confirm and the expected toast; each row fails one
        // check while all earlier checks pass, so the toast shows which check runs at that point.
        String[][] cases = {
                {"1390000", "123456", "abc12345", "abc12345", "手机格式不正确"},
                {"13900009102", "123", "abc12345", "abc12345", "验证码长度不正确"},
                {"13900009102", "123456", "abc12", "abc12", "密码长度为6~20之间"},
                {"13900009102", "123456", "abc12345", "abc12346", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3], true);
            register.findViewById(R.id.change_button).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // With every field valid but the box unchecked, the agreement check is the one that fires.
        fill(register, "13900009102", "123456", "abc12345", "abc12345", false);
        register.findViewById(R.id.change_button).performClick();
        assertEquals("请选择是否同意注册条款", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.send_code_button).performClick();
        Jobs.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // is 000000.
        String wrong = Store.find("smsCodes", "Phone", "13900009102").getString("Code").equals("000000") ? "111111" : "000000";
        fill(register, "13900009102", wrong, "abc12345", "abc12345", true);
        register.findViewById(R.id.change_button).performClick();
        Jobs.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave no user for the phone.
        assertEquals(null, Store.find("users", "MobilePhone", "13900009102"));
    }
}
