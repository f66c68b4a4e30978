/*
 * Adds one step to thej2's progress bar. ProgressTimerTask posts it to the UI thread because views
 * may only be touched there.
 */
package com.galvinex.leerconversaciones.myactivities;

class ProgressIncrementRunnable implements Runnable {

    final ProgressTimerTask task;

    ProgressIncrementRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.progressBar.incrementProgressBy(1);
    }
}
