package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import backend.Backend;
import cn.tan.lib.base.WeakHandler;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** As the city screen asks with a fix: the handler gets 3 and the nearest open city. */
    @Test
    public void cityByLocationReachesTheHandlerAsTheNearestCity() throws InterruptedException {
        List<Message> messages = new ArrayList<>();
        WeakHandler handler = new WeakHandler(msg -> messages.add(Message.obtain(msg)));
        ApiClient.getInstance().getCityByLocation(RuntimeEnvironment.getApplication(), handler, "121.47", "31.23");
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, messages.get(0).what);
        assertEquals("上海市", ((ZoneCitySelect) messages.get(0).obj).getN());
    }
}
