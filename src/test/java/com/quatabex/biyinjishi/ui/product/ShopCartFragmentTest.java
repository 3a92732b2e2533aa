/*
 * Tests the cart screen through the same entry the product page uses: openCart starts it from a
 * host activity and stores the activity, its ShopCartFragment and its expandable list for row()
 * and the tests to read. Rows are built fresh from the adapter on each call, so they reflect its
 * current data after every click. Each test reseeds the cart lines; three sign in first and wait
 * for the two seller groups, while the last starts signed out.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import backend.Store;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ShoppingCart;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.my.LoginActivity;
import com.quatabex.biyinjishi.widget.BtnAddLess;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart: its lines grouped by seller, their quantities, removal, selection and check-out. */
public class ShopCartFragmentTest extends JobTest {

    private ShopCartActivity activity;
    private ShopCartFragment cart;
    private ExpandableListView list;

    @Before
    public void seedCart() {
        Jobs.reseed("cartLines");
    }

    @Test
    public void linesAreGroupedBySellerAndTheSelectionIsCheckedOut() {
        Jobs.signIn();
        openCart();
        Jobs.waitUntil(() -> cart.sellerCarts.size() == 2);
        // The title counts lines, not sellers: two lines of 1001 and one of the other seller make
        // 3.
        assertEquals("购物车(3)", text(cart.getView(), cn.tan.lib.R.id.tan_title));
        assertEquals("王府井快印中心", text(list.getExpandableListAdapter().getGroupView(0, true, null, list), R.id.textview));
        assertEquals("普通名片 100张", text(row(0, 0), R.id.TextViewDataInfo_item_name));
        assertEquals("高档烫金名片", text(row(0, 1), R.id.TextViewDataInfo_item_name));
        assertEquals("A4宣传单页 500张", text(row(1, 0), R.id.TextViewDataInfo_item_name));

        // One line ticked, then the whole seller: the seller's last row sums the selection.
        row(0, 0).findViewById(R.id.ImageView_ismoren_item).performClick();
        // Only 普通名片 is ticked: 2 × 25.00 = 50.00, shown on the seller's last row.
        assertEquals("￥50.00", text(row(0, 1), R.id.TextViewDataInfo_subtotal));
        row(0, 1).findViewById(R.id.ImageView_ismoren).performClick();
        // The seller-wide tick adds 高档烫金名片: 50.00 + 88.00 = 138.00 over two lines.
        assertEquals("￥138.00", text(row(0, 1), R.id.TextViewDataInfo_subtotal));
        assertEquals("结算 (2)", text(row(0, 1), R.id.TextView_jiesuan));

        row(0, 1).findViewById(R.id.TextView_jiesuan).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopCartCreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order receives the seller code and the ticked lines as a JSON array, in cart order.
        assertEquals("1001", order.getStringExtra("mSellerCode"));
        List<ShoppingCart> lines = JSON.parseArray(order.getStringExtra("productListJSON"), ShoppingCart.class);
        assertEquals("7001", lines.get(0).UC_Code);
        assertEquals("7002", lines.get(1).UC_Code);
    }

    @Test
    public void aQuantityChangesAndALineGoesOnTheServer() {
        Jobs.signIn();
        openCart();
        Jobs.waitUntil(() -> cart.sellerCarts.size() == 2);
        View first = row(0, 0);
        ((BtnAddLess) first.findViewById(R.id.BtnAddLess_shuliang_edit)).addButton.performClick();
        // The add button raised the quantity from 2 to 3; the wait checks that the change reached
        // the server row of spec 500011.
        Jobs.waitUntil(() -> line("500011") != null && line("500011").getIntValue("UC_C") == 3);

        // Clicks delete on the row view built before the quantity change; the server row then goes
        // and the group shrinks to one line.
        first.findViewById(R.id.TextViewDataInfo_edit).performClick();
        Jobs.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(line("500011"));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // The remaining line moves up to child 0.
        assertEquals("高档烫金名片", text(row(0, 0), R.id.TextViewDataInfo_item_name));
    }

    @Test
    public void checkingOutNothingIsRefused() {
        Jobs.signIn();
        openCart();
        Jobs.waitUntil(() -> cart.sellerCarts.size() == 2);
        // Row (1, 0) is the only and last row of the second seller, so it holds a 结算 button;
        // nothing there is ticked.
        row(1, 0).findViewById(R.id.TextView_jiesuan).performClick();
        assertEquals("您还没有选择商品哦!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedOutTheCartAsksToSignInAndEmptyItLeadsToTheProducts() {
        openCart();
        // Signed out, the empty layout's button leads to login instead of loading lines.
        assertEquals("登录后查看购物车", text(cart.getView(), cn.tan.lib.R.id.tan_empty_text));
        cart.getView().findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // An empty server cart with a signed-in user gives the other empty state, whose button
        // goes to the main screen with mainSwitchCity 3.
        Store.table("cartLines").clear();
        Jobs.signIn();
        openCart();
        Jobs.waitUntil(() -> "暂无产品".equals(text(cart.getView(), cn.tan.lib.R.id.tan_empty_text)));
        cart.getView().findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("mainSwitchCity", 0));
    }

    /** Opens the cart as the product page's cart button does. */
    private void openCart() {
        Activity host = Jobs.host();
        Navigator.openShopCart(host);
        activity = Jobs.openNext(host);
        cart = (ShopCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.shop_cart_fragment);
        list = activity.findViewById(R.id.expandable_list_view);
        // Every openCart call also asserts that the activity's own loading layer is hidden.
        assertEquals(View.GONE, Jobs.ownLayer(activity).getVisibility());
    }

    /** A cart row as the list shows it now. */
    private View row(int seller, int line) {
        // Passing isLastChild true only for a group's last line makes that row the one carrying
        // the subtotal and the 结算 button.
        boolean last = line == list.getExpandableListAdapter().getChildrenCount(seller) - 1;
        return list.getExpandableListAdapter().getChildView(seller, line, last, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The seed user's cart line of the spec on the server, or null. */
    private static JSONObject line(String spec) {
        // Matches on P_CC only and returns the first hit, or null once the line is gone.
        return Store.where("cartLines", "P_CC", spec).stream().findFirst().orElse(null);
    }
}
