/*
 * Opens the booking form the way a user reaches it, from a shop page, then sets the date, slot and
 * contact fields and taps the submit row. A successful booking is checked in the backend Store's
 * deals table and a refused one by the latest toast. The table's size is taken before each
 * attempt, so only rows the test adds are counted. One test shifts the JVM's default time zone,
 * which the @After method puts back.
 */
package com.quatabex.biyinjishi.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.ui.sellers.SellersInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Booking a visit at a shop from its page. */
public class ReservationToShopActivityTest extends JobTest {

    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void bookingTomorrowRecordsTheDeal() {
        Jobs.signIn();
        ReservationToShopActivity form = openForm(1002);
        View day = form.findViewById(R.id.reservation_day);
        assertTrue(day.getLeft() > ((ViewGroup) day.getParent()).getChildAt(0).getRight()); // apart from its label 预约日期
        // Counting first makes the later check measure exactly one new row, whatever the table
        // already held.
        int before = Store.table("deals").size();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        form.findViewById(R.id.reservation_date_layout).performClick();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based and updateDate takes them that way, while UserReserveDay
        // holds month + 1 unpadded: a tomorrow in March is passed here as 2 and stored as "-3-".
        dates.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the date pick posted to the main looper, so the form holds the new date before
        // the slot is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        chooseSlot(form, "14:00-15:00");
        fill(form, "小李", "13900009001", "印名片");

        form.findViewById(R.id.reservation_layout).performClick();
        // The booking goes out asynchronously, so the test waits for the form to finish before
        // reading the toast and the table.
        Jobs.waitUntil(form::isFinishing);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的预约信息已登记"));
        List<JSONObject> deals = Store.table("deals");
        assertEquals(before + 1, deals.size());
        JSONObject deal = deals.get(deals.size() - 1);
        assertEquals("9001", deal.getString("X_UID"));
        assertEquals(1002, deal.getIntValue("SellerCode"));
        assertEquals(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DATE),
                deal.getString("UserReserveDay"));
        assertEquals("14:00", deal.getString("UserReserveTimeStart"));
        assertEquals("小李", deal.getString("UserContactManName"));
        assertEquals("印名片", deal.getString("UserDemandByText"));
    }

    /**
     * An empty name, a malformed phone and a start that has passed today are refused before anything
     * is sent; a booking the server refuses (no one signed in: the form has no login check) shows its
     * reason and the form stays.
     */
    @Test
    public void refusedBookingsShowWhyAndBookNothing() {
        // Local noon, whatever the machine's clock: today's 09:00 slot has started, 14:00 has not.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Hours to add to UTC to reach 12: at 03 UTC the offset is 9, giving GMT+9; at 20 UTC it
        // is 16, which the next line turns into GMT-8, since 20 - 8 = 12.
        int offset = (12 - hour + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 12 ? "-" + (24 - offset) : "+" + offset)));
        ReservationToShopActivity form = openForm(1002);
        int before = Store.table("deals").size();
        // A past slot lets the name and phone checks be seen first; each fill then fixes one
        // field, so the next check is the one that fails.
        chooseSlot(form, "09:00-10:00");

        fill(form, "", "13900009001", "");
        assertEquals("联系人不能为空", submit(form));
        fill(form, "小李", "1390000", "");
        assertEquals("联系电话格式不正确", submit(form));
        fill(form, "小李", "13900009001", "");
        assertEquals("选择的预约时间不能大于当前时间", submit(form));
        chooseSlot(form, "14:00-15:00");
        // The return value is ignored: the server's refusal arrives later, so the wait below
        // watches for it.
        submit(form);
        Jobs.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(form.isFinishing());
        assertEquals(before, Store.table("deals").size());
    }

    /** Opens the shop's page as a deal's link to it does, waits for it to load and taps 预约到店. */
    private static ReservationToShopActivity openForm(long sellerCode) {
        SellerSimple seller = new SellerSimple();
        seller.type = -1;
        seller.S_C = sellerCode;
        Activity host = Jobs.host();
        Navigator.openSellersInfo(host, seller);
        SellersInfoActivity shop = Jobs.openNext(host);
        TextView name = shop.findViewById(R.id.shop_information_name);
        // The shop page fills asynchronously; waiting for its name means the booking button is
        // tapped on a loaded page.
        Jobs.waitUntil(() -> name.getText().length() > 0);
        shop.findViewById(R.id.confirm_resrvation).performClick();
        return Jobs.openNext(shop);
    }

    private static void chooseSlot(ReservationToShopActivity form, String slot) {
        form.findViewById(R.id.reservation_time_layout).performClick();
        ListView slots = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < slots.getCount(); i++) {
            if (slot.equals(slots.getItemAtPosition(i))) {
                // The view is passed as null and the id repeats the position. If the slot is
                // missing, no click happens and the assertion below fails.
                slots.performItemClick(null, i, i);
            }
        }
        assertEquals(slot, ((TextView) form.findViewById(R.id.reservation_time)).getText().toString());
    }

    private static void fill(ReservationToShopActivity form, String name, String phone, String remark) {
        ((EditText) form.findViewById(R.id.reservation_contact_edit)).setText(name);
        ((EditText) form.findViewById(R.id.reservation_contact_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.reservation_remark_edit_box)).setText(remark);
    }

    private static String submit(ReservationToShopActivity form) {
        form.findViewById(R.id.reservation_layout).performClick();
        // Read straight after the tap, so it catches only a toast shown synchronously; otherwise
        // it returns whatever toast came last before.
        return ShadowToast.getTextOfLatestToast();
    }
}
