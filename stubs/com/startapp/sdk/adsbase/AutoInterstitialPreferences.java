// Stand-in for the StartApp ad SDK, which no registry here serves: it loads and shows no ads.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    /**
     * The count is dropped here, unlike the real SDK, which keeps it.
     */
    public AutoInterstitialPreferences setActivitiesBetweenAds(int activities) {
        return this;
    }
}
