/*
 * Sorts each header of a GroupedItems into one of four lists by its exact note text. "Spirits"
 * goes to items, "Malt" to pendingItems, "Wine" to selectedItems, and everything else to
 * archivedItems.
 */
package com.talbelix.parkstreet.mapper;

import androidx.annotation.Keep;

import app.feed.model.GroupedItems;
import app.feed.model.ParcelableNote;
import app.base.FieldInfo;

public class SurveyMapper extends FieldInfo {

    public SurveyMapper() {
        super(12);
    }

    @Keep
    public void calculateProductType(GroupedItems groupedItems) {
        // With no headers, the method returns early and leaves the four lists unchanged.
        if (groupedItems == null || groupedItems.headers.isEmpty()) {
            return;
        }

        // The lists are cleared first so that calling this again does not add duplicates.
        groupedItems.items.clear();
        groupedItems.pendingItems.clear();
        groupedItems.selectedItems.clear();
        groupedItems.archivedItems.clear();

        for (ParcelableNote item : groupedItems.headers) {
            // The match is case-sensitive, so a note of "wine" or null falls through to
            // archivedItems.
            if (item.note != null && item.note.equals("Spirits")) {
                groupedItems.items.add(item);
            } else if (item.note != null && item.note.equals("Malt")) {
                groupedItems.pendingItems.add(item);
            } else if (item.note != null && item.note.equals("Wine")) {
                groupedItems.selectedItems.add(item);
            } else {
                groupedItems.archivedItems.add(item);
            }
        }
    }
}
