/*
 * Checks the product page of a print shop. open starts it the way the grids, lists, cart and
 * favourite rows do, and waits until the product has loaded and the page has settled. The tests
 * read its fields, badges, specs and cart count. They buy a second spec and favourite a spec,
 * checking the backend Store. They also cover a product out of trade, missing or mismatched codes,
 * and a favourite tapped while signed out.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.my.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The page of a product of a print shop: what it shows, what it lets a user buy, and the favourite. */
public class ProductInfoActivityTest extends JobTest {

    @Test
    public void showsTheProductItsBadgesSpecsAndTheCartCount() {
        // Reseeding the cart lines makes the cart count start at the seed's 3.
        Jobs.reseed("cartLines");
        Jobs.signIn();
        ProductInfoActivity page = open(1001, 50001);
        assertEquals("普通名片 100张", text(page, R.id.product_info_title));
        assertEquals("王府井快印中心", text(page, R.id.product_info_seller_name));
        assertEquals("￥25.00", page.priceView.getText().toString());
        // The page keeps three images for zooming.
        assertEquals(3, page.zoomImages.size());
        // This product has a gift promotion but no price cut, so only the gift text shows.
        assertEquals(View.GONE, page.findViewById(R.id.promo_cut_layout).getVisibility());
        assertEquals("送名片盒", text(page, R.id.promo_gift_text_view));
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.product_info_badge_flow)).getChildCount());
        // A width above zero shows that the badge row was laid out, not just filled.
        assertTrue(page.findViewById(R.id.product_info_badge_flow).getWidth() > 0);
        assertEquals("3", page.cartCountView.getText().toString());
        // The second spec, 双面 100张, has its own price.
        page.specFlowLayout.getChildAt(1).performClick();
        assertEquals("￥35.00", page.priceView.getText().toString());
        // Two of it go in the cart, a line more.
        page.quantityButton.addButton.performClick();
        page.findViewById(R.id.product_all_add_to_shopcart_btn).performClick();
        // The new cart line is found by its spec code and must hold 2 of it.
        Jobs.waitUntil(() -> Store.where("cartLines", "P_CC", "500012").stream().anyMatch(line -> line.getIntValue("UC_C") == 2));
        // The count rises from 3 to 4 because the spec became a new line.
        Jobs.waitUntil(() -> "4".equals(page.cartCountView.getText().toString()));
        page.findViewById(R.id.product_all_buy_now_btn).performClick();
        assertEquals(ShopCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProductOutOfTradeCannotBeBought() {
        // Seller 1003's product 50008 is out of trade, so the add button shows a notice instead of
        // its label.
        ProductInfoActivity page = open(1003, 50008);
        assertEquals("该产品已暂停交易", text(page, R.id.product_all_add_to_shopcart_btn));
        page.findViewById(R.id.product_all_buy_now_btn).performClick();
        assertEquals("该产品已暂停交易", ShadowToast.getTextOfLatestToast());
        // Buy now is refused with a toast and starts no screen.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(View.GONE, page.cartCountView.getVisibility());
    }

    @Test
    public void missingCodesCloseThePageAndAFailedLoadOffersARetry() {
        Activity host = Jobs.host();
        // A seller code of 0 counts as missing, so the page shows a toast and closes itself at
        // once.
        Navigator.openProductInfo(host, 0, 50001, 0, 1);
        ProductInfoActivity page = Jobs.openNext(host);
        assertEquals("产品标识和商家标识为空", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // Product 50001 is not a product of seller 1002.
        Navigator.openProductInfo(host, 1002, 50001, 0, 1);
        // The failed load shows the empty view with the server's message and a reload button.
        ProductInfoActivity wrong = Jobs.openNext(host);
        Jobs.waitUntil(() -> "产品不存在".equals(text(wrong, cn.tan.lib.R.id.tan_empty_text)));
        assertEquals("重新加载", text(wrong, cn.tan.lib.R.id.tan_empty_button));
    }

    @Test
    public void favouriteAsksToSignInThenAddsAndRemovesTheSpec() {
        Store.table("productFavorites").removeIf(row -> "9001".equals(row.getString("UID")) && row.getLongValue("PC") == 50001);
        ProductInfoActivity page = open(1001, 50001);
        // Signed out, the favourite button sends the user to the login screen instead of sending a
        // request.
        page.collectButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Signing in after the page is open is enough; the same page then favourites.
        Jobs.signIn();
        page.collectButton.performClick();
        Jobs.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites());
        page.collectButton.performClick();
        Jobs.waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites());
    }

    /** Opened on its second spec, as a link to that spec opens it, the favourite is that spec. */
    @Test
    public void favouriteOfAPageOpenedOnASpecKeepsThatSpec() {
        Store.table("productFavorites").removeIf(row -> "9001".equals(row.getString("UID")) && row.getLongValue("PC") == 50001);
        Jobs.signIn();
        // Opened on spec 500012, the page starts with that spec's price instead of the first
        // spec's.
        ProductInfoActivity page = open(1001, 50001, 500012);
        assertEquals("￥35.00", page.priceView.getText().toString());
        page.collectButton.performClick();
        Jobs.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The single favourite row holds spec 500012, not the first spec that the default open
        // would favourite.
        assertEquals(List.of(500012L), Store.where("productFavorites", "UID", "9001").stream()
                .filter(row -> row.getLongValue("PC") == 50001).map(row -> row.getLongValue("PCC")).collect(Collectors.toList()));
    }

    /** Opens the page as the product grids and lists do, and waits for the product. */
    private static ProductInfoActivity open(long seller, long product) {
        // A spec of 0 opens the page on its first spec, which the favourites count below relies
        // on.
        return open(seller, product, 0);
    }

    /** Opens the page on a spec, as the cart and favourite rows do. */
    private static ProductInfoActivity open(long seller, long product, long spec) {
        Activity host = Jobs.host();
        // The final 1 is the product type this page is opened for.
        Navigator.openProductInfo(host, seller, product, spec, 1);
        ProductInfoActivity page = Jobs.openNext(host);
        Jobs.waitUntil(() -> page.product != null);
        // Settling after the product arrives lets the rest of the page, such as the cart count and
        // badges, fill in before the test reads it.
        Jobs.settle();
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The seed user's favourites of the first spec of product 50001 on the server. */
    private static long favourites() {
        // Counts by spec code 500011, the first spec, which is the one a page opened without a
        // spec favourites.
        return Store.where("productFavorites", "UID", "9001").stream()
                .filter(row -> row.getLongValue("PCC") == 500011).count();
    }
}
