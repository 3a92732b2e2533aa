/*
 * Drives the order screen end to end through the real cart: each test adds addresses for the seed
 * user 9001, ticks the first seller's lines in the cart and checks them out, then reads the
 * order's views and the server's tables. The @Before step reseeds the cart lines and removes that
 * user's addresses and bills. So an order starts with no address unless a test adds one, and
 * bills() holds only what the test itself sent. openOrder returns once payments are loaded or a
 * dialog shows; after that the tests wait on the screen or the store rather than on fixed delays.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.Store;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.my.ShopAddressEditorActivity;
import com.quatabex.biyinjishi.ui.my.ShoppingAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The order of a seller's selected cart lines: its address, freight, payment and
 * invoice, and the bill it leaves on the server. The seed cart holds 2 × 普通名片 at 25.00 and
 * 1 × 高档烫金名片 at 88.00 of the Beijing seller 1001; express of the first costs 8.00 inside Beijing
 * and 15.00 outside, EMS 20.00 and 30.00; the second has no freight.
 */
public class ShopCartCreateOrderActivityTest extends JobTest {

    @Before
    public void cartWithoutAddresses() {
        Jobs.reseed("cartLines");
        // Without an address the order opens with its question dialog instead of loading payments,
        // so tests that need a loaded order call address() before openOrder.
        Store.table("addresses").removeIf(row -> "9001".equals(row.getString("X_UID")));
        // Emptied so that the first bill found after a purchase is the one this test made.
        Store.table("bills").removeIf(row -> "9001".equals(row.getString("X_UID")));
        Jobs.signIn();
    }

    @Test
    public void confirmsTheOrderAndSubmitsItAsABill() {
        address("31", "李明", "110000", "北京市", "110101", "东城区", true);
        ShopCartCreateOrderActivity order = openOrder();
        assertEquals("商家:王府井快印中心", text(order, R.id.shop_name));
        assertEquals("李明", text(order, R.id.name));
        assertEquals("北京市 北京市东城区王府井路10号", text(order, R.id.tv_detailAddress));
        // 8.00 is the Beijing express price of 普通名片, the default address being in 北京市; 高档烫金名片 adds
        // no freight.
        assertEquals("8.00", text(order, R.id.tv_freight));
        // 2 × 25.00 + 88.00 = 138.00 of goods, plus 8.00 freight, gives 146.00.
        assertEquals("￥ 146.00", text(order, R.id.tv_total));

        order.findViewById(R.id.tv_buy).performClick();
        // Nothing is chosen in rg_payment yet, so buying stops at this toast.
        assertEquals("支付方式未选择", ShadowToast.getTextOfLatestToast());

        RadioGroup payments = order.findViewById(R.id.rg_payment);
        assertEquals("货到付款", ((TextView) payments.getChildAt(0)).getText().toString());
        // The first radio button, 货到付款, is what the bill later records as mGatheringType 1.
        payments.check(payments.getChildAt(0).getId());
        order.findViewById(R.id.tv_buy).performClick();
        // The submit completes asynchronously, so the bills table is polled rather than read at
        // once.
        Jobs.waitUntil(() -> !bills().isEmpty());
        JSONObject bill = bills().get(0);
        // The bill's amount is the same 146.00 the screen showed, freight included.
        assertEquals(146.0, bill.getDoubleValue("BillAmount"), 0.001);
        assertEquals("1", bill.getString("mGatheringType"));
        assertEquals("李明", bill.getString("mRecipient4Name"));
        // The ordered lines left the cart; the other seller's line stays.
        assertEquals(1, Store.table("cartLines").size());
        assertEquals("7003", Store.table("cartLines").get(0).getString("UC_Code"));
        // The bill's screen takes the order's place; the order sent again is refused.
        Jobs.waitUntil(order::isFinishing);
        assertEquals(ShopCartOrderBillingActivity.class, Jobs.openNext(order).getClass());
        order.findViewById(R.id.tv_buy).performClick();
        Jobs.waitUntil(() -> "购物车中的商品已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void freightFollowsTheChosenAddressAndWay() {
        address("31", "李明", "110000", "北京市", "110101", "东城区", true);
        address("32", "王芳", "310000", "上海市", "310101", "黄浦区", false);
        ShopCartCreateOrderActivity order = openOrder();
        order.findViewById(R.id.rl_remark).performClick();
        ShoppingAddressActivity addresses = Jobs.openNext(order);
        ListView list = addresses.findViewById(R.id.list);
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).performClick();
        // Hands the intent the picker started over to the order, which then shows the chosen
        // address with its freight and total.
        Jobs.deliver(order, shadowOf(addresses).getNextStartedActivity());
        // Shanghai express for 普通名片 is 15.00: 138.00 + 15.00 = 153.00.
        Jobs.waitUntil(() -> "￥ 153.00".equals(text(order, R.id.tv_total)));
        assertEquals("王芳", text(order, R.id.name));

        // The freight row of 普通名片 offers express and EMS at the Shanghai prices.
        View summary = summaryOf(order, "50001");
        // summaryOf finds the group whose index in order.sellerCodes matches the code given and
        // builds its child 0; this opens that row's way chooser, read back as the latest dialog.
        summary.findViewById(R.id.Relative_yunfei_select).performClick();
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("EMS 30.0元", ways.getListView().getAdapter().getItem(1));
        // Position 1 is EMS; the row writes it with two decimals, and the total becomes 138.00 +
        // 30.00 = 168.00.
        ways.getListView().performItemClick(null, 1, 1);
        assertEquals("EMS  30.00元", text(summary, R.id.TextViewDataInfo_freight));
        assertEquals("￥ 168.00", text(order, R.id.tv_total));
    }

