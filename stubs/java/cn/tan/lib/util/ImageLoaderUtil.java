package cn.tan.lib.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Stands in for cn.tan.lib's image loading: a wrapper of Universal Image Loader, which the
 * application sets up with images kept in memory and on disk by default.
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    /** Sets the loader up for this application, in place of any earlier set-up. */
    public static void init(Context context, boolean debug) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.destroy();
        }
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getImageOptions(true, true));
        if (debug) {
            config.writeDebugLogs();
        }
        loader.init(config.build());
    }

    public static DisplayImageOptions getImageOptions(boolean cacheInMemory, boolean cacheOnDisk) {
        return getImageOptions(0, 0, 0, cacheInMemory, cacheOnDisk);
    }

    public static DisplayImageOptions getImageOptions(int loadingRes, int emptyRes, int failRes, boolean cacheOnDisk) {
        return getImageOptions(loadingRes, emptyRes, failRes, true, cacheOnDisk);
    }

    /** Options with the images shown while loading, for no address and on failure (0 for none). */
    public static DisplayImageOptions getImageOptions(int loadingRes, int emptyRes, int failRes,
                                                      boolean cacheInMemory, boolean cacheOnDisk) {
        return builder(loadingRes, emptyRes, failRes, cacheInMemory, cacheOnDisk).build();
    }

    public void displayImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    public void displayImage(Context context, String url, ImageView view) {
        displayImage(url, view);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /** Shows the image cut to a circle, with placeholderRes while loading or missing. */
    public void displayImageRound(Context context, String url, ImageView view, int placeholderRes) {
        DisplayImageOptions options = builder(placeholderRes, placeholderRes, placeholderRes, true, true)
                .displayer(new CircleBitmapDisplayer()).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /** The size of the images kept on disk, as text such as 1.25MB. */
    public String getImageCacheSize(Context context) {
        double size = sizeOf(ImageLoader.getInstance().getDiskCache().getDirectory());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(size) + units[unit];
    }

    /** Forgets every image kept in memory and on disk. */
    public void clearImageCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    private static DisplayImageOptions.Builder builder(int loadingRes, int emptyRes, int failRes,
                                                       boolean cacheInMemory, boolean cacheOnDisk) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(emptyRes)
                .showImageOnFail(failRes)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
