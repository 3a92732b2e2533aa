package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.xtools.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The sellers tab, its map, its list and its filters, in Beijing. */
public class SellersFragmentTest extends JobTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SellersFragment sellers;

    /** Opens the main screen in Beijing and taps the sellers tab: the map shows the shops around the user. */
    @Before
    public void openSellersTab() {
        Jobs.chooseCityAt("116.407", "39.904");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_main_sellers).performClick();
        sellers = main.sellersFragment;
        Jobs.waitUntil(() -> sellers.popupExpanded && namesOf(sellers.sellers).contains("中关村工程图文"));
    }

    @Test
    public void mapShowsTheShopsInViewAndItsCardOpensTheShop() {
        // The user stands in Zhongguancun (the location stand-in's default): its two shops show.
        assertEquals(List.of("中关村工程图文", "中关村快印二店"), namesOf(sellers.sellers));
        // The query's box reaches up to the map's top edge.
        LatLng top = sellers.mapView.getMap().getProjection().fromScreenLocation(new Point(0, 0));
        assertEquals(top.latitude, Double.parseDouble(sellers.getBottomLat()), 1e-9);
        SellerSimple shop = sellers.sellers.get(0);
        tapMap(shop.L_Lat, shop.L_Lng);
        assertEquals(View.VISIBLE, main.findViewById(R.id.seller_card).getVisibility());
        assertEquals(shop.S_SN, text(R.id.seller_name_text));
        main.findViewById(R.id.seller_card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SellersInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shop.S_C, next.getLongExtra("SellerCode", 0));
        // The opened shop is in the browsing history.
        assertEquals(shop.S_C, DBHelper.getInstance().selectSellerSimple().get(0).S_C);

        // Dragging the map to the countryside asks again for the shops in view: there are none.
        drag(sellers.mapView, -1000, 0);
        Jobs.waitUntil(() -> sellers.sellers.isEmpty());
        assertEquals("当前区域暂无数据", ShadowToast.getTextOfLatestToast());
        // Locate brings the map back to the user and its shops.
        main.findViewById(R.id.map_container).performClick();
        assertEquals("正在获取您的位置", ShadowToast.getTextOfLatestToast());
        Jobs.waitUntil(() -> sellers.sellers.size() == 2);
    }

    /** Back in the app on a phone with a compass, a slow turn moves the user's heading on. */
    @Test
    public void aSlowTurnMovesTheHeading() {
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(compass);
        controller.pause().stop().restart().start().resume();
        for (float angle : new float[] {10.0f, 10.3f, 10.6f, 10.9f, 11.2f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[] {angle, 0, 0}).build());
        }
        assertEquals(11, sellers.lastZoom, 0);
    }

    @Test
    public void listShowsTheCitysShopsAndEndsAfterTheLastPage() {
        main.findViewById(R.id.list_mode_button).performClick();
        ListView list = main.findViewById(R.id.seller_list);
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 8);
        // Scrolled to its end and pulled up past the last page, the list says there is no more.
        View pull = main.findViewById(R.id.refresh_layout);
        drawFrames();
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            drag(pull, 0, -600);
            drawFrames();
        }
        drag(pull, 0, -600);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void filtersComeFromTheComparedCityDataAndReloadTheList() {
        // The compare's version and the city's filter data are stored.
        assertEquals(20160301L, (long) DBHelper.getInstance().selectDataCompareSelect().getLastCompareVersion());
        assertEquals(3, DBHelper.getInstance().selectZoneCityDistrictOrderAsc(110000L).size());

        // On the map a hot business area moves the map there, which shows its shops.
        main.findViewById(R.id.cb_location).performClick();
        clickRow(sellers.districtList, "王府井");
        Jobs.waitUntil(() -> namesOf(sellers.sellers).equals(List.of("王府井快印中心", "东城喷绘制作")));

        main.findViewById(R.id.btn_switch_mode).performClick();
        ListView list = main.findViewById(R.id.seller_list);
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 8);

        // In the list, location: 区域 → 朝阳区 → 国贸.
        main.findViewById(R.id.cb_location).performClick();
        clickRow(sellers.circleList, "区域");
        assertTrue(popup().findViewById(R.id.tv_refresh).getLeft() > popup().findViewById(R.id.tv_reset).getRight());
        clickRow(sellers.districtList, "朝阳区");
        clickRow(sellers.subwayList, "国贸");
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("国贸图文广告", ((SellerSimple) list.getAdapter().getItem(0)).S_SN);

        // Sort by stars (the mode switch clears the filters): the one-star shop comes last.
        main.findViewById(R.id.map_mode_button).performClick();
        assertEquals("列表", text(R.id.btn_switch_mode));
        main.findViewById(R.id.btn_switch_mode).performClick();
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 8);
        main.findViewById(R.id.cb_sort).performClick();
        clickRow(popup().findViewById(R.id.sort_list), "星级排序");
        Jobs.waitUntil(() -> ((SellerSimple) list.getAdapter().getItem(7)).S_SN.equals("东城喷绘制作"));

        // Features: 24小时营业, confirmed.
        main.findViewById(R.id.cb_service).performClick();
        clickRow(popup().findViewById(R.id.service_feature_list), "24小时营业");
        assertTrue(popup().findViewById(R.id.tv_confirm).getLeft() > popup().findViewById(R.id.tv_feature_reset).getRight());
        popup().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void aNewCityBringsItsOwnFilterData() {
        // A later compare answers the version already stored and still brings the new city's tables.
        Jobs.chooseCityAt("121.47", "31.23");
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("mainSwitchCity", 1));
        Jobs.waitUntil(() -> DBHelper.getInstance().selectZoneCityDistrictOrderAsc(310000L).size() > 0);
        Jobs.waitUntil(() -> "上海".equals(text(R.id.city_name_text)) && sellers.popupExpanded);
        List<String> districts = new ArrayList<>();
        for (Object district : DBHelper.getInstance().selectZoneCityDistrictOrderAsc(310000L)) {
            districts.add(((ZoneCityDistrict) district).getN());
        }
        assertTrue(districts.contains("黄浦区"));
    }

    @Test
    public void searchBoxOpensTheSearch() {
        assertTrue(main.findViewById(R.id.title_search_tv).getLeft() > main.findViewById(R.id.city_name_text).getRight());
        main.findViewById(R.id.title_search_tv).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static List<String> namesOf(List<SellerSimple> shops) {
        List<String> names = new ArrayList<>();
        for (SellerSimple shop : shops) {
            names.add(shop.S_SN);
        }
        return names;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps the row of a list that shows the text, on the view the row listens on. */
    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                View target = listening(row);
                assertNotNull(target);
                target.performClick();
                Jobs.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view in the tree that listens for clicks. */
    static View listening(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listening(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the map just above a point, where a marker standing on it shows. */
    private void tapMap(double lat, double lng) {
        MapView map = sellers.mapView;
        LatLng a = map.getMap().getProjection().fromScreenLocation(new Point(0, 0));
        LatLng b = map.getMap().getProjection().fromScreenLocation(new Point(100, 100));
        float x = (float) ((lng - a.longitude) / (b.longitude - a.longitude) * 100);
        float y = (float) ((lat - a.latitude) / (b.latitude - a.latitude) * 100) - 2;
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
        Jobs.settle();
    }

    private static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        Jobs.settle();
    }

    /** Lets the screen lay itself out, as the next frames would. */
    private static void drawFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
