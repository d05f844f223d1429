/*
 * Runs the inventory-by-location advance filter screen. onCreate places the filter fragment in the
 * container, or finds it again after recreation. It builds an InventoryPresenter by hand from
 * services on the app component and gives that presenter to the fragment through showData. It then
 * sets up the header with a title and a reset text button. The presenter is also kept in a field
 * so that onResetClick can rewrite its selection state and push each emptied list back through the
 * presenter's show methods.
 */
package com.talbelix.parkstreet.view.inventory.advancefilter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.talbelix.parkstreet.view.inventory.DaggerInventoryByLocationComponent;
import com.parkstreet.R;

import app.screens.InventoryView;
import app.screens.ScreenHolder;

import inventory2.InventoryPresenter;

import app.di.AppComponent;

import app.common.AnalyticsTracker;

import app.feed.listeners.DefaultFinder;

import app.feed.Filters;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.usecase.DualModeUseCase;

import api.SummaryDataApi;

import app.cache2.InventoryByLocationGroupCache;

import java.util.List;
import java.util.Objects;

public class InventoryByLocationAdvanceFilterActivity extends BaseViewActivity {

    /**
     * Set once at the end of onCreate and null until then, so onResetClick depends on onCreate
     * having finished.
     */
    public InventoryPresenter presenter;

    /**
     * Bound to the left header image by the view binding. It leaves the screen through the normal
     * back handling.
     */
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, getWindow().getDecorView());

        InventoryByLocationAdvanceFilterFragment fragment;
        // A fresh start creates and adds the fragment. After recreation the fragment manager has
        // already restored it, so it is looked up by container id. The restored instance is then
        // the one wrapped below and given the presenter.
        if (savedInstanceState == null) {
            fragment = new InventoryByLocationAdvanceFilterFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (InventoryByLocationAdvanceFilterFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
        // The component is built directly. The app component and a ScreenHolder around the
        // fragment are set on the builder, and the services read off it below feed the presenter.
        DaggerInventoryByLocationComponent.Builder builder = new DaggerInventoryByLocationComponent.Builder();
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.screenHolder = new ScreenHolder(fragment);
        DaggerInventoryByLocationComponent component = (DaggerInventoryByLocationComponent) builder.build();
        // Each dependency is null-checked as it is read, so a missing one fails here with a
        // message instead of later inside the presenter.
        app.screens.InventoryPresenter view = component.screenHolder.listView;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = component.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        InventoryByLocationGroupCache groupCache = component.appComponent.getInventoryByLocationGroupCache();
        Objects.requireNonNull(groupCache, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = component.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = component.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        SummaryDataApi summaryDataApi = component.appComponent.summaryDataApi();
        Objects.requireNonNull(summaryDataApi, "Cannot return null from a non-@Nullable component method");
        DualModeUseCase useCase = new DualModeUseCase(taskExecutor, resultProvider, summaryDataApi, 0);
        DefaultFinder defaultFinder = new DefaultFinder();
        InventoryPresenter inventoryPresenter = new InventoryPresenter(view, navigator, analyticsTracker,
                groupCache, useCase, defaultFinder);
        // showData is how the fragment gets its presenter field. The fragment's onActivityCreated
        // and onStart call into that field, so this must happen during the activity's onCreate.
        inventoryPresenter.view.showData(inventoryPresenter);
        presenter = inventoryPresenter;

        String title = getString(R.string.filters);
        // toolbarTitle is checked for null before the title is set. tvLeftButton below is required
        // instead, and a missing one fails at once.
        if (this.toolbarTitle != null) {
            this.toolbarTitle.setText(title);
            this.toolbarTitle.setVisibility(View.VISIBLE);
        }
        // The left header slot gets the back icon, and the same slot's text view becomes the
        // visible reset button.
        setLeftButtonImage(R.drawable.ic_back);
        Objects.requireNonNull(tvLeftButton);
        tvLeftButton.setText(getString(R.string.reset));
        Objects.requireNonNull(tvLeftButton);
        tvLeftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to the left header text view. The active option from the presenter's last response
     * supplies the selection title, or the title becomes null when no option is active.
     */
    @OnClick
    public void onResetClick(View view) {
        // Restore the default sort option and clear every selection
        List<Filters.FilterOption> options = presenter.inventoryResponse.options;
        Filters.FilterOption option = presenter.mapper.findActive(options);
        if (option != null) {
            presenter.selection.title = option.description;
        } else {
            presenter.selection.title = null;
        }
        // The spinner page is the group index plus one, so page 0 is kept for "no match". For
        // example, an index of 2 selects page 3, and -1 selects page 0.
        int index = presenter.indexOfGroup(presenter.inventoryResponse.options, presenter.selection.title);
        if (index != -1) {
            presenter.view.selectPage(index + 1);
        } else {
            presenter.view.selectPage(0);
        }
        // Each selection list is cleared in place, and the emptied list is then passed to the
        // presenter method on the following line. The presenter therefore receives the same list
        // objects, now empty.
        presenter.selection.favorites.clear();
        presenter.showItems(presenter.selection.favorites);
        presenter.selection.locations.clear();
        presenter.showFavorites(presenter.selection.locations);
        presenter.selection.categories.clear();
        presenter.showLocations(presenter.selection.categories);
        presenter.selection.sections.clear();
        presenter.showSections(presenter.selection.sections);
        presenter.selection.items.clear();
        presenter.showFilters(presenter.selection.items);
    }
}
