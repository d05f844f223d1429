/*
 * Helper for building the shipment detail table one labelled row at a time.
 */
package app.galtavan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talbelix.parkstreet.view.fenberen.detail.FenbeRenDetailFragment;

import app.usecase.TextColorUtils;

public final class FenbeRenDetailViews {

    public static void addDetailView(String value, FenbeRenDetailFragment fragment, LayoutInflater inflater, String label, boolean bottomMargin, LinearLayout table) {
        // The value passes through TextColorUtils.orDash before the fragment builds the row, and
        // the row is appended after any already in the table.
        View rowView = fragment.createHeaderRow(inflater, label, TextColorUtils.orDash(value), bottomMargin);
        table.addView(rowView);
    }
}
