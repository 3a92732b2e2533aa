/*
 * Supplies the banner widget with page holders: createHolder delegates to createBannerHolder,
 * which builds a new BannerImageHolder for the seller-info activity given at construction.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator {
    final SellersInfoActivity activity;

    BannerHolderCreator(SellersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return createBannerHolder();
    }

    public BannerImageHolder createBannerHolder() {
        return new BannerImageHolder(activity);
    }
}
