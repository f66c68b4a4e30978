/*
 * Shows the help layout after initializing the StartApp SDK. The toolbar is installed as the
 * action bar with the up arrow enabled.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.StartAppSDK;

public class theHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_activity_help);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the up arrow is set only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }//End onCreate.
}//End theHelpActivity.
