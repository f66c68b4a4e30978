/*
 * Click handler for the delete button on the message detail screen. It removes the given item from
 * the app-wide message store, then hides that activity's message card.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.view.View;

import com.galvinex.leerconversaciones.model.MessageItem;
import com.galvinex.leerconversaciones.myWApp;
import com.galvinex.leerconversacioness.R;

class DeleteMessageListener implements View.OnClickListener {

    final theMessageDetailsActivity activity;
    final MessageItem item;

    DeleteMessageListener(theMessageDetailsActivity activity, MessageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        myWApp.getMessageStore(this.activity).deleteMessage(this.item);

        // The activity is not finished, so the screen stays open with the card gone.
        this.activity.findViewById(R.id.id_msg_card).setVisibility(View.GONE);
    }
}
