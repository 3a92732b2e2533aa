/*
 * Drives a step-by-step slide between the two pages of a ScrollViewContainer. Each handled message
 * moves offsetY by 6.5 toward the end named by targetState and then asks for a new layout.
 * targetState 0 lowers offsetY to -maxOffset and lands on page 1, and targetState 1 raises it to 0
 * and lands on page 0. On landing, targetState becomes 2 and scrollListener, if set, gets the new
 * state. When the guard passes, any other targetState stops the scroller.
 */
package com.quatabex.biyinjishi.widget;

import android.os.Handler;
import android.os.Message;

class ScrollAnimationCallback implements Handler.Callback {
    final ScrollViewContainer container;

    ScrollAnimationCallback(ScrollViewContainer c) {
        super();

        this.container = c;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // While offsetY is exactly 0, no step is taken and the tick only requests layout, or stops
        // the scroller once the move back to the first page is done.
        if (this.container.offsetY != 0.0F || this.container.targetState == 2) {
            if (this.container.targetState == 0) {
                this.container.offsetY -= 6.5f;
                // Clamping makes the last step land exactly on the limit. For example, with
                // maxOffset 20 and offsetY -5, the ticks give -11.5 and -18, then -24.5 is clamped
                // to -20.
                if (this.container.offsetY <= -this.container.maxOffset) {
                    this.container.offsetY = -this.container.maxOffset;
                    // targetState 2 marks the slide as done, so the next tick takes the else
                    // branch and stops the scroller.
                    this.container.targetState = 2;
                    this.container.state = 1;

                    if (this.container.scrollListener != null) {
                        this.container.scrollListener
                                .onPageSelected(this.container.state);
                    }
                }
            } else if (this.container.targetState == 1) {
                this.container.offsetY += 6.5f;
                // Same clamp at 0: an offsetY of -3 plus 6.5 gives 3.5, which becomes 0.
                if (this.container.offsetY >= 0.0F) {
                    this.container.offsetY = 0.0F;
                    this.container.targetState = 2;
                    this.container.state = 0;

                    if (this.container.scrollListener != null) {
                        this.container.scrollListener
                                .onPageSelected(this.container.state);
                    }
                }
            } else {
                this.container.scroller.stop();
            }
        }
        // Layout is requested on every tick, even when nothing moved.
        this.container.requestLayout();
        // Returning false also lets the Handler's own handleMessage run for this message.
        return false;
    }
}
