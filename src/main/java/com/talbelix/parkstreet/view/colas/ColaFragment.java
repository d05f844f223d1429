/*
 * Shows a searchable, filterable and paged list of COLA summary entries, and implements the view
 * side of ColaPresenter. onCreateView binds the views and onViewCreated wires the adapter and
 * scroll listener. onActivityCreated then builds the presenter from the app component, pre-fills
 * the search bar and starts the first load, so the adapter exists before any data arrives. The
 * presenter drives the screen through the ColaPresenterView callbacks: showRefresh clears the
 * list, showColas appends each page, and hideEmptyList and showEmptyList add or remove the
 * load-more row. For filtering, a click saves the current filter, ColaFilterActivity is opened,
 * and a RESULT_OK reply makes the presenter reload the stored filter.
 */
package com.talbelix.parkstreet.view.colas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.cache2.ColaCache;

import app.galsanex.FragmentRefreshAction;

import cola.ColaPresenterView;
import cola.ColaScrollListener;
import cola.ColaView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.colas.filters.ColaFilterActivity;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.common.ViewUtils;

import app.di.AppComponent;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.feed.OrderPage;

import app.listener.EndlessScrollListener;

import app.feed.listeners.ColaSortMapper;

import api.ColaSummaryApi;

import app.accounts.view.SearchClearListener;

import app.usecase.ColaSummaryUseCase;
import app.usecase.ModeFetchUseCase;

import java.util.List;
import java.util.Objects;

