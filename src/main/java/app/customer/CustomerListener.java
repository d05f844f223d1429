/*
 * Callback contract for filtering customer entries, refreshing the list with sales and contra
 * entries, and showing a message.
 */
package app.customer;

import android.app.Activity;

import app.feed.model.ParcelableEntry;

import java.util.List;

public interface CustomerListener {

    List<ParcelableEntry> filterCustomers(List<ParcelableEntry> customers);
    void updateList(int flags, List<ParcelableEntry> sales, List<ParcelableEntry> contras);
    void showMessage(Activity fragment, String  messageId);
}
