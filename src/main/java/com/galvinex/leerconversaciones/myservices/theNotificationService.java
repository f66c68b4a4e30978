/*
 * Receives every posted notification and keeps only those from one messaging app's package that
 * are not group summaries and carry both a title and a text. For each of these it saves the title
 * as sender, the text as message and the current time as a formatted string. Then, unless the
 * show_notif flag in the theMainActivity preferences file is false, it posts its own notification
 * keyed by the new row id, and tapping that notification opens theMainActivity.
 */
package com.galvinex.leerconversaciones.myservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galvinex.leerconversaciones.myWApp;
import com.galvinex.leerconversaciones.myactivities.theMainActivity;

import java.text.DateFormat;
import java.util.Date;

/**
 * Saves the messages that arrive as notifications of the messaging app, so they can be read after
 * the sender deletes them.
 */
public class theNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        Notification notification = sbn.getNotification();

        // Group summaries only repeat the messages that arrive on their own.
        if (!"com.whatsapp".equals(sbn.getPackageName())
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) return;

        // The title is taken as the sender, and the text as the message body.
        CharSequence sender = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence message = notification.extras.getCharSequence(Notification.EXTRA_TEXT);

        // TextUtils.isEmpty treats null as empty, so a notification with no text is dropped here.
        if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(message)) return;

        // The date is a default-locale display string; ordering elsewhere relies on the row id
        // instead.
        long id = myWApp.getMessageStore(this).saveMessage(sender.toString(), message.toString(),
                DateFormat.getDateTimeInstance().format(new Date()));

        // The drawer's Show Notification switch writes this flag.
        if (getSharedPreferences("theMainActivity", MODE_PRIVATE).getBoolean("show_notif", true))
            showNotification((int) id, sender, message);
    }

    /**
     * The id is the new row id cast to int, so each saved message gets its own notification
     * instead of replacing the last one; ids beyond the int range would wrap.
     */
    private void showNotification(int id, CharSequence sender, CharSequence message) {

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist from API 26. Creating one again with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    "messages", "Saved messages", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // FLAG_IMMUTABLE is required for PendingIntents from API 31. With request code 0 and an
        // equal intent, every notification shares one PendingIntent.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, theMainActivity.class), PendingIntent.FLAG_IMMUTABLE);

        // setAutoCancel removes the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(this, "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(sender)
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
