/*
 * ViewDragHelper callback for a BGASwipeItemLayout. Only child f can be captured. It moves
 * horizontally within i_3 + h_3 pixels of its resting left edge, on the side given by j, and its
 * top stays pinned. Each move stores the new left edge in n, turns the distance into a 0..1 ratio
 * q against i_3, fades g_3 with it, and calls l() and a relayout. On release it picks an open or
 * closed target from the fling speed, or from q and status m, and lets helper e settle the child
 * there.
 */
package com.quatabex.biyinjishi.widget;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SwipeDragCallback extends ViewDragHelper.Callback {
    final BGASwipeItemLayout layout;

    SwipeDragCallback(BGASwipeItemLayout l) {
        super();
        this.layout = l;
    }


    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {

        int min, max, result;
        // For Left, the range runs from rest minus (i_3 + h_3) up to rest. For example, padding 0,
        // margin 10, i_3 100 and h_3 20 give -110 to 10.
        if (this.layout.j == SwipeDirection.Left) {
            min = this.layout.getPaddingLeft()
                    + this.layout.o.leftMargin - (this.layout.i_3 +this.layout.h_3);
            max = this.layout.getPaddingLeft()
                    + this.layout.o.leftMargin;
        } else {

            min = this.layout.getPaddingLeft()
                    + this.layout.o.leftMargin;
            max = this.layout.getPaddingLeft()
                    + this.layout.o.leftMargin + (this.layout.i_3 + this.layout.h_3);
        }
        // Clamps the proposed left into [min, max]. With the range -110 to 10, a left of -200
        // returns -110 and a left of 50 returns 10.
        result = Math.min(Math.max(min, left), max);
        return result;
    }


    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // The proposed top is ignored, so the child never moves vertically.
        return this.layout.getPaddingTop()
                + this.layout.o.topMargin;
    }


    @Override
    public int getViewHorizontalDragRange(View child) {
        return this.layout.i_3 + this.layout.h_3;
    }


    @Override
    public int getViewVerticalDragRange (View child) {
        return 0;
    }


    @Override
    public void onViewPositionChanged(View changedView, int left, int top,
                                      int dx, int dy) {
        this.layout.n = left;

        int padding = this.layout.getPaddingLeft()
                + this.layout.o.leftMargin;
        int offset = Math.abs(this.layout.n - (padding));

        // q is the dragged fraction of i_3, capped at 1. With i_3 100, an offset of 30 gives 0.3
        // and an offset of 115 gives 1.0.
        if (offset > this.layout.i_3) {
            this.layout.q =1.0f;
        } else {
            this.layout.q = offset * 1.0f / this.layout.i_3;
        }

        // Alpha runs from 0.1 at rest to 1.0 at q = 1. For example, q 0.3 gives 0.1 + 0.27 = 0.37.
        float f = 0.1f + (0.9f * this.layout.q);
        ViewCompat.setAlpha(this.layout.g_3, f);
        this.layout.l();

        this.layout.invalidate();
        this.layout.requestLayout();
    }


    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Starts from the resting, closed position and shifts by i_3 only when the item should
        // open.
        int dest = this.layout.getPaddingLeft()
                + this.layout.o.leftMargin;
        if (this.layout.j == SwipeDirection.Left) {
            // A fling faster than 400 px/s toward the open side opens the item. One as fast the
            // other way leaves dest at rest. Slower releases are decided by q.
            if (xvel < -400) {
                dest -= (this.layout.i_3);
            } else if (xvel < 400) {

                // A closed item opens once dragged 30% of i_3. An opened item stays open only
                // while q is at least 0.7, so pulling it back more than 30% closes it. Status
                // Moving matches neither branch and closes.
                if (this.layout.m == SwipeStatus.Closed && this.layout.q >= 0.3f) {
                    dest -= (this.layout.i_3);
                } else if (this.layout.m == SwipeStatus.Opened
                        && this.layout.q >= 0.7f) {
                    dest -= (this.layout.i_3);
                }

            }

        } else {

            if (xvel > 400) {
                dest += (this.layout.i_3);
            } else if (xvel > -400) {
                if (this.layout.m == SwipeStatus.Closed && this.layout.q >= 0.3f) {
                    dest += (this.layout.i_3);
                } else if (this.layout.m == SwipeStatus.Opened
                        && this.layout.q >= 0.7f) {
                    dest += (this.layout.i_3);
                }

            }

        }

        // dest moves by i_3 only, so an open item settles i_3 from rest even though a drag can
        // reach i_3 + h_3.
        this.layout.e.settleCapturedViewAt(dest,
                this.layout.getPaddingTop()
                        + this.layout.o.topMargin);
        // Schedules a redraw on the next animation frame so the settle can proceed.
        ViewCompat.postInvalidateOnAnimation(this.layout);


    }

    @Override
    public boolean tryCaptureView( View child, int pointerId) {
        return child == this.layout.f;
    }

}
