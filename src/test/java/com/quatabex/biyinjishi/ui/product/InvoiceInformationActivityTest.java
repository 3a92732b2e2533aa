/*
 * Checks the invoice list in its two uses. Opened from the order page, it lists the user's titles
 * and returns the tapped one to the order, which shows it and copies it into the bill. Opened
 * signed out, it shows the server's refusal and stays empty. The first test rebuilds the seed
 * user's invoices, addresses and bills in the backend Store before signing in, so the counts and
 * the first bill are its own.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.Store;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The invoice titles: listed, and one chosen for an order, which the bill then carries. */
public class InvoiceInformationActivityTest extends JobTest {

    @Test
    public void aTitleIsChosenForTheOrderAndGoesWithTheBill() {
        // Reseeding the cart lines gives the order page the seed cart to buy.
        Jobs.reseed("cartLines");
        Store.table("invoices").removeIf(row -> "9001".equals(row.getString("X_UID")));
        // InvoiceTitle 1 is listed as a personal title, and 2 as a company title.
        Store.table("invoices").add(invoice("41", 1, "个人", "印制费"));
        Store.table("invoices").add(invoice("42", 2, "示例科技有限公司", "会议费"));
        Store.table("addresses").removeIf(row -> "9001".equals(row.getString("X_UID")));
        Store.table("bills").removeIf(row -> "9001".equals(row.getString("X_UID")));
        // Gives 9001 exactly one address, so the order has one to deliver to when it is placed.
        Store.table("addresses").add(new JSONObject(true).fluentPut("ID", "31").fluentPut("R_N", "李明").fluentPut("A_dr", "王府井路10号")
                .fluentPut("P_CO", "110000").fluentPut("C_CO", "110000").fluentPut("D_CO", "110101").fluentPut("M_P", "13900009001")
                .fluentPut("I_D", true).fluentPut("E_T", "2016-03-01 10:00:00").fluentPut("X_UID", "9001"));
        Jobs.signIn();
        ShopCartCreateOrderActivity order = ShopCartCreateOrderActivityTest.openOrder();

        order.findViewById(R.id.rl_coupon).performClick();
        InvoiceInformationActivity titles = Jobs.openNext(order);
        ListView list = titles.findViewById(R.id.fragment_invoice_listView);
        // The titles load asynchronously; both seeded ones must be in the adapter before the row
        // views are built.
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 2);
        // The company title is listed first and the personal one second.
        View company = list.getAdapter().getView(0, null, list);
        assertEquals("单位", text(company, R.id.tv_invoice_title));
        assertEquals("示例科技有限公司", text(company, R.id.tv_invoice_company));
        assertEquals("个人", text(list.getAdapter().getView(1, null, list), R.id.tv_invoice_title));

        company.performClick();
        // In this mode, tapping a row starts an intent that carries the title. Jobs.deliver hands
        // that intent to the order page, which then shows the type and the company name.
        Jobs.deliver(order, shadowOf(titles).getNextStartedActivity());
        assertEquals("单位发票 示例科技有限公司", ShopCartCreateOrderActivityTest.text(order, R.id.tv_des_invoice));

        RadioGroup payments = order.findViewById(R.id.rg_payment);
        // Checks the second payment option so that the buy button goes on to place the order.
        payments.check(payments.getChildAt(1).getId());
        order.findViewById(R.id.tv_buy).performClick();
        // The bills table was emptied above, so the first bill that appears is this order's.
        Jobs.waitUntil(() -> !ShopCartCreateOrderActivityTest.bills().isEmpty());
        JSONObject bill = ShopCartCreateOrderActivityTest.bills().get(0);
        assertEquals("示例科技有限公司", bill.getString("mCompanyName"));
        assertEquals("会议费", bill.getString("mInvoiceContent"));
    }

    @Test
    public void signedOutTheListShowsTheServersRefusal() {
        // No sign-in here, so the server refuses the list request with a toast and the adapter
        // stays empty.
        Activity host = Jobs.host();
        Navigator.openInvoiceInformation(host, 0, null);
        InvoiceInformationActivity titles = Jobs.openNext(host);
        Jobs.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) titles.findViewById(R.id.fragment_invoice_listView)).getAdapter().getCount());
    }

    /**
     * Builds an invoices row for user 9001 in the shape the list reads; JSONObject(true) keeps the
     * keys in insertion order.
     */
    static JSONObject invoice(String id, int title, String company, String content) {
        return new JSONObject(true).fluentPut("Id", id).fluentPut("UID", "9001").fluentPut("InvoiceTitle", title)
                .fluentPut("BillType", "2").fluentPut("IsDefault", "0").fluentPut("InvoiceContent", content)
                .fluentPut("CompanyName", company).fluentPut("EditTime", "2016-03-01 10:00:00").fluentPut("X_UID", "9001");
    }

    /**
     * Reads the text of a TextView inside a row view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
