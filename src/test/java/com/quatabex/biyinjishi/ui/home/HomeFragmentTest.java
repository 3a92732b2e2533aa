/*
 * Opens MainActivity with Beijing chosen and checks the home tab's content and what its views
 * open. openHome picks the city by coordinates, starts the activity and waits until the feed and
 * banners have loaded. The tests then click views, read Robolectric's record of started
 * activities, and poll with Jobs.waitUntil for anything loaded asynchronously. The located fix is
 * set through a system property named by LocationClient, which one test sets and clears in a
 * finally block.
 */
package com.quatabex.biyinjishi.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.tan.lib.util.ACache;

import com.baidu.location.LocationClient;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.deals.MyDealsActivity;
import com.quatabex.biyinjishi.ui.product.ProductInfoActivity;
import com.quatabex.biyinjishi.ui.sellers.SellersInfoActivity;
import com.quatabex.biyinjishi.ui.xtools.SearchActivity;
import com.quatabex.biyinjishi.ui.xtools.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home tab of the main screen for the chosen city. */
public class HomeFragmentTest extends JobTest {

    /** The stand-in's default fix, in Beijing. */
    private static final String LNG = "116.31739";
    /**
     * chooseCityAt takes longitude then latitude, as LNG, LAT here; the SETTING property takes
     * them the other way round, as "lat,lng".
     */
    private static final String LAT = "39.982684";

    @Test
    public void showsTheChosenCityAndReloadsOnPullDown() {
        MainActivity main = openHome();
        HomeFragment home = main.homeFragment;
        assertEquals("北京", text(home.getView(), R.id.tv_city));
        assertEquals(2, home.bannerList.size());
        // getView with no recycled view builds the first category's cell, whose count text is
        // checked.
        assertEquals("共 5 件产品", text(home.classificationAdapter.getView(0, null, home.classificationGrid), R.id.tv_content));
        assertEquals(1, home.productAdapter.getItemCount());
        assertEquals("¥ 12.0", text(productView(home), R.id.tv_price));
        assertEquals(13, home.feedAdapter.getCount());

        // Shanghai is chosen meanwhile (the positioning call keeps the city it finds); a pull down loads it.
        Jobs.chooseCityAt("121.473", "31.230");
        pullDown(home.refreshLayout);
        // Polling on both the title and the second banner's AdvCode checks that the reload
        // replaced the banners too, not just the city name.
        Jobs.waitUntil(() -> "上海".equals(text(home.getView(), R.id.tv_city)) && home.bannerList.size() == 2
                && home.bannerList.get(1).AdvCode == 9003);
    }

