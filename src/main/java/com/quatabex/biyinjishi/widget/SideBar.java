/*
 * Draws the 26 letters in equal bands down the view and maps a touch's y to the band under it.
 * onTouchEvent keeps the chosen band in chosen, tells the listener and fills the hint view only
 * when the band changes, and clears both on lift or cancel. It redraws after every event so onDraw
 * colours the chosen letter blue.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of the letters A to Z. Touching or sliding over a letter reports it to the listener
 * and shows it in the hint view until the finger lifts.
 */
public class SideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline sits at the band's top plus half of band and text size, roughly centring
        // the glyph: on a 520 px view a band is 20 px, so 24 px text draws letter 0 at y 22.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(LETTERS, i, i + 1, getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            // On a 520 px view, y 130 gives 130 / 520 * 26 = 6.5, truncated to 6, the letter G; a
            // finger dragged well past either edge gives an index outside 0 to 25, which the next
            // check drops.
            int index = (int) (event.getY() / getHeight() * LETTERS.length());
            // Sliding within one band reports its letter once.
            if (index != chosen && index >= 0 && index < LETTERS.length()) {
                chosen = index;
                String letter = LETTERS.substring(index, index + 1);
                if (listener != null) {
                    listener.onTextChanged(letter);
                }
                if (textView != null) {
                    textView.setText(letter);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
        invalidate();
        // Returning true keeps the move and up events of the gesture coming here.
        return true;
    }
}
