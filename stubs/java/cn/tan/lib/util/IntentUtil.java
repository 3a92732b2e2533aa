package cn.tan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cn.tan.lib.base.PicturePickActivity;

import java.io.File;

/**
 * Stands in for cn.tan.lib's intents: calls, maps, browser, store page, camera, crop and picture
 * picking. The picking ones answer the calling activity with these request codes.
 */
public class IntentUtil {
    /** startCamera's request: the photo is in the file given. */
    public static final int REQUEST_CAMERA = 2;
    /** startGalleryCrop's and startPhotoCrop's request: the cropped bitmap is the extra "data". */
    public static final int REQUEST_CROP = 3;
    /** showPicture's request: the picked files' paths are the extra PicturePickActivity.RESULT. */
    public static final int REQUEST_PICTURES = 7;
    private static final int AVATAR_SIZE = 300;

    public static void showCallUi(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Opens a map app on the place, named by its name and address. */
    public static void showMap(Context context, double lat, double lng, String name, String address) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name + " " + address) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void showBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens this app's page in the store, for rating it. */
    public static void showAppScore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Lets the user pick up to max pictures; showCamera is not offered by this picker. */
    public static void showPicture(Context context, int max, boolean showCamera) {
        Intent intent = new Intent(context, PicturePickActivity.class);
        intent.putExtra(PicturePickActivity.MAX, max);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICTURES);
    }

    public static void startCamera(Context context, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Picks a picture from the gallery and crops it square. */
    public static void startGalleryCrop(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(cropExtras(intent), REQUEST_CROP);
    }

    /** Crops the picture at uri square. */
    public static void startPhotoCrop(Uri uri, Context context) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        ((Activity) context).startActivityForResult(cropExtras(intent), REQUEST_CROP);
    }

    private static Intent cropExtras(Intent intent) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", AVATAR_SIZE);
        intent.putExtra("outputY", AVATAR_SIZE);
        intent.putExtra("return-data", true);
        return intent;
    }
}
