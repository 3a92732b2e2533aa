package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Part of the replacement for ConvenientBanner (not served): makes a banner page's view and shows
 * one data item in it.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
