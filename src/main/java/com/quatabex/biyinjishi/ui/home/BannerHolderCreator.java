/*
 * Gives ConvenientBanner a new BannerHolder on each createHolder call, each tied to the fragment
 * held by the handler callback that built this creator.
 */
package com.quatabex.biyinjishi.ui.home;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator {
    final HomeHandlerCallback handler;

    BannerHolderCreator(HomeHandlerCallback handler) {
        this.handler = handler;
    }

    public BannerHolder createBannerHolder() {
        return new BannerHolder(handler.fragment);
    }

    @Override
    public Object createHolder() {
        return createBannerHolder();
    }
}
