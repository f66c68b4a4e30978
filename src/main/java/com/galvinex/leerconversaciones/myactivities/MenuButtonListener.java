/*
 * Click handler that passes a tap to thejM.openNextScreen, which starts thej1 and then shows an
 * ad.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.view.View;

class MenuButtonListener implements View.OnClickListener {

    final thejM activity;

    MenuButtonListener(thejM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNextScreen();
    }
}
