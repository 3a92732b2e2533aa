package com.quatabex.biyinjishi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Taobao cart and orders, which the trade stand-in's pages answer unpaid. */
public class TaobaoTradeHelperTest extends JobTest {

    @Test
    public void theCartTabAndMyOrdersOpenTradePagesThatAnswerUnpaid() {
        Jobs.chooseCityAt("116.407", "39.904");
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.shopCartTab.performClick();
        Jobs.settle();
        assertEquals("请求失败2 未支付", ShadowToast.getTextOfLatestToast());
        // The cart tab opens the trade page and stays unselected.
        assertFalse(main.shopCartTab.isChecked());

        ShadowToast.reset();
        main.myTab.performClick();
        main.findViewById(R.id.my_order).performClick();
        Jobs.settle();
        assertEquals("请求失败2 未支付", ShadowToast.getTextOfLatestToast());
    }
}
