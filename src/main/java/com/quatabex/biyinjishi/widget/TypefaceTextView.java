package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can draw in its own font and in a bold stroke of any font.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param fontPath   the font file, e.g. "fonts/biyinfont.ttf"
     * @param fromAssets true when fontPath is in the app's assets, false for a path on the device
     */
    public TypefaceTextView(Context context, String fontPath, boolean fromAssets) {
        super(context);
        setTypeface(fromAssets ? Typeface.createFromAsset(context.getAssets(), fontPath)
                : Typeface.createFromFile(fontPath));
    }

    public void setBold(boolean bold) {
        getPaint().setFakeBoldText(bold);
        invalidate();
    }
}
