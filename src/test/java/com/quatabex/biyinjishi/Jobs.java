package com.quatabex.biyinjishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;
import backend.Store;
import cn.tan.lib.base.WeakHandler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.quatabex.biyinjishi.base.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the server stand-in, waiting for the app's background tasks, and the
 * two states most jobs start from (a signed-in seed user, a chosen city), each reached through the
 * app's own calls.
 */
public final class Jobs {

    /** Seed user 9001 of stubs/server/seed.json. */
    public static final String PHONE = "13900009001";
    public static final String PASSWORD = "123456";

    private Jobs() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in once per run; call it from @BeforeClass. */
    public static void startServer() {
        Backend.start();
    }

    /** Runs the main looper while the tasks work on their own threads, until the condition holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs the main looper for a while, for work whose end shows nowhere (a request that must not go out). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A handler that keeps every message it gets, as the screens' handlers receive them. */
    public static WeakHandler recorder(List<Message> messages) {
        return new WeakHandler(msg -> messages.add(Message.obtain(msg)));
    }

    /** Signs the seed user in through the app's login call, as LoginActivity does, and waits for the profile load. */
    public static void signIn() {
        signIn(PHONE);
    }

    /** Chooses the city nearest the coordinates through the app's positioning call, which caches it as the chosen city. */
    public static void chooseCityAt(String lng, String lat) {
        List<Message> messages = new ArrayList<>();
        ApiClient.getInstance().getCityByLocation(app(), recorder(messages), lng, lat);
        waitUntil(() -> !messages.isEmpty());
        assertEquals(3, messages.get(0).what);
    }

    /** Opens the activity an intent names, as the system would start it, and lets it load. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's own state layer, which lies beside its page, over it (a fragment in the page has its own). */
    public static View ownLayer(Activity screen) {
        return ((ViewGroup) screen.findViewById(cn.tan.lib.R.id.tan_content).getParent()).getChildAt(1);
    }

    /** Touches the middle of the view with a finger, through the screen's window, so that whatever lies over it takes the touch. */
    public static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        settle();
    }

    /** Opens the activity that the given one started last. */
    public static <T extends Activity> T openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("nothing was started");
        }
        return open(next);
    }

    /** A plain activity to call a Navigator method from, as a screen would; openNext(host) opens what it started. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the server stand-in answers at the URL, as text, as a WebView would load it; fails unless it answers 200. */
    public static String fetch(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(200, connection.getResponseCode());
            try (java.io.InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }


    /** Signs in the seed user of that account (phone 13900009002 is user 9002) with the seed password, and waits for the profile load. */
    public static void signIn(String account) {
        List<Message> messages = new ArrayList<>();
        ApiClient.getInstance().login(app(), recorder(messages), account, PASSWORD);
        waitUntil(() -> !messages.isEmpty() && messages.get(messages.size() - 1).what != 55);
        assertEquals(71, messages.get(messages.size() - 1).what);
    }

    /**
     * Drops the event subscribers that earlier tests' screens left registered (Robolectric never
     * destroys those screens), so that the events a test posts, such as a login's, reach only its
     * own screens; call it from @Before.
     */
    public static void forgetEarlierScreens() {
        try {
            java.lang.reflect.Field instance = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the tasks the test started end, and their answers reach the screens, while the test's app lives. */
    public static void finishTasks() {
        for (int round = 0; round < 3; round++) {
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            try {
                done.await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Puts a table of the server stand-in back to its rows in stubs/server/seed.json, for a test that changes it. */
    public static void reseed(String table) {
        try {
            JSONArray rows = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "server", "seed.json")),
                    StandardCharsets.UTF_8), Feature.OrderedField).getJSONArray(table);
            Store.table(table).clear();
            Store.table(table).addAll(rows.toJavaList(JSONObject.class));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hands an intent that a screen started to the open screen it names, as the system does for a
     * single-task screen (onNewIntent); fails unless the manifest makes that screen single-task.
     */
    public static void deliver(Activity open, Intent intent) {
        assertEquals(open.getClass().getName(), intent.getComponent().getClassName());
        try {
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(open, intent);
        settle();
    }
}
