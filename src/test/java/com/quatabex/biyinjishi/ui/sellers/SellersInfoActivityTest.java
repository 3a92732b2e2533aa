/*
 * Drives the shop page through Robolectric against the backend data, one shop code per scenario.
 * openShop requests a location first so the page can show a distance, starts the page from a bare
 * host activity through Navigator, and waits until sellerDetail is filled. The text helpers then
 * read views by id. clickAndGetNext taps a view and returns the intent the shadow recorded, so a
 * test can check where a tap leads without running that screen. Tests that need the next screen
 * running pass it to Jobs.open or Jobs.openNext instead.
 */
package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.common.PostedEvent;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.ui.deals.EvaluationOrderActivity;
import com.quatabex.biyinjishi.ui.my.LoginActivity;
import com.quatabex.biyinjishi.ui.xtools.ShareActivity;
import com.quatabex.biyinjishi.ui.xtools.ZoomPictureActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A shop's page and the screens it opens. */
public class SellersInfoActivityTest extends JobTest {

    /**
     * Opens a shop's page by its code as a comment's "go to the shop" does, from where the user
     * stands (Zhongguancun), and waits for its detail.
     */
    static SellersInfoActivity openShop(long code) {
        // The location request comes before the page opens so the distance can be measured from
        // the user's position; Jobs.settle lets it finish first.
        new LocationHelper().requestLocation(Jobs.app(), null);
        Jobs.settle();
        // A plain activity built with setup() acts as the caller, because Navigator needs a
        // context to start the page from, and its shadow records the launch for Jobs.openNext.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SellerSimple seller = new SellerSimple();
        seller.S_C = code;
        seller.type = -1;
        Navigator.openSellersInfo(from, seller);
        SellersInfoActivity shop = Jobs.openNext(from);
        // Returning before sellerDetail is set would leave the page's views unfilled for the
        // assertions that follow.
        Jobs.waitUntil(() -> shop.sellerDetail != null);
        return shop;
    }

    /**
     * Searches the activity's whole decor view and delegates to the View overload.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Only records the launch: getNextStartedActivity takes the intent off the shadow's queue, so
     * a second call returns the next launch or null.
     */
    static Intent clickAndGetNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageShowsTheShop() {
        SellersInfoActivity shop = openShop(1001);
        assertEquals("王府井快印中心", text(shop, R.id.shop_information_name));
        assertEquals("5星级", text(shop, R.id.shop_information_rating_star));
        // The save button must lie wholly to the right of the share button, which checks the
        // on-screen positions rather than the text.
        assertTrue(shop.findViewById(R.id.shop_information_save).getLeft() > shop.findViewById(R.id.shop_information_share).getRight());
        assertEquals("08:30-21:00", text(shop, R.id.shop_information_time));
        assertEquals("北京市东城区王府井路1号", text(shop, R.id.shop_information_address));
        // The distance from the located point to shop 1001 must read 11 point something km; the
        // message argument shows the actual text if it fails.
        assertTrue(text(shop, R.id.shop_information_distance), text(shop, R.id.shop_information_distance).matches("11\\.\\d+km"));
        assertTrue(text(shop, R.id.shop_information_rating_reviews).contains("3个评价"));
        // Features 10, 15 and 30, each an icon and a label; the banner's two photos; three last comments, newest first.
        assertEquals(6, ((LinearLayout) shop.findViewById(R.id.tagsLayout)).getChildCount());
        assertEquals(2, shop.bannerZoomImages.size());
        LinearLayout comments = shop.findViewById(R.id.linearLayout);
        assertEquals(3, comments.getChildCount());
        assertEquals("排队有点久", text(comments.getChildAt(0), R.id.comment_content));
        View first = comments.getChildAt(0); // its time apart from its count of replies
        assertTrue(first.findViewById(R.id.comment_good_count).getLeft() > first.findViewById(R.id.comment_time).getRight());
        // Shop 1001 has no branches, so the branch count stays hidden, unlike shop 1004 in
        // chainStoresListTheShopsBranches.
        assertEquals(View.GONE, shop.findViewById(R.id.subShopsCount).getVisibility());
        // A comment written from the page reloads it: the banner still has its two photos.
        shop.sellerDetail = null;
        EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshSellers"));
        Jobs.waitUntil(() -> shop.sellerDetail != null);
        // A count of 4 here would mean the reload added the photos a second time.
        assertEquals(2, shop.bannerZoomImages.size());
    }

    @Test
    public void unknownShopShowsTheErrorWithRetry() {
        // The shop is opened directly rather than through openShop, which waits for a
        // sellerDetail; this test waits for the empty layout's error text instead.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SellerSimple seller = new SellerSimple();
        seller.S_C = 999;
        seller.type = -1;
        Navigator.openSellersInfo(from, seller);
        SellersInfoActivity shop = Jobs.openNext(from);
        Jobs.waitUntil(() -> "商家不存在".equals(text(shop.emptyLayout, cn.tan.lib.R.id.tan_empty_text)));
        assertEquals(View.VISIBLE, shop.emptyLayout.findViewById(cn.tan.lib.R.id.tan_empty_button).getVisibility());
    }

