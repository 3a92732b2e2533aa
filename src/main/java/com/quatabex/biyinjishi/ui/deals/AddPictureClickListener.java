/*
 * Handles the add-photo tap on the evaluation screen: it opens the picture picker for only as many
 * photos as are still free, or shows a toast once none are free.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.ToastUtil;

class AddPictureClickListener implements View.OnClickListener {

    final EvaluationOrderActivity activity;

    AddPictureClickListener(EvaluationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Free slots; with maxPhotos 3 and one selected path, count is 2 and the picker is limited
        // to two.
        int count = activity.maxPhotos - activity.selectedPhotoPaths.size();
        if (count != 0) {
            IntentUtil.showPicture(activity.context, count, false);
        } else {
            ToastUtil.showLongToast("已经选择了" + activity.maxPhotos + "张照片");
        }
    }
}