    /** An address edited from the order's picker reaches the order when the editor closes. */
    @Test
    public void anAddressEditedFromThePickerReloadsTheOrder() {
        address("31", "李明", "110000", "北京市", "110101", "东城区", true);
        ShopCartCreateOrderActivity order = openOrder();
        order.findViewById(R.id.rl_remark).performClick();
        ShoppingAddressActivity addresses = Jobs.openNext(order);
        ListView list = addresses.findViewById(R.id.list);
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 1);
        // Taps the row's edit icon rather than the row itself, which opens the editor instead of
        // choosing the address.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_edit).performClick();
        ShopAddressEditorActivity editor = Jobs.openNext(addresses);
        ((EditText) editor.findViewById(R.id.receiver_edit)).setText("李华");
        editor.findViewById(R.id.save_address_button).performClick();
        Jobs.waitUntil(() -> "李华".equals(text(order, R.id.name)));
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOneOrCloses() {
        ShopCartCreateOrderActivity order = openOrder();
        // With no address for 9001 the order shows this dialog instead of loading payments, which
        // is the second case openOrder waits for.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive button leads to the address editor, whose intent must carry type 3.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        Intent editor = shadowOf(order).getNextStartedActivity();
        assertEquals(ShopAddressEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra("type", 0));

        // A second order from the cart shows the same question; its negative button closes the
        // order.
        ShopCartCreateOrderActivity again = openOrder();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Jobs.settle();
        assertTrue(again.isFinishing());
        // Opened with no cart, the order only closes.
        assertTrue(Jobs.open(new Intent(Jobs.app(), ShopCartCreateOrderActivity.class)).isFinishing());
    }