public class ColaFragment extends BaseViewFragment implements ColaPresenterView, ColaAdapter.RowClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Lets onActivityResult tell the filter screen's reply apart from other results.
     */
    private static final int FILTER_REQUEST_CODE = 1;

    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;
    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.headerView)
    public View headerView;
    @BindView(R.id.headerToolBar)
    public ViewGroup headerToolBar;
    @BindView(R.id.resultsTextView)
    public TextView resultsTextView;

    public ColaAdapter adapter;

    /**
     * Taken from the fragment arguments or the saved state, and written back in
     * onSaveInstanceState. It is used only to pre-fill the search bar.
     */
    public String searchId = null;

    /**
     * The same key is used for the intent extra, the fragment argument and the saved state.
     */
    public static final String QUERY = "id";

    public EndlessScrollListener scrollListener;

    public ColaView presenter;

    @Override
    public void showLoading() {
        // INVISIBLE in hideLoading keeps the header's space in the layout, while VISIBLE here
        // shows it.
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openColaDetail(String route, Navigator navigator) {
        navigator.openDocumentInExternalApp(getActivity(), route);
    }

    @Override
    public void hideLoading() {
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyList() {
        // The presenter calls this when a page request finishes, so the load-more row goes away
        // before the results are shown.
        adapter.setShowLoadMore(false);
    }

    @Override
    public void hideEmptyList() {
        // The presenter calls this when a page request starts, which adds the load-more row at the
        // end of the list.
        adapter.setShowLoadMore(true);
    }

    @Override
    public void showRefresh() {
        showResultsView();

        noDataTextView.setVisibility(View.GONE);

        // Clearing the items makes the next page 1 replace the list instead of being appended to
        // it.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        // scrollListener is null until onViewCreated has run, so the check guards against an early
        // reload.
        if (scrollListener != null) {
            scrollListener.resetState();
        }
    }

    @Override
    public void showColas(List<OrderPage.Entry> items) {
        final int adapterSize = adapter.items.size();

        // The empty state appears only when this page is empty and nothing was loaded before. An
        // empty page 2 after 20 rows leaves those 20 rows on screen.
        if ((items == null || items.isEmpty()) && (adapterSize == 0)) {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            final AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            // Scroll flags of 0 pin the header toolbar while there is nothing to scroll.
            // showResultsView restores the scrolling flags.
            p.setScrollFlags(0);
            headerToolBar.setLayoutParams(p);

        } else if (items != null) {
            final int currentPosition = adapter.items.size();
            final int itemCount = items.size();

            adapter.items.addAll(items);

            // The presenter has already removed the load-more row, so the new rows start right
            // after the last entry. For example, 20 existing and 20 new entries notify an insert
            // at position 20 with a count of 20.
            adapter.notifyItemRangeInserted(currentPosition, itemCount);

            noDataTextView.setVisibility(View.GONE);

            showResultsView();
        }
    }

    @Override
    public void showPosition(int count) {
        // count is used both to pick the plural form and as the number shown in the text.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, count, count));
    }

    @Override
    public String getTitle() {
        // The presenter sends this trimmed search text as "universal_search" and uses it to decide
        // on analytics.
        return searchEditText.getText().toString().trim();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final AppComponent component = getAppSettings();
        Objects.requireNonNull(component);
        // This one message is reused by every null check on a component method result below.
        String str = "Cannot return null from a non-@Nullable component method";

        // Dependencies are resolved from the component by hand.
        Navigator nav = component.getNavigator();
        Objects.requireNonNull(nav, str);
        TaskExecutor threadExecutor = component.threadExecutor();
        Objects.requireNonNull(threadExecutor, str);
        ResultProvider postExecutionThread = component.postExecutionThread();
        Objects.requireNonNull(postExecutionThread, str);
        ColaSummaryApi dataRepository = component.colaSummaryApi();
        Objects.requireNonNull(dataRepository, str);
        ModeFetchUseCase modeFetchUseCase =
                new ModeFetchUseCase(threadExecutor, postExecutionThread, dataRepository, 1);
        AnalyticsTracker analyticsTracker = component.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, str);
        // The summary use case gets its own API, executor and result provider from the component,
        // separate from those given to the mode-fetch use case.
        ColaSummaryApi summaryRepository = component.colaSummaryApi();
        Objects.requireNonNull(summaryRepository, str);
        TaskExecutor summaryExecutor = component.threadExecutor();
        Objects.requireNonNull(summaryExecutor, str);
        ResultProvider summaryThread = component.postExecutionThread();
        Objects.requireNonNull(summaryThread, str);
        ColaSummaryUseCase colaSummaryUseCase =
                new ColaSummaryUseCase(summaryRepository, summaryExecutor, summaryThread);
        Context context = component.getContext();
        Objects.requireNonNull(context, str);
        ColaSortMapper colaSortMapper = new ColaSortMapper(context);
        ColaCache colaCache = component.colaCache();
        Objects.requireNonNull(colaCache, str);
        presenter = new ColaPresenter(this, nav, modeFetchUseCase, analyticsTracker,
                colaSummaryUseCase, colaSortMapper, colaCache);
        Objects.requireNonNull(component.appPreferences(), str);

        // On a restore the saved state wins and the arguments are ignored. On a first creation
        // only the arguments are read.
        if (savedInstanceState == null) {
            final Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey(QUERY)) {
                searchId = bundle.getString(QUERY);
            }
        } else if (savedInstanceState.containsKey(QUERY)) {
            searchId = savedInstanceState.getString(QUERY);
        }

        final String title = searchId;

        // A null or empty id leaves the search bar untouched.
        if (!TextUtils.isEmpty(title)) {
            searchEditText.setText(title);
        }

        // This starts the first load through the presenter. It runs after onViewCreated, so the
        // adapter and scroll listener are already in place.
        presenter.showProgress();
    }

    @Override
    public void navigateBack(Navigator navigator) {
        Objects.requireNonNull(navigator);
        // The navigator is only checked for null, and the filter screen is started here directly.
        startActivityForResult(new Intent(getContext(), ColaFilterActivity.class), FILTER_REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current list and filter unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_REQUEST_CODE) {
            presenter.showEmpty();
        }
    }

    @OnClick(R.id.advanceFilterTextView)
    public void onAdvanceFilterButtonClicked() {

        // clear saves the current filter and then calls back into navigateBack, which opens the
        // filter screen.
        presenter.clear();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cola_waiver, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {

        // Releases the presenter's use cases and its filter subscription before the fragment is
        // destroyed.
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null searchId is stored as null under the key, and on restore it reads back as null.
        outState.putString(QUERY, searchId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view each time the fragment starts, not only when it is first created.
        presenter.openCompanyDetail(getActivity(),getClass().getSimpleName());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);

        adapter = new ColaAdapter(this);

        // The cast requires the RecyclerView to already have a LinearLayoutManager from its
        // layout, or it throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        ColaScrollListener colaScrollListener = new ColaScrollListener(this, layoutManager);
        // Kept in a field so that hideRefresh can reset it before each reload.
        scrollListener = colaScrollListener;

        recyclerView.addOnScrollListener(colaScrollListener);

        recyclerView.setAdapter(adapter);

        FragmentRefreshAction fragmentRefreshAction = new FragmentRefreshAction(this);

        // The keyboard done action on the search bar and the tap on its clear drawable are both
        // handed to helper objects that are given this fragment.
        ViewUtils.setOnDoneAction(searchEditText, fragmentRefreshAction);

        searchEditText.setDrawableClickListener(new SearchClearListener(this));

    }

    public final void showResultsView() {

        recyclerView.setVisibility(View.VISIBLE);

        final AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        // These flags let the toolbar scroll away with the list and come back on any downward
        // scroll. They undo the pinned state that the empty case sets.
        p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(p);
    }

}
