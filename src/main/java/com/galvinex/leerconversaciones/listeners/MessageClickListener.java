/*
 * Callback for a tapped message row, given its item and the tapped view.
 */
package com.galvinex.leerconversaciones.listeners;

import android.view.View;

import com.galvinex.leerconversaciones.model.MessageItem;

public interface MessageClickListener {

    void onMessageClick(MessageItem message, View view);
}
