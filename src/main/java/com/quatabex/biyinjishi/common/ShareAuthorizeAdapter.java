/*
 * Adjusts the ShareSDK authorization page when it is created: the title text is centred in a
 * full-size, default-typeface view with a right margin, and the pop-up animation is turned off.
 */
package com.quatabex.biyinjishi.common;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.mob.tools.utils.R;

public class ShareAuthorizeAdapter extends AuthorizeAdapter {

    @Override
    public void onCreate() {
        TitleLayout llTitle = getTitleLayout();

        llTitle.getTvTitle().setGravity(Gravity.CENTER);
        llTitle.getTvTitle().setTypeface(Typeface.DEFAULT);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting the margin on a new params object replaces any layout params the title had
        // before.
        ll.rightMargin = R.dipToPx(llTitle.getTvTitle().getContext(), 48);
        llTitle.getTvTitle().setLayoutParams(ll);
        disablePopUpAnimation();
    }
}
