/*
 * TextView that draws a line under each line of text, beneath the glyphs. Color and stroke width
 * come from styled attributes, defaulting to red and 2 dp. Each setter updates the shared Paint
 * and invalidates. onDraw walks the layout's lines and takes each baseline from getLineBounds.
 * Each line spans from the first character's x to the last character's x plus the first
 * character's width.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatabex.biyinjishi.R;

/**
 * 在每一行文字下方绘制下划线的 TextView
 */
public class UnderlinedTextView extends TextView {
    private int underlineColor;// 下划线颜色。
    private float underlineWidth;// 下划线宽度
    /**
     * Pixels per dp, used only for the default width.
     */
    private float density;
    /**
     * One Rect is reused for every line in onDraw, and only the baseline returned alongside it is
     * read.
     */
    private Rect textBounds;
    private Paint underlinePaint;

    public UnderlinedTextView(Context context) {
        this(context, null, 0);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.UnderlinedTextView, defStyle, 0);
        // 索引 1：下划线颜色，索引 0：下划线宽度
        this.underlineColor = ta.getColor(
                1,
                Color.RED);
        // The default width is 2 dp in pixels, for example 6 px at density 3.
        this.underlineWidth = ta.getDimension(
                0,
                this.density * 2);
        ta.recycle();

        this.textBounds = new Rect();
        this.underlinePaint = new Paint();
        this.underlinePaint.setStyle(Paint.Style.STROKE);
        this.underlinePaint.setColor(this.underlineColor);
        this.underlinePaint.setStrokeWidth(this.underlineWidth);
    }

    public int getUnderLineColor() {
        return this.underlineColor;
    }

    public float getUnderlineWidth() {
        return this.underlineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int linecount = this.getLineCount();
        Layout layout = this.getLayout();

        for (int i = 0; i < linecount; i++) {
            // getLineBounds fills textBounds and returns the line's baseline y.
            int baseline = this.getLineBounds(i, this.textBounds);
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float startX = layout.getPrimaryHorizontal(lineStart);
            // The first character's width stands in for the last character's width.
            float charWidth = layout.getPrimaryHorizontal(lineStart + 1) - startX;
            // For example, a first character at 0 that is 20 wide and a last character starting at
            // 180 give an endX of 200.
            float endX = layout.getPrimaryHorizontal(lineEnd - 1) + charWidth;

            // The line sits underlineWidth pixels below the baseline, so a thicker stroke also
            // moves it lower.
            canvas.drawLine(startX, baseline + this.underlineWidth, endX, baseline + this.underlineWidth, this.underlinePaint);
        }

        // Drawing before super puts the underline beneath the text glyphs.
        super.onDraw(canvas);
    }

    public void setText(String text) {
        super.setText(text);
        this.invalidate();
    }

    public void setUnderLineColor(int color) {
        this.underlineColor = color;
        // The Paint must change too, because onDraw reads only the Paint, not this field.
        this.underlinePaint.setColor(color);
        this.invalidate();
    }

    public void setUnderlineWidth(float width) {
        this.underlineWidth = width;
        this.underlinePaint.setStrokeWidth(width);
        this.invalidate();
    }
}
