package com.galvinex.leerconversaciones.myactivities;

import java.util.TimerTask;

/**
 * Timer task that runs on the Timer's own thread. Each tick hands a new ProgressIncrementRunnable
 * to the activity's UI thread.
 */
class ProgressTimerTask extends TimerTask {

    final thej2 activity;

    ProgressTimerTask(thej2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ProgressIncrementRunnable(this));
    }
}
