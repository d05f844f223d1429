/*
 * Contract for the inventory screen's view: loading, empty and error states, retry, selection
 * clearing, dialog dismissal, opening a web page, and one show method for each kind of
 * ParcelableEntry list.
 */
package app.screens;

import android.app.Activity;

import java.util.List;

import app.feed.model.ParcelableEntry;

public interface InventoryView {

    void onRetry();

    void clearSelection();

    void showLoading();

    void hideLoading();

    void openWebPage(Activity activity, String url);

    void showEmptyState();

    void hideEmptyState();

    void showItems(List<ParcelableEntry> items);

    void showSections(List<ParcelableEntry> sections);

    void showError();

    void dismissDialog();

    void showFilters(List<ParcelableEntry> filters);

    void showLocations(List<ParcelableEntry> locations);

    void showFavorites(List<ParcelableEntry> favorites);

}
