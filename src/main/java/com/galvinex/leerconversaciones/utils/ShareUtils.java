package com.galvinex.leerconversaciones.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvinex.leerconversacioness.R;

public class ShareUtils {

    /**
     * Opens the store page of the package in the store app, or on the web when no store app answers.
     */
    public static void rateApp(String packageName, Context context) {
        // market: links are handled only by a store app. When none answers, startActivity throws
        // and the web page is opened instead. That second start is not caught.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Offers the app's link to share through a chooser.
     */
    public static void shareApp(Context context) {

        // The text is the app_link string, sent as plain text.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_link));

        // The chooser is shown every time, even when a default sharing app is set.
        context.startActivity(Intent.createChooser(send, "Share via"));
    }
}
