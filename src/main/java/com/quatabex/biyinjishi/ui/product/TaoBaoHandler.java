/*
 * Handles server replies for the product screen. Favorite add and cancel results (281/288 and
 * 293/294) set product.IIF, swap the collect icon and post EventUpdateUserData on success, or only
 * toast on failure; 354 stores the loaded product and builds the view, while 355 shows the error
 * layout with a retry that reruns initData.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ProductsSimple;

import de.greenrobot.event.EventBus;

class TaoBaoHandler implements Handler.Callback {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoHandler(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 281:
                // IIF is updated here rather than on click, so TaoBaoBuyClickListener picks add or
                // cancel from the last confirmed state.
                activity.product.IIF = 1;
                activity.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_collect_orange, 0, 0);
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                ToastUtil.showToast("收藏成功");
                break;
            case 288:
                ToastUtil.showToast("收藏失败");
                break;
            case 293:
                activity.product.IIF = 0;
                activity.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_item_collect_gray, 0, 0);
                ToastUtil.showToast("已取消收藏");
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                break;
            case 294:
                ToastUtil.showToast("取消收藏失败");
                break;
            case 354:
                activity.loadingComplete();
                // msg.obj must be a ProductsSimple or the cast throws.
                activity.product = (ProductsSimple) msg.obj;
                activity.initView();
                break;
            case 355:
                activity.loadingError(msg.obj, new TaoBaoRetryListener(this));
                break;
            default:
                break;
        }
        return false;
    }
}