    /** A reply with an address and no payment list offers no way to pay, and the order says so. */
    @Test
    public void anOrderWithoutPaymentsIsRefused() {
        address("31", "李明", "110000", "北京市", "110101", "东城区", true);
        ShopCartCreateOrderActivity order = openOrder();
        // Clears the payment list in the order's own init data and passes it to the handler as
        // message 340; the assertion below expects no payment buttons afterwards.
        order.orderInit.payment = null;
        order.handler.obtainMessage(340, order.orderInit).sendToTarget();
        Jobs.settle();
        assertEquals(0, ((RadioGroup) order.findViewById(R.id.rg_payment)).getChildCount());
        order.findViewById(R.id.tv_buy).performClick();
        // With no payments offered, the buy button answers with this toast rather than with
        // 支付方式未选择.
        assertEquals("当前企业尚未配置支付方式，无法提交订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCartChangedMeanwhileFailsTheOrderUntilARetry() {
        address("31", "李明", "110000", "北京市", "110101", "东城区", true);
        ShopCartActivity cart = tickFirstSeller();
        // The server's cart is emptied after the lines were ticked, so the cart screen still
        // checks out lines the server no longer holds.
        Store.table("cartLines").clear();
        ExpandableListView lines = cart.findViewById(R.id.expandable_list_view);
        lines.getExpandableListAdapter().getChildView(0, 1, true, null, lines).findViewById(R.id.TextView_jiesuan).performClick();
        ShopCartCreateOrderActivity order = Jobs.openNext(cart);
        // Loading the order for lines that are gone ends in this toast.
        Jobs.waitUntil(() -> "购物车中的商品已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));

        Jobs.reseed("cartLines");
        // Puts the lines back and taps the retry button of the order's empty layout; the order
        // then loads and shows the usual 146.00.
        order.findViewById(cn.tan.lib.R.id.tan_empty_button).performClick();
        // payments turning non-null marks a finished load.
        Jobs.waitUntil(() -> order.payments != null);
        assertEquals("￥ 146.00", text(order, R.id.tv_total));
    }

    /** Opens the cart as the product page does and ticks all lines of its first seller, as a user does in the cart. */
    private static ShopCartActivity tickFirstSeller() {
        Activity host = Jobs.host();
        Navigator.openShopCart(host);
        ShopCartActivity cart = Jobs.openNext(host);
        ExpandableListView lines = cart.findViewById(R.id.expandable_list_view);
        // The seed holds two sellers, so two groups mean the cart has loaded.
        Jobs.waitUntil(() -> lines.getExpandableListAdapter().getGroupCount() == 2);
        // Child 1 is the last of seller 1001's two lines; its ImageView_ismoren ticks the whole
        // seller, as ShopCartFragmentTest shows with its 138.00 subtotal.
        lines.getExpandableListAdapter().getChildView(0, 1, true, null, lines).findViewById(R.id.ImageView_ismoren).performClick();
        return cart;
    }

    /** Checks out the first seller's lines from the cart and waits for the order or its question for an address. */
    static ShopCartCreateOrderActivity openOrder() {
        ShopCartActivity cart = tickFirstSeller();
        ExpandableListView lines = cart.findViewById(R.id.expandable_list_view);
        // TextView_jiesuan on the same last row checks out the ticked lines.
        lines.getExpandableListAdapter().getChildView(0, 1, true, null, lines).findViewById(R.id.TextView_jiesuan).performClick();
        ShopCartCreateOrderActivity order = Jobs.openNext(cart);
        // && binds before ||: the wait ends when payments are loaded, or when a dialog exists and
        // is showing, which is the case with no address.
        Jobs.waitUntil(() -> order.payments != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return order;
    }

    /** The summary row (the last of its group) of the product's group in the order's list. */
    private static View summaryOf(ShopCartCreateOrderActivity order, String product) {
        ExpandableListView list = order.findViewById(R.id.expandablelistview);
        int group = order.sellerCodes.indexOf(product);
        // Child 0 is built fresh with isLastChild true, so it comes out as the summary row holding
        // the freight controls.
        return list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
    }

    private static void address(String id, String name, String province, String city, String district,
                                String districtName, boolean isDefault) {
        // JSONObject(true) keeps keys in insertion order. P_CO and C_CO both get the province code
        // and P_N and C_N the city name, so the Beijing address shows as 北京市 北京市东城区王府井路10号; every
        // address shares street, phone and user 9001.
        Store.table("addresses").add(new JSONObject(true).fluentPut("ID", id).fluentPut("A_N", "").fluentPut("R_N", name)
                .fluentPut("A_dr", "王府井路10号").fluentPut("P_CO", province).fluentPut("P_N", city)
                .fluentPut("C_CO", province).fluentPut("C_N", city).fluentPut("D_CO", district).fluentPut("D_N", districtName)
                .fluentPut("M_P", "13900009001").fluentPut("F_P", "").fluentPut("E_M", "").fluentPut("P_C", "100000")
                .fluentPut("I_D", isDefault).fluentPut("E_T", "2016-03-01 10:00:00").fluentPut("X_UID", "9001"));
    }

    /** The seed user's bills on the server. */
    static List<JSONObject> bills() {
        // Filters by X_UID so bills of other users in the store don't count.
        return Store.table("bills").stream().filter(bill -> "9001".equals(bill.getString("X_UID"))).collect(Collectors.toList());
    }

    /**
     * Two overloads: this one looks up inside the activity, the one below inside a view, such as a
     * row built from an adapter.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
