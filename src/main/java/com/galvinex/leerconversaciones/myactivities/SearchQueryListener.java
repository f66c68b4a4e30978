/*
 * Sends search box text to theMainActivity.filterMessages on every change and on submit, so the
 * list narrows as the user types.
 */
package com.galvinex.leerconversaciones.myactivities;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final theMainActivity activity;

    SearchQueryListener(theMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.filterMessages(newText);
        // Returning true marks the event as handled, so the SearchView skips its default
        // behaviour.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.activity.filterMessages(query);
        return true;
    }
}
