/*
 * Drives the region picker end to end: a host activity opens it through the navigator, and the
 * test taps rows by their shown text. After each tap it waits for the list to be refilled with the
 * next level. At the end it checks that the three tabs hold the chosen names and that the screen
 * is finishing. The helpers read each row by asking the adapter for a new view at that position
 * and casting it to TextView.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;

/** Picking a province, then one of its cities, then a district, as the address editor opens it. */
public class CitySelectActivityTest extends JobTest {

    @Test
    public void picksProvinceCityAndDistrict() {
        Activity host = Jobs.host();
        Navigator.openCitySelect(host);
        CitySelectActivity screen = Jobs.openNext(host);
        ListView list = screen.findViewById(R.id.regionList);
        // The first tap can only succeed once the province rows have arrived; tapping earlier
        // would find no matching row and throw.
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 4);
        tap(list, "广东省");
        Jobs.waitUntil(() -> "广州市 深圳市".equals(rows(list)));
        tap(list, "广州市");
        Jobs.waitUntil(() -> "天河区".equals(rows(list)));
        tap(list, "天河区");
        assertEquals("广东省", screen.provinceTab.getText().toString());
        assertEquals("广州市", screen.cityTab.getText().toString());
        assertEquals("天河区", screen.districtTab.getText().toString());
        assertTrue(screen.isFinishing());
    }

    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names are joined by single spaces with no leading separator, so two rows give "广州市
            // 深圳市" and one row gives just its name, the form the waits compare against.
            rows.append(i == 0 ? "" : " ").append(name(list, i));
        }
        return rows.toString();
    }

    private static String name(ListView list, int row) {
        // Builds a new row view with no recycled view to reuse; the cast throws ClassCastException
        // if a row view is not a TextView.
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }

    private static void tap(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(name(list, i))) {
                // Clicks a newly built view rather than one on screen, so the selection only runs
                // if getView attaches the click handling to the view it returns.
                list.getAdapter().getView(i, null, list).performClick();
                return;
            }
        }
        // A missing name fails the test and names the row, instead of silently tapping nothing.
        throw new AssertionError("no row " + name);
    }
}
