/*
 * Drives the change-password screen end to end: openUpdatePwd signs in the seed phone and walks
 * from personal info through the security centre to the reset entry, fill types the three fields
 * and taps the button, and each test then checks the latest toast and the users row in the backend
 * Store. A successful change writes a new X_Password into that shared row. The test that changes
 * it therefore puts the saved value back in a finally block, so later sign-ins with Jobs.PASSWORD
 * still work.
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

/** Change the password: profile, account security, change password. */
public class UpdatePwdActivityTest extends JobTest {

    /**
     * The seed account these tests sign in as; its users row is the one looked up by MobilePhone,
     * checked and restored.
     */
    private static final String PHONE = "13900009002";

    /**
     * Each screen is taken from Jobs.openNext on the one before it, so the clicks must run in this
     * order, and the sign-in must come first for the profile to open.
     */
    private static UpdatePwdActivity openUpdatePwd() {
        Jobs.signIn(PHONE);
        Activity host = Jobs.host();
        Navigator.openPersonalInfo(host);
        PersonalInfoActivity info = Jobs.openNext(host);
        info.findViewById(R.id.layout_security_center).performClick();
        UpdateResetPwdActivity security = Jobs.openNext(info);
        security.findViewById(R.id.password_reset).performClick();
        return Jobs.openNext(security);
    }

    /**
     * All three fields are overwritten before the click, so calling this again on the same screen
     * replaces the earlier input instead of adding to it.
     */
    private static void fill(UpdatePwdActivity update, String old, String password, String confirm) {
        ((EditText) update.findViewById(R.id.old_pwd_edit)).setText(old);
        ((EditText) update.findViewById(R.id.password_edit)).setText(password);
        ((EditText) update.findViewById(R.id.confirm_pwd_edit)).setText(confirm);
        update.findViewById(R.id.change_button).performClick();
    }

    @Test
    public void theOldPasswordChangesToTheNewAndTheDialogLeadsToLogin() {
        // The row is fetched before the change so its password can be put back; the assertion
        // below reads this same object again without a new lookup.
        JSONObject user = Store.find("users", "MobilePhone", PHONE);
        String saved = user.getString("X_Password");
        try {
            UpdatePwdActivity update = openUpdatePwd();
            fill(update, Jobs.PASSWORD, "abcdef", "abcdef");
            // The change is answered asynchronously, so the test polls for the success toast
            // instead of reading it right after the click.
            Jobs.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // The stored value is not the plain new password, so the check is against the value
            // the backend keeps for it.
            assertEquals("e8d034891255c3290cfb2a369f7cf5a2", user.getString("X_Password"));

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the dialog's click handler start the login screen before
            // openNext looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class, Jobs.openNext(update).getClass());
        } finally {
            // Running in finally keeps the seed password for later tests even when an assertion
            // above fails.
            user.put("X_Password", saved);
        }
    }

    /** A short old password or a mismatch stops before sending; a wrong old password is refused by the server. */
    @Test
    public void shortOrMismatchedOrWrongPasswordsAreRefused() {
        UpdatePwdActivity update = openUpdatePwd();
        // Five characters is below the six-character minimum, so the local check refuses it at
        // once and the toast can be read without waiting.
        fill(update, "12345", "abcdef", "abcdef");
        assertEquals("密码长度为6~20之间", ShadowToast.getTextOfLatestToast());
        // The confirmation differs only in its last letter, which is caught locally before any
        // request.
        fill(update, Jobs.PASSWORD, "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A six-character but wrong old password passes both local checks, so only the server's
        // answer gives this toast, hence the wait.
        fill(update, "654321", "abcdef", "abcdef");
        Jobs.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new password shorter than six characters, typed twice, stops before sending. */
    @Test
    public void aShortNewPasswordIsRefused() {
        JSONObject user = Store.find("users", "MobilePhone", PHONE);
        String saved = user.getString("X_Password");
        UpdatePwdActivity update = openUpdatePwd();
        // A three-character new password, typed the same twice, fails the same length check as a
        // short old one.
        fill(update, Jobs.PASSWORD, "abc", "abc");
        // Settling lets anything the click might have sent finish first, so the unchanged
        // X_Password below shows that nothing was saved.
        Jobs.settle();
        assertEquals("密码长度为6~20之间", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, user.getString("X_Password"));
    }
}
