package bottomsheet;

import android.view.MenuItem;

import com.kennyc.bottomsheet.a_2;

/**
 * The bottom-sheet listener under the names its implementers use: onMenuItemSelected for the
 * chosen item, onSheetDismissed without the dismiss event.
 */
public interface BottomSheetItemListener extends ae.BottomSheetListener {
    @Override
    default void onSheetShown(a_2 bottomSheet, Object object) {
    }

    @Override
    default void onSheetItemSelected(a_2 bottomSheet, MenuItem item, Object object) {
        onMenuItemSelected(bottomSheet, item, object);
    }

    @Override
    default void onSheetDismissed(a_2 bottomSheet, Object object, int dismissEvent) {
        onSheetDismissed(bottomSheet, object);
    }

    default void onMenuItemSelected(a_2 bottomSheet, MenuItem item, Object object) {
    }

    default void onSheetDismissed(a_2 bottomSheet, Object object) {
    }

    default void onSheetOptionChanged(a_2 bottomSheet, Object object, int option) {
    }
}
