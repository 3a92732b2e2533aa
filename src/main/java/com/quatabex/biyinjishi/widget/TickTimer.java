/*
 * Repeating tick source. start(time) cancels any earlier task and schedules a new TickTask to fire
 * at once and then every time milliseconds. stop() cancels both the task and the Timer.
 */
package com.quatabex.biyinjishi.widget;

import cn.tan.lib.base.WeakHandler;

import java.util.Timer;

class TickTimer {
    private Timer timer;

    private TickTask task;
    private WeakHandler handler;

    public TickTimer(WeakHandler handler) {
        this.handler = handler;
        this.timer = new Timer();
    }

    public void stop() {
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        // A cancelled Timer takes no new tasks, so it is set to null here and start builds a new
        // one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void start(long time) {
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        this.task = new TickTask(this, handler);

        if (timer == null) {
            timer = new Timer();
        }
        // Delay 0 sends the first tick right away, and a time that is not positive makes schedule
        // throw IllegalArgumentException.
        timer.schedule(this.task, 0, time);
    }
}
