/*
 * Handles taps on the main screen's service switch. Without notification listener access, it shows
 * the permission dialog and forces the switch off. With access, it starts or stops
 * theNotificationService to match the switch's new state. It also saves that state under
 * service_enabled in the activity's prefs, relabels the switch and shows a toast.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvinex.leerconversaciones.myservices.theNotificationService;
import com.galvinex.leerconversacioness.R;

class ServiceToggleListener implements View.OnClickListener {

    final theMainActivity activity;

    ServiceToggleListener(theMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Access is checked first so the switch never stays on without access. The tap has already
        // toggled the switch, which is why it is reset to false here.
        if (!this.activity.isNotificationAccessEnabled()) {
            this.activity.showPermissionDialog();
            this.activity.serviceSwitch.setChecked(false);
        }

        else {
            // By the time onClick runs, the switch has already flipped, so isChecked is the state
            // the user just chose.
            if (this.activity.serviceSwitch.isChecked()) {

                this.activity.startService(
                        new Intent(this.activity, theNotificationService.class));

                // onCreate reads this key to restore the switch on the next launch.
                this.activity.prefs
                        .edit()
                        .putBoolean("service_enabled", true)
                        .apply();

                this.activity.serviceSwitch.setText(
                        this.activity.getString(R.string.servicerunning));

                Toast.makeText(
                        this.activity,
                        "Service turned on", Toast.LENGTH_SHORT)
                        .show();

            } else {

                this.activity.stopService(new Intent(
                        this.activity, theNotificationService.class));

                this.activity.prefs
                        .edit()
                        .putBoolean("service_enabled", false)
                        .apply();

                this.activity.serviceSwitch.setText(
                        this.activity.getString(R.string.servicenotrunning));

                Toast.makeText(
                        this.activity,
                        "Service turned off", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
