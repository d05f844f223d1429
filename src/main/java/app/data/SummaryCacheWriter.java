package app.data;

import app.cache.InventoryByLocationGroupCache;
import app.model.filter.FilterOptions;

/**
 * Saves each summary filter reply to the file cache as it passes.
 */
public final class SummaryCacheWriter implements pe.b_2<Object> {
    public final InventoryByLocationGroupCache cache;

    public SummaryCacheWriter(InventoryByLocationGroupCache cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Object value) {
        cache.save((FilterOptions) value);
    }
}
