package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.setting.SettingActivity;
import com.quatabex.biyinjishi.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The welcome guide (models 0 and 1) and the start adverts (model 2). */
public class WelcomeActivityTest extends JobTest {

    /** The first start shows the four guide pages; only the last responds, opening the city screen. */
    @Test
    public void firstStartGuideLeadsToTheCityScreen() {
        WelcomeActivity welcome = launch();
        assertEquals(0, welcome.model);
        assertEquals(4, welcome.pageViews.size());
        welcome.pageViews.get(0).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        welcome.pageViews.get(3).performClick();
        assertEquals(CityLocationActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** From the settings the guide only closes at its end. */
    @Test
    public void guideFromTheSettingsCloses() {
        SettingActivity settings = Jobs.open(new Intent(Jobs.app(), SettingActivity.class));
        settings.findViewById(R.id.welNav).performClick();
        WelcomeActivity welcome = Jobs.openNext(settings);
        assertEquals(1, welcome.model);
        welcome.pageViews.get(3).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    /** A start after an update shows the prefetched adverts: one opens its link, the last enters the main screen. */
    @Test
    public void startAdvertsAfterAnUpdate() {
        Jobs.chooseCityAt("116.31739", "39.982684");
        Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        Jobs.waitUntil(() -> ACache.get().getAsString("StartAdv") != null);
        ACache.get().put("FirstStart", "0"); // the version code of the app before the update
        WelcomeActivity welcome = launch();
        assertEquals(2, welcome.model);
        assertEquals(2, welcome.pageViews.size());
        welcome.pageViews.get(0).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.printshop.example/mf/adv/9102", web.getStringExtra("url"));
        welcome.pageViews.get(1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertFalse(welcome.isFinishing());
    }

    /** Starts the app as the launcher does and opens the welcome screen the splash routes to. */
    private static WelcomeActivity launch() {
        Application app = (Application) Jobs.app();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return Jobs.openNext(splash);
    }
}
