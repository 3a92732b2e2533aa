/*
 * Opens the preferred-shops screen from a bare Robolectric activity, first with the cached city
 * removed and then with a city chosen at Beijing's coordinates.
 */
package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The preferred shops of the chosen city; none before a city is chosen. */
public class PreferablySellersActivityTest extends JobTest {

    @Test
    public void listsTheCitysPreferredShopsInTheirOrder() {
        // With no city chosen, nothing is asked and the loading ends.
        ACache.get().remove("PCD/ZoneCityPositioning");
        // A plain Activity serves as host, so the screen is started as any caller would start it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPreferablySellers(from);
        // The loading layer is hidden even though no request was made.
        assertEquals(View.GONE, Jobs.ownLayer(Jobs.openNext(from)).getVisibility());

        Jobs.chooseCityAt("116.407", "39.904");
        Navigator.openPreferablySellers(from);
        PreferablySellersActivity preferred = Jobs.openNext(from);
        // Three shops come back for Beijing, in the server's order: 王府井快印中心 first and 中关村工程图文
        // last.
        Jobs.waitUntil(() -> preferred.adapter.getCount() == 3);
        assertEquals("王府井快印中心", ((SellerSimple) preferred.adapter.getItem(0)).S_SN);
        assertEquals("中关村工程图文", ((SellerSimple) preferred.adapter.getItem(2)).S_SN);
    }
}
