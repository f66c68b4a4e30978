package com.galvinex.leerconversaciones;

import android.app.Application;
import android.content.Context;

import com.galvinex.leerconversaciones.model.MessageStore;

/**
 * The application: owns the message store and keeps the ad consent.
 */
public class myWApp extends Application {

    // The last ad consent answer; null until one is given.
    static Boolean consent;

    private MessageStore messageStore;

    /**
     * The one store of the app, made on first use from the application context.
     */
    public static synchronized MessageStore getMessageStore(Context context) {

        // Any context works because the application context is taken. The cast only succeeds when
        // the manifest names myWApp as the Application.
        myWApp app = (myWApp) context.getApplicationContext();

        // synchronized ensures the service and the screens share one store, even when they call at
        // the same time.
        if (app.messageStore == null) app.messageStore = new MessageStore(app);

        return app.messageStore;
    }

    public static void setConsent(boolean consent) {
        myWApp.consent = consent;
    }
}
