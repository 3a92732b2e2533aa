/*
 * Runnable that sets the given BGASwipeItemLayout back to not pressed when it runs, so it can be
 * posted with a delay.
 */
package com.quatabex.biyinjishi.widget;

class PressResetTask implements Runnable {
    final BGASwipeItemLayout layout;

    PressResetTask(BGASwipeItemLayout l) {
        super();
        this.layout = l;
    }

    @Override
    public void run() {
        this.layout.setPressed(false);
    }

}
