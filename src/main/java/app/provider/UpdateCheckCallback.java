/*
 * One class serves both as a function object through a and as a Play Core task failure listener
 * through onFailure. The constant you pick fixes kind once. Kind 0 turns a SummaryResponse into
 * its summary. Kinds 1 and 2 both take the sorting branch: they sort a list of AuditSection in
 * place and return it. INSTANCE and INSTANCE_COUNT both use kind 0.
 */
package app.provider;

import app.audit2.AuditSection;
import app.audit2.MenuItem2;
import app.audit2.PositionComparator;
import java.util.Collections;
import java.util.List;
import app.util2.Logger;
import app.mapper.ItemComparator;
import summary.SummaryResponse;

public final class UpdateCheckCallback implements pe.c_2, com.google.android.play.core.tasks.OnFailureListener {
    public static final UpdateCheckCallback INSTANCE_ORDER = new UpdateCheckCallback(1);
    public static final UpdateCheckCallback INSTANCE_COUNT = new UpdateCheckCallback(0);
    public static final UpdateCheckCallback INSTANCE_POSITION = new UpdateCheckCallback(2);
    /** The update check's failure listener; onFailure ignores kind. */
    public static final UpdateCheckCallback INSTANCE = new UpdateCheckCallback(0);

    public final int kind;

    public UpdateCheckCallback(int kind) {
        this.kind = kind;
    }

    // Kind 0 unwraps the summary; any other kind sorts each section's items in place.
    @Override
    public final Object a(Object obj) {
        switch (kind) {
            case 0:
                return ((SummaryResponse) obj).getSummary();
            default:
                // Each section's items are sorted by ItemComparator.BY_ORDER, and each group in
                // groupedItems is sorted by PositionComparator. A null list is skipped, and the
                // same list object is returned.
                for (AuditSection auditInspectionHeader : (List<AuditSection>) obj) {
                    List list = auditInspectionHeader.items;
                    if (list != null) {
                        Collections.sort(list, ItemComparator.BY_ORDER);
                    }
                    List<List<MenuItem2>> list2 = auditInspectionHeader.groupedItems;
                    if (list2 != null) {
                        for (List<MenuItem2> list3 : list2) {
                            Collections.sort(list3, PositionComparator.INSTANCE);
                        }
                    }
                }
                return obj;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // This method only logs, under the tag UpdateChecker. stringPlus appends the exception's
        // string form to the message, and nothing else happens.
        Logger.error("UpdateChecker", kotlin.jvm.internal.Intrinsics.stringPlus("On Error occurred during fetching app update ", exc));
    }
}
