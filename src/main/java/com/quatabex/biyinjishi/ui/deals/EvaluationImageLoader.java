/*
 * Fills the evaluation activity's uploadedPhotoPaths with local cache files for the user's
 * existing comment images. When every image is done, it posts message 1100 to the activity's
 * handler.
 */
package com.quatabex.biyinjishi.ui.deals;

import cn.tan.lib.util.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatabex.biyinjishi.image.ApiEndpoints;

import java.util.List;

class EvaluationImageLoader implements Runnable {

    final EvaluationOrderActivity activity;

    EvaluationImageLoader(EvaluationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Load each comment image and collect its cached file path
        List<String> images = StringUtils.StringToList(activity.userComment.C_IMG, ";");
        for (int i = 0; i < images.size(); i++) {
            // loadImageSync blocks until the image is fetched and stored, so the disk-cache lookup
            // that follows finds the file; paths are added in C_IMG order.
            ImageLoader.getInstance().loadImageSync(ApiEndpoints.joinThreeParts(activity.userComment.C_IMGPath, images.get(i), ""));
            String path = ImageLoader.getInstance().getDiskCache()
                    .get(ApiEndpoints.joinThreeParts(activity.userComment.C_IMGPath, images.get(i), ""))
                    .getAbsolutePath();
            activity.uploadedPhotoPaths.add(path);
        }
        activity.handler.sendEmptyMessage(1100);
    }
}
