/*
 * Opens the product page for a tapped recommendation image, passing its SC, PC and PSC with 0L in
 * between; a recommendation whose IL equals 1 ignores the tap.
 */
package com.quatabex.biyinjishi.ui.home;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.HomeHeadRecommend;

class RecommendClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final HomeHeadRecommend recommend;

    RecommendClickListener(HomeFragment fragment, HomeHeadRecommend recommend) {
        this.fragment = fragment;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        if (recommend.IL != 1) {
            Navigator.openProductInfo(fragment.context, recommend.SC, recommend.PC, 0L, recommend
                    .PSC);
        }
    }
}
