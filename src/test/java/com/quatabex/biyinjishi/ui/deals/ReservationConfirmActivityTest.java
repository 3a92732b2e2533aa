/*
 * Tests ReservationConfirmActivity, reached through MyDealsActivityTest.openDeal from a tab of my
 * reservations. Most tests book a new deal with seller 1002 for tomorrow from 10:00 to 11:00, open
 * it from tab 0 and act on it; one test opens the seeded done deal 8002 from tab 2. Results are
 * read from the screen's text views, from toasts and from the deal's row in the backend Store,
 * whose X_Status changes when the deal is changed or cancelled. The private open waits for the
 * screen's details before any test reads them.
 */
package com.quatabex.biyinjishi.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import backend.Store;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Viewing a reservation from my list, changing its time, cancelling it. */
public class ReservationConfirmActivityTest extends JobTest {

    @Test
    public void aBookedDealShowsItsBookingAndOffersAChangeOfTime() {
        Jobs.signIn();
        String code = MyDealsActivityTest.book("1002");
        // Tab 0 lists open deals, where the fresh booking appears.
        ReservationConfirmActivity deal = open(0, code);

        assertEquals(code, text(deal, R.id.reservation_confirm_code));
        assertEquals("待确认", text(deal, R.id.deal_order_status));
        // The booked start and end times, joined by a dash.
        assertEquals("10:00-11:00", text(deal, R.id.reservation_confirm_time));
        assertEquals("国贸图文广告", text(deal, R.id.seller_nav_name));
        assertEquals("预约到店", text(deal, R.id.deal_status_type));
        assertEquals("变更时间", text(deal, R.id.deal_code_button));
        // A booked deal offers a cancel; the done deal in the next test does not.
        assertEquals(View.VISIBLE, deal.findViewById(R.id.deal_code_cancel).getVisibility());
    }

    /** A done deal offers its review (as an order review of that deal) and no cancel. */
    @Test
    public void aDoneDealOpensItsReview() {
        Jobs.signIn();
        ReservationConfirmActivity deal = open(2, "8002");
        assertEquals(View.GONE, deal.findViewById(R.id.deal_code_cancel).getVisibility());
        assertEquals("评价订单", text(deal, R.id.deal_code_button));

        deal.findViewById(R.id.deal_code_button).performClick();
        Intent review = shadowOf(deal).getNextStartedActivity();
        assertEquals(EvaluationOrderActivity.class.getName(), review.getComponent().getClassName());
        // The review screen receives model 2, the deal code as an int and the deal's seller code
        // as a string.
        assertEquals(2, review.getIntExtra("model", 0));
        assertEquals(8002, review.getIntExtra("DealCode", 0));
        assertEquals("1005", review.getStringExtra("SellerCode"));
    }

    @Test
    public void changingTheTimeRefusesAStartAfterTheEndAndSavesAValidOne() {
        Jobs.signIn();
        String code = MyDealsActivityTest.book("1002");
        ReservationConfirmActivity deal = open(0, code);
        // Two days ahead, a different day from the booking's tomorrow, so the saved date proves
        // the change.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 2);

        deal.findViewById(R.id.deal_code_button).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((DatePicker) times.findViewById(R.id.date_picker)).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH),
                later.get(Calendar.DATE));
        // A start of 16:00 after an end of 15:00, which must be refused.
        setTime(times, R.id.time_picker_start, 16, 0);
        setTime(times, R.id.time_picker_end, 15, 0);
        times.findViewById(R.id.button_comfirm).performClick();
        assertEquals("预约开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, so the end time can be corrected in place.
        assertTrue(times.isShowing());

        // The end moves to 17:30; the start stays at 16:00 from before.
        setTime(times, R.id.time_picker_end, 17, 30);
        times.findViewById(R.id.button_comfirm).performClick();
        Jobs.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String day = later.get(Calendar.YEAR) + "-" + (later.get(Calendar.MONTH) + 1) + "-" + later.get(Calendar.DATE);
        assertEquals(day, text(deal, R.id.reservation_confirm_date));
        // Minutes are not zero-padded: hour 16 and minute 0 give 16:0, while 30 stays 30.
        assertEquals("16:0-17:30", text(deal, R.id.reservation_confirm_time));
        JSONObject saved = Store.find("deals", "DealCode", code);
        assertEquals(day, saved.getString("UserReserveDay"));
        assertEquals("16:0", saved.getString("UserReserveTimeStart"));
        // The changed deal's row in Store now carries X_Status 10200.
        assertEquals(10200, saved.getIntValue("X_Status"));
    }

    @Test
    public void cancellingClosesTheDeal() {
        Jobs.signIn();
        String code = MyDealsActivityTest.book("1002");
        ReservationConfirmActivity deal = open(0, code);

        deal.findViewById(R.id.deal_code_cancel).performClick();
        Jobs.waitUntil(deal::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling sets X_Status to 10500 in the Store row.
        assertEquals(10500, Store.find("deals", "DealCode", code).getIntValue("X_Status"));
    }

    /** A deal cancelled meanwhile can be neither changed nor cancelled: the server's reason shows and the screen stays. */
    @Test
    public void refusalsOfTheServerAreShown() {
        Jobs.signIn();
        String code = MyDealsActivityTest.book("1002");
        ReservationConfirmActivity deal = open(0, code);
        // Sets the row behind the open screen to 10500, the status a cancel sets. The screen still
        // shows the booking while the server refuses both actions.
        Store.find("deals", "DealCode", code).put("X_Status", 10500);

        deal.findViewById(R.id.deal_code_cancel).performClick();
        Jobs.waitUntil(() -> "该预约单已不能取消".equals(ShadowToast.getTextOfLatestToast()));
        deal.findViewById(R.id.deal_code_button).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        setTime(times, R.id.time_picker_start, 10, 0);
        setTime(times, R.id.time_picker_end, 12, 0);
        times.findViewById(R.id.button_comfirm).performClick();
        Jobs.waitUntil(() -> "该预约单已不能变更".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the booked time on screen.
        assertEquals("10:00-11:00", text(deal, R.id.reservation_confirm_time));
        assertFalse(deal.isFinishing());
    }

    private static ReservationConfirmActivity open(int tab, String code) {
        ReservationConfirmActivity deal = MyDealsActivityTest.openDeal(tab, code);
        // Waits until the empty layout is gone, which marks that the deal's details are shown.
        Jobs.waitUntil(() -> deal.emptyLayout.getVisibility() == View.GONE);
        return deal;
    }

    /**
     * Sets hour and minute on the same picker found in the dialog by its id.
     */
    private static void setTime(Dialog dialog, int picker, int hour, int minute) {
        ((TimePicker) dialog.findViewById(picker)).setHour(hour);
        ((TimePicker) dialog.findViewById(picker)).setMinute(minute);
    }

    private static String text(ReservationConfirmActivity deal, int id) {
        // Reads the text of a TextView on the deal screen by its id.
        return ((TextView) deal.findViewById(id)).getText().toString();
    }
}
