/*
 * Robolectric tests for theMainActivity's message list, its search, "Clear all" and the message
 * details screen. Helpers seed the app's own MessageStore before the activity is created, then
 * read rows back from its RecyclerView. Because rows are found through laid-out view holders, the
 * looper is idled after setup so the list has drawn its rows.
 */
package com.galvinex.leerconversaciones.myactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.leerconversaciones.model.MessageStore;
import com.galvinex.leerconversaciones.myWApp;
import com.galvinex.leerconversacioness.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main list of saved messages, its search and "Clear all", and the message details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * getMessageStore caches the store on the application, so the tests and the activity use one
     * instance.
     */
    static MessageStore store() {
        return myWApp.getMessageStore(RuntimeEnvironment.getApplication());
    }

    /**
     * The arguments come in sender/text pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException. The date suffix is the pair index i, so the first two pairs
     * end in 10:00 and 10:02.
     */
    static theMainActivity mainWith(String... sendersAndTexts) {
        for (int i = 0; i < sendersAndTexts.length; i += 2)
            store().saveMessage(sendersAndTexts[i], sendersAndTexts[i + 1], "12 Dec 2026 10:0" + i);
        theMainActivity main = Robolectric.setupActivity(theMainActivity.class);
        // Idling runs the pending layout, so findViewHolderForAdapterPosition can find the rows.
        LaunchScreensTest.idle(0);
        return main;
    }

    static String rowText(Activity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.recycler_View);
        // The holder is null for a row that has not been laid out, which throws here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    public static int rows(Activity main) {
        // This counts the adapter's items, meaning the filtered rows rather than the store.
        return ((RecyclerView) main.findViewById(R.id.recycler_View)).getAdapter().getItemCount();
    }

    @Test
    public void listsSavedMessagesNewestFirstOrShowsEmptyView() {
        theMainActivity main = mainWith("Ana", "See you at ten", "Bob", "Running late");
        assertEquals(2, rows(main));
        // The second pair was saved last and has the higher id, so with "id DESC" its sender is in
        // row 0 and the first pair's text is in row 1.
        assertEquals("Bob", rowText(main, 0, R.id.item_sender));
        assertEquals("See you at ten", rowText(main, 1, R.id.item_message));
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());

        store().deleteAllMessages();
        // After the store is cleared, a new main screen shows the empty view and hides the list.
        Activity empty = Robolectric.setupActivity(theMainActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_View).getVisibility());
    }

    @Test
    public void searchFiltersBySenderOrTextIgnoringCase() {
        theMainActivity main = mainWith("Ana", "See you at ten", "Bob", "Running late", "Carl", "ana's party");
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // "ANA" matches one sender and one text of the three rows, giving 2. An empty query gives
        // all 3 back. Passing false means typing alone filters, without submitting.
        search.setQuery("ANA", false);
        assertEquals(2, rows(main));
        search.setQuery("", false);
        assertEquals(3, rows(main));
    }

    @Test
    public void clearAllAsksThenEmptiesTheStore() {
        theMainActivity main = mainWith("Ana", "See you at ten", "Bob", "Running late");
        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        LaunchScreensTest.idle(500);
        // Choosing the negative button keeps both rows.
        assertEquals(2, store().getAllMessages().size());

        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LaunchScreensTest.idle(0);
        // After the positive button the store is empty at once, but the empty view is expected to
        // appear only after a delay.
        assertEquals(0, store().getAllMessages().size());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        LaunchScreensTest.idle(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());

        // Once the dialog record is reset and the store is empty, "Clear all" must show no dialog.
        ShadowDialog.reset();
        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowOpensDetailsWhereDeleteRemovesTheMessage() throws Exception {
        theMainActivity main = mainWith("Ana", "See you at ten");
        ((RecyclerView) main.findViewById(R.id.recycler_View)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        Activity details = LaunchScreensTest.next(main);
        assertEquals("Ana", ((TextView) details.findViewById(R.id.sender_name)).getText().toString());
        assertEquals("See you at ten", ((TextView) details.findViewById(R.id.deleted_message)).getText().toString());
        // This is the date the helper gave the first pair (index 0).
        assertEquals("12 Dec 2026 10:00", ((TextView) details.findViewById(R.id.message_date)).getText().toString());
        assertEquals("Ana", ((CollapsingToolbarLayout) details.findViewById(R.id.layout)).getTitle().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.sender_image)).getDrawable());

        // Delete removes the row from the store and hides the message card.
        details.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, store().getAllMessages().size());
        assertEquals(View.GONE, details.findViewById(R.id.id_msg_card).getVisibility());
    }
}
