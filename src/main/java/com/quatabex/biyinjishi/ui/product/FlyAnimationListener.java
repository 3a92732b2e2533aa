package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the add-to-cart fly: the flying image is hidden where it landed and the cart badge shows
 * the stored count.
 */
class FlyAnimationListener implements Animation.AnimationListener {
    final ProductInfoActivity activity;

    FlyAnimationListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.flyImageView.setVisibility(View.GONE);
        activity.setCartBadgeCount(activity.cartCount);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
