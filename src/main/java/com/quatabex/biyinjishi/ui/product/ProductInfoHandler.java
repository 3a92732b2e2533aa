/*
 * Routes results from ProductInfoActivity's requests by msg.what: product detail load (279/280),
 * adding (281/288) and removing (293/294) a favourite, cart count (320/321/328) and a plain error
 * toast (-999). Returning false lets the Handler's own handleMessage run after this callback.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ProductDetail4Combos;
import com.quatabex.biyinjishi.model.ProductDetail4SellerInfo;
import com.quatabex.biyinjishi.model.ProductsSimple;

import de.greenrobot.event.EventBus;

import java.util.List;

class ProductInfoHandler implements Handler.Callback {
    final ProductInfoActivity activity;

    ProductInfoHandler(ProductInfoActivity activity_) {
        activity = activity_;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -999:
                ToastUtil.showToast("" + msg.obj);
                break;
            case 279:
                // The seller info and product arrive as Serializable extras in the Bundle, and the
                // combo list arrives in msg.obj. All three fields are set before bindProductData
                // is called.
                Bundle data = msg.getData();
                activity.sellerInfo = (ProductDetail4SellerInfo) data.getSerializable("productDetail4SellerInfo");
                activity.product = (ProductsSimple) data.getSerializable("productDetail4ProductInfo");
                activity.comboList = (List<ProductDetail4Combos>) msg.obj;

                activity.bindProductData();
                activity.loadingComplete();
                break;
            case 280:
                // The error layout's retry button reruns activity.initData through
                // RetryClickListener.
                activity.loadingError(msg.obj, new RetryClickListener(ProductInfoHandler.this));
                break;

            case 281:
                // The selected combo is recorded as followed (1), the value ComboTagClickListener
                // reads back to choose this same icon when that combo is picked again.
                activity.comboFlagMap.put(activity.selectedComboId, 1);
                activity.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.gaunzhu, 0, 0);

                // Other screens listening on EventBus get EventUpdateUserData after each
                // successful add or remove.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));

                ToastUtil.showToast("收藏成功");
                break;
            case 288:
                ToastUtil.showToast("收藏失败");
                break;

            case 293:
                // 0 marks the selected combo as not followed, so selecting it later shows the
                // not-followed icon.
                activity.comboFlagMap.put(activity.selectedComboId, 0);
                activity.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.buju_guanzhu, 0, 0);

                ToastUtil.showToast("已取消收藏");

                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                break;
            case 294:
                ToastUtil.showToast("取消收藏失败");
                break;

            case 320:
                try {
                    // A parsed value only updates cartCount; the badge is set only when parsing
                    // fails, and then from the previous cartCount.
                    activity.cartCount = Integer.parseInt("" + msg.obj);
                } catch (Exception e) {
                    activity.setCartBadgeCount(activity.cartCount);
                    e.printStackTrace();
                }
                break;
            case 321:
                String cartMsgError = "" + msg.obj;
                ToastUtil.showToast(cartMsgError);

                // The badge is restored from the stored cartCount after a cart error.
                activity.setCartBadgeCount(activity.cartCount);
                break;

            case 328:
                try {
                    // Both counts parse the same msg.obj. A non-integer throws before either
                    // changes, and the badge update is skipped.
                    activity.countedCartLines = Integer.parseInt("" + msg.obj);
                    activity.cartCount = Integer.parseInt("" + msg.obj);

                    activity.setCartBadgeCount(activity.cartCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }
}
