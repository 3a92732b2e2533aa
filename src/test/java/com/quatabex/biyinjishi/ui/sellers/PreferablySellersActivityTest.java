package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The preferred shops of the chosen city. */
public class PreferablySellersActivityTest extends JobTest {

    @Test
    public void listsTheCitysPreferredShopsInTheirOrder() {
        Jobs.chooseCityAt("116.407", "39.904");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPreferablySellers(from);
        PreferablySellersActivity preferred = Jobs.openNext(from);
        Jobs.waitUntil(() -> preferred.adapter.getCount() == 3);
        assertEquals("王府井快印中心", ((SellerSimple) preferred.adapter.getItem(0)).S_SN);
        assertEquals("中关村工程图文", ((SellerSimple) preferred.adapter.getItem(2)).S_SN);
    }
}
