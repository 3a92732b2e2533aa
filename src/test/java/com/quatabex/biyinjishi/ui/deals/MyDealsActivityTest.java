/*
 * Tests the my-reservations screen, whose DealsFragment holds one list fragment per tab in
 * tabFragments. Tests sign in, or log in as the seeded user 9002; they add deals to the backend
 * Store or book one through ApiClient. They then open the screen through Navigator and read a
 * tab's deal codes through rows, which waits for the tab's adapter to fill. The helpers open, book
 * and openDeal have package access so that the other deal tests in this package reuse them. Deals
 * added to Store are removed in finally blocks.
 */
package com.quatabex.biyinjishi.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.base.EmptyLayout;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.my.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** My reservations in three tabs. */
public class MyDealsActivityTest extends JobTest {

    @Test
    public void tabsListOpenDoneAndUnreviewedDeals() {
        Jobs.signIn();
        // A fresh booking, so the open tab holds a deal that only this test made.
        String booked = book("1002");
        MyDealsActivity screen = open();
        DealsFragment deals = (DealsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_my_deals);

        List<String> open = rows(deals, 0);
        assertTrue(open.contains(booked));
        // The seeded 8001 and 8002 belong to the done tab and must not show among the open ones.
        assertTrue(!open.contains("8001") && !open.contains("8002"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        List<String> done = rows(deals, 1);
        assertTrue(done.contains("8001") && done.contains("8002") && !done.contains(booked));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        List<String> unreviewed = rows(deals, 2);
        // Of the two seeded deals, only 8002 is listed as unreviewed.
        assertTrue(unreviewed.contains("8002") && !unreviewed.contains("8001") && !unreviewed.contains(booked));
    }

    /** An empty tab says so and leads to the shops; a pull up at the list's end loads the next page (again after one that failed offline), until the last one. */
    @Test
    public void emptyTabLeadsToShopsAndPullingUpLoadsTheNextPage() {
        List<Message> messages = new ArrayList<>();
        // Logs in as 9002 instead of using signIn. The wait ends only when the last recorded
        // message carries 71, since more than one message may be recorded first.
        ApiClient.getInstance().login(Jobs.app(), Jobs.recorder(messages), "13900009002", Jobs.PASSWORD);
        Jobs.waitUntil(() -> !messages.isEmpty() && messages.get(messages.size() - 1).what == 71);
        List<JSONObject> added = new ArrayList<>();
        // Twenty-one deals, one more than the 20 the first page lists, so exactly one further page
        // exists. Each is a clone of the done deal 8002 given to user 9002.
        for (int i = 0; i < 21; i++) {
            JSONObject deal = (JSONObject) Store.find("deals", "DealCode", "8002").clone();
            added.add(deal.fluentPut("X_UID", "9002").fluentPut("DealCode", (int) Store.nextCode()));
        }
        Store.table("deals").addAll(added);
        try {
            MyDealsActivity screen = open();
            DealsFragment deals = (DealsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_my_deals);
            // Tab 0 stays empty for 9002 because every added deal is a clone of a done deal.
            EmptyLayout none = ((IncompleteDealsFragment) deals.tabFragments[0]).emptyLayout;
            TextView notice = none.findViewById(cn.tan.lib.R.id.tan_empty_text);
            Jobs.waitUntil(() -> "暂无订单".equals(notice.getText().toString()));
            // The empty layout's button must start MainActivity.
            none.findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
            // Only the first page of 20 is listed before any pull.
            assertEquals(20, rows(deals, 1).size());

            IncompleteDealsFragment tab = (IncompleteDealsFragment) deals.tabFragments[1];
            // A pull up offline loads nothing; the next one loads the page it missed.
            ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Kept so the network can be restored after the offline pull.
            NetworkInfo online = network.getActiveNetworkInfo();
            // With no active network, the first pull must load nothing and must not skip past the
            // second page.
            shadowOf(network).setActiveNetworkInfo(null);
            pullUp(tab);
            shadowOf(network).setActiveNetworkInfo(online);
            pullUp(tab);
            // The second pull, made online, brings the 21st deal, so the count passes 20.
            Jobs.waitUntil(() -> tab.adapter.getCount() > 20);
            // A third pull finds no page after the last one and shows a toast instead.
            pullUp(tab);
            assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        } finally {
            Store.table("deals").removeAll(added);
        }
    }

    @Test
    public void loggedOutShowsTheLoginLayout() {
        // Nobody signs in here, so the fragment's own empty layout covers the tabs with the login
        // hint.
        MyDealsActivity screen = open();
        EmptyLayout layer = ((DealsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_my_deals)).emptyLayout;
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(screen.getString(R.string.login_hint), ((TextView) layer.findViewById(cn.tan.lib.R.id.tan_empty_text)).getText().toString());
        layer.findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the screen as the app does, through Navigator from a host activity, and returns it
     * once its own layer is hidden.
     */
    static MyDealsActivity open() {
        Activity host = Jobs.host();
        Navigator.openMyDeals(host);
        MyDealsActivity screen = Jobs.openNext(host);
        // The window gains focus once the screen shows.
        screen.onWindowFocusChanged(true);
        // The screen's own layer must be gone by now; the callers then read and tap the tab lists
        // beneath it.
        assertEquals(View.GONE, Jobs.ownLayer(screen).getVisibility());
        return screen;
    }

    /** Books a visit tomorrow through the app's booking call and returns its code. */
    static String book(String seller) {
        // Tomorrow, so the booking lies in the future. Calendar.add rolls over month and year
        // ends, so the last day of a month becomes the first of the next.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        List<Message> messages = new ArrayList<>();
        // Calendar months start at zero, hence the +1, and nothing is zero-padded: the fifth of
        // March is written as year-3-5.
        ApiClient.getInstance().reserveDeal(Jobs.host(), Jobs.recorder(messages), seller, "小李", "13900009001", "", tomorrow.get(Calendar.YEAR)
                + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DATE), "10:00", "11:00", "0", "");
        Jobs.waitUntil(() -> !messages.isEmpty());
        // The new deal's code comes from the message's data bundle under DealCode.
        assertEquals(137, messages.get(0).what);
        return messages.get(0).getData().getString("DealCode");
    }

    /** Opens my reservations and taps the row of the deal in the tab (0 未完成, 1 已完成, 2 待评价). */
    static ReservationConfirmActivity openDeal(int tab, String code) {
        MyDealsActivity screen = open();
        DealsFragment deals = (DealsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_my_deals);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ListView list = deals.tabFragments[tab].getView().findViewById(R.id.lv_news);
        // The row index of the code as rows reads it. rows also waits for the list to load, so the
        // adapter below is filled.
        int row = rows(deals, tab).indexOf(code);
        // The row view is built from the adapter and clicked on its own, outside the list, so it
        // must carry its own click listener to open the deal.
        list.getAdapter().getView(row, null, list).performClick();
        return Jobs.openNext(screen);
    }

    /** Drags the tab's list up from its end, as a finger does. */
    private static void pullUp(IncompleteDealsFragment tab) {
        ListView list = tab.getView().findViewById(R.id.lv_news);
        // Scrolls to the last row so the list sits at its end, where a pull up loads more.
        list.setSelection(list.getCount() - 1);
        // Runs the main looper so the selection takes effect before the touches are sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Down at y 400, then a move and an up at y 0, all at x 100. This makes a 400-pixel upward
        // drag, sent to the refresh layout rather than to the list.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            tab.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
    }

    /** The deal codes the tab's list shows once it has loaded. */
    private static List<String> rows(DealsFragment deals, int tab) {
        ListView list = deals.tabFragments[tab].getView().findViewById(R.id.lv_news);
        // Waits for the adapter to exist and hold at least one row, so rows is only called on tabs
        // that have deals.
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter and its reservation_no text is read, so
            // rows outside the visible part are counted too.
            TextView code = list.getAdapter().getView(i, null, list).findViewById(R.id.reservation_no);
            codes.add(code.getText().toString());
        }
        return codes;
    }
}
