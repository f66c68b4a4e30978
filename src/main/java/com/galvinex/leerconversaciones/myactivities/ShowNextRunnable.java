package com.galvinex.leerconversaciones.myactivities;

/**
 * Delayed callback that thej2 posts to leave its loading screen by calling openMainScreen.
 */
class ShowNextRunnable implements Runnable {

    final thej2 activity;

    ShowNextRunnable(thej2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.openMainScreen();
    }
}
