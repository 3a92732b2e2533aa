/*
 * Drives the feedback screen through Robolectric. A signed-in user opens the screen through
 * Navigator, picks a type in its dialog, fills in name, contact and content, and taps the title
 * bar's right button. One test follows a valid submission until the activity finishes, then reads
 * the record from the backend Store. The other test enters one bad field at a time and reads the
 * latest toast after each tap, then confirms that the Store holds nothing.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Send feedback. */
public class FeedbackActivityTest extends JobTest {

    /**
     * Signs in first so the sent record carries a user id; the feedback screen is the next
     * activity started from the host.
     */
    private static FeedbackActivity openFeedback() {
        Jobs.signIn();
        Activity host = Jobs.host();
        Navigator.openFeedback(host);
        return Jobs.openNext(host);
    }

    private static void chooseType(FeedbackActivity feedback, int type) {
        // The type radio buttons live in typeDialog, which the problem-type row opens, so the row
        // is clicked before the dialog's views are looked up.
        feedback.findViewById(R.id.linearLayout_problemType).performClick();
        ((RadioButton) feedback.typeDialog.findViewById(type)).setChecked(true);
        feedback.typeDialog.findViewById(R.id.confirmButton).performClick();
    }

    private static void send(FeedbackActivity feedback, String name, String contact, String content) {
        ((EditText) feedback.findViewById(R.id.editText_name)).setText(name);
        ((EditText) feedback.findViewById(R.id.editText_phone)).setText(contact);
        ((EditText) feedback.findViewById(R.id.editText_advise)).setText(content);
        // The right title-bar button submits, so all three fields are set before this click.
        feedback.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
    }

    @Test
    public void feedbackOfAChosenTypeReachesTheServer() {
        FeedbackActivity feedback = openFeedback();
        chooseType(feedback, R.id.feedback_type_problem);
        send(feedback, "李明", "xiaoli@mail.example", "地图上找不到店铺");
        // Sending runs in the background, and the activity finishing marks a successful send, so
        // the toast and Store checks come after it.
        Jobs.waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = Store.find("feedbacks", "Description", "地图上找不到店铺");
        // The type is stored under its display label, and UID 9001 is the user that Jobs.signIn()
        // with no argument signs in.
        assertEquals("问题", sent.getString("Type"));
        assertEquals("9001", sent.getString("UID"));
    }

    /** Type, name, contact and content are checked in turn before anything is sent. */
    @Test
    public void missingTypeNameContentAndAMalformedContactAreRefused() {
        FeedbackActivity feedback = openFeedback();
        // No type has been chosen yet, so the type check fires even though every other field is
        // valid; the later asserts follow the order in which the screen checks the fields.
        send(feedback, "李明", "13900009001", "建议");
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        chooseType(feedback, R.id.feedback_type_advice);
        send(feedback, "", "13900009001", "建议");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits are neither a full phone number nor an e-mail, so the contact check refuses
        // them.
        send(feedback, "李明", "1390000", "建议");
        assertEquals("请输入正确的手机号码/邮箱", ShadowToast.getTextOfLatestToast());
        send(feedback, "李明", "13900009001", "");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Settling lets any pending background work run, so an empty result means nothing was
        // sent, not that the send has not finished yet.
        Jobs.settle();
        assertTrue(Store.where("feedbacks", "Description", "建议").isEmpty());
    }
}
