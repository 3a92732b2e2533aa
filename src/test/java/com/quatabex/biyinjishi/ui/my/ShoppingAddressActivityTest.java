/*
 * Drives the delivery-address list reached from the profile screen: adding an address through the
 * editor and the region picker, editing it from its row, and deleting it from the editor. Rows are
 * found by the text they show, because the picker and the address list use different row layouts.
 * Results are checked in the Store's addresses table and in the list; the list reloads after each
 * change, so lookups are polled.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.xtools.CitySelectActivity;

import backend.Store;
import cn.tan.lib.util.ACache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The delivery address list, add, edit and delete an address. */
public class ShoppingAddressActivityTest extends JobTest {

    private static ShoppingAddressActivity openList() {
        Jobs.signIn("13900009002");
        Activity host = Jobs.host();
        Navigator.openPersonalInfo(host);
        PersonalInfoActivity info = Jobs.openNext(host);
        info.findViewById(R.id.layout_shoppingAddress).performClick();
        return Jobs.openNext(info);
    }

    /** The row of the list that shows the text, as the list lays it out. */
    private static View row(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Rows are built fresh from the adapter rather than taken from the screen, so rows
            // that are not laid out are found too.
            View row = adapter.getView(i, null, list);
            TextView name = row.findViewById(row.findViewById(R.id.tv_name) != null ? R.id.tv_name : android.R.id.text1);
            if (text.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }

    private static void tap(ListView list, String text) {
        // Lists fill after their data loads, so this waits for the row, then looks it up again
        // because getView builds a new view each time.
        Jobs.waitUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static void fill(ShopAddressEditorActivity editor, String name, String phone, String detail) {
        ((EditText) editor.findViewById(R.id.receiver_edit)).setText(name);
        ((EditText) editor.findViewById(R.id.consignee_phone_edit)).setText(phone);
        ((EditText) editor.findViewById(R.id.detail_address_edit)).setText(detail);
        // Saving runs the field checks first, and the region chosen in the picker is one of the
        // checked fields.
        editor.findViewById(R.id.save_address_button).performClick();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString();
    }

    @Test
    public void anAddressIsAddedListedEditedAndDeleted() {
        ShoppingAddressActivity list = openList();
        ListView rows = list.findViewById(R.id.list);
        list.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        ShopAddressEditorActivity editor = Jobs.openNext(list);
        assertEquals("新增收货地址", title(editor));
        editor.findViewById(R.id.region_layout).performClick();
        CitySelectActivity region = Jobs.openNext(editor);
        ListView regions = region.findViewById(R.id.regionList);
        tap(regions, "北京市");
        // The picker swaps in a new adapter when it moves down a level, and 北京市 appears at both
        // province and city level, so the second tap waits for the new adapter.
        ListAdapter provinces = regions.getAdapter();
        Jobs.waitUntil(() -> regions.getAdapter() != provinces);
        tap(regions, "北京市");
        // The three taps pick province, city and district; the district is later stored with D_CO
        // 110101.
        tap(regions, "东城区");
        // The token is kept so it can be restored after the refused attempt.
        String token = ACache.get().getAsString("UserToken");
        ACache.get().remove("UserToken"); // the server refuses the new address, and the user sees why
        fill(editor, "王五", "13900009333", "王府井路1号");
        Jobs.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ACache.get().put("UserToken", token);
        fill(editor, "王五", "13900009333", "王府井路1号");
        Jobs.waitUntil(editor::isFinishing);
        assertEquals("新增收货地址成功", ShadowToast.getTextOfLatestToast());
        // The new row's ID is kept, so later checks follow the same record through the rename.
        String id = Store.find("addresses", "R_N", "王五").getString("ID");
        assertEquals("110101", Store.find("addresses", "ID", id).getString("D_CO"));

        Jobs.waitUntil(() -> row(rows, "王五") != null);
        // The edit icon inside the row opens the editor in edit mode.
        row(rows, "王五").findViewById(R.id.iv_edit).performClick();
        editor = Jobs.openNext(list);
        assertEquals("编辑收货地址", title(editor));
        fill(editor, "王六", "13900009333", "王府井路1号");
        Jobs.waitUntil(editor::isFinishing);
        assertEquals("修改收货地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王六", Store.find("addresses", "ID", id).getString("R_N"));

        Jobs.waitUntil(() -> row(rows, "王六") != null);
        row(rows, "王六").findViewById(R.id.iv_edit).performClick();
        editor = Jobs.openNext(list);
        // In edit mode, the right title-bar button deletes after a confirm dialog.
        editor.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirm click posted before the wait on the editor.
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.waitUntil(editor::isFinishing);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Store.find("addresses", "ID", id));
        // The list reloads after the delete and must end empty.
        Jobs.waitUntil(() -> rows.getAdapter().getCount() == 0);
    }

    /** Name, phone, detail and region are each required before anything is sent. */
    @Test
    public void eachEmptyFieldIsRefused() {
        ShoppingAddressActivity list = openList();
        list.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        ShopAddressEditorActivity editor = Jobs.openNext(list);
        // Fields are checked in the order name, phone, detail, region; no region is ever chosen
        // here, so the last fill fails on it.
        fill(editor, "", "13900009333", "王府井路1号");
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(editor, "王五", "1390000", "王府井路1号");
        assertEquals("收货人手机号不正确", ShadowToast.getTextOfLatestToast());
        fill(editor, "王五", "13900009333", "");
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        fill(editor, "王五", "13900009333", "王府井路1号");
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        // Settling before the Store check means an empty result reflects no send, not unfinished
        // work.
        Jobs.settle();
        assertTrue(Store.where("addresses", "R_N", "王五").isEmpty());
    }
}
