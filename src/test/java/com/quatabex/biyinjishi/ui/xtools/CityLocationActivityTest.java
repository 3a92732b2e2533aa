package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.ui.MainActivity;

import org.junit.Test;

import java.util.List;

/** The city screen: the synced city list, the A–Z side bar, search, hot cities and the located city. */
public class CityLocationActivityTest extends JobTest {

    @Test
    public void picksACityFromTheSyncedList() {
        CityLocationActivity screen = openCityScreen();
        Jobs.waitUntil(() -> screen.cityAdapter.getCount() == 4 && "GPS定位".equals(screen.retryText.getText().toString()));
        assertEquals("北京市 广州市 上海市 深圳市", names(screen));
        assertEquals("北京市", screen.locatingText.getText().toString());
        ViewGroup hot = screen.findViewById(R.id.hot_citys);
        assertEquals(2, hot.getChildCount());
        assertEquals("上海市", ((TextView) hot.getChildAt(1)).getText().toString());

        // Touching S on the side bar scrolls the list to the first city under S.
        View sideBar = screen.findViewById(R.id.sideBar);
        float y = sideBar.getHeight() * 18.5f / 26;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        assertEquals("S", ((TextView) screen.findViewById(R.id.side_bar_hint)).getText().toString());
        assertEquals(3, screen.listView.getSelectedItemPosition()); // the header, 北京市, 广州市, then 上海市

        ((TextView) screen.findViewById(R.id.search_text)).setText("深");
        assertEquals("深圳市", names(screen));
        // A finger on the row, which shows its section letter: the side bar must leave it free.
        Jobs.settle();
        View row = screen.listView.getChildAt(1);
        assertTrue(row.findViewById(R.id.tv_city_section_letter).isShown());
        assertEquals("S", ((TextView) row.findViewById(R.id.tv_city_section_letter)).getText().toString());
        Jobs.tap(screen, row);
        assertEquals(440300L, ((ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning")).getC().longValue());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("mainSwitchCity", 0));
    }

    /** No fix: the app looks up its default point and offers a retry; a failed lookup offers one too. */
    @Test
    public void failedLocatingOffersRetry() {
        System.setProperty(LocationClient.SETTING, "none");
        List<JSONObject> cities = Store.table("cities");
        try {
            CityLocationActivity screen = openCityScreen();
            Jobs.waitUntil(() -> "定位失败,默认选择北京,点击重试".equals(screen.retryText.getText().toString()));
            assertEquals("北京市", screen.locatingText.getText().toString());

            cities.forEach(city -> city.put("IsO", 0)); // the server finds no city
            screen.retryText.performClick();
            assertEquals("正在定位中....", screen.retryText.getText().toString());
            Jobs.waitUntil(() -> "定位失败，点击重试".equals(screen.retryText.getText().toString()));

            openCities(cities);
            System.clearProperty(LocationClient.SETTING);
            screen.retryText.performClick();
            Jobs.waitUntil(() -> "GPS定位".equals(screen.retryText.getText().toString()));
            screen.locatingText.performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty(LocationClient.SETTING);
            openCities(cities);
        }
    }

    /** A city list the app can't read shows the error and the load again on retry. */
    @Test
    public void failedListLoadOffersRetry() {
        JSONObject guangzhou = Store.find("cities", "C", 440100);
        guangzhou.put("C", "广州"); // not a number: the reply can't be read
        try {
            CityLocationActivity screen = openCityScreen();
            View error = screen.emptyLayout.findViewById(cn.tan.lib.R.id.tan_empty_button);
            Jobs.waitUntil(() -> screen.emptyLayout.getVisibility() == View.VISIBLE && error.getVisibility() == View.VISIBLE);
            assertEquals("重新加载", ((TextView) error).getText().toString());
            guangzhou.put("C", 440100);
            error.performClick();
            Jobs.waitUntil(() -> screen.emptyLayout.getVisibility() == View.GONE && screen.cityAdapter.getCount() == 4);
        } finally {
            guangzhou.put("C", 440100);
        }
    }

    /** Opened from the main screen in Shanghai and left by the back key after locating Beijing: Shanghai stays chosen. */
    @Test
    public void backKeepsTheChosenCity() {
        Jobs.chooseCityAt("121.473", "31.230");
        System.setProperty(LocationClient.SETTING, "31.230,121.473"); // no offer to switch on the main screen
        MainActivity main;
        try {
            main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        } finally {
            System.clearProperty(LocationClient.SETTING);
        }
        main.findViewById(R.id.tv_city).performClick();
        CityLocationActivity screen = Jobs.openNext(main);
        Jobs.waitUntil(() -> "北京市".equals(screen.locatingText.getText().toString()));
        screen.onBackPressed();
        assertEquals(310000L, ((ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning")).getC().longValue());
    }

    /** The seed's open cities: all but 杭州市. */
    private static void openCities(List<JSONObject> cities) {
        cities.forEach(city -> city.put("IsO", city.getIntValue("C") == 330100 ? 0 : 1));
    }

    static CityLocationActivity openCityScreen() {
        // With no city chosen yet, the main screen opens the city screen.
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        return Jobs.openNext(main);
    }

    static String names(CityLocationActivity screen) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < screen.cityAdapter.getCount(); i++) {
            names.append(i == 0 ? "" : " ").append(((ZoneCitySelect) screen.cityAdapter.getItem(i)).getN());
        }
        return names.toString();
    }
}
