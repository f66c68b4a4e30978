/*
 * Menu screen whose single button, through MenuButtonListener, starts thej1 and then shows a
 * StartApp ad.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class thejM extends AppCompatActivity {

    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_xml_m);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        button = findViewById(R.id.BUTTON1);
        button.setOnClickListener(new MenuButtonListener(this));
    }//End onCreate.

    public void openNextScreen() {

        // This activity is not finished, so pressing back on thej1 returns here.
        startActivity(new Intent(this, thej1.class));

        StartAppAd.showAd(this);
    }
}
