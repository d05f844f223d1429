/*
 * Extends Permissions with one boolean audit flag, which is false until setAuditPermission sets
 * it.
 */
package app.feed;

public class AuditSettings extends Permissions {

    private boolean auditPermission;

    public boolean isAuditPermission() {
        return auditPermission;
    }

    public void setAuditPermission(boolean auditPermission) {
        this.auditPermission = auditPermission;
    }
}
