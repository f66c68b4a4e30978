// Stand-in for the StartApp ad SDK, which no registry here serves: it loads and shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void enableAutoInterstitial() {
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }
}
