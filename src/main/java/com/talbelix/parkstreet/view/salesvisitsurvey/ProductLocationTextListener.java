/*
 * Text-change callback that copies the edited text into one entry of a row's list in the adapter's
 * data model. The entry index is fixed when the listener is built, but the row is found again from
 * the holder's current adapter position on every change.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import app.feed.model.ParcelableEntry;
import java.util.ArrayList;

/**
 * Writes the edited text into the entry at the given index of the holder's row.
 */
public final class ProductLocationTextListener extends kotlin.jvm.internal.Lambda implements of.d_2 {
    public final ProductLocationAdapter.Holder this$1;
    public final int $index;
    public final ProductLocationAdapter this$0;

    public ProductLocationTextListener(ProductLocationAdapter productLocationAdapter, ProductLocationAdapter.Holder holder, int index) {
        super(4);
        this.this$0 = productLocationAdapter;
        this.this$1 = holder;
        this.$index = index;
    }

    @Override
    public Object c(Object text, Object start, Object before, Object count) {
        CharSequence charSequence = (CharSequence) text;
        int position = this.this$1.getAdapterPosition();
        ArrayList list = position < 0 ? null : (ArrayList) this.this$0.dataModel.itemsByGroup.get(position);
        // Writes nothing when the position is negative (RecyclerView reports a negative position
        // for a holder with none), when no list is stored at that position, or when the index is
        // outside the list, e.g. index 3 of a 3-entry list.
        if (list != null && this.$index >= 0 && this.$index < list.size()) {
            ((ParcelableEntry) list.get(this.$index)).value = String.valueOf(charSequence);
        }
        return if_.d_2.a;
    }
}
