/*
 * Opens the favourites screen through Navigator with a type and checks its header, rows and edit
 * mode against the store: as the asserted headers show, type 0 lists favourite shops, 1 shops
 * bought from, 2 shops browsed and 3 favourite products. The title's right button enters edit
 * mode. There a row tap selects, select_all_btn selects every row, and delete removes the
 * selection both on screen and on the server. The first test also ties the lists together: the
 * shop opened from favourites is the first of the browsed list.
 */
package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Favourite, visited and browsed shops and favourite products; deleting them. */
public class FavoriteBoughtBrowseSellersActivityTest extends JobTest {

    private static FavoriteBoughtBrowseSellersActivity open(int type) {
        Activity host = Jobs.host();
        Navigator.openFavoriteBoughtBrowseSellers(host, type);
        return Jobs.openNext(host);
    }

    private static String header(FavoriteBoughtBrowseSellersActivity list) {
        return list.headerText.getText().toString();
    }

    /** The list's row for the data item at that position (the header is the list's first row). */
    private static View row(FavoriteBoughtBrowseSellersActivity list, int position) {
        ListView view = list.findViewById(R.id.listview);
        // The list has a header, so data item n is adapter row n + 1.
        return view.getAdapter().getView(position + 1, null, view);
    }

    private static void click(FavoriteBoughtBrowseSellersActivity list, int id) {
        list.findViewById(id).performClick();
    }

    @Test
    public void favouriteShopsOpenAndAreDeletedAndOpenedShopsShowAsBrowsed() {
        Jobs.signIn("13900009002");
        // Two favourite shops for user 9002 are written straight into the store.
        Store.table("sellerFavorites").add(new JSONObject().fluentPut("UID", "9002").fluentPut("SC", 1001L));
        Store.table("sellerFavorites").add(new JSONObject().fluentPut("UID", "9002").fluentPut("SC", 1003L));
        FavoriteBoughtBrowseSellersActivity favourites = open(0);
        Jobs.waitUntil(() -> favourites.sellerAdapter.getCount() == 2);
        assertEquals("已收藏2个商家", header(favourites));

        // Outside edit mode a row tap opens the shop.
        row(favourites, 0).performClick();
        assertEquals(SellersInfoActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        long opened = favourites.sellerAdapter.getItem(0).S_C;

        click(favourites, cn.tan.lib.R.id.tan_right_btn);
        click(favourites, R.id.delete);
        // Delete with nothing selected is refused.
        assertEquals("您还没有选择哦", ShadowToast.getTextOfLatestToast());
        // In edit mode the same tap selects row 1, so the shop opened from row 0 is the one kept.
        row(favourites, 1).performClick();
        click(favourites, R.id.delete);
        Jobs.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏1个商家", header(favourites));
        assertEquals(1, favourites.sellerAdapter.getCount());
        assertEquals(1, Store.where("sellerFavorites", "UID", "9002").size());
        // SC was stored as a long, so the kept row is compared through its string form.
        assertEquals(String.valueOf(opened), Store.where("sellerFavorites", "UID", "9002").get(0).getString("SC"));

        FavoriteBoughtBrowseSellersActivity browsed = open(2);
        // The browsed count is taken as it stands, without a wait; the header must agree with
        // whatever it is.
        int count = browsed.sellerAdapter.getCount();
        assertEquals("已浏览" + count + "个商家", header(browsed));
        assertEquals(opened, browsed.sellerAdapter.getItem(0).S_C);
        click(browsed, cn.tan.lib.R.id.tan_right_btn);
        click(browsed, R.id.select_all_btn);
        click(browsed, R.id.delete);
        // Unlike the favourites, deleting browsed shops shows its toast without a wait.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        FavoriteBoughtBrowseSellersActivity none = open(2);
        assertEquals("已浏览0个商家", header(none));
        assertEquals(View.VISIBLE, none.emptyLayout.getVisibility()); // 暂无商家, 到附近看看
        // The edit button is tapped on the earlier browsed screen, now emptied, which refuses to
        // edit.
        click(browsed, cn.tan.lib.R.id.tan_right_btn);
        assertEquals("没有更多数据可以编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteProductsAreListedAndDeleted() {
        Jobs.signIn("13900009002");
        List<Message> added = new ArrayList<>();
        Activity host = Jobs.host();
        // Favourites are added through the app's own API; the recorder collects one reply per
        // call, and both are awaited before type 3 opens.
        ApiClient.getInstance().addFavorite(host, Jobs.recorder(added), 1001L, 50001L, 500011L);
        ApiClient.getInstance().addFavorite(host, Jobs.recorder(added), 1002L, 50003L, 500031L);
        Jobs.waitUntil(() -> added.size() == 2);
        FavoriteBoughtBrowseSellersActivity favourites = open(3);
        Jobs.waitUntil(() -> favourites.productAdapter.getCount() == 2);
        assertEquals("已收藏2个产品", header(favourites));

        // Select all, one row tapped off, select all again: all rows are selected again.
        click(favourites, cn.tan.lib.R.id.tan_right_btn);
        click(favourites, R.id.select_all_btn);
        row(favourites, 0).performClick();
        click(favourites, R.id.select_all_btn);
        assertEquals("2", ((TextView) favourites.findViewById(R.id.selected_count)).getText().toString());
        click(favourites, R.id.delete);
        Jobs.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏0个产品", header(favourites));
        // Deleting removes the user's rows from the server, not only from the list.
        assertTrue(Store.where("productFavorites", "UID", "9002").isEmpty());
    }

    /** The shops where the user has deals. */
    @Test
    public void visitedShopsAreTheShopsOfTheUsersDeals() {
        // Signed in as the default user rather than 9002; the bought list is built from that
        // user's deals.
        Jobs.signIn();
        FavoriteBoughtBrowseSellersActivity visited = open(1);
        Jobs.waitUntil(() -> visited.sellerAdapter.getCount() == 2);
        assertEquals("已买过2个商家", header(visited));
    }
}
