/*
 * Click handler that passes a tap to thej1.openLoading, which starts the thej2 progress screen.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final thej1 activity;

    NextClickListener(thej1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openLoading();
    }
}
