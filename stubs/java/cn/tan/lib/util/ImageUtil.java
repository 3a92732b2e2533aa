package cn.tan.lib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for cn.tan.lib's bitmap helpers: decoding to screen size, and saving as JPEG.
 */
public class ImageUtil {

    /** The picture at path, scaled down by powers of two to about the screen's width. */
    public static Bitmap getBitmapFromFile(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = ScreenUtils.getScreenWidth(context);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Saves bitmap as a full-quality JPEG in the app's cache dir and returns its path. */
    public static String saveImage(Context context, Bitmap bitmap) {
        return saveImage(context, bitmap, 100);
    }

    /** Saves bitmap as a JPEG of that quality in the app's cache dir and returns its path, or null. */
    public static String saveImage(Context context, Bitmap bitmap, int quality) {
        File file = new File(context.getCacheDir(), "img_" + System.nanoTime() + ".jpg");
        return write(bitmap, file, quality) ? file.getAbsolutePath() : null;
    }

    /** Saves bitmap into the pictures folder, tells the media scanner, and returns the file, or null. */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!write(bitmap, file, 100)) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    private static boolean write(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
