/*
 * Exercises the invoice-title editor opened from the invoice list. The first test clears user
 * 9001's titles. It adds a company title after the empty-name refusal, then reopens it from the
 * list to delete it, and finally saves a default personal title. The second test picks the title
 * type of a special invoice from a dialog. Results are checked both in the backend invoices table
 * and in the list adapter, which reloads by itself after each save or delete without the test
 * asking it to.
 */
package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding an invoice title from the list of the personal page, deleting it again, and a personal one. */
public class AddEditorInVoiceActivityTest extends JobTest {

    @Test
    public void aCompanyTitleNeedsItsNameIsAddedAndDeletedAndAPersonalOneIsListedAsSuch() {
        // With no titles for 9001 at the start, the list counts below are exact: one after adding,
        // none after deleting, one again.
        Store.table("invoices").removeIf(row -> "9001".equals(row.getString("X_UID")));
        Jobs.signIn();
        Activity host = Jobs.host();
        // Opened with 0 and null, the list is not choosing a title for an order, so tapping a row
        // below opens the editor instead of returning the title.
        Navigator.openInvoiceInformation(host, 0, null);
        InvoiceInformationActivity titles = Jobs.openNext(host);
        ListView list = titles.findViewById(R.id.fragment_invoice_listView);

        // The right button of the list's title bar opens a fresh editor, whose heading says it is
        // adding.
        titles.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        AddEditorInVoiceActivity editor = Jobs.openNext(titles);
        assertEquals("新增发票", text(editor, cn.tan.lib.R.id.tan_title));
        // Choosing the company type makes the name required, so saving with it blank is refused
        // locally by a toast and nothing is sent.
        editor.findViewById(R.id.add_editor_invoice_company).performClick();
        editor.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.add_editor_invoice_inputCompany)).setText("示例科技有限公司");
        editor.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        // The save is answered asynchronously; once it succeeds, the editor finishes itself.
        Jobs.waitUntil(() -> "添加发票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());
        assertEquals("示例科技有限公司", Store.where("invoices", "X_UID", "9001").get(0).getString("CompanyName"));
        // No content was chosen, so this is the value the editor sends by default.
        assertEquals("印制费", Store.where("invoices", "X_UID", "9001").get(0).getString("InvoiceContent"));
        // The list hears that a title was added and loads it.
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 1);

        // Tapping the row view the adapter builds opens the editor on the saved title, which shows
        // the edit heading and a second, delete button.
        list.getAdapter().getView(0, null, list).performClick();
        AddEditorInVoiceActivity edit = Jobs.openNext(titles);
        assertEquals("编辑发票", text(edit, cn.tan.lib.R.id.tan_title));
        // The second right button deletes the title; the waits cover both the request and the
        // list's reload.
        edit.findViewById(cn.tan.lib.R.id.tan_right_btn2).performClick();
        Jobs.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.where("invoices", "X_UID", "9001").size());
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 0);

        // A personal title, the editor's default, is listed as one.
        titles.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        // Saving straight away, with no type chosen, stores the default personal title, which
        // needs no company name.
        Jobs.<Activity>openNext(titles).findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("个人", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_invoice_title)).getText().toString());
    }

    /** A special invoice shows the title type; tapping it lists the types and the chosen one shows. */
    @Test
    public void theTitleTypeOfASpecialInvoiceIsPickedFromItsList() {
        Jobs.signIn();
        Activity host = Jobs.host();
        Navigator.openInvoiceInformation(host, 0, null);
        InvoiceInformationActivity titles = Jobs.openNext(host);
        titles.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        AddEditorInVoiceActivity editor = Jobs.openNext(titles);
        // Choosing the special invoice first is what makes the title-type field open a list of
        // types.
        Jobs.tap(editor, editor.findViewById(R.id.add_editor_invoice_sp));
        Jobs.tap(editor, editor.companyNameView);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());
        // Choosing position 1 in the type dialog should put that type into the field.
        types.getListView().performItemClick(null, 1, 1);
        assertEquals("单位", editor.companyNameView.getText().toString());
    }

    /**
     * Reads the text of a TextView on the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
