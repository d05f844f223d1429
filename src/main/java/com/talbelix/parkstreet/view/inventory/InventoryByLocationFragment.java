/*
 * Shows a paged, searchable list of stock products and serves as the LocationView for an
 * InventoryByLocationPresenter. By Fragment lifecycle order, onCreateView binds the views,
 * onViewCreated builds the adapter, scroll listener and search-bar actions, and onActivityCreated
 * then builds the presenter from app component dependencies and starts it. The presenter drives
 * the list through clearRows, showRows, the load-more methods and the header methods, while filter
 * clicks and row clicks flow back to it. The filter screen is started for a result, and a
 * RESULT_OK reply makes the presenter reload its saved filter.
 */
package com.talbelix.parkstreet.view.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache2.InventoryByLocationGroupCache;
import app.galsanex.FragmentRefreshAction;
import app.common.AnalyticsTracker;
import app.common.ViewUtils;
import api.SummaryDataApi;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.feed.Stock;
import app.listener.EndlessScrollListener;
import app.feed.listeners.DefaultFinder;
import app.screens.InventoryScrollListener;
import app.screens.LocationView;
import app.screens.ScreenHolder;
import app.screens.SummaryView;
import app.accounts.view.SearchClearListener;
import app.usecase.DualModeUseCase;
import app.usecase.SummaryRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.inventory.advancefilter.InventoryByLocationAdvanceFilterActivity;
import com.talbelix.parkstreet.view.inventory.detail.InventoryByLocationDetailActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InventoryByLocationFragment extends BaseViewFragment implements LocationView,
        InventoryByLocationSummaryAdapter.ShowMoreCallback {

    /**
     * Item count that means the list is empty; showRows compares the adapter's size with it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Matches the filter screen's reply in onActivityResult to the request made in openFilter.
     */
    private static final int ADVANCE_FILTER_REQUEST_CODE = 1;

    @BindView(R.id.headerView)
    public View headerView;

    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;

    @BindView(R.id.headerToolBar)
    public ViewGroup headerToolBar;

    @BindView(R.id.resultsTextView)
    public TextView resultsTextView;

    /**
     * Set in onActivityCreated; onStart, onDestroy, onActivityResult and the filter click all
     * dereference it, so they rely on that having run.
     */
    public SummaryView presenter;

    public InventoryByLocationSummaryAdapter summaryAdapter;
    /**
     * Same object as the scroll listener added to the RecyclerView, kept so resetScroll can clear
     * its paging state; null until onViewCreated, which resetScroll checks.
     */
    public EndlessScrollListener loadMoreHelper;

    /**
     * Opens the detail screen with the chosen product as the "detail" extra; when the fragment is
     * detached getActivity returns null and nothing is started.
     */
    @Override
    public void navigateToItem(Navigator navigator, Stock.StockProduct categoryAttribute) {
        Context activity = getActivity();
        Objects.requireNonNull(navigator);
        if (activity != null) {
            Intent intent = new Intent(activity, InventoryByLocationDetailActivity.class);
            intent.putExtra("detail", categoryAttribute);
            activity.startActivity(intent);
        }
    }

    @Override
    public void openFilter(Navigator navigator) {
        Objects.requireNonNull(navigator);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Started from the fragment rather than the activity, so the reply comes back to this
            // fragment's onActivityResult with ADVANCE_FILTER_REQUEST_CODE.
            startActivityForResult(new Intent(activity, InventoryByLocationAdvanceFilterActivity.class), ADVANCE_FILTER_REQUEST_CODE);
        }
    }

    @Override
    public String getSearchQuery() {
        // Trimmed, so a query of only spaces counts as empty in the presenter's TextUtils.isEmpty
        // checks.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void showHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        // INVISIBLE keeps the header's space in the layout, unlike GONE.
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoadMore() {
        summaryAdapter.setLoadMoreVisible(false);
    }

    @Override
    public void showLoadMore() {
        summaryAdapter.setLoadMoreVisible(true);
    }

    @Override
    public void clearRows() {
        // Prepares for a fresh first page: the list is shown again with a scrolling toolbar, the
        // empty message is hidden and every held item is dropped with a full data-change notice.
        showList();
        noDataTextView.setVisibility(View.GONE);
        summaryAdapter.items.clear();
        summaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetScroll() {
        if (loadMoreHelper != null) {
            loadMoreHelper.resetState();
        }
    }

    @Override
    public void showRows(List<Stock.StockProduct> products) {
        // Appends one page. The list stays visible when this page has products or earlier pages
        // already filled it, so an empty later page keeps the old rows; only an empty first result
        // shows the no-data text. Example: 0 rows held and an empty page goes to the else branch,
        // while 20 rows held and an empty page only hides the message.
        if ((products != null && !products.isEmpty()) || summaryAdapter.items.size() != DEFAULT_VALUE) {
            // The presenter hides the load-more row before calling this, so the old size is also
            // the first free adapter position; with 20 rows and 10 new products the notice covers
            // positions 20 to 29.
            int positionStart = summaryAdapter.items.size();
            if (products != null) {
                int itemCount = products.size();
                summaryAdapter.items.addAll(products);
                summaryAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            noDataTextView.setVisibility(View.GONE);
            showList();
        } else {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams =
                    (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            // Toolbar stays fixed while there is nothing to scroll
            layoutParams.setScrollFlags(0);
            headerToolBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showResultCount(int count)
    {
        // count is passed twice: once to choose the plural form and once as the format argument.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, count, count));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Both builder fields must be set before build, which otherwise throws
        // IllegalStateException.
        DaggerInventoryByLocationComponent.Builder builder = new DaggerInventoryByLocationComponent.Builder();
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.screenHolder = new ScreenHolder(this);
        DaggerInventoryByLocationComponent component = (DaggerInventoryByLocationComponent) builder.build();
        // The presenter's view is read from the holder's detailView field rather than passed as
        // this.
        LocationView locationView = component.screenHolder.detailView;
        Objects.requireNonNull(locationView, "Cannot return null from a non-@Nullable @Provides method");
        TaskExecutor taskExecutor = component.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = component.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        SummaryDataApi summaryDataApi = component.appComponent.summaryDataApi();
        Objects.requireNonNull(summaryDataApi, "Cannot return null from a non-@Nullable component method");
        // dataLoader runs the initial load in presenter.start, while inventoryLoader below sends
        // each page request that buildQuery produces; each gets its own dependencies fetched from
        // the app component.
        DualModeUseCase dataLoader = new DualModeUseCase(taskExecutor, resultProvider, summaryDataApi, 1);
        TaskExecutor requestExecutor = component.appComponent.taskExecutor();
        Objects.requireNonNull(requestExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider requestResultProvider = component.appComponent.resultProvider();
        Objects.requireNonNull(requestResultProvider, "Cannot return null from a non-@Nullable component method");
        SummaryDataApi requestDataApi = component.appComponent.summaryDataApi();
        Objects.requireNonNull(requestDataApi, "Cannot return null from a non-@Nullable component method");
        SummaryRequest inventoryLoader = new SummaryRequest(requestExecutor, requestResultProvider, requestDataApi);
        Navigator navigator = component.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        DefaultFinder jsonMapper = new DefaultFinder();
        AnalyticsTracker analytics = component.appComponent.analyticsTracker();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        InventoryByLocationGroupCache cache = component.appComponent.inventoryByLocationGroupCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        InventoryByLocationPresenter inventoryPresenter = new InventoryByLocationPresenter(locationView, dataLoader,
                inventoryLoader, navigator, jsonMapper, analytics, cache);
        presenter = inventoryPresenter;
        // start hides the header, shows progress and launches the first load, so the views and
        // adapter from onViewCreated must already exist.
        inventoryPresenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only a RESULT_OK reply to the filter request reloads; a cancelled filter screen leaves
        // the current filter and rows as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADVANCE_FILTER_REQUEST_CODE) {
                presenter.applySavedFilter();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        final View view = inflater.inflate(R.layout.fragment_inventory_by_location, parent, false);
        // Fills the @BindView fields that onViewCreated and every later view method use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the loaders and the filter subscription before the superclass teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.advanceFilterTextView)
    public void onFilterButtonClicked() {
        presenter.openFilter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view each time the fragment starts, using the class's simple name.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        summaryAdapter = new InventoryByLocationSummaryAdapter(new ArrayList<>(), this);
        // The cast relies on the RecyclerView having a LinearLayoutManager set in the layout.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        InventoryScrollListener scrollListener = new InventoryScrollListener(this, layoutManager);
        loadMoreHelper = scrollListener;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(summaryAdapter);
        // The keyboard done action and the search bar's clear icon both hand this fragment to
        // helper objects that act on it.
        ViewUtils.setOnDoneAction(this.searchEditText, new FragmentRefreshAction(this));
        this.searchEditText.setDrawableClickListener(new SearchClearListener(this));
    }

    /**
     * Makes the list visible and lets the header toolbar scroll away and reappear on any upward
     * scroll, undoing the fixed flags that showRows sets when there are no rows.
     */
    public final void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(layoutParams);
    }
}
