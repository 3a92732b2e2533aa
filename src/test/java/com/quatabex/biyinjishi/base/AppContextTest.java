/*
 * Checks under Robolectric the set-up the application object does before any screen opens.
 */
package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application sets the app up before any screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void setsUpTheCrashHandlerAndTheImageLoader() {
        // Robolectric creates the manifest's application, and AppContext.getInstance must return
        // that same object.
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
        assertTrue(AppContext.getInstance() instanceof AppContext);
        // The crash handler must be the default handler for uncaught exceptions, and the image
        // loader already initialised.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
