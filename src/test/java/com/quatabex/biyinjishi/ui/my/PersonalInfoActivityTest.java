/*
 * Drives the profile editor as the user with the phone number 13900009002. Text fields are edited
 * through input dialogs, sex through a list dialog and birthday through a date picker, and then
 * the title bar's right button saves. The save changes the user's Store row in place, so the save
 * test snapshots the row and restores it in finally. The avatar test returns a bitmap as the
 * gallery pick result and waits for the uploaded file in Store.files.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit the profile, change the avatar. */
public class PersonalInfoActivityTest extends JobTest {

    private static final String PHONE = "13900009002";

    private static PersonalInfoActivity openInfo() {
        Jobs.signIn(PHONE);
        Activity host = Jobs.host();
        Navigator.openPersonalInfo(host);
        return Jobs.openNext(host);
    }

    /**
     * Depth-first search of the view tree for the first EditText, so the dialog's layout need not
     * be known; returns null when there is none.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = editIn(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }

    /** Taps the row, types into its dialog and confirms. */
    private static void enter(PersonalInfoActivity info, int row, String text) {
        info.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirm click posted before the next row or
        // dialog is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedFieldsAreSavedOnTheServer() {
        JSONObject user = Store.find("users", "MobilePhone", PHONE);
        // Store.find returns the live row that the save changes, so a clone is kept to restore it
        // afterwards.
        JSONObject saved = (JSONObject) user.clone();
        try {
            PersonalInfoActivity info = openInfo();
            enter(info, R.id.nicknameLayout, "明明");
            info.findViewById(R.id.sexLayout).performClick();
            AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
            // Item 1 of the sex list is the choice stored as 女.
            sex.getListView().performItemClick(sex.getListView(), 1, 1);
            info.findViewById(R.id.birthdayLayout).performClick();
            DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Date picker months count from zero, so month 0 is January; the row shows month 1,
            // and the server stores month 1.
            birthday.updateDate(2000, 0, 5);
            birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            enter(info, R.id.phoneLayout, "13900009222");
            enter(info, R.id.emailLayout, "ming@mail.example");
            assertEquals("2000年1月5日", ((TextView) info.findViewById(R.id.textView_birthday)).getText().toString());

            info.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
            Jobs.waitUntil(info::isFinishing);
            assertEquals("更新用户信息成功", ShadowToast.getTextOfLatestToast());
            assertEquals("明明", user.getString("NickName"));
            assertEquals("女", user.getString("Sex"));
            // Year, month and day are stored as three separate fields.
            assertEquals("2000-1-5", user.getString("BirthdayYear") + "-" + user.getString("BirthdayMonth") + "-" + user.getString("BirthdayDay"));
            assertEquals("13900009222", user.getString("MobilePhone"));
            assertEquals("ming@mail.example", user.getString("EMail"));
        } finally {
            // Clearing before putAll restores the row exactly, dropping any field the save added.
            user.clear();
            user.putAll(saved);
        }
    }

    /** A malformed phone or e-mail is kept out of the profile; an empty nickname stops the save. */
    @Test
    public void malformedPhoneAndEmailAndAnEmptyNicknameAreRefused() {
        PersonalInfoActivity info = openInfo();
        enter(info, R.id.phoneLayout, "1390000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The refused phone number leaves the number shown on the row unchanged.
        assertEquals(PHONE, ((TextView) info.findViewById(R.id.textView_phone)).getText().toString());
        enter(info, R.id.emailLayout, "ming@");
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        // An empty nickname is accepted into the row; it is the save that refuses it, and the
        // Store keeps the old name.
        enter(info, R.id.nicknameLayout, "");
        info.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        assertEquals("用户昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("阿明", Store.find("users", "MobilePhone", PHONE).getString("NickName"));
    }

    /** A picture picked from the gallery and cropped is uploaded as the user's avatar. */
    @Test
    public void aCroppedGalleryPictureIsUploadedAsTheAvatar() {
        PersonalInfoActivity info = openInfo();
        info.findViewById(R.id.avatarLayout).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the avatar dialog picks from the gallery, which starts an ACTION_PICK activity
        // for a result.
        source.getListView().performItemClick(source.getListView(), 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The result carries a 300×300 bitmap in the "data" extra, which the screen uploads.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload key contains 9002, the UID of the signed-in user, under the profile image
        // path.
        String avatar = "res.service.example/img/dyn/u/Prf/9002/head.jpg";
        Jobs.waitUntil(() -> Store.files.containsKey(avatar));
        assertTrue(Store.files.get(avatar).length > 0);
    }
}
