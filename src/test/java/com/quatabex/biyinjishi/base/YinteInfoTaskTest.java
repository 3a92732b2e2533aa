/*
 * Requests the app config, waits for the first recorded message and checks its what code. It then
 * reads the service phone from ACache under YinTePhone, so the number must be cached by the time
 * the message is recorded.
 */
package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The service phone that the main screen's start-up fetches and the home page's hotline dials. */
public class YinteInfoTaskTest extends JobTest {

    @Test
    public void servicePhoneIsFetchedAndCached() {
        List<Message> messages = new ArrayList<>();
        ApiClient.getInstance().requestAppConfig(Jobs.app(), Jobs.recorder(messages));
        Jobs.waitUntil(() -> !messages.isEmpty());
        assertEquals(291, messages.get(0).what);
        assertEquals("400-0000-000", ACache.get(Jobs.app()).getAsString("YinTePhone"));
    }
}
