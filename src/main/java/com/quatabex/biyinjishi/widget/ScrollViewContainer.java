package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.tan.lib.base.WeakHandler;

/**
 * Two pages one above the other: the first child, a scroll view, and the second, a web page.
 * Dragged up at the end of the first page it slides on to the second; dragged down at the top of
 * the second, back to the first. Released past a fifth of the way, the page changes; short of
 * it, the page slides back.
 */
public class ScrollViewContainer extends FrameLayout {
    float offsetY;
    float maxOffset;
    /**
     * 0 slides to the second page, 1 to the first, 2 is still.
     */
    int targetState = 2;
    /**
     * 0 shows the first page, 1 the second.
     */
    int state;
    OnPageSelectedListener scrollListener;
    TickTimer scroller;
    boolean canDragTop;
    boolean canDragBottom;
    GestureDetector gestureDetector;
    private float lastY;
    private boolean dragging;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new TickTimer(new WeakHandler(new ScrollAnimationCallback(this)));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnTouchListener(new ScrollViewTouchListener(this));
        getChildAt(1).setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (canDragTop && state == 0 && (offsetY < 0 || dy < 0)
                        || canDragBottom && state == 1 && (offsetY > -maxOffset || dy > 0)) {
                    offsetY = Math.max(-maxOffset, Math.min(0, offsetY + dy));
                    requestLayout();
                    if (!dragging) {
                        // The pages lose this touch, so they neither scroll nor click.
                        dragging = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    targetState = offsetY < -maxOffset * (state == 0 ? 1 : 4) / 5 ? 0 : 1;
                    if (offsetY == 0) {
                        state = 0;
                    } else {
                        scroller.start(2);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each page fills the container, the second right below the first.
        maxOffset = bottom - top;
        int y = (int) offsetY;
        getChildAt(0).layout(0, y, right - left, y + bottom - top);
        getChildAt(1).layout(0, y + bottom - top, right - left, y + 2 * (bottom - top));
    }
}
