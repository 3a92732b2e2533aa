package com.quatabex.biyinjishi.ui.product;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;

/**
 * Fades the title bar from transparent to opaque light grey over the first threshold pixels.
 */
class TaoBaoScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ProductByTaoBaoActivity activity;
    final int threshold;
    
    TaoBaoScrollListener(ProductByTaoBaoActivity activity, int threshold) {
        this.activity = activity;
        this.threshold = threshold;
    }
    
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // fade the title bar background in while scrolling up to the threshold
        if (scrollY <= threshold || oldScrollY <= threshold) {
            // With threshold 200 and scrollY 100, alpha is 127.5, truncated to 127. Crossing the
            // threshold sets it fully opaque; further scrolling past it updates nothing.
            float alpha = (float) Math.min(scrollY, threshold) / threshold * 255.0F;
            activity.titleBar.setBackgroundColor(Color.argb((int) alpha, 248, 248, 248));
        }
    }
}
