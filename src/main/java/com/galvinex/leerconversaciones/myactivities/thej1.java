/*
 * Intro screen with two buttons. One opens thej2 through NextClickListener. The other opens the
 * app_link string as a URI through LinkClickListener.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.StartAppSDK;

public class thej1 extends AppCompatActivity {

    private Button nextButton, linkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_xml_1);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        linkButton = findViewById(R.id.link_b);
        linkButton.setOnClickListener(new LinkClickListener(this));

        nextButton = findViewById(R.id.N_bt);
        nextButton.setOnClickListener(new NextClickListener(this));
    }//End onCreate.

    /**
     * This activity is not finished, so pressing back on thej2 returns here.
     */
    public void openLoading() {

        startActivity(new Intent(this, thej2.class));
    }

    public void openAppLink() {

        // ACTION_VIEW lets the system choose an app for the URI. startActivity throws
        // ActivityNotFoundException when no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.app_link))));
    }
}
