package com.bigkoo.convenientbanner.holder;

/**
 * Part of the replacement for ConvenientBanner (not served): makes one Holder per banner page.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
