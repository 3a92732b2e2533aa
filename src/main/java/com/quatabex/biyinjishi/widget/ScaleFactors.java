/*
 * Holds fixed scale constants, from none (0) up to large (0.2), and keeps the TypefaceTextView
 * passed to the constructor.
 */
package com.quatabex.biyinjishi.widget;

/**
 * 缩放因子
 */
public class ScaleFactors {

    public static final float FACTOR_NONE = 0f;

    public static final float FACTOR_SMALL = 0.025f;

    public static final float FACTOR_MEDIUM = 0.05f;

    public static final float FACTOR_LARGE = 0.2f;

    final TypefaceTextView textView;

    public ScaleFactors(TypefaceTextView t) {
        super();

        this.textView = t;
    }
}
