package com.quatabex.biyinjishi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: the server stand-in runs, each test's events reach only its own screens,
 * and the tasks a test started end while its app lives (a task left running would meet the next
 * test's app, fail, and through the app's crash handler end the whole test run).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() {
        Jobs.startServer();
    }

    @Before
    public void forgetEarlierScreens() {
        Jobs.forgetEarlierScreens();
    }

    @After
    public void finishTasks() {
        Jobs.finishTasks();
    }
}
