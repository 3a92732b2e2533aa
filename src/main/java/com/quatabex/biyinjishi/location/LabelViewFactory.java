/*
 * Builds small colored label views in code. createBadge makes a square TextView with white text on
 * a background parsed from a color string. createLabel fixes that square at DimenConstants.dp15.
 * createLabeledRow puts such a label beside black value text in a horizontal LinearLayout with
 * centered contents.
 */
package com.quatabex.biyinjishi.location;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LabelViewFactory {
    public static LinearLayout createLabeledRow(Context context, String label, String labelColor, String value){
        LinearLayout row = new LinearLayout(context);
        row.addView(createLabel(context, label, labelColor));

        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(Color.BLACK);
        // Left padding only, to separate the value text from the label before it.
        valueView.setPadding(DimenConstants.dp5Alt, 0, 0, 0);
        valueView.setTextSize(11);
        row.addView(valueView);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    public static TextView createLabel(Context context, String label, String labelColor){
        return createBadge(context, label, labelColor, DimenConstants.dp15);
    }

    public static TextView createBadge(Context context, String label, String colorString, int dimen) {
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so callers
        // must pass a valid color such as "#RRGGBB".
        text.setBackgroundColor(Color.parseColor(colorString));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(10);


        // The same dimen is used for width and height, so the badge is always square; the parent
        // converts these plain params to its own type when the view is added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dimen, dimen);
        text.setLayoutParams(layoutParams);
        return text;
    }
}
