/*
 * Opens the about screen from a host, checks the version text, then taps each of the three rows
 * and checks that each starts the web screen with an address whose page has the matching heading.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.xtools.WebActivity;

import org.junit.Test;

/** The about screen: the installed version and the three pages it opens in the browser. */
public class AboutActivityTest extends JobTest {

    @Test
    public void aboutShowsTheVersionAndOpensLicenceDisclaimerAndContactPages() {
        Activity host = Jobs.host();
        Navigator.openAbout(host);
        AboutActivity about = Jobs.openNext(host);
        assertEquals("版本V1.0", ((TextView) about.findViewById(R.id.textView_version)).getText().toString());

        // rows and titles are parallel: the row at index i must open the page headed by titles[i].
        int[] rows = {R.id.layout_licenceAgreement, R.id.layout_statement, R.id.layout_contactWe};
        String[] titles = {"软件许可协议", "免责声明", "联系我们"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // The address is fetched directly, since the web screen is only recorded as started,
            // not opened.
            assertTrue(Jobs.fetch(page.getStringExtra("url")).contains("<h1>" + titles[i] + "</h1>"));
        }
    }
}
