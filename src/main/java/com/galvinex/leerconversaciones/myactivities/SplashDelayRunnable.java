package com.galvinex.leerconversaciones.myactivities;

/**
 * Delayed callback posted by thejS that calls openStartScreen when the splash wait ends.
 */
class SplashDelayRunnable implements Runnable {

    final thejS activity;

    SplashDelayRunnable(thejS activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.openStartScreen();
    }
}
