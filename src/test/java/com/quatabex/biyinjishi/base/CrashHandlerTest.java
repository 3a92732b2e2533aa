package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import backend.Store;
import cn.tan.lib.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The crash handler that the application installs. Its uncaughtException ends the process
 * after handleException, so the test runs handleException: when that returns, the report must be
 * on the server and, with storage mounted, in the crash log.
 */
public class CrashHandlerTest extends JobTest {

    @Test
    public void crashIsReportedToTheServerAndWrittenToTheCrashLogWhenStorageIsMounted() throws IOException {
        List<JSONObject> reports = Store.table("bugReports");
        int before = reports.size();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CrashHandler.getInstance().handleException(new IllegalStateException("boom", new ArithmeticException("by zero")));
        assertEquals(before + 1, reports.size());
        JSONObject report = reports.get(before);
        String name = report.getString("BugTitle");
        assertTrue(name, name.matches("android-crash-\\d{4}(-\\d\\d){5}\\.log"));
        String detail = report.getString("BugDetail");
        assertTrue(detail.contains("versionCode=1\r\n"));
        assertTrue(detail.contains("java.lang.IllegalStateException: boom"));
        assertTrue(detail.contains("java.lang.ArithmeticException: by zero"));
        File log = new File(FileUtil.getAppDebugFilePath(), name);
        assertEquals(detail, new String(Files.readAllBytes(log.toPath())));
        assertTrue(log.delete());

        // Without storage the report still goes out; no log is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        CrashHandler.getInstance().handleException(new IllegalStateException("again"));
        assertEquals(before + 2, reports.size());
        assertFalse(new File(FileUtil.getAppDebugFilePath(), reports.get(before + 1).getString("BugTitle")).exists());
    }
}
