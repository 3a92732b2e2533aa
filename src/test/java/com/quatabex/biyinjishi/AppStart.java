package com.quatabex.biyinjishi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start (README): with the server stand-in running, launches the app twice as the launcher
 * does, the first start and the next one, runs the main looper until the splash has routed on and
 * the shown screen has loaded, and saves each screen as target/start-N.png with the shown
 * activity's name in target/start-N.txt. Run by `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend.start();
        for (int n = 1; n <= 2; n++) {
            Activity shown = launch();
            File png = new File("target/start-" + n + ".png");
            View screen = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String name = shown.getClass().getName();
            Files.write(new File("target/start-" + n + ".txt").toPath(), name.getBytes(StandardCharsets.UTF_8));
            Intent after = shadowOf(shown).peekNextStartedActivity();
            System.out.println("start " + n + ": " + name + " shown, saved in " + png
                    + (after == null ? "" : "; it opens " + after.getComponent().getClassName() + " next"));
        }
    }

    /** Launches the launcher activity, lets the splash route on and opens the activity it starts. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(intent);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? splash : open(next);
    }

    /** Opens the activity an explicit intent names and runs the main looper for two seconds, as the screen loads. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return activity;
    }
}
