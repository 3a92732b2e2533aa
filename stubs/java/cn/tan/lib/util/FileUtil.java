package cn.tan.lib.util;

import android.content.Context;
import android.os.Environment;

import cn.tan.lib.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for cn.tan.lib's file helpers: the app's folders on external storage (its files dir
 * there, or the internal one when none is mounted).
 */
public class FileUtil {

    public static boolean IsFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The folder crash logs are written to. */
    public static String getAppDebugFilePath() {
        return appDir(BaseApplication.getInstance(), "debug").getAbsolutePath();
    }

    /** The file a downloaded update is saved as. */
    public static String getAppUpdatePath() {
        return new File(appDir(BaseApplication.getInstance(), "update"), "update.apk").getAbsolutePath();
    }

    /** A new file for a camera photo, or null when no folder can be made for it. */
    public static File getCameraPath(Context context) {
        File dir = appDir(context, Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory()) {
            return null;
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + name + ".jpg");
    }

    static File appDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }
}
