package com.quatabex.biyinjishi.db;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityListStoreTest extends JobTest {

    /**
     * The city list that the city screen asks for is kept in the local store, one row per city
     * however often it comes, and read back, as the city screen reads it when it opens, with what
     * the screen shows of each city.
     */
    @Test
    public void cityListIsStoredOnceAndReadBackAsTheCityScreenReadsIt() {
        List<ZoneCitySelect> served = requestCityList();
        requestCityList();

        List<ZoneCitySelect> stored = DBHelper.getInstance().selectZoneCitySelect();
        assertEquals(served.size(), stored.size());
        assertEquals(shown(served), shown(stored));
    }

    @SuppressWarnings("unchecked")
    private static List<ZoneCitySelect> requestCityList() {
        List<Message> messages = new ArrayList<>();
        ApiClient.getInstance().requestCityList(Jobs.app(), Jobs.recorder(messages));
        Jobs.waitUntil(() -> !messages.isEmpty());
        assertEquals(5, messages.get(0).what);
        return (List<ZoneCitySelect>) messages.get(0).obj;
    }

    private static Map<Long, String> shown(List<ZoneCitySelect> cities) {
        Map<Long, String> shown = new TreeMap<>();
        for (ZoneCitySelect city : cities) {
            shown.put(city.getC(), city.getN() + "|" + city.getNF() + "|" + city.getIsH() + "|" + city.getLat() + "," + city.getLnt());
        }
        return shown;
    }
}
