/*
 * Audit trail fragment whose getLocale returns the name of a JSON fields file.
 */
package audit;

import com.talbelix.parkstreet.view.audittrail.AuditTrailFragment;

/**
 * Domestic Shipment Audit trail class
 */

public class FenbeRenAuditFragment extends AuditTrailFragment {
    @Override
    public String getLocale() {
        return "FenbeRenAuditFields.json";
    }
}
