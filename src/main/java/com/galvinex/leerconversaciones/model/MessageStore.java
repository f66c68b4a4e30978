/*
 * Keeps captured messages in one SQLite table through SQLiteOpenHelper. The notification service
 * inserts rows, the main list reads them all newest first, and deletes go by row id or clear the
 * whole table. The helper opens the file only on the first getReadableDatabase or
 * getWritableDatabase call, and onCreate builds the table at that point.
 */
package com.galvinex.leerconversaciones.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved messages, one row each in a SQLite table.
 */
public class MessageStore extends SQLiteOpenHelper {

    public MessageStore(Context context) {
        // Schema version 1; onUpgrade runs only when this number rises.
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow and are not reused after deletes, so "id DESC" puts the
        // newest row first.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " sender TEXT, message TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves a message and returns its row id.
     */
    public long saveMessage(String sender, String message, String date) {

        ContentValues values = new ContentValues();
        values.put("sender", sender);
        values.put("message", message);
        values.put("date", date);

        // SQLiteDatabase.insert returns -1 when the row could not be written.
        return getWritableDatabase().insert("messages", null, values);
    }

    /**
     * All messages, newest first.
     */
    public List<MessageItem> getAllMessages() {

        List<MessageItem> messages = new ArrayList<>();

        // The try-with-resources block closes the cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query("messages",
                new String[]{"id", "sender", "message", "date"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // The indexes 0 to 3 follow the order of the projection array above.
                messages.add(new MessageItem(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)));
            }
        }
        return messages;
    }

    public void deleteMessage(MessageItem message) {
        // The id is passed as a bound argument; if no row has that id, nothing is deleted.
        getWritableDatabase().delete("messages", "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public void deleteAllMessages() {
        getWritableDatabase().delete("messages", null, null);
    }
}
