package com.quatabex.biyinjishi.ui;

import java.util.Timer;
import java.util.TimerTask;

class ExitResetTask extends TimerTask {
    final MainActivity activity;
    final Timer timer;

    ExitResetTask(MainActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Runs 2000 ms after the first back press, so a later press again only shows the prompt.
        MainActivity.exitPending = false;
        // The timer runs only this task, so its thread ends here.
        timer.cancel();
    }
}
