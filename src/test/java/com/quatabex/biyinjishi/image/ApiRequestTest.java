/*
 * Drives ApiRequest against the token cache in three steps. A first fetchToken fills ACache under
 * SYS/SysTokenGet, and a plain request then sends that same token. Once the cached entry's time is
 * moved back, the next fetch obtains a different token and caches it.
 */
package com.quatabex.biyinjishi.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import cn.tan.lib.util.ACache;
import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.model.SysToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApiRequestTest extends JobTest {

    /** A system token is fetched once, cached, sent while valid, and fetched again once expired. */
    @Test
    public void systemTokenIsCachedReusedAndRenewedWhenExpired() {
        Context context = RuntimeEnvironment.getApplication();
        String first = new ApiRequest(context).fetchToken();
        assertNotNull(first);
        SysToken cached = (SysToken) ACache.get().getAsObject("SYS/SysTokenGet");
        assertEquals(first, cached.SysToken);

        ApiRequest request = new ApiRequest("SYS/GetYinteInfo", context);
        assertEquals(0, (int) JSON.parseObject(request.execute()).getInteger("ResponseCode"));
        assertEquals(first, request.sysToken);

        // Moves the stored time back by one full lifetime of the token. Expires is multiplied by
        // 60,000 ms, so it is counted in minutes: 120 gives 7,200,000 ms earlier.
        long expiredAt = System.currentTimeMillis() - cached.Expires * 60_000L;
        ACache.get().put("SYS/SysTokenGet", new SysToken(first, cached.Expires, expiredAt));
        String renewed = new ApiRequest(context).fetchToken();
        assertNotEquals(first, renewed);
        assertEquals(renewed, ((SysToken) ACache.get().getAsObject("SYS/SysTokenGet")).SysToken);
    }
}
