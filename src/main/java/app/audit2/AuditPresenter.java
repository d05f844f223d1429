/*
 * Presenter contract for the audit screen, with request parameters taken from the view or passed
 * in explicitly.
 */
package app.audit2;

import presentation.base.RetryableView;

public interface AuditPresenter extends RetryableView {
    void loadAudits();

    void fetchAudits(String storeCode, String auditKey, String region);
}
