/*
 * Banner holder factory: each call builds a new BannerImageHolder bound to the product activity,
 * which the holder uses to register its view and to find the zoom images.
 */
package com.quatabex.biyinjishi.ui.product;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator {
    final ProductByTaoBaoActivity activity;
    
    BannerHolderCreator(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Object createHolder() {
        return new BannerImageHolder(activity);
    }
}
