/*
 * Loading screen that fills a progress bar and then moves on. After a 1 s delay, a Timer ticks
 * every 100 ms, and each tick posts a +1 to the bar on the UI thread. Separately, a Handler fires
 * ShowNextRunnable after 14.2 s, which cancels the timer, starts theMainActivity and shows an ad.
 * onDestroy removes the pending callback and cancels the timer, so neither fires once the screen
 * is destroyed.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Timer;

public class thej2 extends AppCompatActivity implements OnProgressBarListener {

    /**
     * Created during construction on the main thread, so its callbacks run on the main looper.
     */
    Handler handler = new Handler();
    Runnable showNextRunnable = new ShowNextRunnable(this);
    NumberProgressBar progressBar;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_xml_2);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        progressBar = findViewById(R.id.N_p);
        progressBar.setOnProgressBarListener(this);

        timer = new Timer();
        timer.schedule(new ProgressTimerTask(this), 1000, 100);
        // Opens the main screen once after 14.2 s; the timer stops then.
        handler.postDelayed(showNextRunnable, 14200);
    }//End onCreate.

    public void openMainScreen() {

        // Timer.cancel is safe to call more than once, so the second cancel in onDestroy has no
        // further effect.
        timer.cancel();
        startActivity(new Intent(this, theMainActivity.class));

        StartAppAd.showAd(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(showNextRunnable);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Required by OnProgressBarListener. Progress changes trigger nothing.
     */
    @Override
    public void onProgressChange(int current, int max) {

    }
}
