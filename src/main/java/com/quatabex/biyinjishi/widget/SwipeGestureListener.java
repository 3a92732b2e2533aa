/*
 * Gesture handlers for a BGASwipeItemLayout. Mostly horizontal scrolls and flings call k() and are
 * consumed, while taps and long presses act only when f() returns true. A single-tap-up or double
 * tap sets the pressed state. A double-tap event or confirmed single tap clears it, and the
 * confirmed tap also performs the layout's click. A long press sets pressed, posts w to run after
 * 300 ms, and performs a long click.
 */
package com.quatabex.biyinjishi.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BGASwipeItemLayout layout;

    SwipeGestureListener(BGASwipeItemLayout l) {
        super();

        this.layout = l;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (this.layout.f()) {
            this.layout.setPressed(true);
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        this.layout.setPressed(false);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
                           float arg3) {
        // Only a mostly horizontal fling counts. Velocities 800 and 300 pass, while 300 and 800
        // return false, as do equal magnitudes.
        if (Math.abs(arg2) > Math.abs(arg3)) {
            this.layout.k();
            return true;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (this.layout.f()) {
            this.layout.setPressed(true);
            // w is posted to run on the layout's thread 300 ms later.
            this.layout.postDelayed(this.layout.w, 300);
            this.layout.performLongClick();
        }
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
                            float arg3) {

        // Scroll distances are compared the same way, and equal x and y magnitudes return false.
        if (Math.abs(arg2) > Math.abs(arg3)) {
            this.layout.k();
            return true;
        }

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        this.layout.setPressed(false);

        if (this.layout.f()) {

            return this.layout.performClick();
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (this.layout.f()) {
            this.layout.setPressed(true);
        }
        return false;
    }

}
