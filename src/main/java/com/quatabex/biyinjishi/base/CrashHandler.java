/*
 * Once init has installed it as the default handler, catches any uncaught exception, reports it to
 * Umeng analytics, records it and then ends the process. handleException first collects version
 * and Build fields into deviceInfo. saveCrashInfo then turns that map and the stack traces into
 * text, uploads it through ApiClient and, when external storage is mounted, writes it to a log
 * file. init must run first, since it supplies the Context that every later step uses. When filter
 * is non-null and its shouldIgnore returns true, recording is skipped.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志
 * 应用级捕获异常并上报
 */
public class CrashHandler implements UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static CrashHandler instance;

    public String TAG = CrashHandler.class.getSimpleName();

    /**
     * The handler installed before init ran; uncaughtException passes the exception on to it only
     * when handleException returns false.
     */
    private UncaughtExceptionHandler defaultHandler;
    private Context context;

    // 用来存储设备信息
    private Map<String, String> deviceInfo = new HashMap<>();

    // 用于格式化日期,作为日志文件名的一部分
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * 发生异常过滤接口
     */
    private CrashFilter filter;

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /**
     * 保存错误信息到文件中
     */
    private File saveCrashInfo(Throwable throwable) {
        // Builds the log text: one key=value line per deviceInfo entry, each ending in \r\n, in
        // HashMap iteration order, followed by the stack traces.
        StringBuffer sb = new StringBuffer();
        // 使用HashMap来存储设备信息,以字符串的形式保存
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\r\n");
        }
        // 写入printWriter
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Each cause in the chain is printed again on its own after the top-level trace, until
        // getCause returns null.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        // 转换成string形式
        sb.append(writer.toString());
        try {
            String time = dateFormat.format(new Date());
            // The name joins a fixed prefix with a timestamp down to the second, so two crashes
            // within the same second get the same name.
            String fileName = "android-crash-" + time + ".log";
            // The upload is attempted before the local write, whether or not external storage is
            // available.
            ApiClient.getInstance().uploadCrashLog(context, new WeakHandler(), fileName, sb.toString());
            // 写到本地
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The file is written only when storage is mounted; otherwise, or on an IO error,
                // the method returns null instead of the file.
                File file = new File(FileUtil.getAppDebugFilePath(), fileName);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    // finally closes the stream even when the write throws; that IOException is
                    // then caught below and null is returned.
                    fos.close();
                }
                Log.i("CrashHandler", file.toString());
                return file;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must run with a Context before any crash: it saves the current default handler first, then
     * puts this instance in its place.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    protected boolean handleException(final Throwable ex) {
        if (ex != null) {
            // A null exception skips everything; otherwise recording runs unless a filter is set
            // and asks to ignore it.
            if (filter == null || !filter.shouldIgnore(ex)) {
                collectDeviceInfo(context);
                saveCrashInfo(ex);
                Log.e(TAG, TAG, ex);
            }
        }
        // Returns true in every case, which uncaughtException treats as handled.
        return true;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // 反射机制
        Field[] fields = Build.class.getDeclaredFields();
        // Every declared field of Build is read by reflection and stored under its name as text;
        // for static fields, get ignores its argument.
        for (Field field : fields) {
            try {
                // setAccessible lets non-public fields be read as well.
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get("").toString());
                Log.d(TAG, field.getName() + ":" + field.get(""));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        /*
        统计系统异常
         */
        com.umeng.analytics.MobclickAgent.reportError(context, ex);
        // 我们没有处理异常 并且默认异常处理不为空 则交给系统处理
        if (!handleException(ex) && defaultHandler != null) {
            // Reached only when handleException returns false and a previous handler was saved.
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 已经处理，杀死进程
            Process.killProcess(Process.myPid());
            // Runs only if killProcess returns; it exits the JVM with status 10.
            System.exit(10);
        }
    }
}
