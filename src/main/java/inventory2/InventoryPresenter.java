/*
 * Runs the inventory-by-location-group screen. onRetry starts the filter load through the router
 * and subscribes to the cached selection state, and both observers write into this presenter and
 * call refreshView. Each show method replaces one selection list and pushes its size to the view.
 * Each navigate method looks up entries in inventoryResponse by the view's title and passes them
 * on with one selection list. showLoading saves the selection, and clearSelection tears down what
 * onRetry started.
 */
package inventory2;

import android.app.Activity;

import app.cache2.InventoryByLocationGroupCache;
import app.common.AnalyticsTracker;
import app.feed.Filters;
import app.feed.NamedOption;
import app.feed.listeners.DefaultFinder;
import app.feed.model.ParcelableEntry;
import app.rx.disposable.Disposables;
import app.screens.InventoryState;
import app.screens.InventoryView;
import app.usecase.DualModeUseCase;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.navigation.Navigator;

import df.BaseDisposableObserver;

import java.util.List;

import ne.RxSchedulers;

import reactive.core.Observable;

import ff.SelveNexFilterMapper;

public class InventoryPresenter implements InventoryView {
    public final AnalyticsTracker analytics;
    public final InventoryByLocationGroupCache provider;
    public final DualModeUseCase router;
    public final DefaultFinder mapper;
    public final app.screens.InventoryPresenter view;
    public final Navigator navigator;
    /**
     * Latest filter data from InventoryObserver; null until the first emission, and refreshView
     * does nothing while it is null.
     */
    public Filters inventoryResponse;
    /**
     * Current choices, replaced whole by LocationGroupObserver when the cache emits.
     */
    public InventoryState selection;
    /**
     * Kept so a later onRetry or clearSelection can dispose its upstream.
     */
    public EmptySubscriber<InventoryState> subscription;

    public InventoryPresenter(final app.screens.InventoryPresenter view, Navigator navigator, AnalyticsTracker analytics, InventoryByLocationGroupCache provider, DualModeUseCase router, DefaultFinder mapper) {
        selection = new InventoryState();
        this.view = view;
        this.navigator = navigator;
        this.analytics = analytics;
        this.router = router;
        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public void showFavorites(final List<ParcelableEntry> items) {
        // Replaces rather than appends, so repeated calls keep only the latest items.
        selection.locations.clear();
        selection.locations.addAll(items);
        view.highlightItem(selection.locations.size());
    }

    @Override
    public void showLoading() {
        // The count is used as an index into inventoryResponse.options: -1 clears the title, and 2
        // stores the description of the third option.
        final int position = view.getCount();

        if (position == -1) {
            selection.title = null;
        } else {
            selection.title = inventoryResponse.options.get(position).description;
        }

        // Saves through the same provider whose get() stream onRetry subscribes to.
        provider.save(selection);
    }

    @Override
    public void hideLoading() {
        String group = view.getTitle();
        // Entries from the ports list that match the current title go to search, together with the
        // saved favorites.
        List<ParcelableEntry> client = mapper.find(inventoryResponse.ports, group);
        view.navigateToSearch(navigator, client, selection.favorites);
    }

    @Override
    public void showEmptyState() {
        String group = view.getTitle();
        List<ParcelableEntry> carriers = mapper.find(inventoryResponse.clients, group);
        view.navigateToSummary(navigator, carriers, selection.categories);
    }

    @Override
    public void showLocations(final List<ParcelableEntry> items) {
        selection.categories.clear();
        selection.categories.addAll(items);
        view.showTab(items.size());
    }

    @Override
    public void showItems(final List<ParcelableEntry> items) {
        selection.favorites.clear();
        selection.favorites.addAll(items);
        view.setSelectedItem(items.size());
    }

    @Override
    public void showSections(final List<ParcelableEntry> items) {
        selection.sections.clear();
        selection.sections.addAll(items);
        view.setProgress(items.size());
    }

    @Override
    public void hideEmptyState() {
        String group = view.getTitle();
        List<ParcelableEntry> states = mapper.find(inventoryResponse.states, group);
        view.navigateToDetails(navigator, states, selection.items);
    }

    @Override
    public void showError() {
        String group = view.getTitle();
        List<ParcelableEntry> carriers = mapper.find(inventoryResponse.carriers, group);
        view.navigateToStockList(navigator, carriers, selection.sections);
    }

    @Override
    public void dismissDialog() {
        String group = view.getTitle();
        List<ParcelableEntry> countries = mapper.find(inventoryResponse.countries, group);
        view.navigateToFilter(navigator, countries, selection.locations);
    }

    @Override
    public void showFilters(final List<ParcelableEntry> data) {
        this.selection.items.clear();
        this.selection.items.addAll(data);
        view.scrollToPosition(data.size());
    }

    @Override
    public void onRetry() {
        // Filter loading starts first; its result arrives in InventoryObserver.
        router.execute(new InventoryObserver(this));
        // Disposing the previous subscription stops repeated retries from stacking observers that
        // would each overwrite selection.
        final BaseDisposableObserver previous = this.subscription;
        if (previous != null)
            Disposables.dispose(previous.upstream);
        final Observable<InventoryState> cache = this.provider.get();
        // Emissions are delivered on the main thread so LocationGroupObserver can update the view.
        final Observable<InventoryState> backgroundObservable = cache.observeOn(RxSchedulers.mainThread());
        final Observable<InventoryState> stateObservable = backgroundObservable.map(SelveNexFilterMapper.MAPPER);
        final LocationGroupObserver observer = new LocationGroupObserver(this);
        stateObservable.subscribe(observer);
        this.subscription = observer;
    }

    @Override
    public void openWebPage(Activity activity, String label) {
        analytics.setPageName("Inventory by Location Group");
        analytics.logScreenView(activity, "Summary");
    }

    /**
     * Linear search by description that returns the first match, or -1 for a null list or no
     * match. For example, descriptions [A, B, C] with group B give 1.
     */
    public final int indexOfGroup(List<Filters.FilterOption> filterList, String group) {
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                String description = filterList.get(i).description;
                if (description.equals(group))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Redraws from inventoryResponse and selection. If the cached state arrives before the
     * filters, this does nothing until they arrive, so whichever comes second draws the full
     * screen.
     */
    public final void refreshView() {
        if (inventoryResponse == null)
            return;

        final DefaultFinder mapper = this.mapper;
        final List<Filters.FilterOption> filterOptions = this.inventoryResponse.options;
        final List<NamedOption> categories = mapper.mapCategories(filterOptions);
        view.showCategories(categories);

        final String selectedLocationGroup = selection.title;
        // A null title, or one no longer among the options, gives -1 and leaves the page as it is.
        // Index 1 selects page 2.
        int currentLocationGroupPosition = indexOfGroup(inventoryResponse.options, selectedLocationGroup);
        // Page 0 is not a location group, so group pages start at 1
        if (currentLocationGroupPosition != -1) {
            view.selectPage(currentLocationGroupPosition + 1);
        }

        // Every count is pushed again because selection may have been replaced by the cache.
        view.showTab(selection.categories.size());
        view.highlightItem(selection.locations.size());
        view.setSelectedItem(selection.favorites.size());
        view.setProgress(selection.sections.size());
        view.scrollToPosition(selection.items.size());
    }

    @Override
    public void clearSelection() {
        // Undoes onRetry: disposes the cache subscription and releases the router that ran the
        // filter load.
        final BaseDisposableObserver subscription = this.subscription;
        if (subscription != null)
            Disposables.dispose(subscription.upstream);
        router.release();
    }
}
