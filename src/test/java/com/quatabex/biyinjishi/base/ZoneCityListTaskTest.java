package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** O8, the city list sync that the city screen starts: the open cities, by initial, kept in the local store. */
@RunWith(RobolectricTestRunner.class)
public class ZoneCityListTaskTest {

    @BeforeClass
    public static void startServer() {
        Jobs.startServer();
    }

    @Test
    public void openCitiesArriveSortedByInitialAndAreStored() {
        List<Message> messages = new ArrayList<>();
        ApiClient.getInstance().requestCityList(Jobs.app(), Jobs.recorder(messages));
        Jobs.waitUntil(() -> !messages.isEmpty());
        assertEquals(5, messages.get(0).what);
        @SuppressWarnings("unchecked")
        List<ZoneCitySelect> cities = (List<ZoneCitySelect>) messages.get(0).obj;
        assertEquals(List.of("北京市", "广州市", "上海市", "深圳市"), names(cities));
        @SuppressWarnings("unchecked")
        List<ZoneCitySelect> stored = DBHelper.getInstance().selectZoneCitySelect();
        assertEquals(new TreeSet<>(names(cities)), new TreeSet<>(names(stored)));
    }

    private static List<String> names(List<ZoneCitySelect> cities) {
        List<String> names = new ArrayList<>();
        for (ZoneCitySelect city : cities) {
            names.add(city.getN());
        }
        return names;
    }
}
