/*
 * Splash screen that waits 5.5 s through a main-thread Handler, then starts thejM. It finishes
 * itself so back does not return to it. onDestroy removes the pending callback, so leaving early
 * opens nothing.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.galvinex.leerconversacioness.R;

public class thejS extends AppCompatActivity {


    Handler handler = new Handler();
    Runnable delayRunnable = new SplashDelayRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_xml_s);

        // Posted once per onCreate, so a recreated splash starts the 5500 ms wait again.
        handler.postDelayed(delayRunnable, 5500);

    }//End onCreate.

    public void openStartScreen() {

        startActivity(new Intent(this, thejM.class));

        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(delayRunnable);
        super.onDestroy();
    }
}
