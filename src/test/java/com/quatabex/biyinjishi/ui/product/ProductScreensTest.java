/*
 * Opens the product and payment screens that only lay themselves out, and checks what each one
 * sets up. This class uses the Robolectric runner directly instead of JobTest, so it clears the
 * earlier screens before each test. Screens with a Navigator method are reached from a host
 * through Jobs.openNext, and the rest are started from an Intent. content reads the view under the
 * title bar to see whether a layout was set.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.xtools.TaoBaoDemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product and payment screens that only lay themselves out: each opens, by its
 * Navigator method where it has one, and shows what its code sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {

    @Before
    public void forgetEarlierScreens() {
        // Clears the earlier started screens, so openNext in these tests finds only the screens
        // opened here.
        Jobs.forgetEarlierScreens();
    }

    @Test
    public void billingAndPayScreensShowTheirLayouts() {
        Activity host = Jobs.host();
        Navigator.openShopCartOrderBilling(host);
        ShopCartOrderBillingActivity billing = Jobs.openNext(host);
        ListView list = billing.findViewById(R.id.billing_list_view);
        // The adapter of a ListView with a header or footer counts those views too, so a count of
        // 2 is the header plus the footer, with no rows.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(2, list.getAdapter().getCount());
        // Each pay screen puts exactly one view under its title bar.
        assertEquals(1, content(Jobs.open(new Intent(Jobs.app(), ShopCartOrderPayActivity.class))).getChildCount());
        assertEquals(1, content(Jobs.open(new Intent(Jobs.app(), ShopCartOrderPayComplete.class))).getChildCount());
    }

    @Test
    public void otherProductScreensShowTheirLayouts() {
        Activity host = Jobs.host();
        Navigator.openProductByHomeRecommend(host, "1");
        ProductByHomeRecommendActivity recommended = Jobs.openNext(host);
        // The recommended grid is empty right after opening.
        assertEquals(0, ((GridView) recommended.findViewById(R.id.fragment_search_list)).getCount());
        // The sort screen sets no layout.
        assertNull(content(Jobs.open(new Intent(Jobs.app(), ProductSortActivity.class))));
        Activity order = Jobs.open(new Intent(Jobs.app(), ProductCreateOrderActivity.class));
        // The order screen sets its own title even without an order.
        assertEquals("确认订单", ((TextView) order.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString());
        assertEquals(1, content(Jobs.open(new Intent(Jobs.app(), TaoBaoDemoActivity.class))).getChildCount());
    }

    /** The page under the title bar. */
    private static ViewGroup content(Activity activity) {
        // Gives null when the screen set no layout, as the sort screen shows.
        return activity.findViewById(cn.tan.lib.R.id.tan_content);
    }
}
