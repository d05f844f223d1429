/*
 * Subclasses AuditTrailFragment, overriding getLocale to return the file name
 * "SelveNexAuditFields.json".
 */
package app.audit;

import com.talbelix.parkstreet.view.audittrail.AuditTrailFragment;

public class SelveNexAuditTrailFragment extends AuditTrailFragment {
    @Override
    public String getLocale() {
        return "SelveNexAuditFields.json";
    }
}
