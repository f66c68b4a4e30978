/*
 * Robolectric tests for the launch chain: thejS, thejM, thej1, thej2 and finally theMainActivity.
 * Timed steps are driven by moving the paused main looper's clock by hand, and real sleeps are
 * used where a timer runs on wall-clock time. The helpers start and set up the activity named by
 * the intent the previous screen launched, so each step follows the real navigation.
 */
package com.galvinex.leerconversaciones.myactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvinex.leerconversacioness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The launch screens: splash, start menu, intro and loading, up to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    /**
     * Loads the class named in the intent's component and runs it through setup with that intent,
     * so any extras arrive as in the app.
     */
    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * getNextStartedActivity returns null when nothing was started, and start then throws.
     */
    static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Moves the paused main looper's clock forward and runs the delayed posts due within that
     * span.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The start command: runs the launcher found through the manifest and walks to the main screen. */
    @Test
    public void walksFromLauncherToMainScreen() throws Exception {
        // Starting from the manifest's launch intent also checks which screen is the launcher.
        Activity screen = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvinex.leerconversacioness"));
        // 5500 ms covers the splash delay, which the splash test places between 5400 and 5500 ms.
        idle(5500);
        screen = next(screen);
        screen.findViewById(R.id.BUTTON1).performClick();
        screen = next(screen);
        screen.findViewById(R.id.N_bt).performClick();
        screen = next(screen);
        // 14200 ms covers the loading delay, which the loading test places between 14100 and 14200
        // ms.
        idle(14200);
        assertTrue(next(screen) instanceof theMainActivity);
    }

    @Test
    public void splashOpensStartMenuAfterItsDelay() throws Exception {
        Activity splash = Robolectric.setupActivity(thejS.class);
        idle(5400);
        // Nothing has started yet at 5400 ms; 100 ms later thejM has started and the splash is
        // finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertTrue(next(splash) instanceof thejM);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startMenuButtonOpensIntro() throws Exception {
        Activity menu = Robolectric.setupActivity(thejM.class);
        menu.findViewById(R.id.BUTTON1).performClick();
        assertTrue(next(menu) instanceof thej1);
    }

    @Test
    public void introOpensAppLinkAndLoadingScreen() throws Exception {
        Activity intro = Robolectric.setupActivity(thej1.class);
        intro.findViewById(R.id.link_b).performClick();
        // The link button fires ACTION_VIEW with app_link as its data.
        Intent link = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(intro.getString(R.string.app_link), link.getDataString());
        intro.findViewById(R.id.N_bt).performClick();
        assertTrue(next(intro) instanceof thej2);
    }

    @Test
    public void loadingScreenFillsItsBarThenOpensMainScreen() throws Exception {
        thej2 loading = Robolectric.setupActivity(thej2.class);
        // The bar is moved by a timer on real time, so the test sleeps and then idles the looper
        // to run what it posted; after 1.5 s at least 3 steps are expected.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.progressBar.getProgress() >= 3);
        idle(14100);
        assertNull(shadowOf(loading).getNextStartedActivity());
        idle(100);
        assertTrue(next(loading) instanceof theMainActivity);
        // The bar's timer stops once the main screen is open.
        shadowOf(Looper.getMainLooper()).idle();
        // After the bar is reset to 0, 300 ms of real time must leave it at 0, which shows its
        // timer has stopped.
        loading.progressBar.setProgress(0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loading.progressBar.getProgress());
    }

    @Test
    public void screensLeftWithBackDuringTheirDelayOpenNothing() throws Exception {
        ActivityController<thejS> splash = Robolectric.buildActivity(thejS.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ActivityController<thej2> controller = Robolectric.buildActivity(thej2.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(14200);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // 1300 ms of real time would cover several timer ticks if the timer were still running.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(0, controller.get().progressBar.getProgress());
    }
}
