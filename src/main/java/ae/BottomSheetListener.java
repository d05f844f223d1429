/*
 * Bridges the library's BottomSheet callbacks to a_2-typed ones. Each default method casts the
 * sheet to a_2 and forwards to the matching abstract overload, so implementers write only the a_2
 * versions.
 */
package ae;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.a_2;

/** The bottom-sheet listener, given the sheet as a_2 (the sheets that a_2.c_2 builds). */
public interface BottomSheetListener extends com.kennyc.bottomsheet.BottomSheetListener {
    void onSheetShown(a_2 bottomSheet, Object object);

    void onSheetItemSelected(a_2 bottomSheet, MenuItem item, Object object);

    void onSheetDismissed(a_2 bottomSheet, Object object, int dismissEvent);

    @Override
    default void onSheetShown(BottomSheet bottomSheet, Object object) {
        // The cast throws ClassCastException if this listener receives a sheet that is not an a_2.
        onSheetShown((a_2) bottomSheet, object);
    }

    @Override
    default void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object) {
        onSheetItemSelected((a_2) bottomSheet, item, object);
    }

    @Override
    default void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent) {
        onSheetDismissed((a_2) bottomSheet, object, dismissEvent);
    }
}
