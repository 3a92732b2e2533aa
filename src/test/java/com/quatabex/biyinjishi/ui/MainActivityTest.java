package com.quatabex.biyinjishi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.model.AdvInfo;
import com.quatabex.biyinjishi.ui.xtools.CityLocationActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the main screen does as it starts, and leaving it. */
public class MainActivityTest extends JobTest {

    /** The city's start adverts are kept for the next start, their images downloaded. */
    @Test
    public void prefetchesTheStartAdverts() {
        Jobs.chooseCityAt("116.31739", "39.982684");
        Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        Jobs.waitUntil(() -> ACache.get().getAsString("StartAdv") != null);
        List<AdvInfo> adverts = JSON.parseArray(ACache.get().getAsString("StartAdv"), AdvInfo.class);
        assertEquals(9102, adverts.get(0).AdvCode);
        assertEquals(9101, adverts.get(1).AdvCode);
        Jobs.waitUntil(() -> adverts.stream().allMatch(advert -> ImageLoader.getInstance().getDiskCache().get(advert.AdvContent4Image).exists()));
    }

    /** With no city the city screen opens; the service phone is kept; the silent version check offers a newer version. */
    @Test
    public void startUpChecks() {
        JSONObject newer = new JSONObject().fluentPut("Name", "1.1").fluentPut("Code", 2).fluentPut("Description", "新版本说明")
                .fluentPut("Policy", "Suggest").fluentPut("DownULR", "http://www.shop.example/xtools/appdownload/biyinjishi-1.1.apk");
        Store.table("appVersions").add(newer);
        try {
            MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
            assertEquals(CityLocationActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            Jobs.waitUntil(() -> "400-0000-000".equals(ACache.get().getAsString("YinTePhone")));
            Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新版本说明", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        } finally {
            Store.table("appVersions").remove(newer);
        }
    }

    /** A signed-in user's cart count is counted again when the cart changes and shows in the cart page's title. */
    @Test
    public void cartCountShowsInTheCartTitle() {
        Jobs.signIn();
        Jobs.chooseCityAt("116.31739", "39.982684");
        List<JSONObject> lines = Store.table("cartLines");
        lines.removeIf(line -> "9001".equals(line.getString("X_UID")));
        JSONObject first = cartLine(500051);
        // Two pieces on one line count once, as the cart's own title counts.
        JSONObject second = cartLine(500052).fluentPut("UC_C", 2);
        lines.add(first);
        try {
            MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
            main.switchTab(3);
            Jobs.waitUntil(() -> "购物车(1)".equals(cartTitle(main)));
            lines.add(second);
            // What the cart's delete posts when a line has gone.
            EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshShopCart"));
            Jobs.waitUntil(() -> "购物车(2)".equals(cartTitle(main)));
        } finally {
            Jobs.reseed("cartLines");
        }
    }

    /** The first back press warns, a second one within two seconds closes the app. */
    @Test
    public void secondBackPressExits() {
        Jobs.chooseCityAt("116.31739", "39.982684");
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static String cartTitle(MainActivity main) {
        TextView title = main.shopCartFragment.getView().findViewById(cn.tan.lib.R.id.tan_title);
        return title == null ? null : title.getText().toString();
    }

    /** A line of seed product 50005 (shop 1004) in seed user 9001's cart. */
    private static JSONObject cartLine(long combo) {
        return new JSONObject(true).fluentPut("UC_Code", String.valueOf(Store.nextCode())).fluentPut("UC_C", 1)
                .fluentPut("S_C", "1004").fluentPut("S_N", "店铺").fluentPut("P_C", "50005").fluentPut("P_N", "产品")
                .fluentPut("P_CC", String.valueOf(combo)).fluentPut("P_CP", 12.0).fluentPut("X_UID", "9001");
    }
}
