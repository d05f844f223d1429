package attachments;

/**
 * Owner of the audit section rows whose expand/collapse toggle they report to (AuditAdapter).
 */
public interface ToggleListener {
}
