package com.quatabex.biyinjishi.ui.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.xtools.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: the splash routes to the welcome pages on a first run and to the main screen after it. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstRunOpensWelcomeAndLaterRunsOpenMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(), routedTo(launcher));
        // The first run has stored the version code under FirstStart.
        assertEquals(MainActivity.class.getName(), routedTo(launcher));
    }

    private static String routedTo(Intent launcher) {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
