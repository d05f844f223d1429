/*
 * Final step of the audit chain, passing the built sections to the owner's view.
 */
package app.audit2;

import app.usecase.EmptySubscriber;

import app.util2.Logger;

import java.util.List;

public class KeyFetchCallback extends EmptySubscriber<List<AuditSection>>
{
    public KeyFetchCallback(final AuditPresenterImpl owner) { this.owner = owner; }

    /**
     * Only clears the error display; the failure is not shown and the current list stays as it is.
     */
    @Override public void a(final Throwable error)
    {
        this.owner.view.hideError();
    }

    @Override public void c(final List<AuditSection> items)
    {
        this.owner.view.hideError();

        // The count is logged before showAudits, so an empty list still reaches the view.
        Logger.debug(AuditPresenterImpl.class.getSimpleName(), "[onKeyFetched] total=" + items.size());

        this.owner.view.showAudits(items);
    }


    public final AuditPresenterImpl owner;
}
