package app.cache2;

import app.accounts.view.PayableSelection;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Accounts Payable file cache.
 */
public interface AccountsPayableCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved selection.
     */
    void save(PayableSelection details);

    Observable<PayableSelection> get();
}
