/*
 * Gives the banner a new ProductImageHolder on each createHolder call. Every holder shares this
 * creator's activity.
 */
package com.quatabex.biyinjishi.ui.product;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class ProductImageHolderCreator implements CBViewHolderCreator {
    final ProductInfoActivity activity;

    ProductImageHolderCreator(ProductInfoActivity activity_) {
        activity = activity_;
    }

    public ProductImageHolder newHolder() {
        return new ProductImageHolder(activity);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }
}
