/*
 * Shows one message received in the launching intent: sender, date and body. The sender also
 * becomes the collapsing toolbar title and the source of a generated letter image. onCreate calls
 * showMessage only when extras exist and the extra under extrcat_deleted_message is non-null. The
 * delete button gets a DeleteMessageListener, which removes the item from the store and hides the
 * card.
 */
package com.galvinex.leerconversaciones.myactivities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.a.a.a.a_2;
import c.a.a.b_2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galvinex.leerconversaciones.model.MessageItem;
import com.galvinex.leerconversacioness.R;
import com.startapp.sdk.adsbase.StartAppSDK;

public class theMessageDetailsActivity extends AppCompatActivity {

    private void showMessage(MessageItem item) {

        TextView name = findViewById(R.id.sender_name);

        name.setText(item.getSenderName());

        TextView date = findViewById(R.id.message_date);

        date.setText(item.getDate());

        TextView messageBody = findViewById(R.id.deleted_message);

        messageBody.setText(item.getMessage());

        b_2.d generator = b_2.a();

        a_2 palette = a_2.b;

        String letter;
        ImageView senderImageView = findViewById(R.id.sender_image);

        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.layout);
        collapsingToolbar.setTitle(item.getSenderName());

        // substring(0, 1) throws on an empty or null sender name. Any exception lands in the
        // catch, which draws the ~ image instead.
        try {

            letter = item.getSenderName().substring(0, 1);

            // Names starting with a directional mark (or empty) get a placeholder letter
            if (letter.equals("\u202A") || letter.equals(""))
                letter = "~";

            senderImageView.setImageDrawable(
                    generator.a(letter, palette.a()));

        } catch (Exception e) {
            senderImageView.setImageDrawable(
                    generator.a("~", palette.a()));
        }

        findViewById(R.id.btn_delete).setOnClickListener(new DeleteMessageListener(this, item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_activity_message_detailes);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        Toolbar toolbar = findViewById(R.id.toolbar_mm);
        setSupportActionBar(toolbar);

        // Without extras, the screen keeps only its toolbar and the up arrow is never enabled.
        if (getIntent().getExtras() == null) return;


        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getSerializable returns null when the key is absent, and then the layout stays unfilled.
        MessageItem message =
                (MessageItem) getIntent().getExtras().getSerializable("extrcat_deleted_message");

        if (message != null) showMessage(message);

    }//End onCreate.

}//End theMessageDetailsActivity.
