/*
 * Audit-trail fragment whose getLocale returns a field file picked by the kind given at
 * construction: 0 gives the customer file, and any other value gives the shipment file.
 */
package app.tabs;

import com.talbelix.parkstreet.view.audittrail.AuditTrailFragment;

public class AuditTrailTab extends AuditTrailFragment {
    public final int kind;

    public AuditTrailTab(int kind){
        this.kind = kind;
    }

    @Override
    public String getLocale() {
        switch (kind){
            case 0:
                return "CustomerAuditFields.json";
            case 1:
            default:
                return "internationalShipmentFields.json";
        }
    }
}
