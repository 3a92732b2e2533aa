package com.quatabex.biyinjishi.location;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Background shapes built in code.
 */
public class ShapeDrawables {

    /**
     * A white card with rounded corners.
     */
    public static Drawable roundedWhiteBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(DimenConstants.dp5Alt);
        return drawable;
    }
}