    /** The fix is in Shanghai while Beijing is chosen; the user declines (a pull down keeps Beijing), then on a next start agrees. */
    @Test
    public void offersToSwitchToTheLocatedCity() {
        // Latitude first, this fix lies in Shanghai while Beijing stays chosen.
        System.setProperty(LocationClient.SETTING, "31.230,121.473");
        try {
            MainActivity main = openHome();
            Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog declined = (AlertDialog) ShadowDialog.getLatestDialog();
            declined.onBackPressed(); // the back key leaves no answer: the located city is already cached
            // The dialog stays open after back, so only a button answers it.
            assertTrue(declined.isShowing());
            declined.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Jobs.waitUntil(() -> !declined.isShowing());
            // After declining, a pull down still loads Beijing.
            pullDown(main.homeFragment.refreshLayout);
            assertEquals("北京", text(main.homeFragment.getView(), R.id.tv_city));

            MainActivity next = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
            // Comparing with the declined dialog stops the old one, still the latest, from
            // satisfying the wait before the new screen shows its own.
            Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() != declined && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("当前定位您在上海市,是否切换", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Jobs.waitUntil(() -> "上海".equals(text(next.homeFragment.getView(), R.id.tv_city)));
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty(LocationClient.SETTING);
        }
    }

    /** A banner page opens its advert's link in the web screen. */
    @Test
    public void bannerOpensItsAdvert() {
        MainActivity main = openHome();
        // The banner's first child is its ViewPager, and the pager's first child is the page
        // tapped.
        ViewPager pages = (ViewPager) main.homeFragment.banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.printshop.example/mf/adv/9001", web.getStringExtra("url"));
    }

    /** The product strip and the recommended images open the product; a recommendation marked IL 1 opens nothing. */
    @Test
    public void stripAndRecommendationsOpenProducts() {
        MainActivity main = openHome();
        HomeFragment home = main.homeFragment;
        productView(home).performClick();
        assertProductOpened(main, 1004, 50005);
        // The recommendation images sit in the header that holds the category grid.
        View header = (View) home.classificationGrid.getParent();
        header.findViewById(R.id.iv_recommend_1).performClick();
        assertProductOpened(main, 1001, 50001);
        header.findViewById(R.id.iv_recommend_5).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started; null here means the fifth image started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A category opens the products tab on that category. */
    @Test
    public void categoryOpensTheProductsTab() {
        MainActivity main = openHome();
        HomeFragment home = main.homeFragment;
        home.classificationAdapter.getView(0, null, home.classificationGrid).performClick();
        // The tab switches at once, but the products tab's view and title fill in later, hence the
        // wait.
        assertTrue(main.productTab.isChecked());
        Jobs.waitUntil(() -> main.productFragment.getView() != null
                && "数码印刷".equals(text(main.productFragment.getView(), R.id.title_text)));
    }

    /** The hotline dials the service phone the start-up fetched, or the fixed number without one. */
    @Test
    public void hotlineDialsTheServicePhone() {
        MainActivity main = openHome();
        // The start-up fetch stores the service phone in ACache under YinTePhone; the first tap
        // must come after it is stored.
        Jobs.waitUntil(() -> ACache.get().getAsString("YinTePhone") != null);
        View hotline = main.homeFragment.getView().findViewById(R.id.HotlineView);
        hotline.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        // Without the cached entry the hotline falls back to the fixed number, which differs in
        // its digit grouping.
        ACache.get().remove("YinTePhone");
        hotline.performClick();
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The header's shortcuts. */
    @Test
    public void headerShortcuts() {
        MainActivity main = openHome();
        View root = main.homeFragment.getView();
        View header = (View) main.homeFragment.classificationGrid.getParent();
        header.findViewById(R.id.tv_layout_sell).performClick();
        assertTrue(main.sellersTab.isChecked());
        // The sell shortcut opens the sellers tab with its switch button reading 列表; the rent
        // shortcut leaves it reading 地图.
        assertEquals("列表", text(main.sellersFragment.getView(), R.id.btn_switch_mode));
        header.findViewById(R.id.tv_layout_rent).performClick();
        assertEquals("地图", text(main.sellersFragment.getView(), R.id.btn_switch_mode));
        header.findViewById(R.id.tv_home_search).performClick();
        assertTrue(main.productTab.isChecked());
        header.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tv_city).performClick();
        Activity cities = Jobs.openNext(main);
        ViewGroup hot = cities.findViewById(R.id.hot_citys);
        // The hot cities load asynchronously; two are expected.
        Jobs.waitUntil(() -> hot.getChildCount() == 2);
        hot.getChildAt(1).performClick(); // 上海市
        // The intent the cities screen started is passed to Jobs.deliver with main, and the title
        // is then polled until it reads 上海.
        Jobs.deliver(main, shadowOf(cities).getNextStartedActivity());
        Jobs.waitUntil(() -> "上海".equals(text(root, R.id.tv_city)));
        root.findViewById(R.id.tv_view_order_ing).performClick();
        assertEquals(MyDealsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A seller of the feed opens its shop; a product of a product group opens the product. */
    @Test
    public void feedOpensShopsAndProducts() {
        MainActivity main = openHome();
        HomeFragment home = main.homeFragment;
        // The first feed row is a product group with its own grid; its first product cell is built
        // and tapped.
        View group = home.feedAdapter.getView(0, null, home.classificationGrid);
        GridView products = group.findViewById(R.id.gridView1);
        products.getAdapter().getView(0, null, products).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
        for (int i = 0; i < home.feedAdapter.getCount(); i++) {
            // model 0 picks a seller row; the first one found is tapped and the loop returns.
            if (home.feedAdapter.getItem(i).model == 0) {
                home.feedAdapter.getView(i, null, home.classificationGrid).findViewById(R.id.relativeLayout1).performClick();
                Intent shop = shadowOf(main).getNextStartedActivity();
                assertEquals(SellersInfoActivity.class.getName(), shop.getComponent().getClassName());
                // The shop intent carries the row's S_C as SellerCode, read with 0 as default.
                assertEquals(home.feedAdapter.getItem(i).S_C, shop.getLongExtra("SellerCode", 0));
                return;
            }
        }
    }

    private static void assertProductOpened(MainActivity main, long seller, long product) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), next.getComponent().getClassName());
        // Seller and product codes travel as the long extras SC and C.
        assertEquals(seller, next.getLongExtra("SC", 0));
        assertEquals(product, next.getLongExtra("C", 0));
    }

    /** A finger pulling the list down by 600 px and letting go. */
    static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp; the finger moves from y 10 to y 610 at x 100,
        // which is the 600 px pull.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 610, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    static MainActivity openHome() {
        // Every test starts from Beijing, since the city is chosen before the activity opens.
        Jobs.chooseCityAt(LNG, LAT);
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        HomeFragment home = main.homeFragment;
        // The feed adapter may still be null right after opening, so it is checked before its
        // count.
        Jobs.waitUntil(() -> home.feedAdapter != null && home.feedAdapter.getCount() > 0 && home.bannerList.size() > 0);
        return main;
    }

    static View productView(HomeFragment home) {
        // Builds and binds a holder for position 0 outside any RecyclerView, with a null parent,
        // so the view is detached and can be read or clicked directly.
        ProductViewHolder holder = home.productAdapter.createProductHolder(null, 0);
        home.productAdapter.bindProductHolder(holder, 0);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        // The view found must be a TextView, or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
