package marketplace.filter;

import android.view.View;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.custom.RadioGroupPlus;
import com.talbelix.parkstreet.view.marketPlace.filters.FiltersAdapter;

import app.feed.ProductFilters;

/**
 * The marketplace filter's sort buttons: the checked button sets sort (title or price) and order
 * (asc or desc) on the filters and hands them to the adapter's listener.
 */
public final class SortCheckedHandler implements RadioGroupPlus.OnCheckedChangeListener {

    public final View itemView;
    public final FiltersAdapter adapter;

    public SortCheckedHandler(View itemView, FiltersAdapter adapter) {
        this.itemView = itemView;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        ProductFilters filters = adapter.filters;
        // The row's initial check runs while allowFilter is false and is not a user's choice.
        if (filters == null || !filters.isAllowFilter()) return;
        String sort = checkedId == R.id.priceAscButton || checkedId == R.id.priceDescButton ? "price" : "title";
        String order = checkedId == R.id.nameDescButton || checkedId == R.id.priceDescButton ? "desc" : "asc";
        filters.setFilterSort(sort);
        filters.setFilterOrder(order);
        FiltersAdapter.FilterListener listener = adapter.getListener();
        if (listener != null) {
            listener.onSortChanged(sort, order);
        }
    }
}
