/*
 * Robolectric tests for the notification service's filtering and posting, the main screen's
 * service switch and its notification-access flow, the drawer menu, the back key and the ad
 * consent. Each test drives activities and the service directly, then checks shadows of the
 * application, the NotificationManager, dialogs and toasts. The helper posted builds the
 * notifications that are fed straight into onNotificationPosted.
 */
package com.galvinex.leerconversaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinex.leerconversaciones.myactivities.LaunchScreensTest;
import com.galvinex.leerconversaciones.myactivities.MainScreenTest;
import com.galvinex.leerconversaciones.myactivities.theHelpActivity;
import com.galvinex.leerconversaciones.myactivities.theMainActivity;
import com.galvinex.leerconversaciones.myservices.theNotificationService;
import com.galvinex.leerconversacioness.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The notification service, the service switch, the drawer and the ad consent.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {

    /**
     * This Robolectric application is the source of the preferences, the message store and system
     * services in every test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The title and text become EXTRA_TITLE and EXTRA_TEXT, the two extras the service reads; the
     * "chats" channel only satisfies the builder.
     */
    StatusBarNotification posted(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(app, "chats")
                .setContentTitle(title).setContentText(text).build();
        // pkg fills both package fields; the service reads getPackageName and the notification, so
        // the fixed id 1 does not matter.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, 0);
    }

    @Test
    public void serviceSwitchNeedsAccessThenStartsAndStopsTheService() {
        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        Switch toggle = main.findViewById(R.id.tv_switch);
        // Without notification access the click leaves the switch off and opens a dialog instead.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(main).getNextStartedActivity().getAction());

        // Grants access by writing the secure setting that lists enabled listeners as
        // package/class.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + theNotificationService.class.getName());
        SharedPreferences prefs = app.getSharedPreferences("app_pref_data", 0);
        // Cleared so that getNextStartedService returns only the service this click starts.
        shadowOf(app).clearStartedServices();
        toggle.performClick();
        assertEquals(theNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The switch stores its state as service_enabled in the app_pref_data file.
        assertTrue(prefs.getBoolean("service_enabled", false));
        assertEquals(main.getString(R.string.servicerunning), toggle.getText());
        // A newly created main screen reads that flag and starts with the switch checked.
        assertTrue(((Switch) Robolectric.setupActivity(theMainActivity.class)
                .findViewById(R.id.tv_switch)).isChecked());

        // With access still granted, a third click stops the service and stores false.
        toggle.performClick();
        assertEquals(theNotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("service_enabled", true));
        assertEquals(main.getString(R.string.servicenotrunning), toggle.getText());
    }

    @Test
    public void savesTheMessagingAppsMessagesAndShowsThemWhenAsked() {
        theNotificationService service = Robolectric.setupService(theNotificationService.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        service.onNotificationPosted(posted("com.whatsapp", "Ana", "See you at ten"));
        // Show-notification is on by default, so the first saved message posts exactly one
        // notification.
        assertEquals(1, shadowOf(manager).size());

        // With show_notif off, the next message is saved but not announced. The other package, the
        // null text and the group summary are all dropped, so there is still one notification and
        // two saved rows.
        app.getSharedPreferences("theMainActivity", 0).edit().putBoolean("show_notif", false).apply();
        service.onNotificationPosted(posted("com.whatsapp", "Bob", "Running late"));
        service.onNotificationPosted(posted("com.other.chat", "Carl", "Hello"));
        service.onNotificationPosted(posted("com.whatsapp", "Dan", null));
        StatusBarNotification summary = posted("com.whatsapp", "Eve", "2 new messages");
        // Setting the flag on the built notification marks it as a group summary.
        summary.getNotification().flags |= Notification.FLAG_GROUP_SUMMARY;
        service.onNotificationPosted(summary);
        assertEquals(1, shadowOf(manager).size());

        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        assertEquals(2, MainScreenTest.rows(main));
    }

    @Test
    public void drawerOpensHelpRateAndShareAndStoresShowNotification() {
        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_help, 0);
        assertEquals(theHelpActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        // The rate item opens the store URI built from the app's own application id.
        assertEquals("market://details?id=com.galvinex.leerconversacioness",
                shadowOf(main).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_share, 0);
        // createChooser wraps the send intent in EXTRA_INTENT, which holds the shared app_link
        // text.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.app_link), shared.getStringExtra(Intent.EXTRA_TEXT));

        ((Switch) menu.findItem(R.id.nav_show_notification).getActionView()
                .findViewById(R.id.show_notif_switch)).performClick();
        // One click on the switch, which starts on, stores show_notif as false, the same key the
        // service reads.
        assertFalse(app.getSharedPreferences("theMainActivity", 0).getBoolean("show_notif", true));
        assertEquals("Show Notification turned Off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press closes it and leaves the activity running.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Robolectric draws no frames, so the closing slide is moved on by hand.
        LaunchScreensTest.idle(1000);
        // computeScroll lets the drawer's drag helper finish settling, so the drawer counts as
        // closed.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adConsentIsAskedOnlyWithMessagesAndFromTheMenu() {
        // consent is a static field, so it is reset to null to start with no answer.
        myWApp.consent = null;
        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        // With no saved messages, the menu item leaves consent unanswered.
        shadowOf(main).clickMenuItem(R.id.pers_ads);
        assertNull(myWApp.consent);

        // Saving one row means the next main screen has messages and runs the consent check. The
        // flow shown ends with a status that is not personal consent, so consent becomes FALSE.
        myWApp.getMessageStore(app).saveMessage("Ana", "See you at ten", "12 Dec 2026");
        main = Robolectric.setupActivity(theMainActivity.class);
        assertEquals(Boolean.FALSE, myWApp.consent);
        // It is cleared again so the menu click's own effect can be seen.
        myWApp.consent = null;
        shadowOf(main).clickMenuItem(R.id.pers_ads);
        assertEquals(Boolean.FALSE, myWApp.consent);
    }
}
