/*
 * Immutable record of one saved message: its table row id, sender, text and a date string
 * formatted for display. Being Serializable lets it travel in an Intent extra; deleting it matches
 * on the id alone.
 */
package com.galvinex.leerconversaciones.model;

import java.io.Serializable;

/**
 * One saved message; it travels to the details screen as an intent extra.
 */
public class MessageItem implements Serializable {

    private final long id;
    private final String senderName;
    private final String message;
    private final String date;

    public MessageItem(long id, String senderName, String message, String date) {
        this.id = id;
        this.senderName = senderName;
        this.message = message;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
