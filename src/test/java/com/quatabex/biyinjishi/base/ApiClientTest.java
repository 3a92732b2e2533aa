package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ApiClientTest extends JobTest {

    /** As the city screen asks with a fix: the handler gets 3 and the nearest open city. */
    @Test
    public void cityByLocationReachesTheHandlerAsTheNearestCity() throws InterruptedException {
        List<Message> messages = new ArrayList<>();
        WeakHandler handler = new WeakHandler(msg -> messages.add(Message.obtain(msg)));
        ApiClient.getInstance().getCityByLocation(RuntimeEnvironment.getApplication(), handler, "121.47", "31.23");
        // Waits at most 200 rounds of 50 ms, about 10 s, and stops at the first message; if none
        // comes, get(0) below fails.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, messages.get(0).what);
        assertEquals("上海市", ((ZoneCitySelect) messages.get(0).obj).getN());
    }
}
