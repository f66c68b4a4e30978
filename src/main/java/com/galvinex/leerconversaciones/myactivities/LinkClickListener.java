/*
 * Click handler that passes every tap to the owning thej1 activity's openAppLink method.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.view.View;

class LinkClickListener implements View.OnClickListener {

    final thej1 activity;

    LinkClickListener(thej1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openAppLink();
    }
}
