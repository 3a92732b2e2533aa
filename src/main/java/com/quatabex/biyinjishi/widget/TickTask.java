/*
 * TimerTask that, each time it runs on the Timer's thread, sends an empty message to its
 * WeakHandler, which moves the tick onto that handler's thread.
 */
package com.quatabex.biyinjishi.widget;

import cn.tan.lib.base.WeakHandler;

import java.util.TimerTask;

class TickTask extends TimerTask {
    private WeakHandler handler;

    final TickTimer owner;

    public TickTask(TickTimer owner, WeakHandler handler) {
        super();

        this.owner = owner;

        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
