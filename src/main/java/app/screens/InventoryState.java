/*
 * Mutable holder for the inventory screen's title and its entry lists. Each list starts empty
 * rather than null, so it can be iterated before anything fills it.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

public class InventoryState {
    public String title;

    public List<ParcelableEntry> favorites = new ArrayList<>();

    public List<ParcelableEntry> locations = new ArrayList<>();
    public List<ParcelableEntry> categories = new ArrayList<>();
    public List<ParcelableEntry> sections = new ArrayList<>();
    public List<ParcelableEntry> items = new ArrayList<>();
}
