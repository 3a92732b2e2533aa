/*
 * Drives the three reservation result screens through their Navigator entry points on a plain host
 * activity and checks what each shows. The success screen is opened signed in but with no deal, so
 * its asynchronous load fails and the test reads the failure from the EmptyLayout's text and
 * button; the complete and fail screens are opened without signing in.
 */
package com.quatabex.biyinjishi.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.base.EmptyLayout;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;

/** The reservation success, complete and fail screens, as their Navigator methods open them. */
public class ReservationResultActivitiesTest extends JobTest {

    /** openReservationSuccess names no deal: the load is refused and the refusal shows with a retry. */
    @Test
    public void successScreenShowsTheRefusedLoadWithARetry() {
        Jobs.signIn();
        Activity host = Jobs.host();
        Navigator.openReservationSuccess(host);
        ReservationSuccessActivity screen = Jobs.openNext(host);
        EmptyLayout layer = screen.emptyLayout;
        TextView message = layer.findViewById(cn.tan.lib.R.id.tan_empty_text);
        // The load is asynchronous, so the test polls until the refusal text appears instead of
        // reading it at once.
        Jobs.waitUntil(() -> "预约单不存在".equals(message.getText().toString()));

        // Blanking the text first means the next wait can only pass once the retry has written the
        // refusal again.
        message.setText("");
        layer.findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
        Jobs.waitUntil(() -> "预约单不存在".equals(message.getText().toString()));
        assertEquals(View.VISIBLE, layer.getVisibility());
    }

    @Test
    public void completeScreenAsksForAReviewAndFailScreenOpens() {
        Activity host = Jobs.host();
        Navigator.openReservationComplete(host);
        ReservationCompleteActivity complete = Jobs.openNext(host);
        assertEquals("您的预约单已完成\n请你对本次交易评价", ((TextView) complete.findViewById(R.id.deal_code_status)).getText().toString());
        assertEquals("评价订单", ((TextView) complete.findViewById(R.id.deal_code_button)).getText().toString());
        assertEquals(View.GONE, complete.findViewById(R.id.deal_code_cancel).getVisibility());
        complete.findViewById(R.id.deal_code_button).performClick();
        // Tapping 评价订单 on this screen starts no other activity.
        assertEquals(null, shadowOf(complete).getNextStartedActivity());

        Navigator.openReservationFail(host);
        assertFalse(Jobs.<ReservationFailActivity>openNext(host).isFinishing());
    }
}
