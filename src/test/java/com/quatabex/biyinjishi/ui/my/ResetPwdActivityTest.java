/*
 * Covers password reset, reached from the login screen. The success path requests a code, reads it
 * from the Store and submits a new password, then checks the user row's stored password and
 * confirms that the dialog leads to LoginActivity. The Store row is changed in place, so its
 * password is restored in finally. The refusal test runs invalid inputs through the submit button
 * and asks for a code for a phone number that is not registered.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reset the password with a code texted to the phone. */
public class ResetPwdActivityTest extends JobTest {

    private static final String PHONE = "13900009002";
    /**
     * The stored password is compared with this fixed value once newpass1 is submitted; nothing
     * recomputes it.
     */
    private static final String MD5_NEWPASS1 = "fcccca750f896af3625966911a276bc8";

    private static ResetPwdActivity openReset() {
        Activity host = Jobs.host();
        Navigator.openLogin(host);
        LoginActivity login = Jobs.openNext(host);
        login.findViewById(R.id.layout_resetPwd).performClick();
        return Jobs.openNext(login);
    }

    private static void fill(ResetPwdActivity reset, String phone, String code, String password, String confirm) {
        ((EditText) reset.findViewById(R.id.login_phone_edit)).setText(phone);
        ((EditText) reset.findViewById(R.id.login_code_edit)).setText(code);
        ((EditText) reset.findViewById(R.id.password_edit)).setText(password);
        ((EditText) reset.findViewById(R.id.confirm_pwd_edit)).setText(confirm);
    }

    @Test
    public void theTextedCodeSetsANewPasswordAndTheDialogLeadsToLogin() {
        JSONObject user = Store.find("users", "MobilePhone", PHONE);
        // Only the password field is changed by a reset, so only that field is kept and put back.
        String saved = user.getString("X_Password");
        try {
            ResetPwdActivity reset = openReset();
            // Sending a code needs only the phone number, so the other fields are left empty.
            fill(reset, PHONE, "", "", "");
            reset.findViewById(R.id.send_code_button).performClick();
            Jobs.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
            fill(reset, PHONE, Store.find("smsCodes", "Phone", PHONE).getString("Code"), "newpass1", "newpass1");
            reset.findViewById(R.id.change_button).performClick();
            Jobs.waitUntil(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(MD5_NEWPASS1, user.getString("X_Password"));

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog button posts its navigation, so the main looper is idled before the
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class, Jobs.openNext(reset).getClass());
        } finally {
            user.put("X_Password", saved);
        }
    }

    /** The fields are checked before sending; a phone nobody uses gets the server's refusal. */
    @Test
    public void malformedFieldsAndAnUnknownPhoneAreRefused() {
        ResetPwdActivity reset = openReset();
        // Rows are phone, code, password, confirm and the expected toast; each row fails one check
        // while the earlier checks pass.
        String[][] cases = {
                {"139", "123456", "newpass1", "newpass1", "手机格式不正确"},
                {PHONE, "12", "newpass1", "newpass1", "验证码长度不正确"},
                {PHONE, "123456", "newpass1", "newpass2", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            fill(reset, c[0], c[1], c[2], c[3]);
            reset.findViewById(R.id.change_button).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A well-formed but unregistered number passes the local checks and is refused by the
        // server, so the toast is polled.
        fill(reset, "13900009999", "", "", "");
        reset.findViewById(R.id.send_code_button).performClick();
        Jobs.waitUntil(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
