/*
 * Shows MessageItem rows in a RecyclerView, one inflated my_item_message view per row with sender,
 * text and date. The adapter keeps the full list it was given and a separate shown list. filter
 * rebuilds shown, and both binding and the item count read shown, so a position always refers to a
 * filtered row. A tap on a row goes to the MessageClickListener with that row's item and view.
 */
package com.galvinex.leerconversaciones.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.leerconversaciones.listeners.MessageClickListener;
import com.galvinex.leerconversaciones.model.MessageItem;
import com.galvinex.leerconversacioness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per message (sender, message, date); the search filter narrows the rows shown.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private final MessageClickListener listener;
    private final List<MessageItem> messages;
    /**
     * Starts as the very list passed in. After the first filter it is a new list, so later changes
     * to the passed list no longer show until filter runs again.
     */
    private List<MessageItem> shown;

    public MessageAdapter(MessageClickListener listener, List<MessageItem> messages) {
        this.listener = listener;
        this.messages = messages;
        this.shown = messages;
    }

    /**
     * Keeps the messages whose sender or text holds the query, ignoring case; an empty query keeps
     * all of them.
     */
    public void filter(String query) {

        // Locale.ROOT keeps case folding the same whatever the device locale is; a null query
        // throws here.
        String lower = query.toLowerCase(Locale.ROOT);

        // A fresh list each call, so the full list is never altered by filtering.
        shown = new ArrayList<>();

        for (MessageItem message : messages) {
            // Example: "ANA" becomes "ana", which matches a sender "Ana" and a text "ana's party"
            // alike. An empty query is contained in every string, so all rows stay.
            if (message.getSenderName().toLowerCase(Locale.ROOT).contains(lower)
                    || message.getMessage().toLowerCase(Locale.ROOT).contains(lower)) {
                shown.add(message);
            }
        }
        // Rows can vanish or return anywhere in the list, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {

        MessageItem message = shown.get(position);

        holder.sender.setText(message.getSenderName());
        holder.message.setText(message.getMessage());
        holder.date.setText(message.getDate());
        // Set again on every bind because holders are reused; the lambda captures the item for
        // this position.
        holder.itemView.setOnClickListener(view -> listener.onMessageClick(message, view));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {

        final TextView sender, message, date;

        MessageHolder(View itemView) {
            super(itemView);
            sender = itemView.findViewById(R.id.item_sender);
            message = itemView.findViewById(R.id.item_message);
            date = itemView.findViewById(R.id.item_date);
        }
    }
}
