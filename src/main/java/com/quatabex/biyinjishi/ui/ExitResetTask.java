package com.quatabex.biyinjishi.ui;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
    final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs 2000 ms after the first back press, so a later press again only shows the prompt.
        MainActivity.exitPending = false;
    }
}
