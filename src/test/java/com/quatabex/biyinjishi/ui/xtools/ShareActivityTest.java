/*
 * Opens the share menu anew for each tap, clicks one platform button, and returns the latest toast
 * after running the main looper. The ShareSDK Platform reports completion by posting to the main
 * thread, so the toast only appears once the looper runs. Buttons that need a client app report a
 * not-installed toast until its package is registered with the shadow package manager.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing to QQ, WeChat, WeChat Moments and Weibo through the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void eachPlatformSharesAndClosesTheMenuWeChatOnlyWhenInstalled() {
        assertEquals("分享成功", shareTo(R.id.qq));
        assertEquals("分享成功", shareTo(R.id.weibo));
        assertEquals("未安装微信", shareTo(R.id.wechat));
        assertEquals("未安装微信", shareTo(R.id.moments));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package flips both buttons that depend on it to success.
        shadowOf(Jobs.app().getPackageManager()).installPackage(wechat);
        assertEquals("分享成功", shareTo(R.id.wechat));
        assertEquals("分享成功", shareTo(R.id.moments));
    }

    /** Opens the share menu as an article's share button does, taps the platform, and returns the toast. */
    private static String shareTo(int platform) {
        // Resetting first makes each call return only its own toast, not one left by the previous
        // share.
        ShadowToast.reset();
        Activity host = Jobs.host();
        Navigator.openShare(host, "覆膜工艺简介", "覆膜工艺简介的要点",
                "http://www.printshop.example/MFPortals4APPs/kdocs/detail/703", "http://res.service.example/img/kdoc/703/face.jpg");
        ShareActivity menu = Jobs.openNext(host);
        menu.findViewById(platform).performClick();
        // The menu is already finishing right after the click, before any share result arrives.
        assertTrue(menu.isFinishing());
        // Runs the posted completion callback; without it the success toast would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
