/*
 * Wraps one value chosen by the constructor and serves it through LookupProvider and
 * FilterProvider. Which methods work depends on that constructor, because each method casts value
 * to one type: getLookups needs the MyOrderCache constructor, getFilterOptions needs the
 * SalesInvoiceCache constructor, and removeListener needs the no-argument constructor.
 */
package app.provider;

import app.cache.MyOrderCache;
import app.cache.SalesInvoiceCache;
import invoice.InvoiceFilterOptions;
import java.util.LinkedHashSet;
import java.util.Set;
import app.model.Lookups;

public class ErrorResult implements LookupProvider, FilterProvider {
    // Holds the exception, cache or listener set given to the constructor.
    public final Object value;

    /**
     * Synchronized on this object so that removals from the shared LinkedHashSet, which is not
     * synchronized itself, do not interleave.
     */
    public synchronized void removeListener(okhttp3.Route listener) {
        ((Set<?>) value).remove(listener);
    }

    public ErrorResult(Exception exception) {
        value = exception;
    }

    public ErrorResult() {
        value = new LinkedHashSet<>();
    }

    public ErrorResult(SalesInvoiceCache cache) {
        value = cache;
    }

    public ErrorResult(MyOrderCache cache) {
        value = cache;
    }

    /**
     * str is not used; the result comes only from the cache's load().
     */
    @Override
    public me.k_2<Lookups> getLookups(String str) {
        return (me.k_2<Lookups>) ((MyOrderCache) value).load();
    }

    @Override
    public me.k_2<InvoiceFilterOptions> getFilterOptions() {
        return (me.k_2) ((SalesInvoiceCache) value).load();
    }
}
