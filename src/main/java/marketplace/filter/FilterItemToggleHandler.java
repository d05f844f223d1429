/*
 * Kotlin two-argument callback that toggles one filter item's selection in a FilterItemsAdapter,
 * then tells the adapter's listener, if there is one, that filters changed.
 */
package marketplace.filter;

import com.talbelix.parkstreet.view.marketPlace.filters.FilterItemsAdapter;
import com.talbelix.parkstreet.view.marketPlace.filters.FiltersAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.Unit;

public final class FilterItemToggleHandler extends Lambda implements Function2 {

    public final FilterItemsAdapter adapter;

    @Override
    public Object invoke(Object index, Object enabled) {
        // The index arrives boxed as any Number and must be a valid position in the adapter's
        // items; a null enabled value fails when it is unboxed.
        int intIndex = ((Number) index).intValue();
        boolean boolEnabled = (Boolean) enabled;
        adapter.items.get(intIndex).setSelected(boolEnabled);
        FiltersAdapter.FilterListener listener = adapter.listener;
        if (listener != null) {
            listener.onFiltersChanged();
        }
        return Unit.INSTANCE;
    }

    public FilterItemToggleHandler(FilterItemsAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

}
