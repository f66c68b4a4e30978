/*
 * Main screen that lists stored messages in a RecyclerView, with a search box, a navigation drawer
 * and a switch controlling theNotificationService. onCreate wires the views, restores the switch
 * from prefs, starts the service and calls loadMessages. loadMessages shows either the list (then
 * runs setupAds) or the empty view. Search text reaches the adapter through SearchQueryListener.
 * ServiceToggleListener shares serviceSwitch and prefs and calls back into
 * isNotificationAccessEnabled and showPermissionDialog. Clearing all messages wipes the store and
 * reloads the screen after a short delay.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.d;

import com.google.android.material.navigation.NavigationView;
import com.galvinex.leerconversaciones.adapters.MessageAdapter;
import com.galvinex.leerconversaciones.adapters.MessageItemAnimator;
import com.galvinex.leerconversaciones.listeners.MessageClickListener;
import com.galvinex.leerconversaciones.model.MessageItem;
import com.galvinex.leerconversaciones.utils.ShareUtils;
import com.galvinex.leerconversaciones.myWApp;
import com.galvinex.leerconversaciones.myservices.theNotificationService;
import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.List;

public class theMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MessageClickListener, d.b_2 {

    /**
     * This field is created during construction, before onCreate. The listener only stores this
     * reference and reads the views when clicked.
     */
    private View.OnClickListener serviceToggleListener = new ServiceToggleListener(this);
    /**
     * Package-visible so ServiceToggleListener can read and reset it. It is null until onCreate
     * assigns it.
     */
    Switch serviceSwitch;
    /**
     * The app_pref_data file, which holds the service_enabled flag. ServiceToggleListener shares
     * it.
     */
    SharedPreferences prefs;
    /**
     * The list from the most recent loadMessages call. When it is null or empty, confirmClearAll
     * does nothing.
     */
    private List<MessageItem> messages;
    private RecyclerView recyclerView;
    /**
     * Created only when loadMessages finds at least one message. Until then it is null, and
     * filtering is skipped.
     */
    private MessageAdapter adapter;
    /**
     * Assigned only in setupAds. The pers_ads menu item does nothing while it is null.
     */
    private c.d.a.q adConfig;

    void filterMessages(String newText) {
        // The null check covers an empty store, where loadMessages never builds an adapter.
        if (adapter != null) adapter.filter(newText);
    }

    /**
     * Explains why notification access is needed. Tapping Allow opens the system screen that lists
     * notification listeners.
     */
    final void showPermissionDialog() {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        builder.setTitle("Permission Needed");

        builder.setMessage(
                "This app uses notification service to access messages before being deleted. Tap on Allow to open setting and turn on notification access for Antidelete");

        builder.setPositiveButton("Allow", (dialog, id) -> {

            Intent settings = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);

            settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(settings);
        });

        builder.show();
    }

    /**
     * Reads the secure setting enabled_notification_listeners, a colon-separated list of enabled
     * listener components, and looks for this package name in it. When the setting is null, no
     * listener is enabled and the result is false.
     */
    final boolean isNotificationAccessEnabled() {

        String pkgName = getApplicationContext().getPackageName();

        String flat =
                Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");

        return flat != null && flat.contains(pkgName);
    }

    /**
     * Builds a c.d.a.q from c.d.a.g.a, string resources and boolean flags, and keeps it in
     * adConfig so the menu and callbacks can reuse it. It then passes the object with this
     * activity to d.c().a.
     */
    private void setupAds() {

        c.d.a.q config =
                new c.d.a.q(c.d.a.g.a);

        config.a(getString(R.string.privacy_policy_site));

        config.b(true);

        config.a(c.d.a.m.e);

        config.a(true);

        config.c(true);

        config.d(true);

        config.a(new String[]{getString(R.string.publisher_id)});

        config.e(false);

        this.adConfig = config;

        d.c().a(this, this.adConfig);
    }

    /**
     * Rereads every message from the store. With at least one message, it builds a fresh adapter,
     * swaps the empty view out and the list in with slide animations, and calls setupAds. With
     * none, it shows the empty view and hides the list, leaving any earlier adapter attached.
     */
    private void loadMessages() {

        messages = myWApp.getMessageStore(this).getAllMessages();

        if (messages != null && messages.size() != 0) {

            adapter = new MessageAdapter(this, messages);

            recyclerView.setAdapter(adapter);

            findViewById(R.id.empty_view).setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);

            findViewById(R.id.empty_view)
                    .startAnimation(AnimationUtils.makeOutAnimation(this, true));

            recyclerView.startAnimation(AnimationUtils.makeInAnimation(this, true));

            setupAds();

        } else {

            findViewById(R.id.empty_view)
                    .setVisibility(View.VISIBLE);

            findViewById(R.id.empty_view)
                    .startAnimation(AnimationUtils.makeInAnimation(this, true));

            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows no dialog when nothing is loaded. Otherwise it asks for confirmation, and Delete wipes
     * the store at once but updates the screen 410 ms later.
     */
    private void confirmClearAll() {
        if (messages == null || messages.size() == 0) return;

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        builder.setTitle("Delete Messages");

        builder.setMessage(getString(R.string.deleteallmessages));

        builder.setPositiveButton(R.string.delete, (dialog, id) -> {

            myWApp.getMessageStore(this).deleteAllMessages();

            // adapter is non-null here, because messages is non-empty only after loadMessages has
            // built it. The local list is cleared and the adapter notified, then loadMessages
            // rereads the store and picks the matching view.
            recyclerView.postDelayed(() -> {
                messages.clear();
                adapter.notifyDataSetChanged();
                loadMessages();
            }, 410);
        });

        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());

        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press first. An open drawer is then closed instead of leaving
        // the screen.
        StartAppAd.onBackPressed(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);

        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_activity_main);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        // Auto interstitials are enabled, with at least three activity transitions between ads.
        StartAppAd.enableAutoInterstitial();

        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences().setActivitiesBetweenAds(3));

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setupDrawer(toolbar);

        recyclerView = findViewById(R.id.recycler_View);

        // Row add and remove animations come from MessageItemAnimator.
        recyclerView.setItemAnimator(new MessageItemAnimator());

        serviceSwitch = findViewById(R.id.tv_switch);

        serviceSwitch.setOnClickListener(serviceToggleListener);

        // Restores the switch from service_enabled, which defaults to false when it was never
        // saved.
        prefs = getSharedPreferences("app_pref_data", MODE_PRIVATE);

        serviceSwitch.setChecked(prefs.getBoolean("service_enabled", false));

        // The service is started on each creation, whatever the stored flag says.
        startService(new Intent(this, theNotificationService.class));

        loadMessages();
    }

    /**
     * Connects the action bar search view to the searchable configuration and to
     * SearchQueryListener. The query listener is attached even when SearchManager is null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.my_main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.app_bar_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchManager != null) {

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            searchView.setIconifiedByDefault(true);
        }

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Clear all goes through the confirmation dialog. pers_ads calls d.c().a again with the
        // stored adConfig, but only after setupAds has set it.
        if (id == R.id.action_clear_all) {

            confirmClearAll();

            return true;

        } else if (id == R.id.pers_ads) {

            if (this.adConfig != null) {

                d.c().a(this, this.adConfig, c.d.a.l.UNDEFINED);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Links the drawer to the toolbar's toggle and registers this activity for drawer item clicks.
     * It also binds the drawer's show_notif switch to a preferences file named theMainActivity,
     * which is separate from app_pref_data.
     */
    private void setupDrawer(Toolbar toolbar) {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigationdraweropen, R.string.navigationdrawerclose);

        drawer.addDrawerListener(toggle);

        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        View actionView = navigationView.getMenu()
                .findItem(R.id.nav_show_notification).getActionView();

        Switch showNotifSwitch = actionView.findViewById(R.id.show_notif_switch);

        // show_notif defaults to true when it was never saved.
        showNotifSwitch.setChecked(
                this.getSharedPreferences("theMainActivity", Context.MODE_PRIVATE)
                        .getBoolean("show_notif", true));

        showNotifSwitch.setOnCheckedChangeListener((button, checked) -> {

            this.getSharedPreferences("theMainActivity", Context.MODE_PRIVATE)
                    .edit().putBoolean("show_notif", checked).apply();

            Toast.makeText(this,
                    "Show Notification turned " + (checked ? "ON" : "Off"),
                    Toast.LENGTH_SHORT).show();

        });

    }//End setupDrawer.

    /**
     * Runs when the user selects an item in the navigation drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId(); // Selected Item.

        if (id == R.id.nav_help) {

            startActivity(new Intent(this, theHelpActivity.class));

            StartAppAd.enableAutoInterstitial();

        } else if (id == R.id.nav_rate) {

            ShareUtils.rateApp("com.galvinex.leerconversacioness", this);

        } else if (id == R.id.nav_share) {

            ShareUtils.shareApp(this);
        }

        ((DrawerLayout)
                findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        // Every drawer selection, including unmatched ids, closes the drawer and counts as
        // handled.
        return true;
    }

    /**
     * Sends the whole MessageItem as a Serializable extra under extrcat_deleted_message.
     * theMessageDetailsActivity reads the same key, so the two spellings must stay identical.
     */
    @Override
    public void onMessageClick(MessageItem message, View view) {

        Intent intent =
                new Intent(this, theMessageDetailsActivity.class);

        intent.putExtra("extrcat_deleted_message", message);

        startActivity(intent);

        StartAppAd.enableAutoInterstitial();
    }

    /**
     * Both a methods implement interface d.b_2. This one repeats the d.c().a call with adConfig
     * and c.d.a.l.UNDEFINED.
     */
    @Override
    public void a(c.d.a.a.h error) {

        d.c().a(this, this.adConfig, c.d.a.l.UNDEFINED);
    }

    /**
     * Passes the value from result.a().a() to myWApp.setConsent.
     */
    @Override
    public void a(c.d.a.f result, boolean showInterAd) {

        myWApp.setConsent(result.a().a());
    }

}//End theMainActivity.