    @Test
    public void favouriteNeedsSignInAndIsSavedOnce() {
        // Before sign-in, tapping save only launches the login screen.
        Intent next = clickAndGetNext(openShop(1003), R.id.shop_information_save);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Jobs.signIn();
        SellersInfoActivity shop = openShop(1003);
        assertEquals("收藏", text(shop, R.id.shop_information_save));
        shop.findViewById(R.id.shop_information_save).performClick();
        Jobs.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(shop, R.id.shop_information_save));
        // Checks the backend store, not just the label, that the favourite was saved for the
        // signed-in user 9001.
        assertTrue(Store.where("sellerFavorites", "UID", "9001").stream().anyMatch(f -> f.getLongValue("SC") == 1003));
        // A second tap only shows a toast with the already-saved label.
        shop.findViewById(R.id.shop_information_save).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // Reopened, the page knows the shop is a favourite.
        assertEquals("已收藏", text(openShop(1003), R.id.shop_information_save));
    }

    @Test
    public void routeAndCallOpenTheMapAndTheDialer() {
        SellersInfoActivity shop = openShop(1001);
        Intent map = clickAndGetNext(shop, R.id.goto_baidu_map);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // A geo: URI puts latitude before longitude, so the shop's coordinates come first.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:39.91,116.412"));
        Intent dial = clickAndGetNext(shop, R.id.goto_call_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals("tel:010-60001001", dial.getDataString());
    }

    @Test
    public void shareSendsTheShopToTheChosenPlatform() {
        SellersInfoActivity shop = openShop(1001);
        shop.findViewById(R.id.shop_information_share).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        // The title is the shop name and a fixed suffix joined by a hyphen; the content begins
        // with the address and phone.
        assertEquals("王府井快印中心-示例商城", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("content").startsWith("北京市东城区王府井路1号,电话010-60001001"));
        // ShareActivity is actually run from the recorded intent so that its platform buttons can
        // be tapped.
        ShareActivity share = Jobs.open(next);
        share.findViewById(R.id.qq).performClick();
        Jobs.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After the success toast, the share screen finishes itself.
        assertTrue(share.isFinishing());
    }

    @Test
    public void bannerPhotoOpensTheZoomScreen() {
        SellersInfoActivity shop = openShop(1001);
        // The banner's clickable view is found through SellersFragmentTest's helper; tapping it
        // opens the zoom screen.
        SellersFragmentTest.listening(shop.findViewById(R.id.banner)).performClick();
        ZoomPictureActivity zoom = Jobs.openNext(shop);
        assertEquals("商家图片", text(zoom, R.id.nav_title));
        // The page indicator ends in /2 because the banner holds the two photos counted in
        // pageShowsTheShop.
        assertTrue(text(zoom, R.id.page).endsWith("/2"));
    }

    @Test
    public void chainStoresListTheShopsBranches() {
        SellersInfoActivity shop = openShop(1004);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.subShopsCount).getVisibility());
        shop.findViewById(R.id.subShopsCount).performClick();
        ChainStoreActivity chain = Jobs.openNext(shop);
        // The branch list loads after the screen opens, so the test waits for its single row.
        Jobs.waitUntil(() -> chain.adapter.getCount() == 1);
        assertEquals("中关村快印二店", ((SellerSimple) chain.adapter.getItem(0)).S_SN);
    }

    @Test
    public void allCommentsListTheShopsCommentsAndOpenOne() {
        SellersInfoActivity shop = openShop(1001);
        shop.findViewById(R.id.shop_information_morestores).performClick();
        MoreStoreCommendActivity all = Jobs.openNext(shop);
        // Three comments, the same count the shop page shows.
        Jobs.waitUntil(() -> all.commentAdapter.getCount() == 3);
        ListView list = all.findViewById(R.id.listview);
        // Position 0 of the adapter is a header whose first child summarises the score over the 3
        // reviewers.
        assertTrue(((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString()
                .endsWith("分/3人评论"));
        // Settling lets the ListView lay out its rows before child 1, the first comment after the
        // header, is measured.
        Jobs.settle();
        View row = list.getChildAt(1); // its time apart from its count of replies
        assertTrue(row.findViewById(R.id.comments0).getLeft() > row.findViewById(R.id.commentdate).getRight());
        // "评论" writes a comment once signed in.
        Jobs.signIn();
        // The title bar's right button opens the comment form, now that a user is signed in.
        all.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        assertEquals(EvaluationOrderActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        // A row opens that comment.
        list.getAdapter().getView(1, null, list).performClick();
        Intent review = shadowOf(all).getNextStartedActivity();
        assertEquals(ReviewInfoActivity.class.getName(), review.getComponent().getClassName());
        // The comment travels as a Serializable extra, and its text matches the newest comment on
        // the shop page.
        assertEquals("排队有点久", ((UserComment) review.getSerializableExtra("userComment")).C_Detail);
    }
}
