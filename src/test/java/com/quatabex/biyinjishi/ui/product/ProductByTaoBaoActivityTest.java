/*
 * Checks the page of a product that is sold through Taobao. open starts it the way a product grid
 * does and waits until the product has loaded. The first test reads the fields, buys through the
 * trade pages and opens the share screen. The second test toggles the favourite and counts the
 * favourites rows in the backend Store after each answer.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import backend.Store;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.xtools.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A product sold through Taobao: its page, its buy button on the trade pages, its favourite. */
public class ProductByTaoBaoActivityTest extends JobTest {

    @Test
    public void showsTheProductAndBuysThroughTheTradePagesWhichAnswerUnpaid() {
        // open returns only after the product has arrived, so the fields below are already filled.
        ProductByTaoBaoActivity page = open();
        assertEquals("定制帆布袋", text(page, R.id.product_taobao_title));
        assertEquals("月销75笔", text(page, R.id.product_taobao_xiao));
        assertEquals("国贸商圈图文快印", text(page, R.id.activity_product_taobao_rank));
        assertEquals("￥48.75", text(page, R.id.product_taobao_retailPriceText));
        // Two prices are shown side by side, and each is formatted differently.
        assertEquals("￥39.0", text(page, R.id.product_taobao_retailPrice));
        page.findViewById(R.id.activity_product_taobao_add).performClick();
        // The add button goes through the trade pages, which answer that the order is unpaid, and
        // the page reports that as a failed request.
        Jobs.settle();
        assertEquals("请求失败2 未支付", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.product_taobao_join).performClick();
        // The join button starts the share screen instead of buying.
        assertEquals(ShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteAddsAndRemovesTheProduct() {
        // Removing 9001's favourites of this product makes the counts below start from zero.
        Store.table("productFavorites").removeIf(row -> "9001".equals(row.getString("UID")) && row.getLongValue("PC") == 50011);
        Jobs.signIn();
        ProductByTaoBaoActivity page = open();
        // The same button adds the favourite the first time and removes it the second time, each
        // after the server answers.
        page.collectButton.performClick();
        Jobs.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites());
        page.collectButton.performClick();
        Jobs.waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites());
    }

    /** Opens the page as a product grid does for a product of type 2, and waits for the product. */
    private static ProductByTaoBaoActivity open() {
        Activity host = Jobs.host();
        // Seller 1002, product 50011, no spec, and type 2, which the javadoc gives as the type
        // that opens this page.
        Navigator.openProductInfo(host, 1002, 50011, 0, 2);
        ProductByTaoBaoActivity page = Jobs.openNext(host);
        Jobs.waitUntil(() -> page.product != null);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts 9001's favourites rows for product 50011.
     */
    private static long favourites() {
        return Store.where("productFavorites", "UID", "9001").stream().filter(row -> row.getLongValue("PC") == 50011).count();
    }
}
